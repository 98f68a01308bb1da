/*
 * Draws a solid horizontal divider above every RecyclerView item except adapter position 0.
 * getItemOffsets reserves the gap above each item, and onDraw fills that gap with the given color,
 * spanning the list's width inside its horizontal padding.
 */
package com.qualara.gamebox.base

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class LinearItemDecoration(val color: Int, val dividerWidth: Float = 1f) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // The width is truncated when reserving space, so 1.5f reserves 1 px while onDraw paints
        // 1.5 px.
        if (parent.getChildAdapterPosition(view) != 0) outRect.top = dividerWidth.toInt()
    }

    private val mPaint by lazy {
        val p = Paint()
        p.isAntiAlias = true
        p.color = color
        return@lazy p
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val childCount = parent.childCount
        if (childCount > 0) for (i in 0 until childCount) {
            val childAt = parent.getChildAt(i)
            // Skips position 0 to match the missing offset, so the list has no line above its
            // first item.
            if (parent.getChildAdapterPosition(childAt) == 0) continue
            c.drawRect(
                (parent.paddingLeft).toFloat(),
                childAt.top - dividerWidth,
                (parent.width - parent.paddingRight).toFloat(),
                childAt.top.toFloat(),
                mPaint
            )
        }
    }
}
