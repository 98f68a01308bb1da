/*
 * Drives the account screens against StandInServer with Robolectric: signing in with a right and a
 * wrong password, registering by SMS code, resetting a forgotten password, signing out, and
 * verifying identity in SafeActivity. State is checked in three places: the screens themselves,
 * the static fields of MyApplication, and fresh synchronous calls to GetDataImpl. GetDataImpl's
 * replies report success in getA, which the tests read as "1" for accepted and "0" for refused.
 * Calling the application's onCreate again stands in for the next start of the app.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.db.UserLoginInfoDao;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import okhttp3.Request;

/** Accounts: sign in, register, a forgotten password, sign out, and the identity check. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AccountTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** A phone number no account has yet. */
    private static String newPhone() {
        // Builds "137" followed by the last eight digits of nanoTime, zero-padded. For example,
        // 123456789012 % 100000000 is 56789012, giving 13756789012. Each call gives a new number,
        // so tests don't collide over accounts.
        return "137" + String.format("%08d", System.nanoTime() % 100_000_000L);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static boolean toastIs(String text) {
        // Only the most recent toast is compared, so an older toast with the same text does not
        // count.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** A new account with a phone, made the way the register form makes one. */
    private static void phoneAccount(String phone, String password) {
        // The request's reply is ignored; the test instead waits until StandInServer has recorded
        // a code for this phone.
        NetWork.getInstance().requestYzmUrl(phone, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(YzmResult response) {
            }
        });
        assertTrue(Screens.waitFor(() -> StandInServer.lastCode(phone) != null));
        // The account is made with a synchronous GetDataImpl call, using the code the server
        // issued, and the test asserts on the reply at once.
        YzmResult made = GetDataImpl.getInstance(RuntimeEnvironment.getApplication()).requestPhoneResgisterUrl(phone, StandInServer.lastCode(phone), password, "");
        assertEquals("1", made.getA());
    }

    @Test
    public void rightPasswordSignsInAndKeepsTheLogin() {
        LoginActivity login = Screens.login(Screens.USER, Screens.PASSWORD);
        assertTrue(Screens.waitFor(login::isFinishing));
        // 200 is the result code LoginActivity sets after a successful sign-in.
        assertEquals(200, shadowOf(login).getResultCode());
        assertTrue(MyApplication.isLogined);
        assertEquals("1001", MyApplication.id);
        assertEquals(Screens.USER, MyApplication.username);
        // The sign-in is also stored through UserLoginInfoDao under the user name.
        assertTrue(UserLoginInfoDao.getInstance(login).findUserLoginInfoByName(Screens.USER));

        // The next start of the app restores the signed-in user.
        MyApplication.isLogined = false;
        // The signed-in fields are cleared before onCreate runs again, so that restoring them can
        // only come from the stored login.
        MyApplication.id = "";
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(MyApplication.isLogined);
        assertEquals("1001", MyApplication.id);
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysSignedOut() {
        LoginActivity login = Screens.login("13800000000", "654321");
        // Waiting is needed because the error toast appears only after the server's reply is
        // delivered.
        assertTrue(Screens.waitFor(() -> toastIs("密码错误")));
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.isLogined);
        assertFalse(UserLoginInfoDao.getInstance(login).findUserLoginInfoByName("13800000000"));

        // Without the agreement ticked nothing is sent.
        LoginActivity unticked = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No wait follows the click here: the agreement check shows its toast at once, before any
        // request is sent.
        unticked.findViewById(R.id.btn_login).performClick();
        assertTrue(toastIs("请先同意用户协议及隐私协议"));
    }

    @Test
    public void registerByPhoneSignsTheNewAccountIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        // The register screen is opened for a result, so it is read from the result queue rather
        // than from getNextStartedActivity.
        IntentForResult opened = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), opened.intent.getComponent().getClassName());

        // Building RegisterActivity from the intent LoginActivity sent keeps any extras it
        // carries.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, opened.intent).setup().get();
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        register.findViewById(R.id.btn_verify).performClick();
        // The code is only read after the server has issued it for this number.
        assertTrue(Screens.waitFor(() -> StandInServer.lastCode(phone) != null));
        type(register, R.id.et_verify, StandInServer.lastCode(phone));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_password_confirm, "abc123");
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        register.findViewById(R.id.btn_confirm).performClick();

        assertTrue(Screens.waitFor(register::isFinishing));
        assertEquals(200, shadowOf(register).getResultCode());
        assertTrue(MyApplication.isLogined);
        assertEquals(phone, MyApplication.username);
        // A fresh synchronous login with the new password confirms the account exists on the
        // server, not just in the app's state.
        assertEquals("1", GetDataImpl.getInstance(register).requestLoginUrl(phone, "abc123", "").getA());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        String phone = newPhone();
        phoneAccount(phone, "old123");
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(forget, R.id.et_username, phone);
        forget.findViewById(R.id.btn_verify).performClick();
        // phoneAccount has already issued one code for this phone. Saving it lets the wait below
        // detect the new code the reset screen requests.
        String code = StandInServer.lastCode(phone);
        assertTrue(Screens.waitFor(() -> !StandInServer.lastCode(phone).equals(code)));
        type(forget, R.id.et_password, "new456");
        type(forget, R.id.et_password_confirm, "new456");

        // A wrong code (the stand-in's codes are 100000 and up) is refused and the screen stays.
        type(forget, R.id.et_verify, "000000");
        // On this screen the submit button has the id btn_register.
        forget.findViewById(R.id.btn_register).performClick();
        assertTrue(Screens.waitFor(() -> toastIs("验证码错误")));
        // A refused code leaves the screen open, so the right code can be entered next.
        assertFalse(forget.isFinishing());

        type(forget, R.id.et_verify, StandInServer.lastCode(phone));
        forget.findViewById(R.id.btn_register).performClick();
        assertTrue(Screens.waitFor(forget::isFinishing));
        GetDataImpl net = GetDataImpl.getInstance(forget);
        assertEquals("1", net.requestLoginUrl(phone, "new456", "").getA());
        // The old password is now refused ("0"), so the reset replaced it on the server.
        assertEquals("0", net.requestLoginUrl(phone, "old123", "").getA());
    }

    @Test
    public void logoutSignsOutForThisAndTheNextStart() {
        // Writes a stored login directly, and onCreate restores it, so the test starts signed in
        // without using the login screen.
        Util.saveLogin(RuntimeEnvironment.getApplication(), "1", "1001", Screens.USER, "试玩玩家");
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(MyApplication.isLogined);

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_logout).performClick();
        // Logging out is checked without waiting: the button finishes the screen and clears the
        // signed-in state at once.
        assertTrue(setting.isFinishing());
        assertFalse(MyApplication.isLogined);
        assertEquals("", MyApplication.id);
        RuntimeEnvironment.getApplication().onCreate();
        // After the app's next start it stays signed out, so the stored login was removed as well.
        assertFalse(MyApplication.isLogined);
    }

    @Test
    public void identityNeedsAValidIdNumberAndIsThenKept() {
        String phone = newPhone();
        phoneAccount(phone, "abc123");
        // The server's id for the new account is taken from its login reply, because SafeActivity
        // and getAuthentication work with that id.
        String id = GetDataImpl.getInstance(RuntimeEnvironment.getApplication()).requestLoginUrl(phone, "abc123", "").getC().getId();
        Util.saveLogin(RuntimeEnvironment.getApplication(), "1", id, phone, phone);
        RuntimeEnvironment.getApplication().onCreate();

        SafeActivity safe = Robolectric.buildActivity(SafeActivity.class).setup().get();
        TextView state = safe.findViewById(R.id.tv_identify);
        // The identity state shows "未认证" only after the server's answer arrives, so this waits for
        // it.
        assertTrue(Screens.waitFor(() -> "未认证".contentEquals(state.getText())));
        safe.findViewById(R.id.rl_identity).performClick();
        // The result of this wait is not asserted; assertNotNull below reports a missing dialog.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.et_name)).setText("张三");

        // The last character is the check of the other 17: a wrong one is refused here.
        ((EditText) dialog.findViewById(R.id.et_id)).setText("110105194912310021");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The check-digit failure is reported with no wait, so it is checked before anything is
        // sent, and the dialog stays open.
        assertTrue(toastIs("身份证号码校验位错误"));
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_id)).setText("11010519491231002X");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "已认证".contentEquals(state.getText())));
        // A synchronous query to the server confirms the verification was stored for this id, not
        // only shown on screen.
        assertEquals("1", GetDataImpl.getInstance(safe).getAuthentication(id).getA());
    }
}
