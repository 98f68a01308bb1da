package com.qualara.gamebox.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontal list stop with an item's left edge on a fixed point (px from the list's left)
 * and reports that item's index whenever the list comes to rest; at the end of the list the last
 * index is reported.
 */
public class RecycleViewFixedPoint {

    public interface OnSelectListener {
        void onSelect(int index);
    }

    public RecycleViewFixedPoint(RecyclerView recyclerView, int point, OnSelectListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                LinearLayoutManager manager = (LinearLayoutManager) rv.getLayoutManager();
                if (newState != RecyclerView.SCROLL_STATE_IDLE || manager.getItemCount() == 0) {
                    return;
                }
                if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
                    listener.onSelect(manager.getItemCount() - 1);
                    return;
                }
                int index = manager.findFirstVisibleItemPosition();
                View first = manager.findViewByPosition(index);
                // More than half of the first item has passed the point: the next one stops there.
                if (first.getRight() - point < first.getWidth() / 2) {
                    index++;
                }
                listener.onSelect(index);
                int dx = manager.findViewByPosition(index).getLeft() - point;
                if (dx != 0) {
                    rv.smoothScrollBy(dx, 0);
                }
            }
        });
    }
}
