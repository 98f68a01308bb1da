/*
 * Offers a choice of Alipay or WeChat payment for an item whose name and price the caller sets
 * through the chained setters.
 */
package com.qualara.gamebox.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;

/**
 * 支付方式的弹窗
 */

public class PayDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private OnListener mListener;

    public PayDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_pay);


        findViewById(R.id.btn_alipay).setOnClickListener(this);
        findViewById(R.id.btn_wechat).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
    }

    public PayDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    public PayDialog setPrice(String price){
        setText(R.id.tv_price, price);
        return this;
    }

    public PayDialog setName(String name){
        setText(R.id.tv_name, name);
        return this;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every click before the choice is reported, so the close icon
        // dismisses without any callback.
        dismiss();
        switch (v.getId()){
            case R.id.btn_alipay:
                // Each payment callback fires only when a listener was set; otherwise a tap just
                // closes the dialog.
                if(mListener != null) {
                    mListener.onAlipay();
                }
                break;
            case R.id.btn_wechat:
                if(mListener != null) {
                    mListener.onWechat();
                }
                break;
        }
    }

    public interface OnListener {
        void onAlipay();
        void onWechat();
    }
}
