/*
 * LinearLayout that, on each intercept check, asks its ancestors not to intercept touches, while
 * deciding for its own children as LinearLayout does.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptViewGroup : LinearLayout {

    constructor(context: Context):super(context)
    constructor(context: Context,attributeSet: AttributeSet?):super(context,attributeSet)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }
}
