/*
 * Drives one download from start to finish. It opens game 2's detail screen, taps the download
 * area, waits until the button reads 安装, then checks the file OkDownload wrote and the install
 * intent that was started. The same task, which OkDownload keys by the game id "2", is then found
 * through the download list that the more icon opens, and deleted in manage mode. The checks after
 * deletion reuse the task reference and its task.progress.filePath, so the task must be read
 * before it is removed.
 */
package com.qualara.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.qualara.gamebox.R;
import com.qualara.gamebox.Screens;
import com.qualara.gamebox.server.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The detail screen's download button downloads the game's package from the stand-in server
 * through OkDownload over OkHttp; the download list shows the task and its state, and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameDownloadTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any activity is built, so that requests the screens send
        // during setup get an answer.
        StandInServer.start();
    }

    @Test
    public void theDownloadButtonFetchesThePackageAndTheListShowsAndDeletesIt() throws Exception {
        // The name passed here is what the download list's row must show later.
        GameDetailActivity detail = GameDetailTest.open("2", "剑影江湖");
        TextView button = detail.findViewById(R.id.tv_download);
        assertEquals("下载", button.getText().toString());
        detail.findViewById(R.id.layout_download).performClick();
        // The label turns from 下载 to 安装 only when the download has finished. Screens.waitFor
        // returns false if that never happens, and the assert then fails.
        assertTrue("the download ends", Screens.waitFor(() -> button.getText().toString().equals("安装")));

        // The game id serves as the task's tag, so this looks up the task the button just started.
        DownloadTask task = OkDownload.getInstance().getTask("2");
        // Comparing the file's bytes with the body served for /files/game2.apk shows that the file
        // came from that request.
        assertEquals("stand-in file /files/game2.apk", new String(Files.readAllBytes(Paths.get(task.progress.filePath)), StandardCharsets.UTF_8));
        // getNextStartedActivity takes the oldest intent not yet consumed. The installer intent
        // must therefore be the first activity started after the click.
        Intent install = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the navigation's "more" opens the download list, which shows the finished task
        detail.findViewById(R.id.iv_more).performClick();
        // The more icon's intent is handed to buildActivity unchanged, so the list gets the same
        // extras the app would pass it.
        Intent next = shadowOf(detail).getNextStartedActivity();
        GameDownloadActivity list = Robolectric.buildActivity(GameDownloadActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Child 0 is the finished task, the list's only entry.
        View row = rows.getChildAt(0);
        assertEquals("剑影江湖", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("下载完成", ((TextView) row.findViewById(R.id.text_status)).getText().toString());
        assertEquals("安装", ((TextView) row.findViewById(R.id.text_button)).getText().toString());

        // manage mode: the button deletes the task and its file once confirmed
        list.findViewById(R.id.tv_more).performClick();
        // Idling the main looper runs the posted work, so the rows are rebound with the
        // manage-mode button.
        shadowOf(Looper.getMainLooper()).idle();
        // The row is looked up again after rebinding instead of reusing the view read earlier.
        TextView delete = rows.getChildAt(0).findViewById(R.id.text_button);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirm, idling lets the removal and the list refresh run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(OkDownload.getInstance().getTask("2"));
        // Uses the path kept from the task read before deletion, since getTask now returns null.
        assertTrue(!Files.exists(Paths.get(task.progress.filePath)));
        // "暂无数据" appears in the window only once the list has no entries.
        assertTrue(Screens.texts(list.getWindow().getDecorView()).contains("暂无数据"));
    }
}
