package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.RealLoginResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The game detail screen opened as Util.skipGame opens it: the game and its tabs (intro, welfare,
 * servers, comments) from the stand-in server; a comment sent through the screen's comment dialog
 * and read back; a gift code collected when signed in, refused when not or when unpaid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameDetailTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** Opens the detail screen of a game as Util.skipGame does and waits for the game's name. */
    static GameDetailActivity open(String gid, String name) {
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        Util.skipGame(caller, gid, false);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GameDetailActivity activity = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        assertTrue("the detail shows " + name, Screens.waitFor(() -> ((TextView) activity.findViewById(R.id.tv_game_name)).getText().toString().equals(name)));
        return activity;
    }

    /** The texts under a page of the detail's pager, laid out or not on the screen. */
    static List<String> page(GameDetailActivity activity, int index) {
        ViewPager vp = activity.findViewById(R.id.vp);
        vp.setCurrentItem(index, false);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        collect(((FragmentPagerAdapter) vp.getAdapter()).getItem(index).getView(), out);
        return out;
    }

    /** Waits until a page of the detail's pager shows the text. */
    static void shows(GameDetailActivity activity, int index, String text) {
        if (!Screens.waitFor(() -> page(activity, index).contains(text))) {
            assertEquals("page " + index + " shows " + text, text, page(activity, index));
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void collect(View v, List<String> out) {
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void detailShowsTheGameAndItsTabsAndASentCommentReadsBack() {
        MyApplication.logout();
        Screens.signIn();
        GameDetailActivity detail = open("1", "星海远征");
        shows(detail, 0, "星海远征：一款角色扮演手游");
        // The eight VIP rows start folded to six. After a suggested game is opened from the page,
        // the first tap on the footer shows this game's eight, and the next folds them again.
        View intro = ((FragmentPagerAdapter) ((ViewPager) detail.findViewById(R.id.vp)).getAdapter()).getItem(0).getView();
        assertTrue(page(detail, 0).contains("VIP6") && !page(detail, 0).contains("VIP7"));
        ViewGroup guess = intro.findViewById(R.id.ll_guess);
        assertTrue(Screens.waitFor(() -> guess.getChildCount() > 0));
        guess.getChildAt(0).performClick();
        GameDetailActivity suggested = Robolectric.buildActivity(GameDetailActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(Screens.waitFor(() -> ((TextView) suggested.findViewById(R.id.tv_game_name)).length() > 0));
        RecyclerView vip = intro.findViewById(R.id.rv_vip);
        // The footer sits in the adapter's footer holder, the list's last row.
        Runnable footer = () -> ((ViewGroup) vip.getLayoutManager().findViewByPosition(vip.getAdapter().getItemCount() - 1)).getChildAt(0).performClick();
        footer.run();
        assertTrue(Screens.waitFor(() -> page(detail, 0).contains("VIP8")));
        footer.run();
        assertTrue(Screens.waitFor(() -> !page(detail, 0).contains("VIP7")));
        shows(detail, 1, "星海远征新手礼包");
        shows(detail, 2, "双线10服");
        shows(detail, 4, "很好玩的游戏");

        detail.findViewById(R.id.iv_comment).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SendCommentActivity);
        String text = "测试评论" + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.edit)).setText(text);
        RecyclerView stars = dialog.findViewById(R.id.start_list);
        assertTrue(Screens.waitFor(() -> stars.getChildCount() == 5));
        stars.getChildAt(1).performClick(); // two stars
        dialog.findViewById(R.id.sumbit).performClick();
        assertTrue("the dialog closes once the comment is sent", Screens.waitFor(() -> !dialog.isShowing()));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        GameDetailActivity again = open("1", "星海远征");
        shows(again, 4, text);
        // The rating counts in the game's breakdown: the bar of two stars (pb_4) has the one two-star comment.
        assertEquals(1, ((ProgressBar) again.findViewById(R.id.pb_4)).getProgress());
        // and in its average: (6 + 10 + 9 + 4) / 4 of the rated comments.
        assertEquals("7.3", ((TextView) again.findViewById(R.id.game_score)).getText().toString());
        // "N评分" counts the ratings: 剑影江湖's two rated comments, not its question.
        GameDetailActivity other = open("2", "剑影江湖");
        assertTrue(Screens.waitFor(() -> Screens.texts(other.getWindow().getDecorView()).contains("2评分")));

        // Liking the comment redraws its row at once: one like, in the liked look.
        View row = Screens.row(((FragmentPagerAdapter) ((ViewPager) again.findViewById(R.id.vp)).getAdapter()).getItem(4).getView(), text);
        TextView good = row.findViewById(R.id.tv_good);
        assertEquals("0", good.getText().toString());
        good.performClick();
        assertTrue("the row shows the like", Screens.waitFor(() -> "1".equals(good.getText().toString())));
        assertTrue(good.isSelected());
        // A second tap is refused and the like kept, on the row and when the game is opened again.
        good.performClick();
        assertTrue(Screens.waitFor(() -> "你已经点过赞了".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", good.getText().toString());
        assertTrue(good.isSelected());
        GameDetailActivity reopened = open("1", "星海远征");
        shows(reopened, 4, text);
        TextView kept = Screens.row(reopened.getWindow().getDecorView(), text).findViewById(R.id.tv_good);
        assertEquals("1", kept.getText().toString());
        assertTrue(kept.isSelected());
    }

    @Test
    public void commentsAndGiftsNeedASignedInUser() {
        MyApplication.logout();
        GameDetailActivity detail = open("1", "星海远征");
        detail.findViewById(R.id.iv_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        shows(detail, 1, "星海远征新手礼包");
        giftButton(detail).performClick();
        assertEquals("需要登陆后才能领取礼包哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSignedInUserCollectsAFreeGiftCodeButNotAnUnpaidOne() {
        MyApplication.logout();
        Screens.signIn();
        GameDetailActivity detail = open("4", "消除小镇");
        shows(detail, 1, "消除小镇新手礼包");
        TextView button = giftButton(detail);
        button.performClick();
        assertTrue(Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog code = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("GB7-" + MyApplication.id, ((TextView) code.findViewById(R.id.dialog_code_code)).getText().toString());
        assertEquals("已领取", button.getText().toString());

        // the paid gift's tab: nothing was paid, so the server refuses its code
        com.google.android.material.tabs.TabLayout tabs = detail.findViewById(R.id.gift_tab);
        tabs.getTabAt(1).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page(detail, 1).contains("消除小镇至尊礼包"));
        giftButton(detail).performClick();
        assertTrue(Screens.waitFor(() -> "充值后才可领取".equals(ShadowToast.getTextOfLatestToast())));
    }

    private static TextView giftButton(GameDetailActivity detail) {
        RecyclerView gifts = detail.findViewById(R.id.jianjie_gift);
        TextView button = gifts.getChildAt(0).findViewById(R.id.kf_hint_btn);
        assertFalse(button.getText().toString().isEmpty());
        return button;
    }
}
