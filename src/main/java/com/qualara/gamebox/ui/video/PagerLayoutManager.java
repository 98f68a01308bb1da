/*
 * LinearLayoutManager that pages a RecyclerView with a PagerSnapHelper and turns RecyclerView
 * events into listener calls. onAttachedToWindow attaches the snap helper and a child attach
 * listener. The scroll overrides record each step in mDrift, whose sign the release callback
 * reports when a view leaves the window. When scrolling stops, the snapped view is reported as the
 * selected page. Every callback checks for a null listener, so setOnViewPagerListener can be
 * called before or after attaching.
 */
package com.qualara.gamebox.ui.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays a list out as full pages that snap one at a time, and tells its listener which page was
 * settled on and which was left.
 */
public class PagerLayoutManager extends LinearLayoutManager {
    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    /**
     * The last scroll step; positive when moving towards the end of the list.
     */
    private int mDrift;

    public PagerLayoutManager(Context context, int orientation) {
        // reverseLayout is fixed to false, so positions increase toward the end in the given
        // orientation.
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Attached here, once the RecyclerView is known, so each fling settles on exactly one
        // page.
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // The first page laid out is the only child.
                if (mOnViewPagerListener != null && getChildCount() == 1) {
                    mOnViewPagerListener.onInitComplete(view);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (mOnViewPagerListener != null) {
                    // mDrift >= 0 is true when the last step moved toward the end or did not move.
                    // For example, after a step of dy 40 the detached view is reported with true,
                    // and after dy -40 with false.
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view), view);
                }
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnViewPagerListener != null) {
            // This checks only on idle, after snapping has settled, so the snap view is the page
            // now in place.
            View view = mPagerSnapHelper.findSnapView(this);
            if (view != null) {
                int position = getPosition(view);
                // The second argument flags the last item: with 10 items, position 9 gives true.
                mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before super scrolls, because views detached during this same scroll read
        // mDrift for their direction.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Same recording for horizontal orientation.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
