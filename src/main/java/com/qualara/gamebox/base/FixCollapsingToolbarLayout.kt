/*
 * Adds only constructors: the one-argument form for creating it in code, and the two-argument form
 * that layout inflation calls with the XML attributes.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

/**
 * The collapsing header of the game community screen: a plain CollapsingToolbarLayout.
 */
class FixCollapsingToolbarLayout : CollapsingToolbarLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
}
