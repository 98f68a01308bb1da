/*
 * Every screen extends this class, so its onCreate always calls setSlideExit right after the
 * framework's onCreate. Subclasses also get SUCCESS for checking the server's status field. The
 * title, status bar, keyboard, toast and log helpers all act on this activity, which also serves
 * as the ContextAction context.
 */
package com.qualara.gamebox.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.myinterface.ContextAction;

/**
 * Common base of the screens: the activity itself as context, title bar, status bar and toast
 * helpers.
 */
public abstract class BaseActivity extends AppCompatActivity implements ContextAction {
    public static final String TAG = "BaseActivity";
    /**
     * The server's "success" status value.
     */
    public static final String SUCCESS = "1";

    /**
     * Both fields hold this same activity instance.
     */
    protected Context context = this;
    protected Activity mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside super.onCreate of every subclass, before the subclass sets its content view,
        // so an override finds no views yet.
        setSlideExit();
    }

    /**
     * Where a screen sets up leaving it by a slide; the base sets up none.
     */
    protected void setSlideExit() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Title bars made of a navigation_title text and an iv_back button.
     */
    protected void initTitle(String title) {
        initTitle(R.id.navigation_title, R.id.iv_back, title);
    }

    protected void initTitle(int titleId, int backId, String title) {
        ((TextView) findViewById(titleId)).setText(title);
        // The back control only finishes the activity. Both ids must exist in the current layout,
        // or findViewById returns null.
        findViewById(backId).setOnClickListener(v -> finish());
    }

    /**
     * Status bar of the given colour, with dark or light icons drawn over the content.
     */
    protected void immersion(int color, boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(color).statusBarDarkFont(darkFont).init();
    }

    /**
     * White status bar above the content, which starts below it.
     */
    protected void immersion(boolean darkFont) {
        ImmersionBar.with(this).statusBarColor(R.color.rt_white).statusBarDarkFont(darkFont).fitsSystemWindows(true).init();
    }

    /**
     * Pads the view by the status bar height, so a bar under a transparent status bar stays clear
     * of it.
     */
    protected void setViewFitsSystemWindows(View view) {
        ImmersionBar.setTitleBar(this, view);
    }

    protected void hideSoftKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    protected void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    protected void log(String msg) {
        // Logs at error level under the BaseActivity tag; a null message prints as "null".
        Log.e(TAG, String.valueOf(msg));
    }
}
