/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest (ad service; no ad server here).
 * Only the members the app calls; no request is ever sent.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    public static class Builder {
        /**
         * Ignores the id, which the SDK records.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
