/*
 * Scales a ViewPager page's height by its distance from the centre: 1.0 when centred, falling
 * linearly to 0.85 at one page away and staying there beyond.
 */
package com.bigkoo.convenientbanner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MAX_SCALE = 1.0f;
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position >= MAX_SCALE || position <= -1.0f) {
            page.setScaleY(MIN_SCALE);
        } else if (position < 0.0f) {
            // Left side, for example position -0.5 gives 0.15 × 0.5 + 0.85 = 0.925.
            page.setScaleY(((MAX_SCALE - MIN_SCALE) * (MAX_SCALE + position)) + MIN_SCALE);
        } else {
            // Right side mirrors the left, so position 0.5 also yields 0.925.
            page.setScaleY(((MAX_SCALE - position) * (MAX_SCALE - MIN_SCALE)) + MIN_SCALE);
        }
    }
}
