/*
 * Follows one coupon through three screens backed by StandInServer: the hall where it is claimed,
 * MyCouponRecordActivity with its usable and expired tabs, and the balance in VouchersActivity.
 * COUPON is the one claimed, and ENDED is one that must never show as claimable, usable or
 * balance. Sign-in is switched through the static MyApplication.isLogined and Screens.signIn. The
 * hall is reopened at the end to check that the claim held on the server.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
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

/** Coupons: claiming one in the hall, then finding it in my coupons and in the voucher balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class CouponTest {

    /**
     * Claimable at the start. The test claims it once, so hall() can only be used before that
     * claim.
     */
    private static final String COUPON = "剑影江湖10元代金券";
    /**
     * Must be listed only under the expired tab.
     */
    private static final String ENDED = "塔防三国20元代金券";

    /**
     * Started once, before the class's tests.
     */
    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /**
     * Builds the hall and waits until COUPON is listed, which also means the hall's data has
     * loaded.
     */
    private static CouponHallActivity hall() {
        CouponHallActivity hall = Robolectric.buildActivity(CouponHallActivity.class).setup().get();
        assertTrue("the hall lists " + COUPON, Screens.waitFor(() -> Screens.find(hall.getWindow().getDecorView(), COUPON) != null));
        return hall;
    }

    @Test
    public void aClaimedCouponLeavesTheHallAndShowsInMyCoupons() {
        // Signed out, a claim only asks to sign in.
        MyApplication.isLogined = false;
        // Signed out, the hall still loads and lists COUPON.
        CouponHallActivity out = hall();
        Screens.row(out.getWindow().getDecorView(), COUPON).performClick();
        // The sign-in check runs before any request, so the toast is read without waiting.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        Screens.signIn();
        CouponHallActivity hall = hall();
        View screen = hall.getWindow().getDecorView();
        Screens.row(screen, COUPON).performClick();
        // String.valueOf turns a missing toast text into "null", so startsWith cannot throw while
        // polling.
        assertTrue(Screens.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功")));
        // The row is gone from the same screen right after the success toast, without a reload.
        assertNull("the claimed coupon leaves the game's strip", Screens.find(screen, COUPON));

        MyCouponRecordActivity mine = Robolectric.buildActivity(MyCouponRecordActivity.class).setup().get();
        View list = mine.findViewById(R.id.list);
        // The usable tab shows the coupon together with its one-game restriction line.
        assertTrue(Screens.waitFor(() -> Screens.find(list, COUPON) != null && Screens.find(list, "仅限剑影江湖可用") != null));
        // Read after the wait above, so the list has loaded before ENDED is checked as absent.
        assertNull("an ended coupon is not usable", Screens.find(list, ENDED));
        ((TabLayout) mine.findViewById(R.id.my_tab)).getTabAt(1).select();
        assertTrue("the ended one is expired", Screens.waitFor(() -> Screens.find(list, COUPON) == null && Screens.find(list, ENDED) != null));

        VouchersActivity balance = Robolectric.buildActivity(VouchersActivity.class).setup().get();
        View rows = balance.findViewById(R.id.rv_vouchers);
        // The balance lists the game with the coupon's value of 10.
        assertTrue(Screens.waitFor(() -> Screens.find(rows, "剑影江湖") != null && Screens.find(rows, "10") != null));
        assertNull("an ended coupon is no balance", Screens.find(rows, "塔防三国"));

        // The hall opened again offers neither the claimed one nor an ended one.
        CouponHallActivity again = Robolectric.buildActivity(CouponHallActivity.class).setup().get();
        View reopened = again.getWindow().getDecorView();
        // Waits for another coupon of the same game before checking absences. Without this, a hall
        // that has not loaded yet would pass the two null checks below.
        assertTrue(Screens.waitFor(reopened, () -> Screens.find(reopened, "剑影江湖5元代金券") != null));
        assertNull(Screens.find(reopened, COUPON));
        assertNull(Screens.find(reopened, ENDED));
    }
}
