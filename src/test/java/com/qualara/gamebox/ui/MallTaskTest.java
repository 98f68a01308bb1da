/*
 * Covers the gold mall, the task screens and the daily sign-in page for a signed-in user. To see
 * stock, gold, task states and records change after an action, screens are rebuilt or paused and
 * resumed, which makes them read from StandInServer again. Each action reports its result in a
 * toast, so most steps wait on ShadowToast's latest text rather than on views. The sign-in page is
 * fetched with plain URL reads instead of through the app, so a first and a second visit can be
 * compared.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The mall (goods bought with gold), the task lists (a task's gold is claimed once) and the daily sign-in page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MallTaskTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Parses tv_gold as an int. Callers first wait until it holds only digits, because anything
     * else throws NumberFormatException.
     */
    private static int gold(ExchangeActivity mall) {
        return Integer.parseInt(((TextView) mall.findViewById(R.id.tv_gold)).getText().toString());
    }

    @Test
    public void exchangingAGoodSpendsItsPriceAndTooDearIsRefused() {
        Screens.signIn();
        // The controller is kept so the mall can be paused and resumed later to re-read the gold.
        ActivityController<ExchangeActivity> controller = Robolectric.buildActivity(ExchangeActivity.class).setup();
        ExchangeActivity mall = controller.get();
        RecyclerView goods = mall.findViewById(R.id.mall_exchage_rv);
        assertTrue("the goods show", Screens.waitFor(() -> Screens.find(goods, "10元代金券") != null));
        // tv_gold holds only digits once the server's gold has arrived.
        assertTrue("the gold shows", Screens.waitFor(() -> ((TextView) mall.findViewById(R.id.tv_gold)).getText().toString().matches("\\d+")));
        int before = gold(mall);

        // The first row is the good priced at 100, as the next screen shows.
        goods.getChildAt(0).performClick();
        Intent open = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), open.getComponent().getClassName());
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> "100金币".equals(((TextView) detail.findViewById(R.id.malldetail_tv_score)).getText().toString())));
        // substring(2) drops the two-character "库存" prefix, so "库存12" gives 12.
        int stock = Integer.parseInt(((TextView) detail.findViewById(R.id.malldetail_tv_inventory)).getText().toString().substring(2));
        detail.findViewById(R.id.malldetail_btn_exchage).performClick();
        assertTrue(Screens.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        // A new detail screen for the same intent reads the stock from the server again.
        TextView left = Robolectric.buildActivity(MallDetailActivity.class, open).setup().get().findViewById(R.id.malldetail_tv_inventory);
        assertTrue("the stock is one less", Screens.waitFor(() -> ("库存" + (stock - 1)).equals(left.getText().toString())));

        // Pausing and resuming makes the mall read the gold again; it should now be 100 lower.
        controller.pause().resume();
        assertTrue("back in the mall the gold is less by the price", Screens.waitFor(() -> gold(mall) == before - 100));

        // A good dearer than the gold left is refused and costs nothing.
        Intent dear = new Intent(mall, MallDetailActivity.class).putExtra("id", "4").putExtra("name", "游戏手柄");
        MallDetailActivity pad = Robolectric.buildActivity(MallDetailActivity.class, dear).setup().get();
        pad.findViewById(R.id.malldetail_btn_exchage).performClick();
        assertTrue(Screens.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));
        // A new mall screen re-reads both the gold and the stock, so both can be compared with the
        // expected values.
        ExchangeActivity again = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> ((TextView) again.findViewById(R.id.tv_gold)).getText().toString().matches("\\d+")));
        assertEquals(before - 100, gold(again));
        RecyclerView list = again.findViewById(R.id.mall_exchage_rv);
        // The list shows the stock as a count followed by "件".
        assertTrue("the list's stock is one less too", Screens.waitFor(() -> Screens.find(list, "10元代金券") != null
                && ((TextView) Screens.row(list, "10元代金券").findViewById(R.id.mall_item_tv_surplus)).getText().toString().equals((stock - 1) + "件")));

        // The record keeps each exchange with its gift code and time; goods keep the address given.
        MallDetailActivity pad2 = Robolectric.buildActivity(MallDetailActivity.class, new Intent(mall, MallDetailActivity.class).putExtra("id", "3")).setup().get();
        pad2.findViewById(R.id.malldetail_btn_exchage).performClick();
        assertTrue(Screens.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        ExchageRecordActivity record = Robolectric.buildActivity(ExchageRecordActivity.class).setup().get();
        RecyclerView rows = record.findViewById(R.id.mall_exchage_rv);
        assertTrue(Screens.waitFor(() -> Screens.find(rows, "定制鼠标垫") != null && Screens.find(rows, "10元代金券") != null));
        View voucher = Screens.row(rows, "10元代金券");
        // The gift code must be exactly eight uppercase hex characters after its label.
        assertTrue(((TextView) voucher.findViewById(R.id.tv_extra)).getText().toString().matches("礼包码：[0-9A-F]{8}"));
        // The time must start with a four-digit year after its label.
        assertTrue(((TextView) voucher.findViewById(R.id.tv_time)).getText().toString().matches("兑换时间：\\d{4}-.+"));
        Screens.row(rows, "定制鼠标垫").findViewById(R.id.tv_action).performClick();
        // Waiting for et_address tells the address dialog apart from any dialog shown earlier.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.et_address) != null));
        Dialog address = ShadowDialog.getLatestDialog();
        ((TextView) address.findViewById(R.id.et_name)).setText("张三");
        ((TextView) address.findViewById(R.id.et_phone)).setText("13900000000");
        // A missing field is told, and the dialog stays open with what was typed.
        address.findViewById(R.id.tv_confirm).performClick();
        // Read at once, since the empty field is caught before any request is sent.
        assertEquals("请填写地址", ShadowToast.getTextOfLatestToast());
        assertTrue(address.isShowing());
        ((TextView) address.findViewById(R.id.et_address)).setText("北京市海淀区一号");
        address.findViewById(R.id.tv_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        RecyclerView reread = Robolectric.buildActivity(ExchageRecordActivity.class).setup().get().findViewById(R.id.mall_exchage_rv);
        // A new record screen shows "已填写地址" only if the address was stored on the server.
        assertTrue("the address reads back", Screens.waitFor(() -> Screens.find(reread, "已填写地址") != null));
    }

    @Test
    public void aDailyTaskGivesItsGoldOnceAndSignInOncADay() throws Exception {
        Screens.signIn();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The sign-in row opens the signed daily page; the second visit of the day adds nothing.
        tasks.findViewById(R.id.cl_sign).performClick();
        Intent sign = shadowOf(tasks).getNextStartedActivity();
        assertEquals("签到", sign.getStringExtra("title"));
        String url = sign.getStringExtra("url");
        // The page's address must start with the server base that StandInServer stores under its
        // system property, and must name the user.
        assertTrue(url, url.startsWith(System.getProperty(StandInServer.PROPERTY)) && url.contains("username=demo"));
        String first = read(url);
        String second = read(url);
        // The first read accepts either message, because the shared server may already hold
        // today's sign-in from an earlier test.
        assertTrue(first, first.contains("签到成功") || first.contains("今天已签到"));
        assertTrue(second, second.contains("今天已签到"));

        // Signed in today, that task is done and its gold claimed once; an undone task tells what it asks.
        tasks.findViewById(R.id.cl_daily).performClick();
        Intent daily = shadowOf(tasks).getNextStartedActivity();
        // The daily list is opened with taskType 1.
        assertEquals(1, daily.getIntExtra("taskType", 0));
        TaskClassifyActivity list = Robolectric.buildActivity(TaskClassifyActivity.class, daily).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_task);
        assertTrue(Screens.waitFor(() -> Screens.find(rows, "每日签到") != null));
        TextView claim = Screens.row(rows, "每日签到").findViewById(R.id.task_btn);
        // The sign-in above completed this task, so its button offers the reward.
        assertEquals("领取奖励", claim.getText().toString());
        claim.performClick();
        // startsWith is used because the toast continues after "领取成功".
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功")));
        // The same TextView is watched, so the list must rebind it when it reads the tasks again.
        assertTrue("the list is read again: claimed", Screens.waitFor(() -> "已完成".equals(claim.getText().toString())));
        claim.performClick();
        // Checked without waiting: a second claim is refused without a round trip.
        assertEquals("请不要重复领取任务奖励", ShadowToast.getTextOfLatestToast());
        TextView share = Screens.row(rows, "分享游戏").findViewById(R.id.task_btn);
        assertEquals("进行中", share.getText().toString());
        share.performClick();
        // Clicking a task still in progress opens a dialog that names the task.
        assertTrue(Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "分享游戏") != null));
    }

    private static String read(String url) throws Exception {
        // try-with-resources closes the stream even when the read throws. The body is decoded as
        // UTF-8 so the Chinese messages compare correctly.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aTrialTaskIsTakenThenLeadsToItsGame() {
        Screens.signIn();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        tasks.findViewById(R.id.cl_game).performClick();
        TaskTryActivity trials = Robolectric.buildActivity(TaskTryActivity.class, shadowOf(tasks).getNextStartedActivity()).setup().get();
        View screen = trials.getWindow().getDecorView();
        // This overload of Screens.waitFor is also given the screen's view.
        assertTrue("both groups show", Screens.waitFor(screen, () -> Screens.find(screen, "首发新游") != null && Screens.find(screen, "精品热游") != null
                && Screens.find(screen, "星海远征试玩") != null && Screens.find(screen, "塔防三国试玩") != null));
        // Task 2's detail is built directly rather than reached through a click.
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("tid", "2");
        ActivityController<TaskDetailActivity> task = Robolectric.buildActivity(TaskDetailActivity.class, open).setup();
        TaskDetailActivity detail = task.get();
        TextView get = detail.findViewById(R.id.tv_get);
        assertTrue(Screens.waitFor(() -> "领取任务".equals(get.getText().toString())));
        assertEquals("塔防三国", ((TextView) detail.findViewById(R.id.game_name)).getText().toString());

        get.performClick();
        assertTrue(Screens.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> "进行中".equals(get.getText().toString())));
        // Once the task is taken, the same button opens its game's detail instead of claiming
        // again.
        get.performClick();
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("3", game.getStringExtra("gid"));

        // Its game played, back on the task the reward is claimed once.
        Shop.play("3");
        // Pausing and resuming makes the task screen read the task's state again.
        task.pause().resume();
        assertTrue(Screens.waitFor(() -> "领取奖励".equals(get.getText().toString())));
        get.performClick();
        // The toast reports the 30 gold this trial pays.
        assertTrue(Screens.waitFor(() -> "领取成功，获得30金币".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> "已完成".equals(get.getText().toString())));
        trials.findViewById(R.id.tv_more).performClick();
        // The record screen is built from the intent the trials screen's tv_more started.
        View record = Robolectric.buildActivity(TaskRecordActivity.class, shadowOf(trials).getNextStartedActivity()).setup().get().findViewById(R.id.rv_task_record);
        // The finish time must be a minute-precision date and time followed by "完成".
        assertTrue("the record shows when it was finished", Screens.waitFor(() -> Screens.find(record, "塔防三国试玩") != null
                && ((TextView) Screens.row(record, "塔防三国试玩").findViewById(R.id.task_describe)).getText().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d完成")));
    }
}
