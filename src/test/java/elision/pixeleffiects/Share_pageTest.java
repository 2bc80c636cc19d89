/*
 * Runs Share_page under Robolectric, handing it the path of a 40 by 30 PNG through the
 * "imageresult" extra, then checks the shown image, the wallpaper button, the share chooser and
 * the ad banner. Each test gets a fresh activity from setup(), so nothing carries between tests.
 * The uneven 40 by 30 size lets the width and height checks prove that the page decoded this very
 * file.
 */
package elision.pixeleffiects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class Share_pageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Share_page page;

    @Before
    public void startWithImage() throws Exception {
        File image = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // PNG is lossless and ignores the quality argument, so the decoded image stays exactly
            // 40 by 30.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("imageresult", image.getAbsolutePath());
        page = Robolectric.buildActivity(Share_page.class, intent).setup().get();
    }

    @Test
    public void showsTheImageAtThePath() {
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) page.findViewById(R.id.saveimage)).getDrawable();
        assertEquals(40, shown.getBitmap().getWidth());
        assertEquals(30, shown.getBitmap().getHeight());
    }

    @Test
    public void setsTheImageAsWallpaper() {
        page.findViewById(R.id.set_wallpaper).performClick();
        // Robolectric's wallpaper shadow records the bitmap set for the system flag, and null here
        // would mean the click set nothing.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(page)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertEquals(40, wallpaper.getWidth());
        assertEquals("Background Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheImageThroughAChooser() throws Exception {
        page.findViewById(R.id.share_pic).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Image Using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The SEND intent travels inside the chooser as EXTRA_INTENT, and this typed
        // getParcelableExtra overload needs API 33 or later.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // A content link the receiving app can open through the read grant.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content", stream.getScheme());
        // Reading the URI back through the content resolver proves it serves the same file, width
        // 40, and not just a well-formed link.
        assertEquals(40, BitmapFactory.decodeStream(page.getContentResolver().openInputStream(stream)).getWidth());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void hidesTheBannerWhenItsAdFailsToLoad() {
        // Idling the main looper runs the failure callback that the AdView posts from loadAd, so
        // the listener the page set can hide the banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.adView).getVisibility());
    }
}
