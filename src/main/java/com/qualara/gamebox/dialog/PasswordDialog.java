/*
 * Asks for the old and the new password in a dialog set not cancelable, and hands both to the
 * listener after a length check; the close icon only dismisses.
 */
package com.qualara.gamebox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.util.Util;

/**
 * 密码输入的弹窗
 */

public class PasswordDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private EditText etNew;
    private EditText etOld;
    private ImageView ivClose;
    private TextView btnConfirm;

    private OnListener mListener;

    public PasswordDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_password);

        etNew = findViewById(R.id.et_new);
        etOld = findViewById(R.id.et_old);
        ivClose = findViewById(R.id.iv_close);
        btnConfirm = findViewById(R.id.btn_confirm);

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        setCancelable(false);
    }

    public PasswordDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.btn_confirm){

            // Both fields need at least six characters. For example, an old password of five
            // characters shows the toast and keeps the dialog open, whatever the new one holds.
            if(etOld.getText().toString().length() < 6 || etNew.getText().toString().length() < 6){
                Util.toast(getContext(), "密码长度不少于六位");
                return;
            }

            if(mListener != null){
                // The listener receives the old password first and then the new one, matching the
                // parameter order of OnListener.
                mListener.onConfirm(etOld.getText().toString(), etNew.getText().toString());
            }
            dismiss();
        }else{
            dismiss();
        }

    }

    public interface OnListener {
        void onConfirm(String oldPassword, String newPassword);
    }
}
