/*
 * Binds a phone number to the account, or after setPhoneNumber unbinds the current one, using an
 * SMS verification code. The type field picks the mode and steers both buttons. The verify button
 * requests a code for that mode, while confirm checks input lengths, starts the matching
 * background request and closes at once. When the request returns a non-null result, its message
 * is toasted and the listener is notified, even though the dialog is already dismissed.
 */
package com.qualara.gamebox.dialog;

import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.BindResult;
import com.qualara.gamebox.domain.CancelBind;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.CountdownView;

import okhttp3.Request;

/**
 * 手机号碼验证码输入的弹窗
 */

public class PhoneDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> implements View.OnClickListener {
    private EditText etPhone;
    private EditText etVerify;
    private CountdownView btnVerify;
    private TextView tvTitle;
    private TextView btnConfirm;
    private ImageView ivClose;

    private OnListener mListener;

    /**
     * Mode values for type; BINDING is the default until setPhoneNumber switches to UNBINDING.
     */
    public static int BINDING = 1;
    public static int UNBINDING =2;
    private int type = BINDING;
    public PhoneDialog(FragmentActivity activity) {
        super(activity);
        setContentView(R.layout.dialog_phone_bind);

        tvTitle = findViewById(R.id.tv_title);
        etPhone = findViewById(R.id.et_phone);
        etVerify = findViewById(R.id.et_verify);
        btnVerify = findViewById(R.id.btn_verify);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivClose = findViewById(R.id.iv_close);

        btnVerify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        setCancelable(false);
    }

    /**
     * Switches to unbind mode: the number is shown but cannot be edited, and the title and button
     * text change to match. Call it before the user taps either button.
     */
    public PhoneDialog setPhoneNumber(String phone){
        etPhone.setText(phone);
        etPhone.setFocusable(false);
        tvTitle.setText("解绑手机");
        btnConfirm.setText("解绑");
        type = UNBINDING;
        return this;
    }

    public PhoneDialog setOnListener(OnListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_confirm:
                // Only lengths are checked: the phone must have exactly 11 characters and the code
                // exactly 6. A 10-digit number or a 5-character code, for example, shows a toast
                // and keeps the dialog open.
                if (etPhone.getText().toString().length() != 11) {
                    Util.toast(getContext(), "手机号码格式不正确");
                    return;
                }
                if (etVerify.getText().toString().length() != 6) {
                    Util.toast(getContext(), "验证码格式不正确");
                    return;
                }
                if(type == BINDING){
                    bind(etPhone.getText().toString(), etVerify.getText().toString());
                }else{
                    // Unbinding sends only the code; the number shown in the field is not part of
                    // the request.
                    unbind(etVerify.getText().toString());
                }

                // The dialog closes as soon as the request starts; the result is reported later
                // from onPostExecute.
                dismiss();
                break;
                case R.id.btn_verify:

                    // No length check is made before a code is requested, so the bind request uses
                    // whatever the phone field holds.
                    if(type == BINDING){
                    getBindVerifyCode(etPhone.getText().toString());
                }else{
                    getUnbindVerifyCode();
                }

                    break;
            default:
                dismiss();
                break;
        }

    }
    /**
     * 获取解绑验证码
     */
    private void getUnbindVerifyCode() {
        NetWork.getInstance().requestYzmbindUrl("7", new OkHttpClientManager.ResultCallback<YzmResult>() {


            @Override
            public void onError(Request request, Exception e) {
                // Each failure path, here and in getBindVerifyCode, calls resetState on the
                // countdown button.
                btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult yzmResult) {
                if (yzmResult == null) {
                    btnVerify.resetState();
                    return;
                }
                // The server message is toasted whether or not the request succeeded; the button
                // is reset only when the status is not "1".
                Util.toast(getContext(), yzmResult.getB());
                if (!"1".equals(yzmResult.getA())) {
                    btnVerify.resetState();
                }
            }
        });
    }

    /**
     * 获取绑定验证码
     *
     * @param phone
     */
    private void getBindVerifyCode(String phone) {
        NetWork.getInstance().requestYzmUrl(phone, "1", new OkHttpClientManager.ResultCallback<YzmResult>() {


            @Override
            public void onError(Request request, Exception e) {
                btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult yzmResult) {
                if (yzmResult == null) {
                    btnVerify.resetState();
                    return;
                }
                // Unlike the unbind case, the message is shown only on failure.
                if (!"1".equals(yzmResult.getA())) {
                    Util.toast(getContext(), yzmResult.getB());
                    btnVerify.resetState();
                }
            }
        });
    }
    private void bind(String phone, String verify) {
        new AsyncTask<Void, Void, BindResult>() {

            protected BindResult doInBackground(Void... params) {
                // Runs off the UI thread with the account id from MyApplication, the number and
                // the code.
                return GetDataImpl.getInstance(getContext()).getBindingUrl(MyApplication.id, phone, verify);
            };

            protected void onPostExecute(BindResult result) {
                super.onPostExecute(result);
                if(result == null){
                    return;
                }
                // The listener is notified for any non-null response, whatever its status, after
                // the server message is shown; a null result is dropped without a message.
                Util.toast(getContext(), result.getB());

                if(mListener != null ){
                    mListener.onConfirm();
                }
            };

        }.execute();
    }

    private void unbind(String verify) {
        new AsyncTask<Void, Void, CancelBind>() {

            protected CancelBind doInBackground(Void... params) {
                return GetDataImpl.getInstance(getContext()).getcancelBindingUrl(verify);
            };

            protected void onPostExecute(CancelBind result) {
                super.onPostExecute(result);
                if(result == null){
                    return;
                }
                Util.toast(getContext(), result.getB());

                if(mListener != null ){
                    mListener.onConfirm();
                }
            };

        }.execute();
    }

    public interface OnListener {
        void onConfirm();
    }
}
