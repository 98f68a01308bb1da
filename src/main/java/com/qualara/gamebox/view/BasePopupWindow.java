package com.qualara.gamebox.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * Popup base; its Builder makes one from a layout, with click handlers set by view id, and shows it
 * below an anchor view.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
    }

    /**
     * B is the builder's own type, so chained setters keep returning the subclass.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> {
        private final Context mContext;
        private View mContentView;
        private BasePopupWindow mPopupWindow;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private OnDismissListener mOnDismissListener;

        public Builder(Context context) {
            mContext = context;
        }

        public B setContentView(int layoutId) {
            mContentView = LayoutInflater.from(mContext).inflate(layoutId, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setWidth(int width) {
            mWidth = width;
            return (B) this;
        }

        /**
         * The listener gets the popup the view belongs to, once it is shown.
         */
        public B setOnClickListener(int viewId, OnClickListener listener) {
            findViewById(viewId).setOnClickListener(v -> listener.onClick(mPopupWindow, v));
            return (B) this;
        }

        public B addOnDismissListener(OnDismissListener listener) {
            mOnDismissListener = listener;
            return (B) this;
        }

        /**
         * Shows the popup focusable, so a touch outside or the back key closes it.
         */
        public BasePopupWindow showAsDropDown(View anchor) {
            mPopupWindow = new BasePopupWindow(mContext);
            mPopupWindow.setContentView(mContentView);
            mPopupWindow.setWidth(mWidth);
            mPopupWindow.setFocusable(true);
            if (mOnDismissListener != null) {
                mPopupWindow.setOnDismissListener(() -> mOnDismissListener.onDismiss(mPopupWindow));
            }
            mPopupWindow.showAsDropDown(anchor);
            return mPopupWindow;
        }

        public void dismiss() {
            mPopupWindow.dismiss();
        }

        public <V extends View> V findViewById(int id) {
            return mContentView.findViewById(id);
        }
    }

    public interface OnClickListener {
        void onClick(BasePopupWindow popupWindow, View view);
    }

    public interface OnDismissListener {
        void onDismiss(BasePopupWindow popupWindow);
    }
}
