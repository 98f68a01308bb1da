package com.qualara.gamebox.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Verification-code button: a click starts a 60 second countdown, shown in its text, during which
 * it stays disabled; resetState() ends it early, as when sending the code failed.
 */
public class CountdownView extends AppCompatTextView implements Runnable {
    private static final int TOTAL_SECOND = 60;

    private int mCurrentSecond;
    private CharSequence mRecordText;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean performClick() {
        mRecordText = getText();
        setEnabled(false);
        mCurrentSecond = TOTAL_SECOND;
        post(this);
        return super.performClick();
    }

    public void resetState() {
        removeCallbacks(this);
        setText(mRecordText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (mCurrentSecond == 0) {
            resetState();
        } else {
            setText(mCurrentSecond-- + "s");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
