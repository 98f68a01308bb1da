/*
 * Working replacement for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview), written
 * for this project: an AppCompat AlertDialog listing the options (their toString()) with the first
 * checked; the submit button calls the listener with the checked index, cancel closes it.
 */
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private final String title;
    private final String submitText;
    private final Integer submitColor;
    private final Integer cancelColor;
    private List<T> options;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title, String submitText,
                             Integer submitColor, Integer cancelColor) {
        this.context = context;
        this.listener = listener;
        this.title = title;
        this.submitText = submitText;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[options.size()];
        for (int i = 0; i < labels.length; i++) {
            // Labels always come from String.valueOf here, while the library's wheel shows
            // getPickerViewText() for items that implement IPickerViewData.
            labels[i] = String.valueOf(options.get(i));
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(labels, 0, null)
                .setNegativeButton("取消", null)
                .setPositiveButton(submitText, (d, which) -> {
                    int index = ((AlertDialog) d).getListView().getCheckedItemPosition();
                    listener.onOptionsSelect(index, 0, 0, ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
                })
                .show();
        if (submitColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(submitColor);
        }
        if (cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(cancelColor);
        }
    }
}
