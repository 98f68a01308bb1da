/*
 * Draws a horizontal row of round dots, one per page, and colours one of them to mark the current
 * page. setIndicatorSize rebuilds the row and marks the first dot. select then recolours the
 * existing dots as the page changes, so it has dots to colour only after setIndicatorSize has run.
 */
package com.qualara.gamebox.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.qualara.gamebox.R;

/**
 * A row of page dots; the selected page's dot is drawn in the primary colour.
 */
public class Indicator extends LinearLayout {

    public Indicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Shows one dot per page, the first selected.
     */
    public void setIndicatorSize(int size) {
        // Clears the old dots first, so calling this again with a new count replaces the row
        // instead of adding to it.
        removeAllViews();
        // Each dot is 6dp, converted to pixels and truncated. At density 3 this gives 18px, with
        // 9px of margin on each side, so neighbouring dots sit 18px apart.
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < size; i++) {
            LayoutParams params = new LayoutParams(dot, dot);
            params.setMargins(dot / 2, 0, dot / 2, 0);
            addView(new View(getContext()), params);
        }
        select(0);
    }

    /**
     * Gives every dot a new oval drawable each time. An index outside 0 to count-1 leaves all dots
     * grey, and with no dots the loop does nothing.
     */
    public void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(i == index ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.LTGRAY);
            getChildAt(i).setBackground(drawable);
        }
    }
}
