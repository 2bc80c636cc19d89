/*
 * Shows an image whose file path arrives in the "imageresult" intent extra, and lets the user set
 * it as the device wallpaper or share it through a system chooser. onCreate reads that path once:
 * it decodes it into a Bitmap for the wallpaper and builds a separate Drawable from it for the
 * preview. A banner and an interstitial are loaded with one AdRequest. The banner's visibility
 * follows its load result, and the interstitial is offered after either button action.
 */
package elision.pixeleffiects;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class Share_page extends Activity {
   private ImageView saveimage;
    private ImageView set_wallpaper;
    private ImageView share_pic;
    File file;
    /**
     * Shared by both click handlers, which show it if loaded and otherwise request it again.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_page);
        saveimage = findViewById(R.id.saveimage);
       set_wallpaper = findViewById(R.id.set_wallpaper);
        share_pic = findViewById(R.id.share_pic);
        mAdView= findViewById(R.id.adView);
        // One final request object is reused for the banner, the interstitial and every reload
        // inside the click handlers, so the anonymous listeners can capture it.
        final AdRequest adRequest = new AdRequest.Builder()
                             .addTestDevice( AdRequest.DEVICE_ID_EMULATOR)
                                .build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAd.loadAd(adRequest);

        // GONE rather than INVISIBLE, so a failed banner also gives up its layout space.
        mAdView.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
            mAdView.setVisibility(View.GONE);
            }
        });
        // Everything the screen does comes from this one string: the preview, the wallpaper bitmap
        // and the shared file URI.
        final String image_path = getIntent().getStringExtra("imageresult");
        // Decoded once up front, so each wallpaper tap reuses the same bitmap instead of reading
        // the file again.
        final Bitmap bmp = BitmapFactory.decodeFile(image_path);
        saveimage.setImageDrawable(Drawable.createFromPath(image_path));
        set_wallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                // WallpaperManager.setBitmap declares IOException, and the toast is reached only
                // if it returns normally.
                try {
                    wallpaperManager.setBitmap(bmp);
                    Toast.makeText(Share_page.this, "Background Set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // On failure the user gets no message, but the ad step below still runs.
                    e.printStackTrace();
                }
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.show();
                }
            }
        });



        share_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareintent = new Intent();
                shareintent.setAction(Intent.ACTION_SEND);
                // The declared type is always JPEG, whatever the file at image_path holds.
                shareintent.setType("image/jpeg");
                // The stream URI is a content URI from the app's FileProvider, so the read grant
                // below lets the receiving app open the file.
                Uri contentUri = FileProvider.getUriForFile(Share_page.this, getPackageName() + ".fileprovider", new File(image_path));
                shareintent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // A chooser is built on each tap, so the user picks the target app every time.
                startActivity(Intent.createChooser(shareintent, "Share Image Using"));
                // Same ad handling as the wallpaper button, run right after the chooser is
                // started.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    mInterstitialAd.loadAd(adRequest);
                    mInterstitialAd.show();
                }
            }
        });

    }
}
