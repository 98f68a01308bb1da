/*
 * Shows a message with confirm and cancel buttons and reports the choice to an OnListener, passing
 * along the dialog itself. The message comes from setText, which takes either a string or a
 * resource id.
 */
package com.qualara.gamebox.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;

public class ConfirmDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder>
        implements View.OnClickListener{

    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    /**
     * Stays true in this class, so a click on either button closes the dialog before the listener
     * runs.
     */
    private boolean mAutoDismiss = true;
    private OnListener mListener;

    public ConfirmDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_confirm);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    public ConfirmDialog setListener(OnListener listener){
        mListener = listener;
        return this;
    }

    public ConfirmDialog setText(String text){
        tvContent.setText(text);
        return this;
    }

    /**
     * TextView.setText reads the int as a string resource id, not as a number to display.
     */
    public ConfirmDialog setText(int text){
        tvContent.setText(text);
        return this;
    }

    @Override
    public void onClick(View v) {
        if(mAutoDismiss){
            dismiss();
        }
        switch (v.getId()){
            case R.id.tv_confirm:
                // With no listener set, both buttons just close the dialog.
                if(mListener != null){
                    mListener.onConfirm(getDialog());
                }
                break;
            case R.id.tv_cancel:
                if(mListener != null){
                    mListener.onCancel(getDialog());
                }
                break;
            default:
                break;
        }
    }

    public interface OnListener{
        void onConfirm(BaseDialog dialog);
        void onCancel(BaseDialog dialog);
    }
}
