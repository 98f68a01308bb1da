/*
 * Supplies a flipping view with one single-line TextView per styled string. The list is kept by
 * reference, so later changes to it reach getCount and getView.
 */
package com.qualara.gamebox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * One line of text per entry for an AdapterViewFlipper, keeping each line's spans.
 */
public class FlipperAdapter extends BaseAdapter {
    private final List<SpannableString> data;
    private final Context context;

    public FlipperAdapter(List<SpannableString> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view can be cast because getView returns only TextViews; it is restyled on
        // every call before its text is replaced.
        TextView textView = convertView == null ? new TextView(context) : (TextView) convertView;
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(Color.DKGRAY);
        textView.setText(data.get(position));
        return textView;
    }
}
