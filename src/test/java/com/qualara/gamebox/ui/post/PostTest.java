/*
 * Exercises the older post screens through Robolectric against the StandInServer, started once for
 * the class: the list, the detail, the editor, a person page and the follow list. Each test drives
 * a screen with clicks and waits with Screens.waitFor for data loaded from the server. It then
 * builds a fresh activity to confirm that the change was kept. Signed-out behaviour is checked
 * before Screens.signIn. Likes, comments, posts and follows stay on the server for the rest of the
 * run.
 */
package com.qualara.gamebox.ui.post;

import static com.qualara.gamebox.Screens.find;
import static com.qualara.gamebox.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.ui.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The older posts: the list and its like, a post with its comments, a new post with images, a user's page and follow list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PostTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The like (tv_set_good) of the list row whose content is this text. */
    static TextView likeOf(Activity list, String content) {
        // The search starts in rv_community, then climbs from the text's view through its parents
        // until one contains a tv_set_good, so the like returned belongs to that row.
        View row = find(list.findViewById(R.id.rv_community), content);
        while (row.findViewById(R.id.tv_set_good) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_set_good);
    }

    @Test
    public void listLikeChangesTheCountAndSignedOutGoesToLogin() {
        PostActivity list = Robolectric.buildActivity(PostActivity.class).setup().get();
        String post = "新版本的副本怎么打？求攻略"; // posts 3 and 9, good 6 and 3
        assertTrue(Screens.waitFor(() -> find(list.getWindow().getDecorView(), post) != null));
        // Signed out, the like starts LoginActivity instead of changing the count.
        likeOf(list, post).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        signIn();
        TextView like = likeOf(list, post);
        // The starting count is read rather than assumed, because two posts share this text and
        // the one found first may already have been liked during the run.
        String before = like.getText().toString();
        like.performClick();
        String after = String.valueOf(Integer.parseInt(before) + 1);
        // The row is looked up again on each poll, so the check reads whatever view currently
        // shows the post.
        assertTrue(Screens.waitFor(() -> likeOf(list, post).getText().toString().equals(after)));

        PostActivity again = Robolectric.buildActivity(PostActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> find(again.getWindow().getDecorView(), post) != null));
        assertEquals(after, likeOf(again, post).getText().toString());
    }

    @Test
    public void detailShowsThePostAndItsCommentsAndTakesAComment() {
        signIn();
        // The post id is passed as the String extra "pid".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostDetailFastActivity.class).putExtra("pid", "2");
        PostDetailFastActivity detail = Robolectric.buildActivity(PostDetailFastActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, "有没有一起组队的？") != null && find(screen, "同求攻略") != null));

        detail.getMBinding().tvComment.performClick();
        // The main looper's pending work is run so the dialog opened by the click is shown before
        // getLatestDialog reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog comment = ShadowDialog.getLatestDialog();
        ((EditText) comment.findViewById(R.id.et_input)).setText("算我一个");
        comment.findViewById(R.id.btn_confirm).performClick();
        // Success shows only as a toast. The comment itself is checked through a fresh activity
        // built from the same intent.
        assertTrue(Screens.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));

        PostDetailFastActivity again = Robolectric.buildActivity(PostDetailFastActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> find(again.getWindow().getDecorView(), "算我一个") != null));
    }

    @Test
    public void newPostWithImagesIsListed() throws Exception {
        signIn();
        EditFastActivity edit = Robolectric.buildActivity(EditFastActivity.class).setup().get();
        EditText content = edit.findViewById(R.id.et_content);
        content.setText("四个字");
        edit.findViewById(R.id.tv_send).performClick();
        // Four characters are below the five-character minimum in the toast, so send is refused at
        // once, with no waiting.
        assertEquals("发布动态字数不少于5个字", ShadowToast.getTextOfLatestToast());

        content.setText("今天的日常任务做完了");
        edit.findViewById(R.id.iv_edit_photo).performClick();
        // iv_edit_photo starts ImageSelectorActivity for a result, and the path of a real PNG is
        // handed back as its result.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "daily.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image.getAbsolutePath());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT, chosen));
        edit.findViewById(R.id.tv_send).performClick();
        // The editor finishing is taken as the sign that the post was sent, and the new post must
        // then appear in a freshly loaded list.
        assertTrue(Screens.waitFor(edit::isFinishing));

        PostActivity list = Robolectric.buildActivity(PostActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> find(list.getWindow().getDecorView(), "今天的日常任务做完了") != null));
    }

    @Test
    public void personPageShowsTheUserAndFollowingListsThem() {
        signIn();
        // User 1003 is opened with both the username and uid extras. The page must show the name
        // and the text 萌新求带，刚入坑.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonFastActivity.class).putExtra("username", "xiaohong").putExtra("uid", "1003");
        PersonFastActivity person = Robolectric.buildActivity(PersonFastActivity.class, intent).setup().get();
        View screen = person.getWindow().getDecorView();
        assertTrue(Screens.waitFor(() -> find(screen, "小红") != null && find(screen, "萌新求带，刚入坑") != null));
        TextView care = person.findViewById(R.id.tv_care);
        // 关注 is the label before following. After the click, it changes to 已关注 once the server
        // answers.
        assertEquals("关注", care.getText().toString());
        care.performClick();
        assertTrue(Screens.waitFor(() -> "已关注".equals(care.getText().toString())));

        // TYPE_CARE opens the follow list, which must now include the user just followed.
        Intent follows = new Intent(RuntimeEnvironment.getApplication(), FansFastActivity.class).putExtra("type", FansFastActivity.TYPE_CARE);
        FansFastActivity fans = Robolectric.buildActivity(FansFastActivity.class, follows).setup().get();
        assertTrue(Screens.waitFor(() -> find(fans.getWindow().getDecorView(), "小红") != null));
    }
}
