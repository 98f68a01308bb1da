/*
 * Drives the account security screen and the settings screen under Robolectric against
 * StandInServer, which is started once for the class. Each account test first makes its own
 * account with a phone number that newPhone derives from the clock, so earlier runs and other
 * tests do not clash with it on the server. Dialogs are reached through dialog(), and results are
 * read from toasts, view texts, MyApplication's static fields, and direct calls through
 * GetDataImpl, which return the server's answer on the test thread.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.YzmResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import com.qualara.gamebox.ui.community.CommunityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;

/** The account security screen (nickname, phone binding, password) and the settings screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SafeSettingTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Builds an 11-digit number: "136" followed by the clock's last eight digits, zero-padded. For
     * example, a nanoTime ending in 00012345 gives 13600012345.
     */
    private static String newPhone() {
        return "136" + String.format("%08d", System.nanoTime() % 100_000_000L);
    }

    /** A new account registered by phone, signed in as the login screen leaves it; returns its id. */
    private static String newAccount(String phone, String password) {
        // Asks for a verification code for the phone with type "4". Both callbacks are empty
        // because the test reads the code from StandInServer.lastCode rather than from the
        // response.
        NetWork.getInstance().requestYzmUrl(phone, "4", new OkHttpClientManager.ResultCallback<YzmResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(YzmResult response) {
            }
        });
        // The code request is asynchronous, so this waits until the server has recorded a code for
        // this phone before using it.
        assertTrue(Screens.waitFor(() -> StandInServer.lastCode(phone) != null));
        GetDataImpl net = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());
        // Registration and login here are synchronous calls, and the test requires getA to be "1"
        // before it goes on.
        assertEquals("1", net.requestPhoneResgisterUrl(phone, StandInServer.lastCode(phone), password, "").getA());
        String id = net.requestLoginUrl(phone, password, "").getC().getId();
        Util.saveLogin(RuntimeEnvironment.getApplication(), "1", id, phone, phone);
        // Reruns the application's onCreate after the login is saved, so the app starts from the
        // saved login as it would on a fresh launch.
        RuntimeEnvironment.getApplication().onCreate();
        return id;
    }

    /**
     * Waits for a showing dialog but ignores whether the wait succeeded. If none appears, it
     * returns whatever the latest dialog is, which may be null or a closed one, and the caller's
     * findViewById then fails.
     */
    private static Dialog dialog() {
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static boolean toastIs(String text) {
        // Calls equals on the expected text, so a missing toast (null) gives false instead of
        // throwing.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknamePhoneAndPasswordAreChangedAndKept() {
        String phone = newPhone();
        String id = newAccount(phone, "abc123");
        ActivityController<SafeActivity> controller = Robolectric.buildActivity(SafeActivity.class, UserPageTest.entry(R.id.btn_safety)).setup();
        // Turned while a dialog shows, the screen is built again without it.
        controller.get().findViewById(R.id.rl_nickname).performClick();
        // Recreated while the nickname dialog is showing; the checks below run on the new activity
        // only.
        controller.recreate();
        SafeActivity safe = controller.get();
        TextView nickname = safe.findViewById(R.id.tv_nickname);
        TextView bound = safe.findViewById(R.id.tv_phone);
        assertEquals(phone, nickname.getText().toString());
        // The bound phone is filled in asynchronously, unlike the nickname, so this one is waited
        // for.
        assertTrue(Screens.waitFor(() -> phone.contentEquals(bound.getText())));
        GetDataImpl net = GetDataImpl.getInstance(safe);

        // Nickname: an empty one is refused, a new one is shown and kept by the server.
        safe.findViewById(R.id.rl_nickname).performClick();
        // Confirms with the input left empty. The refusal toast is checked right after, without
        // waiting, so this check needs no server round trip.
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertTrue(toastIs("昵称不能为空"));
        safe.findViewById(R.id.rl_nickname).performClick();
        Dialog name = dialog();
        ((EditText) name.findViewById(R.id.et_input)).setText("新昵称");
        name.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "新昵称".contentEquals(nickname.getText())));
        assertEquals("新昵称", MyApplication.role);
        // Checks the server as well as the screen: a fresh login returns the new nickname.
        assertEquals("新昵称", net.requestLoginUrl(phone, "abc123", "").getC().getNicename());

        // Phone: unbound with the code sent to the account, then another bound with its own code.
        safe.findViewById(R.id.rl_bind).performClick();
        Dialog unbind = dialog();
        assertEquals(phone, ((EditText) unbind.findViewById(R.id.et_phone)).getText().toString());
        unbind.findViewById(R.id.btn_verify).performClick();
        // The unbind code is looked up by the account id, not by the phone number.
        assertTrue(Screens.waitFor(() -> StandInServer.lastCode(id) != null));
        ((EditText) unbind.findViewById(R.id.et_verify)).setText(StandInServer.lastCode(id));
        unbind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> toastIs("解绑成功") && bound.getText().length() == 0));

        String other = newPhone();
        safe.findViewById(R.id.rl_bind).performClick();
        Dialog bind = dialog();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(other);
        bind.findViewById(R.id.btn_verify).performClick();
        assertTrue(Screens.waitFor(() -> StandInServer.lastCode(other) != null));
        ((EditText) bind.findViewById(R.id.et_verify)).setText("000000");
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> toastIs("验证码错误")));
        assertEquals("", bound.getText().toString());
        safe.findViewById(R.id.rl_bind).performClick();
        bind = dialog();
        ((EditText) bind.findViewById(R.id.et_phone)).setText(other);
        ((EditText) bind.findViewById(R.id.et_verify)).setText(StandInServer.lastCode(other));
        bind.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> other.contentEquals(bound.getText())));
        // The new phone plus the unchanged password now signs in, so the binding moved the login
        // to it.
        assertEquals("1", net.requestLoginUrl(other, "abc123", "").getA());

        // Password: too short and a wrong old one change nothing; the right one signs out.
        safe.findViewById(R.id.rl_password).performClick();
        Dialog password = dialog();
        ((EditText) password.findViewById(R.id.et_old)).setText("abc123");
        ((EditText) password.findViewById(R.id.et_new)).setText("12345");
        password.findViewById(R.id.btn_confirm).performClick();
        // "12345" has five characters, so it is refused before any request, and the toast is
        // checked without waiting.
        assertTrue(toastIs("密码长度不少于六位"));
        ((EditText) password.findViewById(R.id.et_old)).setText("wrong1");
        ((EditText) password.findViewById(R.id.et_new)).setText("new456");
        password.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> toastIs("原密码错误")));
        // A wrong old password keeps the user signed in.
        assertTrue(MyApplication.isLogined);
        safe.findViewById(R.id.rl_password).performClick();
        password = dialog();
        ((EditText) password.findViewById(R.id.et_old)).setText("abc123");
        ((EditText) password.findViewById(R.id.et_new)).setText("new456");
        password.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> !MyApplication.isLogined));
        assertEquals(LoginActivity.class.getName(), shadowOf(safe).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1", net.requestLoginUrl(other, "new456", "").getA());
        // The server takes the new password ("1") and refuses the old one ("0").
        assertEquals("0", net.requestLoginUrl(other, "abc123", "").getA());
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenTheAgreements() throws Exception {
        Screens.signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, UserPageTest.entry(R.id.iv_setting)).setup().get();
        assertTrue(((TextView) setting.findViewById(R.id.setting_tv_version)).getText().toString().startsWith("V"));
        TextView cache = setting.findViewById(R.id.tv_cache);
        // The cache label as first shown; clearing the cache must bring the label back to this
        // text.
        String empty = cache.getText().toString();

        File junk = new File(setting.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // Writes 200,000 zero bytes so the cache size measured by Util.getTotalCacheSize
            // differs from the starting label.
            out.write(new byte[200_000]);
        }
        assertFalse(empty.equals(Util.getTotalCacheSize(setting)));
        setting.findViewById(R.id.cl_clean).performClick();
        assertFalse(junk.exists());
        // After the clean, the file is gone and the label is redrawn to its starting text.
        assertEquals(empty, cache.getText().toString());

        setting.findViewById(R.id.tv_privacy).performClick();
        Intent privacy = shadowOf(setting).getNextStartedActivity();
        // Each agreement link starts a page that carries its address in the "url" extra.
        assertEquals(HttpUrl.privacy_url, privacy.getStringExtra("url"));
        MessageDetailsActivity page = Robolectric.buildActivity(MessageDetailsActivity.class, privacy).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.navigation_title)).getText().toString());
        setting.findViewById(R.id.tv_agement).performClick();
        assertEquals(HttpUrl.agreement_url, shadowOf(setting).getNextStartedActivity().getStringExtra("url"));
        // Nothing on the settings screen signs the user out.
        assertTrue(MyApplication.isLogined);
    }
}
