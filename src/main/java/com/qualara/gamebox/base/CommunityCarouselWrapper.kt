/*
 * RecyclerView carousel that finds its R.id.carousel child after inflation and advances by
 * smooth-scrolling one item past the first fully visible one.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qualara.gamebox.R

class CommunityCarouselWrapper : CarouselWrapper<RecyclerView> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override var viewpager: RecyclerView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        viewpager = findViewById(R.id.carousel)
    }

    override fun RecyclerView.nextPage() {
        if ((adapter?.itemCount ?: 0) > 0) {
            val manager = viewpager?.layoutManager as? LinearLayoutManager
            if (manager != null) {
                // First fully visible item 2 scrolls to 3; with none fully visible the finder
                // returns -1, giving 0, the start.
                val index = manager.findFirstCompletelyVisibleItemPosition() + 1
                viewpager?.smoothScrollToPosition(index)
            }
        }
    }

    /**
     * Reports vertical scrollability in every direction, whatever the content.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return true
    }
}
