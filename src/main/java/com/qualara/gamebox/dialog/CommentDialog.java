/*
 * Collects one line of comment text in a dialog that only its close view and confirm button can
 * close, and passes non-empty text to the OnListener given through setListener.
 */
package com.qualara.gamebox.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.util.Util;

public class CommentDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder>
        implements View.OnClickListener{

    private EditText etInput;
    private TextView btnConfirm;
    private View viewClose;

    private OnListener mListener;

    public CommentDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_comment);
        etInput = (EditText) findViewById(R.id.et_input);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        viewClose = findViewById(R.id.view_close);

        btnConfirm.setOnClickListener(this);
        viewClose.setOnClickListener(this);
        // With cancel turned off, back presses and outside taps do not close the dialog.
        setCancelable(false);
    }

    public CommentDialog setListener(OnListener listener){
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Either view dismisses first, so for empty input the toast appears after the dialog has
        // already closed and the listener is not called.
        dismiss();
        if(v.getId() == R.id.btn_confirm){
            if(etInput.getText().toString().length() == 0){
                Util.toast(getContext(), "评论不能为空");
                return;
            }
            if(mListener != null){
                mListener.onConfirm(etInput.getText().toString());
            }
        }
    }

    public interface OnListener{
        void onConfirm(String content);
    }
}
