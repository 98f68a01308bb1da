/*
 * Shows the notice for the user and privacy agreements in a dialog set not cancelable. The user
 * either leaves or accepts, and may first open either agreement in a web page.
 */
package com.qualara.gamebox.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.util.Util;

/**
 * 隐私协议的弹窗
 */

public class PrivacyDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private TextView tvOut;
    private TextView tvKnow;
    private TextView tvUser;
    private TextView tvPrivacy;

    private OnListener mListener;

    public PrivacyDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_privacy);

        tvOut = findViewById(R.id.tv_out);
        tvKnow = findViewById(R.id.tv_know);
        tvUser = findViewById(R.id.tv_user);
        tvPrivacy = findViewById(R.id.tv_privacy);

        tvOut.setOnClickListener(this);
        tvKnow.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

        setCancelable(false);
    }

    public PrivacyDialog setListener(OnListener listener) {
        mListener = listener;

        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Leaving and accepting both close the dialog first and then report the choice:
            // onFinish for leaving, onConfirm for accepting.
            case R.id.tv_out:
                dismiss();
                if(mListener != null){
                    mListener.onFinish();
                }
                break;
            case R.id.tv_know:
                dismiss();

                if(mListener != null) {
                    mListener.onConfirm();
                }
                break;
            // The agreement links open a web page and leave the dialog showing, so the user still
            // has to choose.
            case R.id.tv_user:
                Util.openWeb(getContext(),"用户协议", HttpUrl.agreement_url);
                break;
            case R.id.tv_privacy:
                Util.openWeb(getContext(),"隐私协议", HttpUrl.privacy_url);
                break;

        }
    }

    public interface OnListener {
        void onFinish();
        void onConfirm();
    }


}
