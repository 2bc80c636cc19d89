/*
 * Stand-in for the colour-picker library's ColorPickerClickListener, which no registry here
 * serves. Called by the dialog's positive button with the selected colour and all offered ones.
 */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors);
}
