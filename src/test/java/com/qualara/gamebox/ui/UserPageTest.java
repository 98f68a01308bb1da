/*
 * Covers the user tab of MainActivity and each screen its entries open, against StandInServer.
 * Shared helpers, also used by other test classes, read the unread count and play a game through
 * the app's own calls. They also show the user tab and click an entry, returning the intent it
 * starts. Most tests sign in, get the intent for their screen from entry, build that screen from
 * it, and wait for server data to appear. The complaint test also puts pictures into the media
 * store and passes them back through the image picker.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.fragment.UserFragment;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;

import com.qualara.gamebox.ui.community.CommunityTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

/** The user page and the lists it opens: messages, gifts, games, invite, rebates, events, bill, service, collections. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class UserPageTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** The unread count the app reads (MainActivity's getUnreadMessage). */
    static int unread() {
        // Holds the answer across threads; null means no answer yet.
        AtomicReference<ABCResult> answer = new AtomicReference<>();
        NetWork.getInstance().getUnreadMessage(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request r, Exception e) {
            }

            @Override
            public void onResponse(ABCResult response) {
                answer.set(response);
            }
        });
        assertTrue(Screens.waitFor(() -> answer.get() != null));
        // The unread count comes as text in getC and is parsed, so non-numeric text fails the test
        // with an exception.
        return Integer.parseInt(answer.get().getC());
    }

    /** Opens a game's details as the detail screen does, which makes it a game the user played. */
    static GameDetail play(String gid) {
        // An error leaves the reference null, so the wait runs out and the assertion fails.
        AtomicReference<GameDetail> answer = new AtomicReference<>();
        NetWork.getInstance().getGameDetailsUrl(false, gid, "", "", new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request r, Exception e) {
            }

            @Override
            public void onResponse(GameDetail response) {
                answer.set(response);
            }
        });
        assertTrue(Screens.waitFor(() -> answer.get() != null));
        return answer.get();
    }

    /** The user tab of MainActivity, shown. */
    static UserFragment userPage(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(4).view.performClick();
        // Waits until the settings icon is shown, which the test takes as the user fragment having
        // been attached.
        Screens.waitFor(main.getWindow().getDecorView(), () -> main.findViewById(R.id.iv_setting) != null && main.findViewById(R.id.iv_setting).isShown());
        // The fragment is looked up among all attached fragments, by its type.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof UserFragment) return (UserFragment) f;
        throw new AssertionError("no user page");
    }

    /** Clicks an entry of the user page and returns the intent it starts. */
    static Intent entry(int id) {
        // Each call builds a new MainActivity, so the intent always comes from a freshly shown
        // user page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        userPage(main).getView().findViewById(id).performClick();
        // Returns null when the click starts nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    /** The message rows that show the unread dot. */
    static java.util.List<View> dots(RecyclerView rv) {
        java.util.List<View> rows = new java.util.ArrayList<>();
        // Only the rows currently attached to the list are checked, so rows scrolled off screen
        // are not counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View point = rv.getChildAt(i).findViewById(R.id.iv_point);
            // A row counts only if its dot view exists and is shown, not merely present in the
            // layout.
            if (point != null && point.isShown()) rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void userPageShowsTheSignedInUserAndOpensEachEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View page = userPage(main).getView();
        // Signed out, any entry leads to the login.
        page.findViewById(R.id.btn_gift).performClick();
        // Signed out, the gift entry opens the login screen instead of the gift list.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Screens.signIn();
        // A new MainActivity is built after signing in, since the first one was set up while
        // signed out.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View user = userPage(main).getView();
        assertTrue(Screens.waitFor(user, () -> "试玩玩家".contentEquals(((TextView) user.findViewById(R.id.tv_nickname)).getText())));
        assertEquals("试玩玩家", MyApplication.role);
        Object[][] entries = {{R.id.iv_setting, SettingActivity.class}, {R.id.iv_message, MessageActivity.class}, {R.id.cv_user, SafeActivity.class},
                {R.id.btn_safety, SafeActivity.class}, {R.id.ll_game, MyGameActivity.class}, {R.id.ll_rebate, RebateActivity.class},
                {R.id.btn_gift, MyGiftActivity.class}, {R.id.btn_invite, InviteActivity.class}, {R.id.btn_activity, EventActivity.class},
                {R.id.btn_transfer, Activity_flzy.class}, {R.id.btn_bills, BillActivity.class}, {R.id.btn_service, ServiceActivity.class},
                {R.id.btn_problem, ComplaintActivity.class}};
        // Each click starts one activity, and getNextStartedActivity takes it off Robolectric's
        // record, so each assertion sees only that entry's intent.
        for (Object[] e : entries) {
            user.findViewById((Integer) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void readingAMessageLowersTheUnreadCount() throws Exception {
        Screens.signIn();
        // The server's count is read before the list opens, so it can be compared with the dots
        // the list shows.
        int unread = unread();
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, entry(R.id.iv_message)).setup().get();
        RecyclerView rv = messages.findViewById(R.id.rv);
        assertTrue(Screens.waitFor(rv, () -> Screens.texts(rv).contains("欢迎使用游戏盒子") && Screens.texts(rv).contains("系统维护通知")));
        // Every unread message shows exactly one dot, so the dot count matches the server's count.
        assertEquals(unread, dots(rv).size());
        assertTrue("an unread message", unread > 0);
        View row = dots(rv).get(0);
        row.performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The address it opens is the message's page, with its title.
        String page = new String(new java.net.URL(open.getStringExtra("url")).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        // The page must hold one of the row's texts as an h3 heading, which ties the page to the
        // row that was clicked.
        assertTrue(page, Screens.texts(row).stream().anyMatch(t -> page.contains("<h3>" + t + "</h3>")));
        // Reading marks the message as read. For example, 2 unread go to 1 dot on the list and a
        // count of 1 on the server.
        assertTrue(Screens.waitFor(rv, () -> dots(rv).size() == unread - 1));
        assertTrue(Screens.waitFor(() -> unread() == unread - 1));
    }

    @Test
    public void messageDetailsLoadsItsPage() {
        // The server's base address is read from a system property under StandInServer.PROPERTY.
        String url = System.getProperty(StandInServer.PROPERTY) + "h5/message1.html";
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, new Intent().putExtra("url", url)).setup().get();
        assertEquals(url, shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        // With only a url extra, the page shows this title.
        assertEquals("详情", ((TextView) details.findViewById(R.id.navigation_title)).getText().toString());
    }

    @Test
    public void myGiftsListTheClaimedCode() {
        Screens.signIn();
        // Claims a gift code through the app's call. The code expected in the list below carries
        // both arguments passed here.
        assertEquals("1", String.valueOf(GetDataImpl.getInstance(RuntimeEnvironment.getApplication()).getCodeUrl("3", "1001", false).getA()));
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class, entry(R.id.btn_gift)).setup().get();
        View screen = gifts.getWindow().getDecorView();
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("剑影江湖新手礼包") && Screens.texts(screen).contains("礼包码：GB3-1001")));
    }

    @Test
    public void myGamesListTheGamesPlayed() {
        Screens.signIn();
        // Playing game "5" adds it to the user's played games.
        GameDetail detail = play("5");
        assertEquals("幻想卡牌", detail.getC().getGamename());
        MyGameActivity games = Robolectric.buildActivity(MyGameActivity.class, entry(R.id.ll_game)).setup().get();
        View screen = games.getWindow().getDecorView();
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("幻想卡牌")));
        Screens.row(screen, "幻想卡牌").performClick();
        Intent next = shadowOf(games).getNextStartedActivity();
        assertEquals(GameDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("gid"));

        // The H5 tab lists the H5 games played only.
        play("11");
        ((TabLayout) games.findViewById(R.id.tab)).getTabAt(1).select();
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("三国战纪") && !Screens.texts(screen).contains("幻想卡牌")));
    }

    @Test
    public void inviteShowsTheRulesAndSharesWhenSignedIn() {
        Screens.signIn();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, entry(R.id.btn_invite)).setup().get();
        TextView rule = invite.findViewById(R.id.invate_tv_rulecontent);
        assertTrue(Screens.waitFor(() -> "邀请越多奖励越多".contentEquals(rule.getText())));
        // Only the first character of the invited count is checked, so a new account with no
        // invites is shown as 0.
        assertTrue(((TextView) invite.findViewById(R.id.invate_tv_number)).getText().toString().startsWith("0"));
        invite.findViewById(R.id.btn_invate).performClick();
        // Sharing shows some dialog, and either form of the dialog record is accepted.
        assertTrue(Screens.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                || org.robolectric.shadows.ShadowDialog.getShownDialogs().size() > 0));
    }

    @Test
    public void aRebateApplicationShowsInTheRecords() {
        Screens.signIn();
        // Playing game "4" makes it appear in the rebate list.
        play("4");
        RebateActivity rebate = Robolectric.buildActivity(RebateActivity.class, entry(R.id.ll_rebate)).setup().get();
        RecyclerView rv = rebate.findViewById(R.id.rv);
        assertTrue(Screens.waitFor(rv, () -> Screens.texts(rv).contains("消除小镇")));
        Screens.row(rv, "消除小镇").performClick();
        Intent apply = shadowOf(rebate).getNextStartedActivity();
        assertEquals(RebateInfoActivity.class.getName(), apply.getComponent().getClassName());

        RebateInfoActivity info = Robolectric.buildActivity(RebateInfoActivity.class, apply).setup().get();
        assertEquals("消除小镇", ((TextView) info.findViewById(R.id.game_name_edit)).getText().toString());
        // Zone and role name are required: nothing is sent without them.
        info.findViewById(R.id.submit_btn).performClick();
        // Zone is validated before role name, so the zone toast comes first.
        assertEquals("区服信息为空", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.rebate_info_zone)).setText("一区");
        info.findViewById(R.id.submit_btn).performClick();
        assertEquals("角色名为空", ShadowToast.getTextOfLatestToast());
        ((TextView) info.findViewById(R.id.rebate_info_role_name)).setText("勇士");
        ((TextView) info.findViewById(R.id.game_note_edit)).setText("首充返利");
        info.findViewById(R.id.submit_btn).performClick();
        // A sent application closes the form, and the test waits for that.
        assertTrue(Screens.waitFor(info::isFinishing));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());

        ((TabLayout) rebate.findViewById(R.id.tab_layout_event)).getTabAt(1).select();
        // The records tab lists the application with a pending review status and the note prefixed
        // as a remark.
        assertTrue(Screens.waitFor(rv, () -> Screens.texts(rv).contains("消除小镇") && Screens.texts(rv).contains("审核中") && Screens.texts(rv).contains("备注：首充返利")));
    }

    @Test
    public void eventsListEachKindOfNews() {
        EventActivity events = Robolectric.buildActivity(EventActivity.class).setup().get();
        View screen = events.getWindow().getDecorView();
        // The first tab lists notices only, and the event news must not be in it.
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("星海远征新版本公告") && !Screens.texts(screen).contains("剑影江湖开服活动")));
        TabLayout tabs = events.findViewById(R.id.tab);
        assertEquals("公告", tabs.getTabAt(0).getText().toString());
        assertEquals("活动", tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("剑影江湖开服活动") && !Screens.texts(screen).contains("星海远征新版本公告")));
        Screens.row(screen, "剑影江湖开服活动").performClick();
        Intent web = shadowOf(events).getNextStartedActivity();
        // The news row opens a web page whose address ends with the news page path.
        assertTrue(web.getStringExtra("url").endsWith("h5/news2.html"));
    }

    @Test
    public void billShowsAPaidOrderAndServiceTheContacts() {
        Screens.signIn();
        // A nanoTime suffix keeps the order number distinct across runs.
        String order = "BILL" + System.nanoTime();
        // Creates the order through the app's payment call. Then markPaid sets it paid on the
        // server, and only then does it show on the bill.
        GetDataImpl.getInstance(RuntimeEnvironment.getApplication()).alipayServer("1", 6, Screens.USER, order, "", "");
        StandInServer.markPaid(order);
        BillActivity bill = Robolectric.buildActivity(BillActivity.class, entry(R.id.btn_bills)).setup().get();
        View screen = bill.getWindow().getDecorView();
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("订单" + order)));

        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class, entry(R.id.btn_service)).setup().get();
        TextView qq = service.findViewById(R.id.tv_qq);
        assertTrue(Screens.waitFor(() -> "客服QQ：800000000".contentEquals(qq.getText())));
        assertEquals("客服电话：400-000-0000", ((TextView) service.findViewById(R.id.tv_tel)).getText().toString());

        // The transfer entry only opens its screen; nothing else is checked.
        assertEquals(Activity_flzy.class.getName(), entry(R.id.btn_transfer).getComponent().getClassName());
    }

    @Test
    public void collectionShowsItsHeaderAndGames() {
        MainDataResult.Collection entry = new MainDataResult.Collection();
        // The collection id is set before the click, and the started intent carries that id to
        // CollectionActivity.
        entry.setId(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab view only serves as a view that belongs to main, so the started activity is
        // recorded on main.
        entry.onClick(main.findViewById(R.id.main_tab));
        Intent intent = shadowOf(main).getNextStartedActivity();
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        View screen = collection.getWindow().getDecorView();
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(screen).contains("精品角色扮演") && Screens.texts(screen).contains("星海远征") && Screens.texts(screen).contains("龙城霸业")));
        // A game outside this collection is not listed.
        assertFalse(Screens.texts(screen).contains("剑影江湖"));
    }

    @Test
    public void aComplaintWithScreenshotsShowsInMyComplaints() throws Exception {
        Screens.signIn();
        ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, entry(R.id.btn_problem)).setup().get();
        View screen = complaint.getWindow().getDecorView();
        EditText game = complaint.findViewById(R.id.edit_game);
        game.setText("星海");
        // Typing part of a name filters the game list, and picking the row fills the full name in.
        assertTrue(Screens.waitFor(screen, () -> Screens.texts(complaint.findViewById(R.id.game_list)).contains("星海远征")));
        Screens.row(complaint.findViewById(R.id.game_list), "星海远征").performClick();
        assertEquals("星海远征", game.getText().toString());
        ((EditText) complaint.findViewById(R.id.problem)).setText("充值后没有到账");
        ((EditText) complaint.findViewById(R.id.edit_qq)).setText("12345678");
        // The verification code is read from the screen and typed back, which is all the check
        // asks.
        String code = ((TextView) complaint.findViewById(R.id.text_yzm)).getText().toString();
        EditText typed = complaint.findViewById(R.id.edit_yzm);
        typed.setText(code);
        // The rows of the kind list hold views of the same id: the submit button is the one that says so.
        View submit = Screens.find(screen, "提交");
        submit.performClick();
        // Screenshots are checked before the verification code, so submitting without them gives
        // this toast first.
        assertEquals("游戏截图不少于3张", ShadowToast.getTextOfLatestToast());

        // Three screenshots through the image picker, from the device's pictures.
        for (int i = 0; i < 3; i++) {
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DISPLAY_NAME, "shot" + i + ".png");
            picture.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Each picture is added to the media store, and its file path is read back from the
            // DATA column.
            android.net.Uri uri = complaint.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
            File shot;
            try (android.database.Cursor c = complaint.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                shot = new File(c.getString(0));
            }
            shot.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(shot)) {
                // A real 8×8 PNG is written at that path, so the file exists for the picker to
                // show.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        RecyclerView photos = complaint.findViewById(R.id.recycler_photo);
        // The first photo slot opens the image picker for a result.
        photos.getChildAt(0).findViewById(R.id.image_photo).performClick();
        IntentForResult pick = shadowOf(complaint).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick.intent).setup().get();
        // The picker loads the three pictures asynchronously, so the test waits until its grid has
        // three cells.
        assertTrue(Screens.waitFor(picker.getWindow().getDecorView(), () -> grid(picker).getChildCount() == 3));
        for (int i = 0; i < 3; i++) grid(picker).getChildAt(i).performClick();
        ((ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the complaint screen, as a return from it would.
        shadowOf(complaint).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // After three pictures are picked, the list holds four items, one more than the pictures.
        assertTrue(Screens.waitFor(screen, () -> photos.getAdapter().getItemCount() == 4));

        // A wrong code is refused; the right one sends it.
        typed.setText(code.equals("0000") ? "1111" : "0000");
        submit.performClick();
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());
        typed.setText(code);
        submit.performClick();
        // A correct code sends the complaint, and the screen closes once the server answers.
        assertTrue(Screens.waitFor(complaint::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        complaint.findViewById(R.id.tv_more).performClick();
        MyComplaintActivity mine = Robolectric.buildActivity(MyComplaintActivity.class, shadowOf(complaint).getNextStartedActivity()).setup().get();
        View list = mine.getWindow().getDecorView();
        // The complaint list shows the description and the game name, each with its label prefix.
        assertTrue(Screens.waitFor(list, () -> Screens.texts(list).contains("用户问题描述:充值后没有到账") && Screens.texts(list).contains("游戏名:星海远征")));
    }

    private static RecyclerView grid(ImageSelectorActivity picker) {
        // The picker's grid is found by position: content, first child, then the second child.
        return (RecyclerView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
    }
}
