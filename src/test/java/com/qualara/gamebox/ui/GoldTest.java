/*
 * Checks gold exchange and account recycling for a signed-in user. Both tests use pick, which
 * drives the single-choice AlertDialog these screens open for choosing a game, an account or a
 * status filter. The first test follows the balance held in GoldActivity's data binding through a
 * rejected submit, an accepted submit and a re-read. The second first requests a game's detail so
 * that game counts as played. It then walks the recycle list, the account detail and the record
 * list with its status filter.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.Request;

/** Gold: exchanging gold for a game's vouchers through the game picker; the recycle screens' pickers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GoldTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** Waits for the picker dialog, checks the row at index and presses its submit button; returns the row's text. */
    static String pick(int index) {
        // The instanceof test makes sure the latest dialog is the androidx AlertDialog picker, not
        // an earlier dialog that is still tracked.
        assertTrue("the picker opens", Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = picker.getListView();
        // The label is read from the adapter before clicking, so the value returned is the row's
        // text even after the dialog closes.
        String label = String.valueOf(list.getItemAtPosition(index));
        // Selects by position and id, the same way a tap on that row would.
        list.performItemClick(list.getChildAt(index), index, list.getItemIdAtPosition(index));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work the confirm posts, so callers see its effect as soon as pick
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return label;
    }

    @Test
    public void pickingAGameAndExchangingSpendsTheGold() {
        Screens.signIn();
        GoldActivity gold = Robolectric.buildActivity(GoldActivity.class).setup().get();
        // getGold stays null until the balance response has been bound.
        assertTrue("the balance shows", Screens.waitFor(() -> gold.mBinding.getGold() != null));
        // Keeps the starting balance, so the final check can expect exactly one charge.
        int before = Integer.parseInt(gold.mBinding.getGold());
        assertTrue(Screens.texts(gold.getWindow().getDecorView()).contains(String.valueOf(before)));

        // Submitting before a game is chosen opens the picker instead.
        gold.findViewById(R.id.tv_submit).performClick();
        // This toast is set at once by the click, before the picker opens.
        assertEquals("请先选择游戏", ShadowToast.getTextOfLatestToast());
        String game = pick(1);
        TextView shown = gold.findViewById(R.id.tv_game);
        assertEquals(game, shown.getText().toString());
        // After a game is picked, the amount defaults to 1 and tvNumber shows its cost of 10.
        // Entering 999 below gives 9990, ten gold per unit.
        assertEquals("1", gold.mBinding.et.getText().toString());
        assertTrue(Screens.waitFor(() -> "10".equals(gold.mBinding.tvNumber.getText().toString())));

        // More than the balance is refused on the screen.
        gold.mBinding.et.setText("999");
        // The result is not asserted; the wait only lets the cost be recomputed before submit.
        Screens.waitFor(() -> "9990".equals(gold.mBinding.tvNumber.getText().toString()));
        gold.findViewById(R.id.tv_submit).performClick();
        // Read without waiting, because this refusal needs no server round trip.
        assertEquals("金币余额不足", ShadowToast.getTextOfLatestToast());

        gold.mBinding.et.setText("1");
        Screens.waitFor(() -> "10".equals(gold.mBinding.tvNumber.getText().toString()));
        gold.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())));
        // One unit at 10 gold, so the re-read balance must equal before minus 10.
        assertTrue("the balance is read again", Screens.waitFor(() -> String.valueOf(before - 10).equals(gold.mBinding.getGold())));
    }

    @Test
    public void recyclingPicksAnAccountOfAPlayedGameAndRecordsFilterByStatus() {
        Screens.signIn();
        // Opening a game's detail is what makes it a played game with an account to recycle.
        boolean[] opened = {false};
        // Calls the detail request directly rather than opening the screen; the callback only
        // flips a flag.
        NetWork.getInstance().getGameDetailsUrl(false, "1", "", "", new OkHttpClientManager.ResultCallback<GameDetail>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(GameDetail response) {
                // A one-element array is used because the anonymous class can only change state it
                // captures through an effectively final reference.
                opened[0] = true;
            }
        });
        assertTrue(Screens.waitFor(() -> opened[0]));

        AccountRecycleActivity recycle = Robolectric.buildActivity(AccountRecycleActivity.class).setup().get();
        RecyclerView games = recycle.findViewById(R.id.rv_game);
        assertTrue("the played game is listed", Screens.waitFor(() -> Screens.find(games, "星海远征") != null));
        // Clicks the first row, which opens the picker of that game's accounts.
        games.getChildAt(0).performClick();
        assertEquals("小号1", pick(0));
        Intent detail = shadowOf(recycle).getNextStartedActivity();
        assertEquals(AccountDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("gid"));
        // xiaohaoId is the user id with "1" appended as text; an id of 7 gives "71".
        assertEquals(MyApplication.id + "1", detail.getStringExtra("xiaohaoId"));
        // The account is worth what was charged on it (328 in the data), bought back for a tenth.
        AccountDetailActivity account = Robolectric.buildActivity(AccountDetailActivity.class, detail).setup().get();
        // The price is filled in only after the account detail loads, so it is waited on. The
        // earnings share the same load and are checked without waiting.
        assertTrue(Screens.waitFor(() -> "￥328".equals(((TextView) account.findViewById(R.id.input_price)).getText().toString())));
        assertEquals("320平台币", ((TextView) account.findViewById(R.id.show_earnings)).getText().toString());

        AccountRecycleRecordActivity records = Robolectric.buildActivity(AccountRecycleRecordActivity.class).setup().get();
        RecyclerView rows = records.findViewById(R.id.rv_recycle_record);
        assertTrue("the recycled accounts are in their record", Screens.waitFor(() -> Screens.find(rows, "星海远征小号回收") != null && Screens.find(rows, "消除小镇小号回收") != null));
        // Each row's buttons follow its state: 审核中 can be taken off, 可赎回 redeemed.
        View reviewed = Screens.row(rows, "星海远征小号回收");
        assertEquals("审核中", ((TextView) reviewed.findViewById(R.id.tv_status)).getText().toString());
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(reviewed.findViewById(R.id.tv_off).isShown());
        assertTrue(Screens.row(rows, "消除小镇小号回收").findViewById(R.id.tv_redeem).isShown());

        // Taken off, the account is kept 已下架, and 状态筛选's 已下架 lists it alone.
        reviewed.findViewById(R.id.tv_off).performClick();
        assertTrue(Screens.waitFor(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast())));
        // tv_more opens the status filter, which uses the same picker.
        records.findViewById(R.id.tv_more).performClick();
        assertEquals("已下架", pick(4));
        // The dialog stays tracked after closing, so its option count can still be read: seven
        // statuses.
        assertEquals(7, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        assertTrue("only the taken-off account shows", Screens.waitFor(() -> Screens.find(rows, "星海远征小号回收") != null && Screens.find(rows, "消除小镇小号回收") == null));
        // The row is looked up again because the filtered list has been rebound.
        assertEquals("已下架", ((TextView) Screens.row(rows, "星海远征小号回收").findViewById(R.id.tv_status)).getText().toString());
    }
}
