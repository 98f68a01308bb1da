/*
 * A password-reset screen that gathers a phone number, a verification code and a new password
 * entered twice, all through a data-bound DataBean. Clicking the verify button sends a code
 * request through NetWork's callback. Clicking the register button checks every field, then sends
 * the reset request on an AsyncTask. The bean is created in init, which must run before any click,
 * because every check and request reads it from mBinding.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityForgetPwdBinding;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.Util;

import java.util.regex.Pattern;

import okhttp3.Request;

/**
 * 找回密码
 */
public class ForgetPwdActivity extends BaseDataBindingActivity<ActivityForgetPwdBinding> implements View.OnClickListener {

    /**
     * Matches one character in the CJK ideograph range U+4E00 to U+9FA5, so find() rejects a
     * password that has even one such character: "abc中123" fails, while "abc!23" passes.
     */
    private Pattern pat = Pattern.compile("[\u4e00-\u9fa5]");

    /**
     * Fields start as empty strings, so before any input the length checks in onClick see a length
     * of 0 rather than null.
     */
    public static class DataBean {
        private String phone = "";
        private String code = "";
        private String password = "";
        private String password2 = "";

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPassword2() {
            return password2;
        }

        public void setPassword2(String password2) {
            this.password2 = password2;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void init() {
        mBinding.setData(new DataBean());
    }


    private void getCode() {
        // If the request fails, or the result code is anything but "1", the verify button's state
        // is reset. A "1" result leaves the button as it is.
        NetWork.getInstance().requestYzmUrl(mBinding.getData().getPhone(), "5", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Util.toast(mContext, "获取验证码失败，请稍后再试");
                mBinding.btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult response) {
                // A null response shows no toast and leaves the button unchanged.
                if (response != null) {
                    Util.toast(mContext, response.getB());
                    if (!"1".equals(response.getA())) {
                        mBinding.btnVerify.resetState();
                    }
                }
            }
        });
    }

    /**
     * Reads the bean's current values at run time, plus the agent id, and calls
     * requestForgetPwdUrl directly on the background thread. onPostExecute then handles the result
     * on the main thread.
     */
    class Reset extends AsyncTask<Void, Void, YzmResult> {
        @Override
        protected YzmResult doInBackground(Void... params) {
            return GetDataImpl.getInstance(mContext).requestForgetPwdUrl(mBinding.getData().getPhone(),
                    mBinding.getData().getCode(), mBinding.getData().getPassword(), mBinding.getData().getPassword2(),APPUtil.getAgentId(mContext));
        }

        @Override
        protected void onPostExecute(YzmResult responses) {
            super.onPostExecute(responses);
            // With a null result nothing is shown and the screen stays open.
            if (responses == null) {
                return;
            }
            Toast.makeText(mContext, responses.getB(), Toast.LENGTH_SHORT).show();
            // Only a "1" code closes the screen. Any other code leaves the form filled in so it
            // can be corrected.
            if ("1".equals(responses.getA())) {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The checks run in order and stop at the first failure, so an empty phone and an empty
        // password together show only the phone message.
        switch (v.getId()) {
            case R.id.btn_register:
                // The phone is checked by length only: exactly 11 characters.
                if (mBinding.getData().getPhone().length() != 11) {
                    toast("请输入11位手机号码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getPassword())) {
                    toast("请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getPassword2())) {
                    toast("请再次输入密码");
                    return;
                }
                if (TextUtils.isEmpty(mBinding.getData().getCode())) {
                    toast("请输入验证码");
                    return;
                }
                // 校验密码
                if (mBinding.getData().getPassword().length() < 6 || mBinding.getData().getPassword().length() > 12 || pat.matcher(mBinding.getData().getPassword()).find()) {
                    toast("密码只能由6到12位英文或数字组成");
                    return;
                }
                if (mBinding.getData().getPassword2().length() < 6 || mBinding.getData().getPassword2().length() > 12 || pat.matcher(mBinding.getData().getPassword2()).find()) {
                    toast("密码只能由6到12位英文或数字组成");
                    return;
                }
                // Uses exact, case-sensitive equality, so "Abc123" and "abc123" do not match.
                if (!mBinding.getData().getPassword().equals(mBinding.getData().getPassword2())) {
                    toast("两次输入的密码不一致");
                    return;
                }
                // The code must be exactly 6 characters. An empty code was already caught above.
                if (mBinding.getData().getCode().length() != 6) {
                    toast("验证码格式错误");
                    return;
                }
                // A new task is made on each click, because an AsyncTask instance can only be
                // executed once.
                new Reset().execute();
                break;
            case R.id.btn_verify:
                // A bad number resets the verify button in the same way a failed request does.
                if (mBinding.getData().getPhone().length() != 11) {
                    mBinding.btnVerify.resetState();
                    toast("请输入11位手机号码");
                    return;
                }
                getCode();
                break;
        }
    }
}
