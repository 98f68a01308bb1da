package com.qualara.gamebox.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualara.gamebox.util.Util;

import org.robolectric.RuntimeEnvironment;


/** What the gold, mall, coupon, deal and payment tests share: the app's own sign-in call, and finding a shown text. */
final class Shop {
    private Shop() {
    }

    /** Signs the demo user in through the login call, keeping the answer as LoginActivity does. */
    static void signIn() {
        GameDetailTest.signIn("demo", "123456");
        Util.savePwd(RuntimeEnvironment.getApplication(), "123456");
    }

    /** The first shown TextView under root with exactly this text, or null. */
    static TextView find(View root, String text) {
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

    /** Opens game gid's detail through the app's request, which makes it a game the user has played. */
    static void play(String gid) {
        boolean[] done = {false};
        com.qualara.gamebox.network.NetWork.getInstance().getGameDetailsUrl(false, gid, "", "",
                new com.qualara.gamebox.network.OkHttpClientManager.ResultCallback<com.qualara.gamebox.domain.GameDetail>() {
                    @Override
                    public void onError(okhttp3.Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(com.qualara.gamebox.domain.GameDetail response) {
                        done[0] = true;
                    }
                });
        org.junit.Assert.assertTrue(com.qualara.gamebox.Screens.waitFor(() -> done[0]));
    }

    /** The row of a list (the child of its RecyclerView) that shows this text. */
    static View rowOf(View root, String text) {
        View v = find(root, text);
        org.junit.Assert.assertNotNull(text + " shows", v);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
