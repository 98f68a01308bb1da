/*
 * Covers two home-page flows while signed in with the demo account. The first opens "更多预约" into
 * BookGameFastActivity and books and then cancels one game from its row. The second switches the
 * home page's edition tabs to the H5 list, opens an H5 game's detail screen and plays it in
 * H5WebActivity. Each step builds the next activity from the intent the previous one started, and
 * waits until StandInServer's data shows on screen before acting.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.ui.h5.H5WebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.function.Supplier;

/** The home page's "more bookings" list, and an H5 game of the home page's H5 tab played from its detail screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class BookAndH5Test {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void moreBookingsFromTheHomePageListsTheGames() {
        // The screens are opened with the demo account signed in.
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        // This waits for the text to be found anywhere in the tree, since find also counts views
        // off the screen.
        assertTrue(Screens.waitFor(() -> Screens.find(screen, "更多预约") != null));
        Screens.find(screen, "更多预约").performClick();
        // The link is expected to start BookGameFastActivity directly, and that intent is then
        // used to build it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BookGameFastActivity.class.getName(), next.getComponent().getClassName());
        BookGameFastActivity book = Robolectric.buildActivity(BookGameFastActivity.class, next).setup().get();
        View list = book.getWindow().getDecorView();
        // The list's decor view is drawn while waiting, so its rows lay out and bind once the
        // server answers.
        assertTrue("the games to book show", Screens.waitFor(list, () -> Screens.texts(list).containsAll(java.util.List.of("极速飞车", "预约"))));

        // its row's button books the game, then cancels the booking; the list reads each state back
        Supplier<TextView> button = () -> {
            // The button is looked up again on every call, because reloading the list after each
            // booking can rebind rows to different views.
            TextView name = Screens.find(list, "极速飞车");
            // The book button is looked for in the view two levels above the game's name. It is
            // null while the name is missing, which the waits below allow for.
            return name == null ? null : ((View) name.getParent().getParent()).findViewById(R.id.tv_book);
        };
        // Before any click the game is not booked, so its button reads "预约".
        assertEquals("预约", button.get().getText().toString());
        button.get().performClick();
        assertTrue("booked", Screens.waitFor(list, () -> button.get() != null && "已预约".contentEquals(button.get().getText())));
        // A second click on the now-booked button cancels the booking, and the label returns to
        // "预约".
        button.get().performClick();
        assertTrue("cancelled", Screens.waitFor(list, () -> button.get() != null && "预约".contentEquals(button.get().getText())));
    }

    @Test
    public void anH5GameOpensItsPageFromTheDetailScreen() {
        Screens.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        TabLayout editions = main.findViewById(R.id.fragment_tab_tablayout);
        // The discount tab (edition 1) lists the app games with a box discount (剑影江湖 has none).
        editions.getTabAt(1).select();
        // Waiting until "剑影江湖" is gone as well makes sure the old list has been replaced, not just
        // loaded.
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("星海远征") && !Screens.texts(screen).contains("剑影江湖")));
        // The H5 tab (edition 2) lists the H5 games only, and opens them as H5.
        editions.getTabAt(2).select();
        // The H5 list is confirmed by "星海远征" being gone and "三国战纪" being present.
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("三国战纪") && !Screens.texts(screen).contains("星海远征")));
        // The clickable view is climbed to from the name's TextView, since the click is handled by
        // an ancestor of the text.
        View game = Screens.find(screen, "三国战纪");
        while (!game.hasOnClickListeners()) game = (View) game.getParent();
        game.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The detail screen is built from the intent the list item started, so it opens the same
        // game.
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(detail.getWindow().getDecorView()).contains("三国战纪")));
        // For this game the download area starts H5WebActivity instead of a download.
        detail.findViewById(R.id.layout_download).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(H5WebActivity.class.getName(), play.getComponent().getClassName());
        H5WebActivity page = Robolectric.buildActivity(H5WebActivity.class, play).setup().get();
        WebView web = page.findViewById(R.id.webview);
        // The page's WebView loads exactly the URL that the detail screen passed in the "openurl"
        // extra.
        assertEquals(play.getStringExtra("openurl"), shadowOf(web).getLastLoadedUrl());
    }
}
