/*
 * Host fix, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class
 * in its signatures, and SDK 35's android-all lacks it, so WallpaperManager would not load in the
 * sandbox. An empty class of that name lets the shadow load; SDK 35 never calls those members.
 */
package android.app.wallpaper;

/**
 * Has no members; only its fully qualified name matters, so the package name must stay exactly
 * this.
 */
public final class WallpaperDescription {
}
