/*
 * Builds AppCompat dialogs from a layout resource: the Builder inflates the layout, fills text
 * views and attaches click handlers by view id, then wraps that view in a new dialog on create().
 * The builder keeps the last dialog it made, and show(), dismiss(), isShowing() and click
 * callbacks all act on that one instance. setContentView must run before any view lookup, and
 * builder flags reach a dialog only when create() runs.
 */
package com.qualara.gamebox.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Dialog base; its Builder makes one from a layout, with texts and click handlers set by view id.
 */
public class BaseDialog extends AppCompatDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * B is the builder's own type, so chained setters keep returning the subclass.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static class Builder<B extends Builder> {
        private final Context mContext;
        private View mContentView;
        private BaseDialog mDialog;
        // Package-private so the fragment builder subclass can read it and copy it onto its
        // fragment.
        boolean mCancelable = true;
        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            // Inflating against a throwaway FrameLayout without attaching resolves the root's
            // layout attributes but leaves the view free to become the dialog's content.
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        // The found view is cast to TextView, so the id must name a TextView or subclass in the
        // inflated layout.
        public B setText(int viewId, CharSequence text) {
            ((TextView) findViewById(viewId)).setText(text);
            return (B) this;
        }

        /**
         * The listener gets the dialog the view belongs to, once it is built.
         */
        public B setOnClickListener(int viewId, OnClickListener listener) {
            // mDialog is read at click time, not now, so the callback gets whichever dialog
            // create() made last, or null before any create().
            findViewById(viewId).setOnClickListener(v -> listener.onClick(mDialog, v));
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        // Always makes a new dialog and replaces the stored one, so later show() and dismiss()
        // calls act on this one.
        public BaseDialog create() {
            mDialog = new BaseDialog(mContext);
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            if (!mBackgroundDimEnabled) {
                mDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public BaseDialog show() {
            // An existing dialog is reused, so setters called after the first show() do not reach
            // it unless create() runs again.
            if (mDialog == null) {
                create();
            }
            mDialog.show();
            return mDialog;
        }

        public void dismiss() {
            mDialog.dismiss();
        }

        public boolean isShowing() {
            return mDialog != null && mDialog.isShowing();
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public View getContentView() {
            return mContentView;
        }

        public Context getContext() {
            return mContext;
        }

        public <V extends View> V findViewById(int id) {
            // Searches only the inflated layout, so setContentView must have run first.
            return mContentView.findViewById(id);
        }
    }

    public interface OnClickListener {
        void onClick(BaseDialog dialog, View view);
    }
}
