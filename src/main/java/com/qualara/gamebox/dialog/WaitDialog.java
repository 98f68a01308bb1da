/*
 * Shows a waiting indicator with an optional tip text and leaves the background behind it
 * undimmed.
 */
package com.qualara.gamebox.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;

/**
 * 等待框
 */

public class WaitDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> {

    private TextView tvTips;

    public WaitDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_wait);
        tvTips = findViewById(R.id.tv);
        setBackgroundDimEnabled(false);
    }

    public WaitDialog setText(CharSequence text) {
        tvTips.setText(text);
        // Each setText overload also makes the tip view visible, so a tip shows as soon as any
        // text is set.
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    public WaitDialog setText(@StringRes int text) {
        tvTips.setText(text);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    @Override
    public BaseDialog create() {
        // The window exists only after super.create(), so the flag has to be added here and not in
        // the constructor.
        BaseDialog dialog = super.create();
        // Adds FLAG_ALT_FOCUSABLE_IM, which inverts how this window interacts with the input
        // method compared with its focusability.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }

    @Override
    public void dismiss() {
        // Acts directly on the dialog built by create(), so it is meant for use once the dialog
        // exists.
        getDialog().dismiss();
    }

    @Override
    public boolean isShowing() {
        return getDialog().isShowing();
    }
}
