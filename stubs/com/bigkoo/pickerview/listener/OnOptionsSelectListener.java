/*
 * Working replacement for Android-PickerView's OnOptionsSelectListener (com.bigkoo.pickerview),
 * written for this project: told the index of the chosen option (the other two levels are 0).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
