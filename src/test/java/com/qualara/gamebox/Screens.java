/*
 * Holds the helpers the Robolectric tests share. The main helper is waitFor, which alternately
 * advances the paused main looper and sleeps briefly in real time, so replies coming from
 * background network threads get delivered to the UI. The other helpers walk a view tree to read
 * its visible texts or find a TextView or list row by text. The last two fill and submit
 * LoginActivity's form, and signIn waits for that sign-in to finish.
 */
package com.qualara.gamebox;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.ui.LoginActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: let the main looper run while the stand-in server answers, read a screen's texts, sign in. */
public final class Screens {
    /** The demo account of stubs/server/data.json. */
    public static final String USER = "demouser";
    /**
     * This is the demo account's password, used together with USER by login and signIn.
     */
    public static final String PASSWORD = "123456";

    private Screens() {
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds of real time. */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(null, condition);
    }

    /** The same, drawing the screen at each step, so that scrolls and animations that advance as it is drawn go on. */
    public static boolean waitFor(View screen, BooleanSupplier condition) {
        // The bitmap is only a drawing target and is never read. Drawing into it drives views that
        // progress during draw.
        Bitmap frame = screen == null ? null : Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Each pass moves the looper's clock 100ms ahead and runs whatever is due by then.
            // Within the ten real seconds, timers and animations therefore see many more seconds
            // of looper time pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (frame != null) screen.draw(new Canvas(frame));
            if (condition.getAsBoolean()) return true;
            try {
                // This real pause gives OkHttp's worker threads time to post their results to the
                // main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // The condition is checked one last time at the deadline, so a result that lands during
        // the final sleep still counts.
        return condition.getAsBoolean();
    }

    /** The texts of the TextViews under a view that are on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!v.isShown()) return;
        // Empty texts are skipped, and so are views with no part inside the window
        // (getGlobalVisibleRect false). Rows scrolled out of view are therefore left out.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 && v.getGlobalVisibleRect(new Rect())) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The first shown TextView under root with exactly this text (off-screen rows of a scrolled list count too), or null. */
    public static TextView find(View root, String text) {
        // The search is depth-first in child order and returns the first match. Unlike collect it
        // does not check whether the view lies on the screen.
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The row of a list (the child of its RecyclerView) that shows this text. */
    public static View row(View root, String text) {
        View v = find(root, text);
        Assert.assertNotNull(text + " shows", v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Fills LoginActivity's form as a user does, agrees to the terms and taps 登录. */
    public static LoginActivity login(String name, String password) {
        // setup() takes the activity through create, start and resume, so the form's views exist
        // before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(name);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The click only sends the request. The reply arrives later, so callers must wait (as
        // signIn does) before checking the result.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Signs the demo account in through LoginActivity and waits until the login screen closes. */
    public static void signIn() {
        LoginActivity login = login(USER, PASSWORD);
        // LoginActivity finishes only after a successful reply, so a wrong password or an
        // unreachable server fails this assertion after ten seconds.
        Assert.assertTrue("signed in", waitFor(login::isFinishing));
    }
}
