/*
 * Drives Text_screen under Robolectric as a screen started for a result, with a "from" extra whose
 * survival shows the result reuses the caller's intent. Tests type text, tap font cells, pick
 * colours in the dialog, and press done or close. They then read the preview TextView and the
 * result recorded on the shadow activity. The helpers open the colour dialog, press its buttons
 * with a looper idle so posted work finishes, and press done to return the result intent.
 */
package elision.pixeleffiects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Text_screenTest {
    private Text_screen screen;
    private TextView preview;

    @Before
    public void startForResult() {
        Intent caller = new Intent().putExtra("from", "caller");
        screen = Robolectric.buildActivity(Text_screen.class, caller).setup().get();
        preview = screen.findViewById(R.id.edited_text);
    }

    @Test
    public void typedTextShowsInThePreviewAndAnEmptyFieldLeavesIt() {
        EditText field = screen.findViewById(R.id.text_h);
        field.setText("Hello");
        assertEquals("Hello", preview.getText().toString());
        field.setText("");
        assertEquals("Hello", preview.getText().toString());
    }

    @Test
    public void fontCellSetsThePreviewTypefaceAndIsReturned() {
        GridView grid = screen.findViewById(R.id.fontstyle);
        // The grid starts hidden, and only the font_style button shows it; performItemClick calls
        // the click listener whether or not the grid is visible, as the cell-22 test relies on.
        assertEquals(View.GONE, grid.getVisibility());
        screen.findViewById(R.id.font_style).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(30, grid.getAdapter().getCount());
        // Every cell's font asset must exist under its exact name, or the tap throws.
        for (int p = 0; p < grid.getAdapter().getCount(); p++) {
            grid.performItemClick(null, p, p);
        }
        // Cell 19 maps to font 20 (p + 1), stored with a lower-case .otf extension, while cell 22
        // maps to f23 with .TTF, so each asset keeps its own extension.
        grid.performItemClick(null, 19, 19);
        assertEquals(Typeface.createFromAsset(screen.getAssets(), "fonts/f20.otf"), preview.getTypeface());
        assertEquals("fonts/f20.otf", done().getStringExtra("fonts"));
    }

    @Test
    public void cell22SetsTheTwentyThirdFont() {
        GridView grid = screen.findViewById(R.id.fontstyle);
        grid.performItemClick(null, 22, 22);
        assertEquals("fonts/f23.TTF", done().getStringExtra("fonts"));
    }

    @Test
    public void pickedColourColoursThePreviewOnOkOnly() {
        ColorPickerView picker = openPicker();
        // Child 0 is the initial white swatch and child 1 the first hue at 0 degrees, which
        // HSVToColor gives as pure red.
        picker.getChildAt(1).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, preview.getCurrentTextColor());

        picker = openPicker();
        // The reopened dialog starts on the colour last applied, red.
        assertEquals(Color.RED, picker.getSelectedColor());
        // Child 2 is the next hue, which is picked and then cancelled.
        picker.getChildAt(2).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.RED, preview.getCurrentTextColor());
        // "done" returns the colour the preview shows, not a cancelled pick.
        assertEquals(Color.RED, done().getIntExtra("color", 0));
    }

    @Test
    public void doneReturnsTextColourAndFontToTheCaller() {
        ((EditText) screen.findViewById(R.id.text_h)).setText("Hi");
        Intent result = done();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertSame(screen.getIntent(), result);
        assertEquals("caller", result.getStringExtra("from"));
        assertEquals("Hi", result.getStringExtra("pass"));
        // White and fonts_01.TTF are what done returns when nothing was picked.
        assertEquals(Color.WHITE, result.getIntExtra("color", 0));
        assertEquals("fonts_01.TTF", result.getStringExtra("fonts"));
    }

    @Test
    public void closeFinishesCancelled() {
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
        // The caller gets RESULT_CANCELED rather than the OK that done sets.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    private ColorPickerView openPicker() {
        screen.findViewById(R.id.color_p).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Choose color", shadowOf(dialog).getTitle().toString());
        return (ColorPickerView) shadowOf(dialog).getView();
    }

    private void press(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Button listeners may post work, so idling runs it before the test reads the preview.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent done() {
        screen.findViewById(R.id.done).performClick();
        // Confirms that done ended the screen before the recorded result intent is read.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultIntent();
    }
}
