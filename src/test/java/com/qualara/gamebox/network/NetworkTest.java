package com.qualara.gamebox.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.google.gson.JsonSyntaxException;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.domain.RealLoginResult;
import com.qualara.gamebox.server.StandInServer;
import com.qualara.gamebox.util.APPUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

/** The app's two ways to the backend: NetWork over OkHttpClientManager, and GetDataImpl's gzip/Encrypt protocol. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    /** What a callback got, and on which thread. */
    private static class Got {
        final AtomicReference<Object> value = new AtomicReference<>();
        Thread thread;

        void set(Object o) {
            thread = Thread.currentThread();
            value.set(o);
        }
    }

    /** A callback for the game list, written as the app writes its callbacks (an anonymous ResultCallback). */
    private static OkHttpClientManager.ResultCallback<AllGameResult> games(Got got) {
        return new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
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
        assertTrue(Screens.waitFor(() -> got.value.get() != null));
        assertTrue("answered " + got.value.get(), got.value.get() instanceof AllGameResult);
        assertSame(Looper.getMainLooper().getThread(), got.thread);
        assertEquals("萌宠乐园", ((AllGameResult) got.value.get()).getLists().get(0).getGamename()); // order 1: the most downloaded
    }

    @Test
    public void getDataImplLogsInThroughTheEncryptedGzipProtocol() {
        RealLoginResult login = GetDataImpl.getInstance(RuntimeEnvironment.getApplication())
                .requestLoginUrl("demo", "123456", APPUtil.getAgentId(RuntimeEnvironment.getApplication()));
        assertEquals("1", login.getA());
        assertEquals("1001", login.getC().getId());
        assertEquals("demo", login.getC().getUsername());
    }

    @Test
    public void aServerThatIsDownOrAnAnswerThatDoesNotParseReachesOnError() throws IOException {
        int closed;
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        Got down = new Got();
        OkHttpClientManager.getAsyn("http://127.0.0.1:" + closed + "/cdcloud/game/lists", games(down));
        assertTrue(Screens.waitFor(() -> down.value.get() != null));
        assertTrue("down gave " + down.value.get(), down.value.get() instanceof IOException);
        assertSame(Looper.getMainLooper().getThread(), down.thread);

        // An HTML page where the game list's JSON was expected.
        Got html = new Got();
        OkHttpClientManager.postAsyn(System.getProperty(StandInServer.PROPERTY) + "h5/notjson", games(html), null);
        assertTrue(Screens.waitFor(() -> html.value.get() != null));
        assertTrue("html gave " + html.value.get(), html.value.get() instanceof JsonSyntaxException);
        assertSame(Looper.getMainLooper().getThread(), html.thread);
    }
}
