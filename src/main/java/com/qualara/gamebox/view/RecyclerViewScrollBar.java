/*
 * Draws a rounded horizontal track and, once a RecyclerView is attached, a thumb in the primary
 * colour. The thumb's left edge and length are proportional to the list's horizontal offset and
 * visible extent within its total scroll range. Every scroll of the attached list invalidates this
 * view so onDraw recomputes the thumb.
 */
package com.qualara.gamebox.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;

/**
 * A horizontal scroll bar for a horizontal list: the thumb's length and place follow the part of
 * the list in view.
 */
public class RecyclerViewScrollBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays null until attachRecyclerView runs. Until then only the grey track is drawn.
     */
    private RecyclerView mRecyclerView;

    public RecyclerViewScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only a redraw is requested here; the thumb's position is read fresh from the
                // list in onDraw.
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height gives both the track and the thumb fully rounded ends.
        float radius = getHeight() / 2f;
        mPaint.setColor(Color.LTGRAY);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, mPaint);
        // A missing list or a zero range (for example, an empty list) leaves the thumb out, which
        // also avoids dividing by zero below.
        int range = mRecyclerView == null ? 0 : mRecyclerView.computeHorizontalScrollRange();
        if (range > 0) {
            // Worked example: a view 300px wide with range 1000, offset 250 and extent 400 gives
            // left = 75 and width = 120. Capping the ratio at 1 keeps the thumb no wider than the
            // track when the whole list fits (extent at or above range).
            float left = getWidth() * (float) mRecyclerView.computeHorizontalScrollOffset() / range;
            float width = getWidth() * Math.min(1f, (float) mRecyclerView.computeHorizontalScrollExtent() / range);
            mPaint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            canvas.drawRoundRect(left, 0, left + width, getHeight(), radius, radius, mPaint);
        }
    }
}
