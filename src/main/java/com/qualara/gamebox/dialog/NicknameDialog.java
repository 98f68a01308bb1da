/*
 * Asks for a nickname in a dialog set not cancelable, and passes the typed text to the listener
 * when confirm is tapped.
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
 * 昵称输入的弹窗
 */

public class NicknameDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private EditText etInput;
    private ImageView ivClose;
    private TextView btnConfirm;


    private OnListener mListener;

    public NicknameDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_nickname);

        etInput = findViewById(R.id.et_input);
        ivClose = findViewById(R.id.iv_close);
        btnConfirm = findViewById(R.id.btn_confirm);

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        setCancelable(false);
    }

    public NicknameDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Both the close icon and the confirm button are routed here.
     */
    @Override
    public void onClick(View v) {
        dismiss();


        if(v.getId() == R.id.btn_confirm){
            // Empty input shows a toast and returns without calling the listener; whitespace-only
            // text counts as non-empty and is passed on.
            if(etInput.getText().toString().length()==0){
                Util.toast(getContext(),"昵称不能为空");
                return;
            }

            // The listener is optional; without one, confirm reports nothing.
            if(mListener != null){
                mListener.onConfirm(etInput.getText().toString());
            }
        }

    }

    public interface OnListener {
        void onConfirm(String input);
    }
}
