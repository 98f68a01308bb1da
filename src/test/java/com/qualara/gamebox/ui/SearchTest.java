/*
 * Checks the game search screen against data from StandInServer. The screen opens showing hot
 * games and game types. Setting text in the keyword field, with no button press, starts a search.
 * The results list then replaces the hot list, and its rows open a game's detail. A keyword with
 * no match empties the list, and a later keyword fills it again.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The search screen: hot games and types from the stand-in server; typing a keyword lists the
 * games whose names hold it (a result opens its game's detail), a keyword that matches nothing
 * lists none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void hotGamesThenAKeywordListsItsGamesAndANonMatchingOneNone() {
        // Built with no intent, since the search screen needs no extras to load its hot lists.
        LookUpActivity search = Robolectric.buildActivity(LookUpActivity.class).setup().get();
        View screen = search.getWindow().getDecorView();
        assertTrue("hot games and types show", Screens.waitFor(() -> Screens.texts(screen).containsAll(List.of("星海远征", "塔防三国", "幻想卡牌", "龙城霸业", "角色扮演"))));

        EditText keyword = search.findViewById(R.id.edit_gamename);
        // Only the text is set. The search runs from the text change itself.
        keyword.setText("飞车");
        RecyclerView results = search.findViewById(R.id.game_list);
        assertTrue("the matching game shows", Screens.waitFor(() -> Screens.texts(results).contains("极速飞车")));
        // Exactly one game's name holds this keyword, so the adapter has one row.
        assertEquals(1, results.getAdapter().getItemCount());
        // While results are listed, the hot types list is hidden.
        assertFalse("hot games are hidden", search.findViewById(R.id.allgame_rv_type).isShown());

        results.getChildAt(0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the game id as a string extra under "gid".
        assertEquals("8", detail.getStringExtra("gid"));

        keyword.setText("没有这个游戏");
        // Waits on the results list until it has emptied, since the answer to the new keyword
        // arrives asynchronously.
        assertTrue("no game shows once the answer is back", Screens.waitFor(results, () -> Screens.texts(results).isEmpty()));
        assertEquals(0, results.getAdapter().getItemCount());
        // the next keyword searches again
        keyword.setText("三国");
        // After an empty answer, a new keyword still searches, and it lists every game whose name
        // holds it.
        assertTrue(Screens.waitFor(() -> Screens.texts(results).containsAll(List.of("塔防三国", "三国战纪"))));
    }
}
