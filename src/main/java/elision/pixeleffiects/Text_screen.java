/*
 * Lets the user type text, pick one of thirty bundled fonts and a text color, and shows the result
 * in a live preview before returning all three to the caller. The listeners share state through
 * fields: Selected_font holds the chosen asset path and currentTextColor holds the last color
 * confirmed in the picker, white at first. The font grid stays hidden until the font button is
 * tapped, and a tap on a grid item turns its position into an asset path through a switch. "done"
 * writes the preview text, color and font into the launching intent and finishes with RESULT_OK.
 * "close" finishes without setting a result, so the caller gets Activity's default
 * RESULT_CANCELED.
 */
package elision.pixeleffiects;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import elision.pixeleffiects.Adapter.FrameAdapter;

public class Text_screen extends Activity {
    private EditText Text_write;
    private ImageView fonts;
    private ImageView color_p;
    private ImageView done;
    private ImageView close;
    /**
     * Set on each grid tap to the path that was selected before that tap.
     */
    String font;
    /**
     * Returned by "done" if the user never taps a grid item. Once a tap happens, it is overwritten
     * with a "fonts/..." asset path.
     */
    String Selected_font = "fonts_01.TTF";
    int selectedcolor;
    /**
     * Used as the picker's starting color.
     */
    int currentTextColor = Color.WHITE;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_screen);
        // The live preview. It is final so every listener below can update it, and "done" reads
        // its text rather than the input field's.
        final TextView show_text = findViewById(R.id.edited_text);
        Text_write = findViewById(R.id.text_h);
        fonts = findViewById(R.id.font_style);
        color_p = findViewById(R.id.color_p);
        done = findViewById(R.id.done);
        close = findViewById(R.id.close);
        final GridView gridView =  findViewById(R.id.fontstyle);
        // Hidden at start. The shown code makes it visible only through the font button and never
        // hides it again.
        gridView.setVisibility(View.GONE);

        fonts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gridView.setVisibility(View.VISIBLE);
            }
        });
        // The switch below maps positions from this adapter to font files, so the order of the
        // adapter's items must match the order of those cases.
        gridView.setAdapter(new FrameAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("id", position);
                startActivity(intent);
            }
        });
        // Replaces the listener set above
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Typeface face;
                // Captures the previous choice before the switch replaces Selected_font.
                font = Selected_font;
                // File extensions differ in case and type, and asset names must match exactly. For
                // example, position 19 loads fonts/f20.otf and position 9 loads fonts/f10.TTF.
                // Any position above 29 falls to the default.
                switch (position) {
                    case 0:
                        String f1 = "fonts/f1.ttf";
                        // createFromAsset reads the font from the APK's assets folder and throws a
                        // RuntimeException if the named asset is not there. This is why each
                        // path's exact spelling matters.
                        face = Typeface.createFromAsset(getAssets(), f1);
                        show_text.setTypeface(face);
                        // This asset path, not the Typeface, is what "done" sends back, so the
                        // caller has to load the font again from assets.
                        Selected_font = f1;
                        break;
                    case 1:
                        String f2 = "fonts/f2.ttf";
                        face = Typeface.createFromAsset(getAssets(), f2);
                        show_text.setTypeface(face);
                        Selected_font = f2;
                        break;
                    case 2:
                        String f3 = "fonts/f3.TTF";
                        face = Typeface.createFromAsset(getAssets(), f3);
                        show_text.setTypeface(face);
                        Selected_font = f3;
                        break;
                    case 3:
                        String f4 = "fonts/f4.TTF";
                        face = Typeface.createFromAsset(getAssets(), f4);
                        show_text.setTypeface(face);
                        Selected_font = f4;
                        break;
                    case 4:
                        String f5 = "fonts/f5.ttf";
                        face = Typeface.createFromAsset(getAssets(), f5);
                        show_text.setTypeface(face);
                        Selected_font = f5;
                        break;
                    case 5:
                        String f6 = "fonts/f6.ttf";
                        face = Typeface.createFromAsset(getAssets(), f6);
                        show_text.setTypeface(face);
                        Selected_font = f6;
                        break;
                    case 6:
                        String f7 = "fonts/f7.ttf";
                        face = Typeface.createFromAsset(getAssets(), f7);
                        show_text.setTypeface(face);
                        Selected_font = f7;
                        break;
                    case 7:
                        String f8 = "fonts/f8.ttf";
                        face = Typeface.createFromAsset(getAssets(), f8);
                        show_text.setTypeface(face);
                        Selected_font = f8;
                        break;
                    case 8:
                        String f9 = "fonts/f9.TTF";
                        face = Typeface.createFromAsset(getAssets(), f9);
                        show_text.setTypeface(face);
                        Selected_font = f9;
                        break;
                    case 9:
                        String f10 = "fonts/f10.TTF";
                        face = Typeface.createFromAsset(getAssets(), f10);
                        show_text.setTypeface(face);
                        Selected_font = f10;
                        break;
                    case 10:
                        String f11 = "fonts/f11.ttf";
                        face = Typeface.createFromAsset(getAssets(), f11);
                        show_text.setTypeface(face);
                        Selected_font = f11;
                        break;
                    case 11:
                        String f12 = "fonts/f12.TTF";
                        face = Typeface.createFromAsset(getAssets(), f12);
                        show_text.setTypeface(face);
                        Selected_font = f12;
                        break;
                    case 12:
                        String f13 = "fonts/f13.TTF";
                        face = Typeface.createFromAsset(getAssets(), f13);
                        show_text.setTypeface(face);
                        Selected_font = f13;
                        break;
                    case 13:
                        String f14 = "fonts/f14.ttf";
                        face = Typeface.createFromAsset(getAssets(), f14);
                        show_text.setTypeface(face);
                        Selected_font = f14;
                        break;
                    case 14:
                        String f15 = "fonts/f15.TTF";
                        face = Typeface.createFromAsset(getAssets(), f15);
                        show_text.setTypeface(face);
                        Selected_font = f15;
                        break;
                    case 15:
                        String f16 = "fonts/f16.ttf";
                        face = Typeface.createFromAsset(getAssets(), f16);
                        show_text.setTypeface(face);
                        Selected_font = f16;
                        break;
                    case 16:
                        String f17 = "fonts/f17.TTF";
                        face = Typeface.createFromAsset(getAssets(), f17);
                        show_text.setTypeface(face);
                        Selected_font = f17;
                        break;
                    case 17:
                        String f18 = "fonts/f18.TTF";
                        face = Typeface.createFromAsset(getAssets(), f18);
                        show_text.setTypeface(face);
                        Selected_font = f18;
                        break;
                    case 18:
                        String f19 = "fonts/f19.TTF";
                        face = Typeface.createFromAsset(getAssets(), f19);
                        show_text.setTypeface(face);
                        Selected_font = f19;
                        break;
                    case 19:
                        String f20 = "fonts/f20.otf";
                        face = Typeface.createFromAsset(getAssets(), f20);
                        show_text.setTypeface(face);
                        Selected_font = f20;
                        break;
                    case 20:
                        String f21 = "fonts/f21.ttf";
                        face = Typeface.createFromAsset(getAssets(), f21);
                        show_text.setTypeface(face);
                        Selected_font = f21;
                        break;
                    case 21:
                        String f22 = "fonts/f22.TTF";
                        face = Typeface.createFromAsset(getAssets(), f22);
                        show_text.setTypeface(face);
                        Selected_font = f22;
                        break;
                    case 22:
                        String f23 = "fonts/f23.TTF";
                        face = Typeface.createFromAsset(getAssets(), f23);
                        show_text.setTypeface(face);
                        Selected_font = f23;
                        break;
                    case 23:
                        String f24 = "fonts/f24.TTF";
                        face = Typeface.createFromAsset(getAssets(), f24);
                        show_text.setTypeface(face);
                        Selected_font = f24;
                        break;
                    case 24:
                        String f25 = "fonts/f25.ttf";
                        face = Typeface.createFromAsset(getAssets(), f25);
                        show_text.setTypeface(face);
                        Selected_font = f25;
                        break;
                    case 25:
                        String f26 = "fonts/f26.TTF";
                        face = Typeface.createFromAsset(getAssets(), f26);
                        show_text.setTypeface(face);
                        Selected_font = f26;
                        break;
                    case 26:
                        String f27 = "fonts/f27.TTF";
                        face = Typeface.createFromAsset(getAssets(), f27);
                        show_text.setTypeface(face);
                        Selected_font = f27;
                        break;
                    case 27:
                        String f28 = "fonts/f28.TTF";
                        face = Typeface.createFromAsset(getAssets(), f28);
                        show_text.setTypeface(face);
                        Selected_font = f28;
                        break;
                    case 28:
                        String f29 = "fonts/f29.TTF";
                        face = Typeface.createFromAsset(getAssets(), f29);
                        show_text.setTypeface(face);
                        Selected_font = f29;
                        break;
                    case 29:
                        String f30 = "fonts/f30.TTF";
                        face = Typeface.createFromAsset(getAssets(), f30);
                        show_text.setTypeface(face);
                        Selected_font = f30;
                        break;

                    // The default repeats case 0, so a position with no case of its own shows and
                    // returns fonts/f1.ttf.
                    default:
                        String f = "fonts/f1.ttf";
                        face = Typeface.createFromAsset(getAssets(), f);
                        show_text.setTypeface(face);
                        Selected_font = f;
                        break;

                }
            }
        });
        // Copies every edit into the preview. Only afterTextChanged does any work; the other two
        // methods are empty because TextWatcher requires them.
        Text_write.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is not copied, so clearing the field leaves the last non-empty text
                // in the preview. For example, typing "Hi" and then deleting both characters
                // leaves "H" shown, and "done" returns "H".
                if (!Text_write.getText().toString().equalsIgnoreCase("")) {
                    show_text.setText(Text_write.getText());
                }
            }
        });
        color_p.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ColorPickerDialogBuilder
                        .with(Text_screen.this)
                        .setTitle("Choose color")
                        .initialColor(currentTextColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(12)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {
                                // This runs on every selection, even if the dialog is later
                                // cancelled.
                                selectedcolor = selectedColor;
                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface d, int selectedColor, Integer[] allColors) {
                                changeTextColor(selectedColor);
                            }
                            private void changeTextColor(int selectedColor) {
                                // Remembered so the next dialog starts from it, and "done"
                                // returns it.
                                currentTextColor = selectedColor;
                                show_text.setTextColor(selectedColor);
                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .build()
                        .show();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launching intent is reused as the result, so any extras it already carried
                // go back alongside the three added here.
                Intent resultintent = getIntent();
                Bundle bundle = new Bundle();
                // Taken from the preview, so if the user never typed anything this returns
                // whatever text the layout gives the preview at first.
                bundle.putString("pass", show_text.getText().toString());
                // This sends the color last confirmed with "ok", the one the preview shows (white
                // at first).
                bundle.putInt("color", currentTextColor);
                // Either the starting "fonts_01.TTF" or a "fonts/..." path set by the grid switch.
                bundle.putString("fonts", Selected_font);
                resultintent.putExtras(bundle);
                // The result must be set before finish() so that it reaches the caller.
                setResult(RESULT_OK, resultintent);
                finish();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult here, so the caller sees RESULT_CANCELED and gets no text, color or
                // font.
                finish();
            }
        });
    }
}
