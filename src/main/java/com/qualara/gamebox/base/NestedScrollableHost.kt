package com.qualara.gamebox.base

import android.view.View
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Legacy ViewPager always maps to 0 (horizontal); any other view yields null.
 */
fun View.orientationEx(): Int? = if(this is ViewPager2) orientation else if(this is ViewPager) 0 else null
