/*
 * Collects registration details in one of two modes, phone number plus SMS code or plain account
 * name, chosen by the tab bar or by a horizontal swipe. The confirm click checks the inputs and
 * stores them in the shared username, verifyCode and password fields, then calls phoneRegister or
 * normalRegister, which run on an AsyncTask. When either succeeds it calls doLogin with the same
 * credentials. doLogin saves the credentials locally, fills the MyApplication login state, returns
 * result 200 to the activity and finishes it. The verify button separately asks NetWork to send a
 * code to the typed phone number.
 */
package com.qualara.gamebox.fragment;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.db.UserLoginInfoDao;
import com.qualara.gamebox.domain.RealLoginResult;
import com.qualara.gamebox.domain.RegisterResult;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.CountdownView;

import okhttp3.Request;

public class RegisterFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    private TabLayout tab;
    private EditText etPhone, etUsername, etVerify, etPassword, etPasswordConfirm;
    private TextView btnConfirm, tvUser, tvPrivacy;
    /**
     * Starts in phone mode and is updated only by the tab listener. It decides which fields are
     * checked and which register call runs.
     */
    private boolean isPhone = true;
    private LinearLayout llCode;
    private CountdownView btnVerify;
    private AppCompatCheckBox checkbox;

    /**
     * Touch-down coordinates, kept between ACTION_DOWN and ACTION_UP to measure a swipe.
     */
    private float x, y;
    /**
     * Set in onClick and then read by the network calls, which may run on background threads, so
     * they hold whatever was last submitted.
     */
    private String verifyCode, username, password;


    @Override
    protected void init() {
        tab = (TabLayout) findViewById(R.id.tab);
        etPhone = (EditText) findViewById(R.id.et_phone);
        etUsername = (EditText) findViewById(R.id.et_username);
        llCode = (LinearLayout) findViewById(R.id.ll_code);
        etVerify = (EditText) findViewById(R.id.et_verify);
        btnVerify = (CountdownView) findViewById(R.id.btn_verify);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordConfirm = (EditText) findViewById(R.id.et_password_confirm);
        btnConfirm = (TextView) findViewById(R.id.btn_confirm);
        checkbox = (AppCompatCheckBox) findViewById(R.id.checkbox);
        tvUser = (TextView) findViewById(R.id.tv_user);
        tvPrivacy = (TextView) findViewById(R.id.tv_privacy);

        btnVerify.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        tvUser.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);

        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabView) {
                // Tab 0 is phone mode. It shows the phone field and code row and hides the account
                // field; any other tab does the reverse.
                isPhone = tabView.getPosition() == 0;
                if (isPhone) {
                    etPhone.setVisibility(View.VISIBLE);
                    etUsername.setVisibility(View.GONE);
                    llCode.setVisibility(View.VISIBLE);
                } else {
                    etPhone.setVisibility(View.GONE);
                    etUsername.setVisibility(View.VISIBLE);
                    llCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabView) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tabView) {

            }
        });
        setSlide();
    }

    // Horizontal swipe switches between phone and account registration
    private void setSlide() {
        // The listener returns true for every event, so this view receives the whole gesture
        // through to ACTION_UP. Only the horizontal distance counts; y is stored but never
        // compared.
        getView().setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = event.getX();
                    y = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    // A move of more than 150 px to the right selects phone mode and a move of
                    // more than 150 px to the left selects account mode. For example, going from
                    // x=100 to x=300 (+200) selects tab 0, and the tab listener then updates the
                    // fields.
                    if (event.getX() - x > 150) {
                        tab.getTabAt(0).select();
                        etPhone.requestFocus();
                    } else if (x - event.getX() > 150) {
                        tab.getTabAt(1).select();
                        etUsername.requestFocus();
                    }
                    break;
            }
            return true;
        });

    }

    private void getVerifyCode() {
        // Asks for a code for the phone number held in username.
        NetWork.getInstance().requestYzmUrl(username, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Any failure returns the verify button to its reset state, so the user can
                // request a code again.
                btnVerify.resetState();
            }

            @Override
            public void onResponse(YzmResult response) {
                if (response == null) {
                    btnVerify.resetState();
                    return;
                }
                // The server's message (b) is always shown. The button stays in its current state
                // only when the status a equals "1".
                Util.toast(getAttachActivity(), response.getB());
                if (!"1".equals(response.getA())) {
                    btnVerify.resetState();
                }
            }
        });
    }

    /**
     * Account registration. The blocking request runs in doInBackground and the result is handled
     * on the main thread.
     */
    private void normalRegister() {
        new AsyncTask<Void, Void, RegisterResult>() {

            @Override
            protected RegisterResult doInBackground(Void... voids) {

                return GetDataImpl.getInstance(getAttachActivity()).requestNormalRegisterUrl(username, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RegisterResult result) {
                super.onPostExecute(result);
                // A null result ends silently, with no message shown.
                if (result == null) {
                    return;
                }
                // Here the status code is compared as the integer 1. The phone and login results
                // compare the string "1".
                if (result.getA() == 1) {
                    doLogin();
                } else {
                    Util.toast(getAttachActivity(), result.getB());
                }

            }
        }.execute();
    }

    private void phoneRegister() {
        new AsyncTask<Void, Void, YzmResult>() {

            @Override
            protected YzmResult doInBackground(Void... voids) {

                // Phone registration sends the code checked in onClick together with the number
                // and password.
                return GetDataImpl.getInstance(getAttachActivity()).requestPhoneResgisterUrl(username, verifyCode, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(YzmResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                if ("1".equals(result.getA())) {
                    doLogin();
                } else {
                    Util.toast(getAttachActivity(), result.getB());
                }

            }
        }.execute();
    }

    /**
     * Logs in with the credentials just registered, so the user is signed in as soon as
     * registration succeeds.
     */
    private void doLogin() {
        new AsyncTask<Void, Void, RealLoginResult>() {

            @Override
            protected RealLoginResult doInBackground(Void... voids) {

                return GetDataImpl.getInstance(getAttachActivity())
                        .requestLoginUrl(username, password, APPUtil.getAgentId(getAttachActivity()));
            }

            @Override
            protected void onPostExecute(RealLoginResult result) {
                super.onPostExecute(result);
                if (result == null) {
                    return;
                }
                if ("1".equals(result.getA())) {

                    // Keeps one stored record per name. A new name is saved; an existing one is
                    // deleted and saved again with the current password.
                    if (!UserLoginInfoDao.getInstance(getAttachActivity()).findUserLoginInfoByName(result.getC().getUsername())) {
                        UserLoginInfoDao.getInstance(getAttachActivity()).saveUserLoginInfo(username, password);
                    } else {
                        UserLoginInfoDao.getInstance(getAttachActivity()).deleteUserLoginByName(username);
                        UserLoginInfoDao.getInstance(getAttachActivity()).saveUserLoginInfo(username, password);
                    }

                    // The global login state comes from the server's user object c, not from the
                    // text that was typed.
                    MyApplication.username = result.getC().getUsername();
                    MyApplication.id = result.getC().getId();
                    MyApplication.isLogined = true;
                    MyApplication.role = result.getC().getNicename();
                    Util.savePwd(context, password);
                    Util.saveLogin(getAttachActivity(), "1", MyApplication.id, MyApplication.username, MyApplication.role);

                    Toast.makeText(getAttachActivity(), "注册成功", Toast.LENGTH_SHORT).show();
                    // Result code 200 tells the activity that started this one that registration
                    // and login succeeded.
                    getAttachActivity().setResult(200);
                    getAttachActivity().finish();

                } else {
                    Toast.makeText(getAttachActivity(), result.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                // Nothing is checked or sent until the agreement checkbox is ticked.
                if (!checkbox.isChecked()) {
                    Util.toast(getAttachActivity(), "请先同意用户协议及隐私协议");
                    return;
                }
                if (isPhone) {
                    username = etPhone.getText().toString();
                    // A phone number must be exactly 11 characters and the code exactly 6. Only
                    // the length is checked here.
                    if (username.length() != 11) {
                        Util.toast(getAttachActivity(), "请输入正确的手机号码");
                        return;
                    }

                    verifyCode = etVerify.getText().toString();
                    if (verifyCode.length() != 6) {
                        Util.toast(getAttachActivity(), "请输入正确的验证码");
                        return;
                    }
                } else {
                    username = etUsername.getText().toString();
                    // Only a minimum of 6 characters is enforced. The message also mentions a
                    // limit of 12 and a character set, but neither is checked here.
                    if (username.length() < 6) {
                        Util.toast(getAttachActivity(), "账号只能由6到12位英文或数字组成");
                        return;
                    }

                }

                // The password has the same minimum of 6 characters, and the confirmation must
                // match it exactly.
                password = etPassword.getText().toString();
                if (password.length() < 6) {
                    Util.toast(getAttachActivity(), "密码只能由6到12位小写英文或数字组成");
                    return;
                }
                String confirm = etPasswordConfirm.getText().toString();
                if (!password.equals(confirm)) {
                    Util.toast(getAttachActivity(), "请保证前后输入的密码一致");
                    return;
                }

                if (isPhone) {
                    phoneRegister();
                } else {
                    normalRegister();
                }
                break;
            case R.id.btn_verify:
                // Requesting a code also writes to the shared username field, which confirm will
                // overwrite from the active mode's field.
                username = etPhone.getText().toString();
                if (username.length() != 11) {
                    Util.toast(getAttachActivity(), "请输入正确的手机号码");
                    return;
                }

                getVerifyCode();
                break;
            case R.id.tv_user:
                // Both links open their agreement page in the app's web view helper with a fixed
                // title.
                Util.openWeb(getAttachActivity(), "用户协议", HttpUrl.agreement_url);
                break;
            case R.id.tv_privacy:
                Util.openWeb(getAttachActivity(), "隐私协议", HttpUrl.privacy_url);
                break;
            default:
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }
}
