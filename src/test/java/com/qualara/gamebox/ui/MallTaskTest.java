package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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

    private static int gold(ExchangeActivity mall) {
        return Integer.parseInt(((TextView) mall.findViewById(R.id.tv_gold)).getText().toString());
    }

    @Test
    public void exchangingAGoodSpendsItsPriceAndTooDearIsRefused() {
        Screens.signIn();
        ActivityController<ExchangeActivity> controller = Robolectric.buildActivity(ExchangeActivity.class).setup();
        ExchangeActivity mall = controller.get();
        RecyclerView goods = mall.findViewById(R.id.mall_exchage_rv);
        assertTrue("the goods show", Screens.waitFor(() -> Screens.find(goods, "10元代金券") != null));
        assertTrue("the gold shows", Screens.waitFor(() -> ((TextView) mall.findViewById(R.id.tv_gold)).getText().toString().matches("\\d+")));
        int before = gold(mall);

        goods.getChildAt(0).performClick();
        Intent open = shadowOf(mall).getNextStartedActivity();
        assertEquals(MallDetailActivity.class.getName(), open.getComponent().getClassName());
        MallDetailActivity detail = Robolectric.buildActivity(MallDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> "100金币".equals(((TextView) detail.findViewById(R.id.malldetail_tv_score)).getText().toString())));
        detail.findViewById(R.id.malldetail_btn_exchage).performClick();
        assertTrue(Screens.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));

        controller.pause().resume();
        assertTrue("back in the mall the gold is less by the price", Screens.waitFor(() -> gold(mall) == before - 100));

        // A good dearer than the gold left is refused and costs nothing.
        Intent dear = new Intent(mall, MallDetailActivity.class).putExtra("id", "4").putExtra("name", "游戏手柄");
        MallDetailActivity pad = Robolectric.buildActivity(MallDetailActivity.class, dear).setup().get();
        pad.findViewById(R.id.malldetail_btn_exchage).performClick();
        assertTrue(Screens.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast())));
        ExchangeActivity again = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> ((TextView) again.findViewById(R.id.tv_gold)).getText().toString().matches("\\d+")));
        assertEquals(before - 100, gold(again));
    }

    @Test
    public void aDailyTaskGivesItsGoldOnceAndSignInOncADay() throws Exception {
        Screens.signIn();
        TaskActivity tasks = Robolectric.buildActivity(TaskActivity.class).setup().get();
        tasks.findViewById(R.id.cl_daily).performClick();
        Intent daily = shadowOf(tasks).getNextStartedActivity();
        assertEquals(1, daily.getIntExtra("taskType", 0));
        TaskClassifyActivity list = Robolectric.buildActivity(TaskClassifyActivity.class, daily).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_task);
        assertTrue(Screens.waitFor(() -> Screens.find(rows, "分享游戏") != null));
        TextView claim = (TextView) ((android.view.View) Screens.find(rows, "分享游戏").getParent().getParent()).findViewById(R.id.task_btn);
        assertEquals("领取奖励", claim.getText().toString());

        claim.performClick();
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功")));
        assertTrue("the list is read again: claimed", Screens.waitFor(() -> "已完成".equals(claim.getText().toString())));
        claim.performClick();
        assertEquals("请不要重复领取任务奖励", ShadowToast.getTextOfLatestToast());

        // The sign-in row opens the signed daily page; the second visit of the day adds nothing.
        tasks.findViewById(R.id.cl_sign).performClick();
        Intent sign = shadowOf(tasks).getNextStartedActivity();
        assertEquals("签到", sign.getStringExtra("title"));
        String url = sign.getStringExtra("url");
        assertTrue(url, url.startsWith(System.getProperty(StandInServer.PROPERTY)) && url.contains("username=demo"));
        String first = read(url);
        String second = read(url);
        assertTrue(first, first.contains("签到成功") || first.contains("今天已签到"));
        assertTrue(second, second.contains("今天已签到"));
    }

    private static String read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void aTrialTaskIsTakenThenLeadsToItsGame() {
        Screens.signIn();
        Intent open = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TaskDetailActivity.class).putExtra("tid", "2");
        TaskDetailActivity detail = Robolectric.buildActivity(TaskDetailActivity.class, open).setup().get();
        TextView get = detail.findViewById(R.id.tv_get);
        assertTrue(Screens.waitFor(() -> "领取任务".equals(get.getText().toString())));
        assertEquals("塔防三国", ((TextView) detail.findViewById(R.id.game_name)).getText().toString());

        get.performClick();
        assertTrue(Screens.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Screens.waitFor(() -> "进行中".equals(get.getText().toString())));
        get.performClick();
        Intent game = shadowOf(detail).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("3", game.getStringExtra("gid"));
    }
}
