/*
 * Stand-in for the colour-picker library's OnColorSelectedListener, which no registry here
 * serves. Told of each colour the user taps in a ColorPickerView.
 */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
