/*
 * Lets a scrolling child inside a ViewPager or ViewPager2 keep gestures along the pager's axis
 * while it can still scroll that way, and hands them to the pager otherwise. On each intercepted
 * touch the host walks up to the nearest pager, reads its orientation, and checks whether its
 * first child can scroll. It records the ACTION_DOWN point and compares later moves against a
 * touch slop that is doubled on the pager's axis. It never intercepts events itself; it only
 * toggles requestDisallowInterceptTouchEvent on its parent, and that request travels up the parent
 * chain.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * A ViewPager reports 0, the same value as ViewPager2.ORIENTATION_HORIZONTAL. A null result means
 * the view is not a pager, which ends the search in parentPager.
 */
fun View.orientationEx(): Int? = if(this is ViewPager2) orientation else if(this is ViewPager) 0 else null

/**
 * Wraps a scrolling child inside a pager so that the child gets gestures in its own direction
 * while it can still scroll that way; otherwise the nearest pager ancestor takes them.
 */
open class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0f
    private var initialY = 0f

    /**
     * Recomputed on every access by walking parents until the first view that orientationEx
     * recognises. It is null when no pager encloses this host.
     */
    private val parentPager: View?
        get() {
            var v = parent as? View
            while (v != null && v.orientationEx() == null) v = v.parent as? View
            return v
        }

    /**
     * Only the first child is consulted, so the scrollable view must be this host's first child.
     */
    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // The scroll direction is opposite to the finger's movement. For example, a drag to the
        // right (delta +12) gives direction -1, which asks whether the content can still scroll
        // back toward its start.
        val direction = -delta.sign.toInt()
        return if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) child?.canScrollHorizontally(direction) ?: false
        else child?.canScrollVertically(direction) ?: false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // The host always returns the default interception result. Its only effect is the disallow
        // flag set on the parent chain.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val orientation = parentPager?.orientationEx() ?: return
        // If the child cannot scroll either way, nothing is changed, so the pager behaves as if
        // the host were absent.
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) return
        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // The parent is blocked from the start so the child sees the gesture before the
            // direction is known.
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            val dx = e.x - initialX
            val dy = e.y - initialY
            val isHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // The pager's touch slop is taken as twice the child's.
            val scaledDx = dx.absoluteValue * if (isHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isHorizontal) 1f else .5f
            // With a slop of 8 on a horizontal pager, dx=12 gives scaledDx=6, so no decision is
            // made yet. With dx=20, scaledDx=10 exceeds 8, and the direction check runs.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // This is true when the movement runs mostly across the pager's axis. Interception
                // is then allowed again.
                if (isHorizontal == (scaledDy > scaledDx)) {
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Along the pager's axis, the parent stays blocked only while the child can
                    // still scroll in the dragged direction. Otherwise the pager takes the
                    // gesture.
                    parent.requestDisallowInterceptTouchEvent(canChildScroll(orientation, if (isHorizontal) dx else dy))
                }
            }
        }
    }
}
