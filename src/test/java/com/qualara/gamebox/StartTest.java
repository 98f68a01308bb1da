/*
 * Starts the app the way the launcher does: the test asks the package manager for the launch
 * intent, so it follows whatever activity the manifest declares. It checks the splash hands over
 * to MainActivity, that the home tab fills with StandInServer's games, and that each other main
 * tab shows what the server sent for it. Native graphics mode and a fixed 360x640dp xxhdpi screen
 * (1080x1920px) make the drawn screenshot real pixels at a known size. The skip test checks that
 * the splash's timed redirect stays silent once the splash is destroyed.
 */
package com.qualara.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * The start: the launcher activity that the manifest names, its splash, then MainActivity on the home tab
 * with the stand-in server's games. Run alone (README) it is the start command: it prints what the screen
 * shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartTest {

    /**
     * The server is started once for the whole class, before any test builds an activity that
     * requests data.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** Starts the activity that the manifest makes the launcher, as the host does. */
    private static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // Reading the launch intent from the package manager ties the test to the manifest's
        // launcher entry rather than to a hard-coded class.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup();
    }

    @Test
    public void splashRunsToMainWithTheHomeGames() throws Exception {
        Activity splash = launch().get();
        assertEquals("com.qualara.gamebox.ui.SplashActivity", splash.getClass().getName());
        // Five seconds of looper time passes the splash's delay, which the skip test gives as four
        // seconds, so its redirect runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // getNextStartedActivity takes the intent off the recorded queue, so a later call returns
        // only activities started after this one.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // MainActivity is built from the splash's own intent, so any extras the splash passed
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View screen = main.getWindow().getDecorView();
        String game = "星海远征"; // the first game of stubs/server/data.json
        assertTrue("the home tab shows " + game, Screens.waitFor(() -> Screens.texts(screen).contains(game)));

        List<String> texts = Screens.texts(screen);
        System.out.println("The screen shows: " + texts);
        // The bitmap matches the decor view's size, which the qualifiers fix at 1080x1920 pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory the test runs in. try-with-resources
        // closes the stream even if compress fails.
        File out = new File("target/start.png");
        try (FileOutputStream s = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    @Test
    public void eachTabShowsWhatTheServerAnsweredForIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = main.getWindow().getDecorView();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        // the game hall's types and games, a video, a community post, the user page signed out
        String[] shows = {"策略塔防", "星海远征实机演示1", "分享一下我的阵容", "点击立即登录"};
        // Tab 0 is the home tab, which the previous test covers, so the loop checks tabs 1 to 4.
        // shows[tab - 1] is the text expected for each.
        for (int tab = 1; tab <= 4; tab++) {
            tabs.getTabAt(tab).view.performClick();
            String text = shows[tab - 1];
            // The screen is passed so that drawing lets a newly shown tab's list lay out and bind
            // its rows while waiting.
            assertTrue("tab " + tab + " shows " + text, Screens.waitFor(screen, () -> Screens.texts(screen).contains(text)));
        }
    }

    @Test
    public void skipOpensMainAtOnce() throws Exception {
        ActivityController<? extends Activity> controller = launch();
        Activity splash = controller.get();
        splash.findViewById(R.id.tv_jump).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Once the finished splash is destroyed, its 4-second redirect opens nothing more.
        controller.pause().stop().destroy();
        // The destroyed controller removes the splash's pending redirect, so advancing the clock
        // past it starts nothing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Null here means no activity started after the skip click, because the earlier
        // getNextStartedActivity already removed that one.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
