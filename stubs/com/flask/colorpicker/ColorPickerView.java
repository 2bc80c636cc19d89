/*
 * Stand-in for the colour-picker library's ColorPickerView, which no registry here serves.
 * A row of swatches: the initial colour, then `density` fully saturated hues spaced evenly
 * around the colour wheel. Tapping a swatch selects its colour and tells the listener.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {
    /** The wheel's shape; the stand-in lays out the same row of swatches for each. */
    public enum WHEEL_TYPE {
        /**
         * Only FLOWER exists here, while the library's enum also offers CIRCLE.
         */
        FLOWER
    }

    private final Integer[] colors;
    private int selectedColor;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context, int initialColor, int density) {
        super(context);
        colors = new Integer[density + 1];
        colors[0] = initialColor;
        for (int i = 1; i <= density; i++) {
            colors[i] = Color.HSVToColor(new float[]{360f * (i - 1) / density, 1f, 1f});
        }
        selectedColor = initialColor;
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (final Integer color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    if (listener != null) {
                        listener.onColorSelected(color);
                    }
                }
            });
            addView(swatch, new LayoutParams(0, height, 1f));
        }
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public Integer[] getAllColors() {
        return colors;
    }
}
