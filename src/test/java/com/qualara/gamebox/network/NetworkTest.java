/*
 * Calls NetWork for the game hall's first page against StandInServer and captures the callback's
 * result and calling thread in a Got. The test runs the main looper until a result arrives. It
 * then checks that the reply came as a parsed AllGameResult, on the main thread, in the order the
 * request asked for.
 */
package com.qualara.gamebox.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

/** The app's way to the backend for its lists: NetWork's answer arrives as its domain object on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** What a callback got, and on which thread. */
    private static class Got {
        /**
         * The callback may run on any thread, so the value sits in an AtomicReference that the
         * waiting test thread can read.
         */
        final AtomicReference<Object> value = new AtomicReference<>();
        Thread thread;

        void set(Object o) {
            // The thread is recorded before the value, so by the time the test sees a non-null
            // value the thread is already set.
            thread = Thread.currentThread();
            value.set(o);
        }
    }

    /** A callback for the game list, written as the app writes its callbacks (an anonymous ResultCallback). */
    private static OkHttpClientManager.ResultCallback<AllGameResult> games(Got got) {
        return new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // An error is stored as the Exception itself, so the instanceof assertion below
                // fails with the error in its message.
                got.set(e);
            }

            @Override
            public void onResponse(AllGameResult response) {
                got.set(response);
            }
        };
    }

    @Test
    public void netWorkAnswerArrivesAsItsDomainObjectOnTheMainThread() {
        // As the game hall loads its first page: edition 1, order 1, all games.
        Got got = new Got();
        NetWork.getInstance().getAllGameData("1", 1, "1", "全部游戏", games(got));
        // Main-looper delivery only happens as waitFor advances the looper, so without it the
        // value would stay null.
        assertTrue(Screens.waitFor(() -> got.value.get() != null));
        assertTrue("answered " + got.value.get(), got.value.get() instanceof AllGameResult);
        // This passes only if NetWork posts its callback to the main looper rather than calling it
        // on the network thread.
        assertSame(Looper.getMainLooper().getThread(), got.thread);
        assertEquals("萌宠乐园", ((AllGameResult) got.value.get()).getLists().get(0).getGamename()); // order 1: the most downloaded
    }
}
