/*
 * Lists every download task saved in the OkGo download database and acts on a tap at each row's
 * action button according to the label the button shows. onCreate reads all stored Progress
 * records and restores them into DownloadTask objects in mListTask. It passes that same list to
 * the adapter, so every removal from mListTask must be followed by a notify call to keep the rows
 * in step. The navigation's more button switches between "管理" and "取消" and turns the adapter's
 * delete mode on or off to match. onResume redraws the rows so that task states changed while the
 * screen was away are shown.
 */
package com.qualara.gamebox.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.GameDownloadAdapter;
import com.qualara.gamebox.domain.ApkModel;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.io.File;
import java.util.List;

public class GameDownloadActivity extends BaseActivity {
    private RecyclerView mRecyclerView;
    /**
     * Also the adapter's backing data, so the position given by a click callback indexes straight
     * into this list.
     */
    private List<DownloadTask> mListTask;
    private GameDownloadAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_download);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        // mAdapter is assigned further down, but this lambda only runs on a later click, when it
        // is already set; a label of "管理" becomes "取消", and any other label becomes "管理".
        navigation.setMoreClickListener(v -> {
            navigation.setMoreText("管理".equals(navigation.getMoreText()) ? "取消" : "管理");
            // Reads the label that was just written, so delete mode is on exactly when the button
            // now reads "取消".
            mAdapter.setShowDelete("取消".equals(navigation.getMoreText()));
            mAdapter.notifyDataSetChanged();
        });
        APPUtil.settoolbar(getWindow(), this);
        List<Progress> progressList = DownloadManager.getInstance().getAll();
        // Each Progress record becomes one task; an empty database gives an empty list, which
        // shows the empty view set at the end of onCreate.
        mListTask = OkDownload.restore(progressList);
        mAdapter = new GameDownloadAdapter(R.layout.item_game_download, mListTask);
        // Only taps on text_button reach the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.text_button);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // onclick
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.text_button) {
                    // The action is picked from the label text the adapter drew, so those labels
                    // and the strings compared here must match exactly; a label matching none of
                    // them does nothing.
                    String status = ((TextView) view).getText().toString();
                    if ("删除".equals(status)) {
                        new AlertDialog.Builder(context).setMessage("是否删除游戏？").setPositiveButton("是的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Uses the position captured when the dialog opened; the task is
                                // removed through remove(true) before its list entry is dropped,
                                // because the get needs the entry still in place.
                                mListTask.get(position).remove(true);
                                mListTask.remove(position);
                                mAdapter.notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else if ("下载".equals(status) || "继续".equals(status)) {
                        // start() is called first and the status read right after it; Progress.ERROR is
                        // treated as a download error.
                        mListTask.get(position).start();

                        // 状态代码为4表示任务下载出错
                        if (mListTask.get(position).progress.status == Progress.ERROR) {
                            Toast.makeText(context, "下载出错，请重新下载游戏", Toast.LENGTH_SHORT).show();
                            // The ApkModel is read before the task and its list entry are removed,
                            // because afterwards it can no longer be reached through mListTask.
                            ApkModel bean = (ApkModel) mListTask.get(position).progress.extra1;
                            mListTask.get(position).remove(true);
                            mListTask.remove(position);
                            mAdapter.notifyDataSetChanged();
                            // After the failed task is gone, the saved game id goes to
                            // Util.skipGame, matching the toast that asks the user to download
                            // again.
                            Util.skipGame(context, bean.id, false);
                        }
                    } else if ("暂停".equals(status) || "等待".equals(status)) {
                        // Both "暂停" and "等待" pause the task.
                        mListTask.get(position).pause();
                    } else if ("安装".equals(status)) {
                        // Installs from the file path that the task's progress recorded.
                        APPUtil.installApk(context, new File(mListTask.get(position).progress.filePath));
                    } else if ("打开".equals(status)) {
                        // Failures in the cast or in opening the other app are printed and
                        // otherwise ignored.
                        try {
                            ApkModel bean = (ApkModel) mListTask.get(position).progress.extra1;
                            APPUtil.openOtherApp(context, bean.packagename);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws all rows on return so that status labels reflect the tasks' current progress.
        mAdapter.notifyDataSetChanged();
        mAdapter.notifyDataSetChanged();
    }

}
