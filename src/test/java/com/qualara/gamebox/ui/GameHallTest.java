/*
 * Exercises the hall screen: the type list and game list load, choosing a type narrows the games,
 * the filter dialog's sort tab reorders them, and the rank and openings screens list what
 * StandInServer returns. Order is checked through first, which reads the adapter's data rather
 * than on-screen children. The RecyclerView only lays out rows that fit the 360x640dp window set
 * by @Config. Every wait uses Screens.waitFor, so a condition that never holds fails its assert
 * instead of blocking the test.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.HallGameAdapter;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;

import com.qualara.gamebox.ui.community.CommunityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The game hall (types, and the games of the chosen type), the rank it opens, and the list of
 * server openings by day, all from the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameHallTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void theHallListsGamesByTypeAndOpensTheRank() {
        GameHallActivity hall = Robolectric.buildActivity(GameHallActivity.class).setup().get();
        View types = hall.findViewById(R.id.rv_type);
        View games = hall.findViewById(R.id.rv_game);
        // Types load asynchronously; the check looks for three names among the texts under
        // rv_type.
        assertTrue("types show", Screens.waitFor(() -> Screens.texts(types).containsAll(List.of("全部游戏", "角色扮演", "卡牌"))));
        // The hall opens in order 1 (热门): by downloads.
        assertTrue("all games show, most downloaded first", Screens.waitFor(() -> first(games, 2).equals(List.of("萌宠乐园", "仙途问道"))));

        // Screens.find returns the view showing that text, and clicking it reloads the games for
        // that type.
        Screens.find(types, "卡牌").performClick();
        // Requiring that 星海远征 is absent shows the list was replaced by the card games, not
        // extended with them.
        assertTrue("the card games show", Screens.waitFor(() -> Screens.texts(games).contains("幻想卡牌") && !Screens.texts(games).contains("星海远征")));
        // Asserted without waiting, because the list has already switched to the card games by
        // this point.
        assertFalse("an H5 game is not in this edition", Screens.texts(games).contains("三国战纪"));

        // the filter's sort tabs: 评分最高 lists the games with their scores
        hall.findViewById(R.id.iv_select).performClick();
        // Idling lets the filter dialog show, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((TabLayout) filter.findViewById(R.id.tab)).getTabAt(2).select();
        filter.findViewById(R.id.tv_confirm).performClick();
        // The "7.5分" text is a score label, so its presence shows this sort displays scores beside
        // the names.
        assertTrue("scores show", Screens.waitFor(() -> Screens.texts(games).containsAll(List.of("幻想卡牌", "7.5分"))));

        hall.findViewById(R.id.iv_rank).performClick();
        Intent next = shadowOf(hall).getNextStartedActivity();
        // Only the target class is compared, so a wrong screen fails here before the rank is
        // built.
        assertEquals(RankActivity.class.getName(), next.getComponent().getClassName());
        RankActivity rank = Robolectric.buildActivity(RankActivity.class, next).setup().get();
        View list = rank.findViewById(R.id.rv);
        // ranked by downloads: the three most downloaded games head the rank, the fourth follows as "4"
        assertTrue("the rank shows", Screens.waitFor(() -> Screens.texts(list).containsAll(List.of("仙途问道", "萌宠乐园", "极速飞车", "龙城霸业"))));
        List<String> shown = Screens.texts(list);
        // indexOf would return -1 for a missing name, but the containsAll wait above already rules
        // that out.
        assertTrue(shown.indexOf("仙途问道") < shown.indexOf("萌宠乐园") && shown.indexOf("萌宠乐园") < shown.indexOf("极速飞车"));
        // Screens.texts keeps view order, so the text right after the rank label "4" is that row's
        // game name.
        assertEquals("龙城霸业", shown.get(shown.indexOf("4") + 1));

        // 折扣版 lists the app games with a box discount only, still by score: the average of their ratings where
        // they have some (塔防三国's 8 and 7), so 塔防三国 follows 龙城霸业's 9.5. 星海远征's place follows GameDetailTest's rating.
        ((TabLayout) hall.findViewById(R.id.tab)).getTabAt(1).select();
        // first(games, 10) asks for more than exist and so returns all five. 星海远征 is dropped
        // before the exact comparison, so its position never affects the result.
        assertTrue("the 折扣版 games show", Screens.waitFor(() -> first(games, 10).size() == 5 && first(games, 10).stream().filter(n -> !n.equals("星海远征")).collect(Collectors.toList())
                .equals(List.of("龙城霸业", "塔防三国", "幻想卡牌", "仙途问道"))));
    }

    /** The names of the first n games the hall's list holds, in its order. */
    static List<String> first(View games, int n) {
        // The casts assume rv_game is a RecyclerView backed by HallGameAdapter. getData holds
        // every game in display order, including rows not laid out.
        List<AllGameResult.ListsBean> data = ((HallGameAdapter) ((RecyclerView) games).getAdapter()).getData();
        // limit returns fewer than n names when the list is shorter.
        return data.stream().limit(n).map(AllGameResult.ListsBean::getGamename).collect(Collectors.toList());
    }

    @Test
    public void openingsAreListedByDay() {
        GameOpeningListActivity openings = Robolectric.buildActivity(GameOpeningListActivity.class).setup().get();
        View list = openings.findViewById(R.id.rv);
        // One check covers a day heading, a game listed under it and a server name.
        assertTrue("days and their servers show", Screens.waitFor(() -> Screens.texts(list).containsAll(List.of("2024-06-10", "星海远征", "双线10服"))));
    }
}
