/*
 * Builds a title bar in code: a back icon at the start, a single-line white title in the centre,
 * and at the end either a text or an icon. All of them are stacked in one FrameLayout and placed
 * by gravity. The layout's src, text and title attributes are read once in the constructor. After
 * that, callers change the title and end text and attach click behaviour through the setters. The
 * fixed view ids let screens and tests reach each part with findViewById.
 */
package com.qualara.gamebox.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualara.gamebox.R;

/**
 * Title bar: a back button (id iv_back) at the start, the title (id navigation_title) in the
 * middle, and at the end a text (id tv_more) or an icon (id iv_more). In a layout, android:title
 * gives the title, android:text the end text and android:src the end icon.
 */
public class Navigation extends FrameLayout {
    /**
     * Sorted by attribute id, as obtainStyledAttributes needs.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.title};

    /**
     * The four children are created once in the constructor and kept so the setters can reach them
     * without lookups.
     */
    private final ImageView ivBack;
    private final TextView tvTitle;
    private final TextView tvMore;
    private final ImageView ivMore;

    public Navigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar's square cells are 48dp in pixels, and padding is a quarter of that. At density
        // 3 this gives 144px cells with 36px padding, leaving a 72px image inside each icon cell.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = size / 4;

        ivBack = new ImageView(context);
        ivBack.setId(R.id.iv_back);
        ivBack.setImageResource(R.mipmap.video_back);
        ivBack.setPadding(padding, padding, padding, padding);
        addView(ivBack, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setId(R.id.navigation_title);
        tvTitle.setTextColor(Color.WHITE);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setSingleLine();
        addView(tvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        tvMore = new TextView(context);
        tvMore.setId(R.id.tv_more);
        tvMore.setTextColor(Color.WHITE);
        tvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMore.setGravity(Gravity.CENTER_VERTICAL);
        tvMore.setPadding(padding, 0, padding, 0);
        // The end text fills the bar's height, so its whole strip is tappable even though its
        // width only wraps the text.
        addView(tvMore, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        ivMore = new ImageView(context);
        ivMore.setId(R.id.iv_more);
        ivMore.setPadding(padding, padding, padding, padding);
        addView(ivMore, new LayoutParams(size, size, Gravity.END | Gravity.CENTER_VERTICAL));

        // Indices into the TypedArray follow the order of ATTRS: 0 is src, 1 is text and 2 is
        // title.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        ivMore.setImageDrawable(a.getDrawable(0));
        // The end icon is hidden (GONE) when the layout gives no src. The end text stays VISIBLE
        // even when it is empty.
        ivMore.setVisibility(a.hasValue(0) ? VISIBLE : GONE);
        tvMore.setText(a.getText(1));
        tvTitle.setText(a.getText(2));
        // Recycling returns the TypedArray to the framework, so it is not read after this line.
        a.recycle();
    }

    /**
     * The back button closes the given activity.
     */
    public void setFinish(Activity activity) {
        // This shares the back button's single click-listener slot with setBackClickListener, so
        // whichever of the two is called last decides what a back tap does.
        ivBack.setOnClickListener(v -> activity.finish());
    }

    public void setBackClickListener(View.OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    /**
     * Clicks on the end text and the end icon.
     */
    public void setMoreClickListener(View.OnClickListener listener) {
        // The same listener serves both end views, so callers don't need to know whether the bar
        // shows the end text or the icon.
        tvMore.setOnClickListener(listener);
        ivMore.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMoreText(String text) {
        tvMore.setText(text);
    }

    public String getMoreText() {
        return tvMore.getText().toString();
    }
}
