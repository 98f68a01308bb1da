/*
 * Walks the community screens under Robolectric against StandInServer, started once for the class:
 * the community tab of MainActivity, post details opened by id through openPost, the forum chooser
 * dialog, writing a post, search, and a game's community. Each test opens its screens, acts on
 * views found by their text through Screens.find and Screens.row, and polls with Screens.waitFor
 * because the data arrives asynchronously. Several tests check a change twice: on the screen that
 * made it, and on a freshly opened screen that reads it back from the server. Signing in is done
 * through Screens.signIn where a test needs it.
 */
package com.qualara.gamebox.ui.community;

import static com.qualara.gamebox.Screens.find;
import static com.qualara.gamebox.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.fragment.community.CommunityFragment;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.ui.MainActivity;
import com.qualara.gamebox.util.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The community: the tab's recommended posts, a post with its comments, likes/follows/collects/comments, a new post, search, a game's community. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CommunityTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    static InvitationDetailActivity openPost(int id) {
        // The detail screen takes the post id as the int extra "invitationId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationDetailActivity.class).putExtra("invitationId", id);
        return Robolectric.buildActivity(InvitationDetailActivity.class, intent).setup().get();
    }

    @Test
    public void communityTabShowsRecommendedPostsAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        View screen = main.getWindow().getDecorView();
        // The newest post of stubs/server/data.json (id 10) is among the first, after those the run has posted.
        assertTrue(Screens.waitFor(() -> {
            // Looks up the CommunityFragment on every poll, because it is added only after tab 3
            // is selected.
            View tab = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof CommunityFragment).findFirst().get().getView();
            RecyclerView list = tab.findViewById(R.id.recyclerview);
            // The list lays out only the rows on screen, so each poll scrolls down 600 pixels
            // until the post's row exists.
            if (list != null && find(screen, "分享一下我的阵容") == null) list.scrollBy(0, 600);
            return find(screen, "分享一下我的阵容") != null;
        }));

        // Signed out, a post sends the user to login; signed in, it opens the post.
        View post = find(screen, "分享一下我的阵容");
        ((View) post.getParent()).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        while (next != null && !next.getComponent().getClassName().equals(LoginActivity.class.getName())) next = shadowOf(main).getNextStartedActivity();
        assertNotNull("signed out: login", next);
        signIn();
        ((View) post.getParent()).performClick();
        next = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationDetailActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getIntExtra("invitationId", -1) > 0);
    }

    @Test
    public void followingFiveGamesFromMoreKeepsThemAndMoreInTheRow() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        View screen = main.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, "更多") != null));
        ((View) find(screen, "更多").getParent()).performClick();
        Dialog forums = ShadowDialog.getLatestDialog();
        View sheet = forums.getWindow().getDecorView();
        // Each follow reloads the row behind the dialog; the fifth still leaves a slot for 更多.
        String[][] games = {{"角色扮演", "星海远征", "龙城霸业"}, {"动作冒险", "剑影江湖", "极速飞车"}, {"策略塔防", "塔防三国"}};
        // Waits until the first type chip is selected, the sign that the chips are in place,
        // before clicking any type.
        assertTrue(Screens.waitFor(() -> find(sheet, "角色扮演") != null && find(sheet, "角色扮演").isSelected()));
        for (String[] type : games) {
            find(sheet, type[0]).performClick();
            for (int i = 1; i < type.length; i++) {
                String game = type[i];
                assertTrue(Screens.waitFor(sheet, () -> find(sheet, game) != null));
                View follow = Screens.row(sheet, game).findViewById(R.id.follow);
                follow.performClick();
                // The follow button turns selected once the server accepts the follow.
                assertTrue(Screens.waitFor(follow::isSelected));
            }
        }
        forums.findViewById(R.id.close).performClick();
        // The row must equal this list exactly: the five followed games followed by 更多.
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(main.findViewById(R.id.community_wrapper))
                .equals(java.util.Arrays.asList("星海远征", "剑影江湖", "塔防三国", "龙城霸业", "极速飞车", "更多"))));
    }

    @Test
    public void postShowsItsCommentsAndLikeFollowCollectCommentLast() {
        signIn();
        InvitationDetailActivity detail = openPost(2); // by 小明 (1002), comments 同求攻略 / 说得好 / 顶一下
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, "同求攻略") != null && find(screen, "顶一下") != null));
        assertEquals("有没有一起组队的", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        TextView like = detail.getMBinding().like;
        assertEquals("3", like.getText().toString());

        like.performClick();
        // The like count goes from 3 to 4 only after the server answers, so it is polled.
        assertTrue(Screens.waitFor(() -> like.getText().toString().equals("4")));
        detail.findViewById(R.id.follow).performClick();
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.follow).isSelected()));
        detail.findViewById(R.id.collect).performClick();
        assertTrue(Screens.waitFor(() -> detail.findViewById(R.id.collect).isSelected()));

        detail.findViewById(R.id.comment_text).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edit)).setText("我也来组队");
        reply.findViewById(R.id.dispatch).performClick();
        assertTrue(Screens.waitFor(() -> find(screen, "我也来组队") != null));
        // Sending a comment closes the input dialog.
        assertFalse(reply.isShowing());

        // A later read keeps all four.
        InvitationDetailActivity again = openPost(2);
        View screen2 = again.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen2, "我也来组队") != null));
        // The like, the follow and the collect were kept by the server and show on a fresh read.
        assertEquals("4", ((TextView) again.getMBinding().like).getText().toString());
        assertTrue(again.findViewById(R.id.follow).isSelected());
        assertTrue(again.findViewById(R.id.collect).isSelected());
        // 最新 (the default) lists the newest comment first, 最早 the oldest.
        assertEquals("我也来组队", again.getAdapter().getData().get(0).getContent());
        again.getMBinding().asc.performClick();
        // The list reloads after the switch, so this waits for it to be non-empty before reading
        // the first row.
        assertTrue(Screens.waitFor(() -> !again.getAdapter().getData().isEmpty() && "同求攻略".equals(again.getAdapter().getData().get(0).getContent())));
    }

    @Test
    public void signedOutLikeAndEmptyCommentChangeNothing() {
        InvitationDetailActivity detail = openPost(3);
        View screen = detail.getWindow().getDecorView();
        TextView like = detail.getMBinding().like;
        assertTrue(Screens.waitFor(() -> like.getText().toString().equals("6")));
        like.performClick();
        assertTrue(Screens.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
        // The refused like leaves the count at 6.
        assertEquals("6", like.getText().toString());

        signIn();
        detail.findViewById(R.id.comment_text).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        // Sending with an empty input is refused at once, and the dialog stays open.
        reply.findViewById(R.id.dispatch).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertTrue(reply.isShowing());
    }

    @Test
    public void repliesOfACommentShowAndTakeANewReply() {
        signIn();
        InvitationDetailActivity detail = openPost(1); // comment 说得好 has the reply 谢谢支持
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, "说得好") != null));
        RecyclerView list = detail.findViewById(R.id.recyclerview);
        View comment = (View) find(list, "说得好").getParent();
        while (comment.findViewById(R.id.replys) == null) comment = (View) comment.getParent();
        comment.findViewById(R.id.replys).performClick();
        Dialog replies = ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> find(replies.getWindow().getDecorView(), "谢谢支持") != null));

        // The comment field inside the replies dialog opens a further dialog, which becomes the
        // latest one.
        replies.findViewById(R.id.comment_text).performClick();
        Dialog reply = ShadowDialog.getLatestDialog();
        ((EditText) reply.findViewById(R.id.edit)).setText("不客气");
        reply.findViewById(R.id.dispatch).performClick();
        // The new reply appears in the replies dialog that is still open.
        assertTrue(Screens.waitFor(() -> find(replies.getWindow().getDecorView(), "不客气") != null));

        // A later read of the replies has it.
        InvitationDetailActivity again = openPost(1);
        assertTrue(Screens.waitFor(() -> find(again.getWindow().getDecorView(), "说得好") != null));
        View c2 = (View) find(again.findViewById(R.id.recyclerview), "说得好").getParent();
        while (c2.findViewById(R.id.replys) == null) c2 = (View) c2.getParent();
        c2.findViewById(R.id.replys).performClick();
        Dialog replies2 = ShadowDialog.getLatestDialog();
        assertTrue(Screens.waitFor(() -> find(replies2.getWindow().getDecorView(), "不客气") != null));
    }

    @Test
    public void newPostWithAnImageIsPostedAndFoundBySearch() throws Exception {
        signIn();
        // From the community tab: the post has no forum yet, the user chooses it by type in the dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(3).select();
        // Waits for the write button, which appears once the community tab has been built.
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.invitation) != null));
        main.findViewById(R.id.invitation).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(InvitationActivity.class.getName(), intent.getComponent().getClassName());
        InvitationActivity write = Robolectric.buildActivity(InvitationActivity.class, intent).setup().get();
        write.findViewById(R.id.tag).performClick();
        Dialog forums = ShadowDialog.getLatestDialog();
        View sheet = forums.getWindow().getDecorView();
        // The chips are inflated one by one; once all are in, the dialog selects the first (我的关注).
        assertTrue(Screens.waitFor(() -> find(sheet, "我的关注") != null && find(sheet, "我的关注").isSelected()));
        find(sheet, "动作冒险").performClick();
        // gType 2 lists the 动作冒险 games only.
        assertTrue(Screens.waitFor(sheet, () -> find(sheet, "剑影江湖") != null && find(sheet, "极速飞车") != null && find(sheet, "星海远征") == null));
        ((View) find(sheet, "剑影江湖").getParent()).performClick();
        // Choosing a game closes the dialog and puts the game's name in the post's forum label.
        assertFalse(forums.isShowing());
        assertEquals("剑影江湖", ((TextView) write.findViewById(R.id.text)).getText().toString());

        // A short title is refused.
        ((EditText) write.findViewById(R.id.et_title)).setText("组队");
        write.findViewById(R.id.send).performClick();
        // "组队" is two characters; the refusal asks for a title of more than six.
        assertEquals("请输入6个字以上的标题", ShadowToast.getTextOfLatestToast());

        ((EditText) write.findViewById(R.id.et_title)).setText("周末一起打副本的来");
        ((EditText) write.findViewById(R.id.rich_edit)).setText("周六晚上八点集合");
        write.findViewById(R.id.select_image).performClick();
        // The picker is started for a result; its intent is kept so the result can be delivered to
        // it.
        Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A real 32 by 32 PNG is written so the post has an actual image file to upload.
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image.getAbsolutePath());
        // Feeds the chosen path back as the picker's result, as if the user had picked the file.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT, chosen));
        // The picked image becomes an "image" block in the editor's content.
        assertTrue(((com.elririx.richeditor.RichEditText) write.findViewById(R.id.rich_edit)).getContent().stream().anyMatch(b -> "image".equals(b.getBlockType())));

        write.findViewById(R.id.send).performClick();
        // The writing screen finishes once the post is sent.
        assertTrue(Screens.waitFor(write::isFinishing));

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search)).setText("一起打副本");
        search.findViewById(R.id.btn).performClick();
        assertTrue(Screens.waitFor(() -> find(search.getWindow().getDecorView(), "周末一起打副本的来") != null));
        // Its row shows the image of its content.
        assertEquals(View.VISIBLE, Screens.row(search.getWindow().getDecorView(), "周末一起打副本的来").findViewById(R.id.images_wrapper).getVisibility());

        // The found post opens; its body page (content_url) has the title, the text and the image as posted.
        ((View) find(search.getWindow().getDecorView(), "周末一起打副本的来").getParent()).performClick();
        InvitationDetailActivity detail = Robolectric.buildActivity(InvitationDetailActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        WebView body = detail.findViewById(R.id.webview);
        assertTrue(Screens.waitFor(() -> shadowOf(body).getLastLoadedUrl() != null));
        // Fetches the body page over HTTP from the address the WebView loaded and reads it as
        // UTF-8.
        String page = new String(new URL(shadowOf(body).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // StandInServer.start() is used here for the base address it returns; the image must point
        // under its files/ path.
        assertTrue(page, page.contains("<h3>周末一起打副本的来</h3>") && page.contains("<p>周六晚上八点集合</p>") && page.contains("<img src=\"" + StandInServer.start() + "files/"));
        // A link tapped in the body opens in it, loaded once: the page's client loads it and consumes it.
        String link = StandInServer.start() + "files/";
        // The client returns true, which consumes the link, and loads it itself, so the last
        // loaded URL becomes the link.
        assertTrue(shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, link));
        assertEquals(link, shadowOf(body).getLastLoadedUrl());
    }

    @Test
    public void searchFindsUsersAndRefusesEmptyInput() {
        signIn();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity search = controller.get();
        ((EditText) search.findViewById(R.id.search)).setText("  ");
        search.findViewById(R.id.btn).performClick();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        ((EditText) search.findViewById(R.id.search)).setText("小红");
        search.findViewById(R.id.btn).performClick();
        View screen = search.getWindow().getDecorView();
        // The result tabs are added only after the search answers, so they are searched for on
        // each poll.
        assertTrue(Screens.waitFor(() -> findTabs(screen) != null));
        findTabs(screen).getTabAt(1).select();
        assertTrue(Screens.waitFor(() -> find(screen, "小红") != null));
        // Turned, the screen is built again with the result tabs, which search the keyword again.
        controller.recreate();
        View turned = controller.get().getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(turned, "小红") != null));
    }

    /**
     * Depth-first search that returns the first TabLayout in view order under root, or null when
     * there is none.
     */
    static TabLayout findTabs(View root) {
        if (root instanceof TabLayout) return (TabLayout) root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                TabLayout t = findTabs(((android.view.ViewGroup) root).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void gameCommunityShowsTheGameAndItsPosts() {
        signIn();
        // Opens the community of game 4 by the int extra "gameId".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameCommunityActivity.class).putExtra("gameId", 4);
        GameCommunityActivity game = Robolectric.buildActivity(GameCommunityActivity.class, intent).setup().get();
        View screen = game.getWindow().getDecorView();
        // Both the game's name and one of its posts must appear on the same screen.
        assertTrue(Screens.waitFor(() -> find(screen, "消除小镇") != null && find(screen, "分享一下我的阵容") != null));
    }
}
