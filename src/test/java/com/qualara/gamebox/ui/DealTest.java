/*
 * Covers the account trading screens backed by StandInServer: the market with its game filter, the
 * list of finished deals, a deal's detail leading to payment, and putting a listing up for sale.
 * Screens are built one by one. A click's started Intent is taken with getNextStartedActivity and
 * fed to the next screen, and results that a real launch would return are handed back with
 * receiveResult. The second test changes server data, so its new listing must then show on the
 * records' on-sale tab and in the market. Both tests sign in first, and the first one ends signed
 * out through MyApplication.isLogined.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.donkingliang.imageselector.ImageSelectorActivity;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.MyApplication;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Trading: the market lists deals, a deal's detail leads to payment, and a listing is put up for sale. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class DealTest {

    /**
     * Started once, before the class's tests.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Test
    public void theMarketListsDealsAndADealLeadsToPayment() {
        Screens.signIn();
        DealActivity market = Robolectric.buildActivity(DealActivity.class).setup().get();
        View screen = market.getWindow().getDecorView();
        // The seeded sale appears once the market has loaded.
        assertTrue(Screens.waitFor(() -> Screens.find(screen, "剑影江湖高V账号出售") != null));
        // Checked after the wait, so a list that has not loaded cannot pass it. A recycling entry
        // is never shown for sale.
        assertNull("a recycled account is not for sale", Screens.find(screen, "星海远征小号回收"));

        // The game filter finds games by name, and the one picked filters the market.
        market.findViewById(R.id.iv_search).performClick();
        // Kept because receiveResult must be given the same Intent that started the filter.
        Intent search = shadowOf(market).getNextStartedActivity();
        DealGameFilterActivity filter = Robolectric.buildActivity(DealGameFilterActivity.class, search).setup().get();
        ((EditText) filter.findViewById(R.id.edit_search_game_name)).setText("塔防");
        // The search runs on the typed name 塔防 and lists the matching game.
        filter.findViewById(R.id.search_text).performClick();
        View found = filter.getWindow().getDecorView();
        assertTrue(Screens.waitFor(found, () -> Screens.find(found, "塔防三国") != null));
        Screens.row(found, "塔防三国").performClick();
        // Picking a game sets RESULT_CODE, with the game in the result Intent.
        assertEquals(DealGameFilterActivity.RESULT_CODE, shadowOf(filter).getResultCode());
        // The result is not carried back between screens built this way, so it is delivered to the
        // market by hand.
        shadowOf(market).receiveResult(search, DealGameFilterActivity.RESULT_CODE, shadowOf(filter).getResultIntent());
        // Only the picked game's deals remain, and the other game's sale is gone.
        assertTrue(Screens.waitFor(screen, () -> Screens.find(screen, "塔防三国高V账号出售") != null && Screens.find(screen, "剑影江湖高V账号出售") == null));
        // iv_clear drops the filter, and the other game's sale comes back.
        market.findViewById(R.id.iv_clear).performClick();
        assertTrue(Screens.waitFor(screen, () -> Screens.find(screen, "剑影江湖高V账号出售") != null));

        // Deals done show in 成交动态.
        DealDynamicActivity dynamic = Robolectric.buildActivity(DealDynamicActivity.class).setup().get();
        View done = dynamic.getWindow().getDecorView();
        // 成交动态 lists only finished deals: a finished sale is there, and the one still on sale is
        // not.
        assertTrue(Screens.waitFor(done, () -> Screens.find(done, "星海远征满级账号转让") != null && Screens.find(done, "剑影江湖高V账号出售") == null));
        // The click is made on the market's own screen, which shows the unfiltered list again.
        Screens.row(screen, "剑影江湖高V账号出售").performClick();
        Intent open = shadowOf(market).getNextStartedActivity();
        assertEquals(DealDetailActivity.class.getName(), open.getComponent().getClassName());

        DealDetailActivity detail = Robolectric.buildActivity(DealDetailActivity.class, open).setup().get();
        TextView price = detail.findViewById(R.id.text_price);
        // Waits for the price, which arrives with the deal's data.
        assertTrue(Screens.waitFor(() -> "80".equals(price.getText().toString())));
        assertEquals("剑影江湖高V账号出售", ((TextView) detail.findViewById(R.id.text_info_title)).getText().toString());
        // The days since the deal was put up (2024-06-02 in the data); 累计充值: what its seller (小明) charged in 剑影江湖.
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.of(2024, 6, 2), java.time.LocalDate.now());
        assertEquals("此小号已经创建" + days + "天，累计充值648元", ((TextView) detail.findViewById(R.id.text_day_hint)).getText().toString());
        assertTrue(detail.findViewById(R.id.btn_buy).isEnabled());
        detail.findViewById(R.id.btn_buy).performClick();
        Intent pay = shadowOf(detail).getNextStartedActivity();
        assertEquals(DealPayActivity.class.getName(), pay.getComponent().getClassName());
        // The deal's id and price travel as String extras, "2" and "80".
        assertEquals("2", pay.getStringExtra("DEAL_ID"));
        assertEquals("80", pay.getStringExtra("DEAL_PRICE"));

        // Signed out, buying sends the user to login.
        MyApplication.isLogined = false;
        // With isLogined now false, the same button starts LoginActivity instead of payment.
        detail.findViewById(R.id.btn_buy).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Types text into the input dialog that the row opened and commits it. */
    private static void input(DealSellActivity sell, int row, String text) {
        androidx.fragment.app.FragmentManager fm = sell.getSupportFragmentManager();
        // Counting the fragments first lets the wait below tell when the row's dialog has been
        // added.
        int before = fm.getFragments().size();
        sell.findViewById(row).performClick();
        assertTrue(Screens.waitFor(() -> fm.getFragments().size() > before));
        // The newest fragment is taken as the dialog just opened. This holds as long as the click
        // adds only that one fragment.
        DialogFragment dialog = (DialogFragment) fm.getFragments().get(fm.getFragments().size() - 1);
        ((EditText) dialog.getDialog().findViewById(R.id.edit_title_input)).setText(text);
        dialog.getDialog().findViewById(R.id.button_commit).performClick();
    }

    @Test
    public void aListingWithThreeImagesIsSubmittedWithTheSmsCode() throws Exception {
        Screens.signIn();
        // Called with game id 4 before the screen is built; the picker below hands back the same
        // id.
        Shop.play("4");
        DealSellActivity sell = Robolectric.buildActivity(DealSellActivity.class).setup().get();

        // The game and account come back from the picker screen.
        sell.findViewById(R.id.select_game_root).performClick();
        Intent select = shadowOf(sell).getNextStartedActivity();
        assertEquals(DealSellSelectActivity.class.getName(), select.getComponent().getClassName());
        // The picker's answer comes back with 612 as the result code. It carries the game id, an
        // account id made of MyApplication.id followed by 4, and both names.
        shadowOf(sell).receiveResult(select, 612, new Intent().putExtra("gameid", "4").putExtra("xiaohaoid", MyApplication.id + "4")
                .putExtra("gamename", "消除小镇").putExtra("xiaohaoname", "小号1"));
        ((EditText) sell.findViewById(R.id.input_zone)).setText("双线1服");
        ((EditText) sell.findViewById(R.id.input_price)).setText("100");
        // The earnings update as the price is typed: a price of 100 shows 950平台币.
        assertEquals("950平台币", ((TextView) sell.findViewById(R.id.show_earnings)).getText().toString());
        input(sell, R.id.title_root, "消除小镇满级账号转让");

        // Fewer than three images are refused.
        sell.findViewById(R.id.btn_sell).performClick();
        // With no images, the check is local, so the toast is read at once.
        assertEquals("游戏截图不少于3张", ShadowToast.getTextOfLatestToast());

        androidx.recyclerview.widget.RecyclerView photos = sell.findViewById(R.id.recycler_photo);
        // Waits for the add cell, which is the only cell before any image is chosen.
        Screens.waitFor(() -> photos.getChildCount() > 0);
        // Tapping the add cell opens ImageSelectorActivity.
        photos.getChildAt(0).findViewById(R.id.image_photo).performClick();
        Intent chooser = shadowOf(sell).getNextStartedActivity();
        assertEquals(ImageSelectorActivity.class.getName(), chooser.getComponent().getClassName());
        // Three small temporary files with a .png name are handed to the screen as the chosen
        // paths.
        ArrayList<String> chosen = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File png = File.createTempFile("shot", ".png");
            Files.write(png.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
            chosen.add(png.getPath());
        }
        // Two images are still too few, though the add cell sits beside them; a third is added after.
        shadowOf(sell).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT, new ArrayList<>(chosen.subList(0, 2))));
        // Clears the toasts so the assertion below can only see a new toast with that text, not
        // the one from the first attempt.
        ShadowToast.reset();
        sell.findViewById(R.id.btn_sell).performClick();
        assertEquals("游戏截图不少于3张", ShadowToast.getTextOfLatestToast());
        // Two images plus the add cell make three cells, with the add cell at index 2.
        assertTrue(Screens.waitFor(() -> photos.getChildCount() == 3));
        photos.getChildAt(2).findViewById(R.id.image_photo).performClick();
        // A second answer from the selector adds the third image to the two already there.
        shadowOf(sell).receiveResult(shadowOf(sell).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelectorActivity.SELECT_RESULT, new ArrayList<>(chosen.subList(2, 3))));

        // With three images, the confirm dialog opens as a fragment tagged with
        // DialogDealSellSure's class name.
        sell.findViewById(R.id.btn_sell).performClick();
        String tag = com.qualara.gamebox.fragment.DialogDealSellSure.class.getName();
        assertTrue(Screens.waitFor(() -> sell.getSupportFragmentManager().findFragmentByTag(tag) != null));
        DialogFragment sure = (DialogFragment) sell.getSupportFragmentManager().findFragmentByTag(tag);
        View box = sure.getDialog().getWindow().getDecorView();
        ((android.widget.CheckBox) box.findViewById(R.id.check_know)).setChecked(true);
        // The agreement box is checked first. btn_verify then asks the server for an SMS code,
        // which StandInServer records for the user.
        box.findViewById(R.id.btn_verify).performClick();
        assertTrue(Screens.waitFor(() -> StandInServer.lastCode(MyApplication.id) != null));

        // A wrong code is refused by the server; the right one puts the listing up.
        ((EditText) box.findViewById(R.id.edit_yzm)).setText("0000");
        // The refusal comes from the server, so the toast is polled.
        box.findViewById(R.id.btn_sure).performClick();
        // The latest toast serves as the failure message if the wait times out.
        assertTrue(ShadowToast.getTextOfLatestToast(), Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) box.findViewById(R.id.edit_yzm)).setText(StandInServer.lastCode(MyApplication.id));
        // The code the server recorded passes. The screen closes and opens the records.
        box.findViewById(R.id.btn_sure).performClick();
        assertTrue(Screens.waitFor(sell::isFinishing));
        assertEquals(DealRecordActivity.class.getName(), shadowOf(sell).getNextStartedActivity().getComponent().getClassName());

        // The records' tabs: on sale lists it; bought and sold list what the user bought and sold, not it.
        DealRecordActivity records = Robolectric.buildActivity(DealRecordActivity.class).setup().get();
        View tabs = records.getWindow().getDecorView();
        com.google.android.material.tabs.TabLayout tab = records.findViewById(R.id.tab_layout_deal_record);
        // Each row holds a tab index, a title that tab must list and a title it must not. Tab 2 is
        // on sale and lists the new listing, tab 1 is bought and tab 3 is sold.
        String[][] shown = {{"2", "消除小镇满级账号转让", "剑影江湖元老账号转让"}, {"1", "剑影江湖元老账号转让", "消除小镇满级账号转让"}, {"3", "星海远征满级账号转让", "消除小镇满级账号转让"}};
        for (String[] t : shown) {
            tab.getTabAt(Integer.parseInt(t[0])).select();
            // The recycling entry must appear on none of these tabs. The tab index serves as the
            // failure message.
            assertTrue(t[0], Screens.waitFor(tabs, () -> Screens.texts(tabs).contains(t[1]) && !Screens.texts(tabs).contains(t[2]) && !Screens.texts(tabs).contains("星海远征小号回收")));
        }

        DealActivity market = Robolectric.buildActivity(DealActivity.class).setup().get();
        // A freshly built market now lists the new listing.
        assertTrue("the market lists it", Screens.waitFor(() -> Screens.find(market.getWindow().getDecorView(), "消除小镇满级账号转让") != null));
    }
}
