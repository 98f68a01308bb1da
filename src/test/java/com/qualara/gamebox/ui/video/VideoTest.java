/*
 * Tests the video tab, its liked-videos grid, a video's page and a video's comments through
 * Robolectric against the StandInServer. Screens are reached through MainActivity's tab at index
 * 2. Controls are found by walking from a row's text up to the ancestor that holds the wanted id.
 * Dialogs are read with getLatestDialog after the main looper is idled. A like or a comment is
 * checked again by building the screens anew, so the result comes from the server and not from the
 * views just changed.
 */
package com.qualara.gamebox.ui.video;

import static com.qualara.gamebox.Screens.find;
import static com.qualara.gamebox.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.ui.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The videos: the video tab's list and a like, the liked videos, a video's page with danmaku and its comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoTest {

    private static final String VIDEO = "星海远征实机演示1"; // the first video of stubs/server/data.json (game 1)

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Builds MainActivity and selects the video tab. Callers wait for the list themselves, since
     * it loads after this returns.
     */
    static MainActivity videoTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(2).select();
        return main;
    }

    /** The view with this id in the list row that shows the text. */
    static View inRow(View root, String text, int id) {
        // Climbs from the text's view to the first ancestor that contains a view with this id, so
        // the returned view sits in the same row as the text.
        View row = find(root, text);
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    @Test
    public void videoTabListsVideosAndALikeShowsUnderMyVideos() {
        MainActivity main = videoTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, VIDEO) != null));
        // Signed out, text2 starts LoginActivity. Signed in, the same button switches to the liked
        // videos.
        main.findViewById(R.id.text2).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        signIn();
        TextView good = (TextView) inRow(screen, VIDEO, R.id.tv_good);
        // The expected count is the current text plus one, because the count at the start may
        // differ after earlier likes in the run.
        String after = String.valueOf(Integer.parseInt(good.getText().toString()) + 1);
        good.performClick();
        assertTrue(Screens.waitFor(() -> after.equals(good.getText().toString())));

        // A later read: my videos list the liked one, and it opens the video's page.
        MainActivity again = videoTab();
        View screen2 = again.getWindow().getDecorView();
        again.findViewById(R.id.text2).performClick();
        // The grid fills after the switch, so the liked video's picture is polled for before it is
        // clicked.
        assertTrue(Screens.waitFor(() -> inRowOrNull(screen2) != null));
        inRowOrNull(screen2).performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), open.getComponent().getClassName());
        VideoDetailActivity detail = Robolectric.buildActivity(VideoDetailActivity.class, open).setup().get();
        assertEquals(VIDEO, ((TextView) detail.findViewById(R.id.tv_introduce)).getText().toString());
        // The page must show the like count reached in the list, so the like was stored on the
        // server.
        assertEquals(after, ((TextView) detail.findViewById(R.id.tv_good)).getText().toString());
        detail.findViewById(R.id.iv_danmu).performClick(); // danmaku off and on again
        detail.findViewById(R.id.iv_danmu).performClick();
    }

    /** The picture (iv) of the liked video in the my-videos grid, or null while it is not shown. */
    static View inRowOrNull(View root) {
        // Collects every view with the iv id, then climbs from each one to its item view. It
        // returns the first picture whose item is shown and carries the video's title.
        for (View v : byId(root, R.id.iv, new java.util.ArrayList<>())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
            if (row.isShown() && find(row, VIDEO) != null) return v;
        }
        return null;
    }

    static java.util.List<View> byId(View root, int id, java.util.List<View> out) {
        // Pre-order walk that adds every view with the id to out and returns that same list, so
        // the call can be used directly in a for loop.
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) byId(((android.view.ViewGroup) root).getChildAt(i), id, out);
        }
        return out;
    }

    @Test
    public void commentsOfAVideoShowAndTakeANewOne() {
        MainActivity main = videoTab();
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, VIDEO) != null));
        inRow(screen, VIDEO, R.id.tv_comment).performClick();
        // The main looper's pending work is run so the comments dialog is shown before it is read
        // as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog comments = ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> find(comments.getWindow().getDecorView(), "很好玩的游戏") != null));

        // Signed out, the server refuses the comment.
        comments.findViewById(R.id.et).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_input)).setText("视频很清楚");
        write.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));

        signIn();
        // After signing in, the comments dialog is opened again from the row, and its et field
        // then opens a new writing dialog.
        inRow(screen, VIDEO, R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.et).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog write2 = ShadowDialog.getLatestDialog();
        ((EditText) write2.findViewById(R.id.et_input)).setText("视频很清楚");
        write2.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Screens.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast())));

        // Reopening loads the comments again, so finding the new one shows that the server stored
        // it.
        inRow(screen, VIDEO, R.id.tv_comment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> find(again.getWindow().getDecorView(), "视频很清楚") != null));
    }
}
