/*
 * Tests the topic screens and a game's question-and-answer screens against StandInServer. The
 * write helper opens a dialog, fills it and confirms it, after noting how many toasts had been
 * shown. The answered helper then accepts a toast only if it came after that snapshot, so repeated
 * "comment posted" toasts within one test are told apart. Each change is verified by building the
 * screen again and finding the new text, which shows the server stored it. Past topics are picked
 * through a screen started for a result, and the result is delivered back by hand.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;

import org.greenrobot.eventbus.EventBus;
import com.qualara.gamebox.ui.community.CommunityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Topics (the topic, its past ones, a comment's replies) and a game's questions and answers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TopicAnswerTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Searches the whole window, not a single list, so text in headers and in rows is found alike.
     */
    private static boolean shows(Activity a, String text) {
        View screen = a.getWindow().getDecorView();
        return Screens.find(screen, text) != null;
    }

    private static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The toast count taken at the start of each write. It is shared by write and answered and
     * carries over between tests in this class.
     */
    private static int toasts;

    /** Whether a toast with this text came after the last write. */
    private static boolean answered(String text) {
        // Requires the toast count to have grown since the last write. For example, after one
        // "评论成功" the count is 3; the next write stores 3, and only a fourth toast with that text
        // passes.
        return ShadowToast.shownToastCount() > toasts && toastIs(text);
    }

    /** Writes text into the dialog a click opened and confirms it. */
    private static void write(View opener, int input, int confirm, String text) {
        // The snapshot is taken before the click, so a toast caused by the click or by the confirm
        // counts as new.
        toasts = ShadowToast.shownToastCount();
        opener.performClick();
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(input)).setText(text);
        dialog.findViewById(confirm).performClick();
    }

    @Test
    public void topicShowsItsCommentsTakesNewOnesAndSwitchesToAPastTopic() {
        // With no extras, the screen loads the current topic.
        TopicActivity topic = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> "暑期必玩".contentEquals(((TextView) topic.findViewById(R.id.topic_title)).getText()) && shows(topic, "暑假就玩星海远征了")));
        // Signed out, commenting leads to the login.
        topic.findViewById(R.id.cl_comment).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());

        Screens.signIn();
        write(topic.findViewById(R.id.cl_comment), R.id.et_input, R.id.btn_confirm, "太短");
        // A two-character comment is refused below the minimum on the spot, so the toast is
        // checked without waiting.
        assertTrue(toastIs("评论字数不少于5个字"));
        write(topic.findViewById(R.id.cl_comment), R.id.et_input, R.id.btn_confirm, "这个专题选得真好");
        assertTrue(Screens.waitFor(() -> answered("评论成功")));
        // A newly built topic screen fetches the comments again, so finding the new comment there
        // proves the server kept it.
        TopicActivity again = Robolectric.buildActivity(TopicActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> shows(again, "这个专题选得真好")));

        // A comment opens its replies, where a reply is added.
        Screens.row(again.findViewById(R.id.rv_topic), "暑假就玩星海远征了").performClick();
        // The comment's row opens its detail screen, and that intent is reused to build the detail
        // and later to rebuild it.
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(TopicCommentDetailActivity.class.getName(), open.getComponent().getClassName());
        TopicCommentDetailActivity detail = Robolectric.buildActivity(TopicCommentDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> shows(detail, "同感，一起组队吧")));
        assertEquals("小明", ((TextView) detail.findViewById(R.id.user_name)).getText().toString());
        // The reply count starts at 1 and is expected to reach 2 after the reply is added.
        assertEquals("1", ((TextView) detail.findViewById(R.id.reply_num)).getText().toString());
        write(detail.findViewById(R.id.cl_comment), R.id.et_input, R.id.btn_confirm, "算我一个，一起玩");
        assertTrue(Screens.waitFor(() -> answered("评论成功")));
        TopicCommentDetailActivity later = Robolectric.buildActivity(TopicCommentDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> shows(later, "算我一个，一起玩") && "2".contentEquals(((TextView) later.findViewById(R.id.reply_num)).getText())));

        // Past topics: the one picked is shown in place of the current one.
        topic.findViewById(R.id.past_topic).performClick();
        // The past-topic list is started for a result, and that request is what the pick is
        // returned to.
        IntentForResult past = shadowOf(topic).getNextStartedActivityForResult();
        PastTopicActivity list = Robolectric.buildActivity(PastTopicActivity.class, past.intent).setup().get();
        assertTrue(Screens.waitFor(() -> shows(list, "经典回归")));
        Screens.row(list.findViewById(R.id.rv), "经典回归").performClick();
        // Picking a row finishes the list screen straight away.
        assertTrue(list.isFinishing());
        // Hands the list's result code and intent to the topic screen, as a return from the
        // started screen would.
        shadowOf(topic).receiveResult(past.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertTrue(Screens.waitFor(() -> "经典回归".contentEquals(((TextView) topic.findViewById(R.id.topic_title)).getText()) && shows(topic, "经典永不过时")));
    }

    @Test
    public void questionsAreAskedAndAnswered() {
        Screens.signIn();
        // Playing game "4" first makes it a game the signed-in user has played. The details it
        // returns are then handed to the questions screen.
        GameDetail game = UserPageTest.play("4");
        // As the detail screen opens the questions: the game goes as a sticky event.
        EventBus.getDefault().postSticky(game);
        // The questions screen gets the game id and whether it is an H5 game as intent extras, and
        // it is rebuilt from the same intent later.
        Intent intent = new Intent().putExtra("gid", "4").putExtra("ish5", false);
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        // The game name is shown at once, since it comes from the sticky event and not from a
        // request.
        assertEquals("消除小镇", ((TextView) answers.findViewById(R.id.answer_game_name)).getText().toString());
        assertTrue(Screens.waitFor(() -> shows(answers, "怎么领取礼包？")));

        write(answers.findViewById(R.id.ask_btn), R.id.et_question, R.id.btn_ask, "升级");
        // A two-character question is refused on the spot, so this toast needs no wait.
        assertTrue(toastIs("字数太少了哦"));
        write(answers.findViewById(R.id.ask_btn), R.id.et_question, R.id.btn_ask, "这个游戏怎么升级最快？");
        assertTrue(Screens.waitFor(() -> answered("评论成功")));
        // Rebuilding the screen loads the questions again, proving the new question was stored.
        AnswerActivity later = Robolectric.buildActivity(AnswerActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> shows(later, "这个游戏怎么升级最快？")));

        Screens.row(later.findViewById(R.id.rv_answer), "怎么领取礼包？").performClick();
        Intent open = shadowOf(later).getNextStartedActivity();
        assertEquals(AnswerDetailActivity.class.getName(), open.getComponent().getClassName());
        AnswerDetailActivity detail = Robolectric.buildActivity(AnswerDetailActivity.class, open).setup().get();
        // The detail screen shows the question it was opened for.
        assertEquals("怎么领取礼包？", ((TextView) detail.findViewById(R.id.rv_comments_tv_comments)).getText().toString());
        write(detail.findViewById(R.id.detail_page_do_comment), R.id.et_question, R.id.btn_ask, "在福利页点领取就行");
        assertTrue(Screens.waitFor(() -> answered("评论成功")));
        AnswerDetailActivity again = Robolectric.buildActivity(AnswerDetailActivity.class, open).setup().get();
        assertTrue(Screens.waitFor(() -> shows(again, "在福利页点领取就行")));
        assertTrue(MyApplication.isLogined);
    }
}
