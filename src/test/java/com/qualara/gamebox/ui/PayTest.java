/*
 * Follows a VIP purchase for a signed-in user. The screen first shows no membership and refuses
 * the reward. An Alipay attempt ends in a failure toast and leaves the membership unchanged. Only
 * after StandInServer.markPaid flags the order does a later read show an expiry date and let the
 * reward be claimed. The controller is kept so the same VIPActivity can be paused and resumed to
 * read again.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Payments: an order is made but the app never shows it paid; only the test's own markPaid makes a later read paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PayTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void aVipOrderStaysUnpaidUntilMarkedPaid() {
        Screens.signIn();
        ActivityController<VIPActivity> controller = Robolectric.buildActivity(VIPActivity.class).setup();
        VIPActivity vip = controller.get();
        TextView status = vip.findViewById(R.id.tv_more);
        // The status text is set only after the membership read returns, so it is waited on.
        assertTrue(Screens.waitFor(() -> "暂未开通".equals(status.getText().toString())));
        assertTrue("the prices show", Screens.waitFor(() -> Screens.find(vip.getWindow().getDecorView(), "30元") != null));
        vip.findViewById(R.id.iv_gain).performClick();
        // Claiming without a membership is refused with this toast.
        assertTrue(Screens.waitFor(() -> "开通会员后可领取".equals(ShadowToast.getTextOfLatestToast())));

        // Paying with Alipay makes an order; the payment itself never completes here.
        vip.findViewById(R.id.tv_pay).performClick();
        // Waiting for btn_alipay tells the payment dialog apart from any earlier dialog.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_alipay) != null));
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.btn_alipay).performClick();
        assertTrue(Screens.waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast())));
        TextView reopened = Robolectric.buildActivity(VIPActivity.class).setup().get().findViewById(R.id.tv_more);
        // Waits until the new screen has set its status, so the equality check below reads the
        // server's answer, not an empty view.
        assertTrue(Screens.waitFor(() -> reopened.getText().length() > 0));
        assertEquals("暂未开通", reopened.getText().toString());

        // The order is keyed by "vip:" plus the user id; marking it paid changes what later reads
        // return.
        StandInServer.markPaid("vip:" + MyApplication.id);
        controller.pause().resume();
        // startsWith is used because an expiry date follows "到期时间：".
        assertTrue("a later read shows the membership", Screens.waitFor(() -> status.getText().toString().startsWith("到期时间：")));
        vip.findViewById(R.id.iv_gain).performClick();
        assertTrue(Screens.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
    }
}
