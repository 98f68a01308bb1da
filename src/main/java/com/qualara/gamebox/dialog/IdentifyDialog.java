/*
 * Collects a real name and an ID card number, checks the number locally and hands both to the
 * listener. With setIdentified(true) it works as a read-only view instead: the confirm button and
 * divider lines are hidden, and the stored details for MyApplication.id are fetched in the
 * background and shown locked. The dialog is set not cancelable, so the close icon and a
 * successful confirm are the ways it dismisses itself.
 */
package com.qualara.gamebox.dialog;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CheckResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.IDCardValidate;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.text.ParseException;

/**
 * 实名认证的弹窗
 */

public class IdentifyDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private EditText etName;
    private EditText etID;
    private TextView btnConfirm;
    private ImageView ivClose;

    private OnListener mListener;

    public IdentifyDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_identify);

        etName = findViewById(R.id.et_name);
        etID = findViewById(R.id.et_id);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

        setCancelable(false);
    }

    public IdentifyDialog setListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    public IdentifyDialog setIdentified(boolean isIdentified){
        if(isIdentified){
            getData();
            btnConfirm.setVisibility(View.GONE);
            getContentView().findViewById(R.id.line1).setVisibility(View.GONE);
            getContentView().findViewById(R.id.line2).setVisibility(View.GONE);
        }
        return this;
    }

    private void getData() {
        new AsyncTask<Void, Void, CheckResult>() {
            @Override
            protected CheckResult doInBackground(Void... params) {

                // Runs off the UI thread; the result is applied in onPostExecute, which runs back
                // on the UI thread.
                return GetDataImpl.getInstance(getContext()).getAuthentication(MyApplication.id);

            }

            @Override
            protected void onPostExecute(CheckResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                // Only a status of "1" fills the fields; a null result or any other status leaves
                // them as they are. setFocusable(false) then stops further editing.
                if ("1".equals(result.getA())) {
                    etName.setText(result.getC().getRealname());
                    etID.setText(result.getC().getId_card());
                    etName.setFocusable(false);
                    etID.setFocusable(false);
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.btn_confirm){

            // Only the ID number is checked; the name is passed on as typed, even if it is empty.
            String idCard18 = etID.getText().toString();
            try {
                String result = IDCardValidate.IDCardValidate(idCard18);
                if (!result.equals("")) { // 身份证号不合法时提示错误信息
                    Util.toast(getContext(), result);
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return;
            }
            if(mListener != null){
                mListener.onConfirm(etName.getText().toString(), etID.getText().toString());
            }
            dismiss();
        }else{
            dismiss();
        }

    }

    public interface OnListener {
        void onConfirm(String name, String id);
    }
}
