/*
 * Drives four user flows against StandInServer through Robolectric screens: buying treasure-hunt
 * codes with gold, topping up platform coins, paging through pictures, and sharing an invite. Each
 * test builds its screens itself. It takes the Intent a click started with
 * shadowOf(...).getNextStartedActivity() and builds the next activity from that Intent, so
 * navigation is followed by hand. Results that depend on the server are polled with
 * Screens.waitFor, while toasts raised by local input checks are read straight after the click.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.ImageBean;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.Util;

import com.qualara.gamebox.ui.community.CommunityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The gold treasure hunt, the platform coin top-up, and viewing and sharing pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CoinPtbShareTest {

    /**
     * Runs once before any test of the class, so every test here talks to the same server.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Clicks the detail's buy button and waits until the newest dialog has a surplus_gold label
     * ending in 个金币. That wait shows the balance has loaded, not just that the dialog exists.
     */
    private static Dialog openBuy(CoinTreasureDetailActivity detail) {
        detail.findViewById(R.id.button).performClick();
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.surplus_gold) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.surplus_gold)).getText().toString().endsWith("个金币")));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the balance by deleting every non-digit from the label, so a label such as 剩余120个金币
     * yields 120. The label must hold this one number only, since any other digit would be joined
     * onto it.
     */
    private static int gold(Dialog buy) {
        return Integer.parseInt(((TextView) buy.findViewById(R.id.surplus_gold)).getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void codesBoughtWithGoldCountAndShowInMyRecords() {
        Screens.signIn();
        // UserPageTest.entry gives the Intent started from the user page's btn_lottery entry. The
        // same Intent is reused at the end to open the hunt screen a second time.
        Intent open = UserPageTest.entry(R.id.btn_lottery);
        assertEquals(CoinTreasureHuntActivity.class.getName(), open.getComponent().getClassName());
        CoinTreasureHuntActivity hunt = Robolectric.buildActivity(CoinTreasureHuntActivity.class, open).setup().get();
        View list = hunt.findViewById(R.id.rv);
        assertTrue(Screens.waitFor(list, () -> Screens.find(list, "游戏手柄") != null));
        Screens.row(list, "游戏手柄").performClick();
        // The row click only records a started Intent, so the detail is built from that Intent by
        // hand.
        CoinTreasureDetailActivity detail = Robolectric.buildActivity(CoinTreasureDetailActivity.class, shadowOf(hunt).getNextStartedActivity()).setup().get();
        TextView sequence = detail.findViewById(R.id.sequence);
        // Waiting for 期号:3 also waits for the round to load before its count is read.
        assertTrue(Screens.waitFor(() -> sequence.getText().toString().startsWith("期号:3")));
        // Keeps only the digits before /100. For 期号:3 已参与12/100, the whole text is replaced by 12,
        // so joined is 12. The count must end the text on one line; otherwise replaceAll leaves
        // the text whole and parseInt throws.
        int joined = Integer.parseInt(sequence.getText().toString().replaceAll(".*已参与(\\d+)/100", "$1"));

        // No codes, or more than the limit of each round, are refused and cost nothing.
        Dialog buy = openBuy(detail);
        // The balance before any purchase, compared later with the one read after buying five
        // codes.
        int gold = gold(buy);
        ((EditText) buy.findViewById(R.id.edit)).setText("0");
        // Zero codes is rejected by the dialog itself, with a toast and no charge.
        buy.findViewById(R.id.button).performClick();
        assertTrue(Screens.waitFor(() -> "请输入购买数量".equals(ShadowToast.getTextOfLatestToast())));
        // text_50 asks for 50 codes, above the limit of 20 per person per round. The toast reports
        // 0 already bought, so this check must come before the purchase below.
        buy.findViewById(R.id.text_50).performClick();
        buy.findViewById(R.id.button).performClick();
        assertTrue(Screens.waitFor(() -> "每人每期限购20个，已购0个".equals(ShadowToast.getTextOfLatestToast())));

        buy.findViewById(R.id.text_5).performClick();
        // Five codes need five gold in this round, which is why the balance below drops by exactly
        // 5.
        assertEquals("所需:5", ((TextView) buy.findViewById(R.id.need_gold)).getText().toString());
        buy.findViewById(R.id.button).performClick();
        // A successful purchase closes the dialog and starts CoinBuyAnswerActivity.
        assertTrue(Screens.waitFor(() -> !buy.isShowing()));
        assertEquals(CoinBuyAnswerActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // With joined at 12, the label must come to end in 已参与17/100 once the detail rereads the
        // round.
        assertTrue("a later read counts the codes", Screens.waitFor(() -> sequence.getText().toString().endsWith("已参与" + (joined + 5) + "/100")));
        // A fresh dialog reloads the balance, so a balance of 120 must now read 115.
        assertEquals(gold - 5, gold(openBuy(detail)));
        // Closes the dialog that was opened only to read the balance.
        ShadowDialog.getLatestDialog().dismiss();
        ((TabLayout) detail.findViewById(R.id.tab)).getTabAt(1).select();
        View history = detail.findViewById(R.id.body);
        // Tab 1 of the detail lists the finished rounds, so round 2 and its winner must appear
        // there.
        assertTrue("the finished rounds show", Screens.waitFor(history, () -> Screens.find(history, "期号:2") != null && Screens.find(history, "小红") != null));

        // A second hunt screen built from the first Intent loads its records afresh.
        CoinTreasureHuntActivity again = Robolectric.buildActivity(CoinTreasureHuntActivity.class, open).setup().get();
        ((TabLayout) again.findViewById(R.id.tab)).getTabAt(4).select();
        View records = again.findViewById(R.id.body);
        // Tab 4 lists the user's own records: the prize row with 购买数量:5 for the five codes bought.
        assertTrue(Screens.waitFor(again.getWindow().getDecorView(), () -> Screens.find(records, "游戏手柄") != null && Screens.find(records, "购买数量:5") != null));
        assertEquals("the round is still running", "进行中", ((TextView) Screens.row(records, "游戏手柄").findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void aTopUpMakesAnOrderButNeverShowsPaid() {
        Screens.signIn();
        // The user page's cl_ptb entry opens PtbActivity.
        Intent open = UserPageTest.entry(R.id.cl_ptb);
        PtbActivity ptb = Robolectric.buildActivity(PtbActivity.class, open).setup().get();
        TextView money = ptb.findViewById(R.id.tv_money);
        // A signed-in user starts with a balance of 0. contentEquals compares the CharSequence the
        // TextView holds without converting it.
        assertTrue(Screens.waitFor(() -> "平台币余额：0".contentEquals(money.getText())));
        ptb.findViewById(R.id.tv_pay).performClick();
        // An empty amount is checked locally, so the toast is already there without waiting.
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) ptb.findViewById(R.id.et_amount)).setText("6");
        ptb.findViewById(R.id.tv_pay).performClick();
        // The wait looks for btn_alipay, so only the payment dialog opened for the amount 6 can
        // satisfy it.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_alipay) != null));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("6元", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString());
        pay.findViewById(R.id.btn_alipay).performClick();
        // Paying through btn_alipay fails in the test run and says so with a toast; no payment
        // completes.
        assertTrue(Screens.waitFor(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast())));
        ptb.findViewById(R.id.tv_pay).performClick();
        // A second pay click must open a new dialog, checked by identity against the first one,
        // that offers btn_wechat.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != pay && ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat).performClick();
        assertTrue(Screens.waitFor(() -> "请安装微信后在进行授权登录".equals(ShadowToast.getTextOfLatestToast())));

        // A new screen reads the balance from the server again. It is still 0, so the order made
        // above never counted as paid.
        PtbActivity later = Robolectric.buildActivity(PtbActivity.class, open).setup().get();
        TextView balance = later.findViewById(R.id.tv_money);
        // Waits for any text before comparing exactly, so the assertion reads the loaded label.
        assertTrue(Screens.waitFor(() -> balance.getText().length() > 0));
        assertEquals("平台币余额：0", balance.getText().toString());
    }

    @Test
    public void picturesOpenAtTheTappedOneAndCloseOnATap() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The base address is read from the system property named by StandInServer.PROPERTY, and
        // both image URLs are built on it.
        String base = System.getProperty(StandInServer.PROPERTY);
        // Two pictures with index 1, so the viewer should open on the second one.
        Util.skipImage(main, Arrays.asList(new ImageBean(base + "img/goods4.png"), new ImageBean(base + "img/share.png")), 1);
        ImageDetailActivity images = Robolectric.buildActivity(ImageDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView rv = images.findViewById(R.id.rv);
        // Waits until both items are in the adapter and at least one of them is laid out.
        assertTrue(Screens.waitFor(rv, () -> rv.getAdapter().getItemCount() == 2 && rv.getChildCount() > 0));
        View shown = rv.getChildAt(0);
        // The first laid-out child is adapter position 1, so the viewer starts at the tapped
        // picture, not at the first.
        assertEquals(1, rv.getChildAdapterPosition(shown));
        // A single tap (the photo view takes touches, not clicks) closes the screen.
        View photo = shown.findViewById(R.id.iv);
        // A down and an up at the same point 50 ms apart make a quick tap, delivered as raw touch
        // events.
        long now = android.os.SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        // isFinishing turns true once the tap has closed the screen.
        assertTrue(Screens.waitFor(images::isFinishing));
    }

    @Test
    public void sharingTheInviteTellsThePlatformIsNotInstalled() {
        Screens.signIn();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, UserPageTest.entry(R.id.btn_invite)).setup().get();
        invite.findViewById(R.id.btn_invate).performClick();
        // The share dialog is recognized by its rv_share grid.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rv_share) != null));
        Dialog share = ShadowDialog.getLatestDialog();
        RecyclerView grid = share.findViewById(R.id.rv_share);
        // Waits for all four share targets to be laid out before picking one by its label.
        assertTrue(Screens.waitFor(grid, () -> grid.getChildCount() == 4));
        Screens.row(grid, "微信").performClick();
        // With the app not installed, the share fails with a toast that carries the library's
        // message.
        assertTrue(Screens.waitFor(() -> ("分享失败：Wechat is not installed").equals(ShadowToast.getTextOfLatestToast())));
        // The dialog closes as soon as a target is picked, even though sharing then fails.
        assertTrue(!share.isShowing());
    }
}
