/*
 * Lists the tasks of one type and lets the user act on each task's button. The type comes from the
 * "taskType" extra, defaulting to 1: type 1 is titled as daily tasks, 2 as newbie tasks, and only
 * these two load anything. getTasks fetches the list and replaces the adapter data when the server
 * answers "1". A button tap branches on the task's finished value: "-1" opens a related screen or
 * a detail dialog, "0" claims the reward in a background task and reloads the list on success, and
 * "1" shows a toast.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.ItemTaskHolder;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.TaskResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class TaskClassifyActivity extends BaseActivity {

    /**
     * Only 1 and 2 set a title and request data; any other value leaves the list empty.
     */
    private int taskType;
    private ListAdapter taskAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_classify);
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).statusBarDarkFont(false).init();
        taskType = getIntent().getIntExtra("taskType", 1);
        initView();

    }

    private void initView() {
        Navigation navigation = (Navigation) findViewById(R.id.navigation);
        navigation.setFinish(this);
        switch (taskType) {
            case 1:
                navigation.setTitle("每日任务");
                // The request starts before initRv creates taskAdapter; the callback only uses
                // taskAdapter once the response arrives.
                getTasks(taskType);
                break;
            case 2:
                navigation.setTitle("新手任务");
                getTasks(taskType);
                break;
            default:
                break;

        }

        initRv();
    }

    private void initRv() {
        RecyclerView rvTask = (RecyclerView) findViewById(R.id.rv_task);
        // Starts with no data; setNewData fills it when the task list arrives.
        taskAdapter = new ListAdapter(null);
        // Only clicks on task_btn reach the child click listener below.
        taskAdapter.addChildClickViewIds(R.id.task_btn);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvTask.setLayoutManager(layoutManager);
        rvTask.setAdapter(taskAdapter);
        taskAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // A finished value of "-1" means not yet done: the four listed titles open
                // SafeActivity, the invite title opens InviteActivity, and any other title shows
                // its excerpt in a dialog.
                if ("-1".equals(taskAdapter.getItem(i).getFinished())) {
                    switch (taskAdapter.getItem(i).getTitle()) {
                        case "实名认证":
                        case "绑定手机":
                        case "修改昵称":
                        case "修改头像":
                            Intent intent = new Intent(context,SafeActivity.class);
                            startActivity(intent);
                            break;
                        case "每日邀请":
                          Util.skip(context,InviteActivity.class);
                            break;
                            default:
                                showDetail(taskAdapter.getItem(i).getTitle(),taskAdapter.getItem(i).getExcerpt());
                                break;
                    }
                } else if ("0".equals(taskAdapter.getItem(i).getFinished())) {
                    // tid and id are passed in that order and read back as strings[0] and
                    // strings[1].
                    new AchieveTask().execute(taskAdapter.getItem(i).getTid(), taskAdapter.getItem(i).getId());
                } else if ("1".equals(taskAdapter.getItem(i).getFinished()))
                    Toast.makeText(context, "请不要重复领取任务奖励", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void getTasks(int taskType) {
        NetWork.getInstance().requestTaskList(taskType, new OkHttpClientManager.ResultCallback<TaskResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TaskResult response) {

                // A null response or an a-code other than "1" leaves the current list unchanged.
                if (response == null) return;
                if ("1".equals(response.getA())) {
                    if (response.getC() != null)
                        taskAdapter.setNewData(response.getC());
                }
            }
        });
    }

    class AchieveTask extends AsyncTask<String, Void, ABResult> {

        @Override
        protected ABResult doInBackground(String... strings) {
            // Runs off the main thread.
            return GetDataImpl.getInstance(context).AchieveTask(strings[0], strings[1]);
        }

        @Override
        protected void onPostExecute(ABResult abResult) {
            super.onPostExecute(abResult);
            if (abResult == null) return;
            // The server message is shown on every non-null result; only on "1" is the list
            // reloaded with the same type so the claimed task shows its new state.
            Toast.makeText(context, "" + abResult.getB(), Toast.LENGTH_SHORT).show();
            if ("1".equals(abResult.getA()))
                getTasks(taskType);
        }
    }

    private class ListAdapter extends BaseQuickAdapter<TaskResult.CBean, ItemTaskHolder> {

        public ListAdapter(List<TaskResult.CBean> data) {
            super(R.layout.item_task, data);
        }

        @Override
        protected void convert(ItemTaskHolder helper, TaskResult.CBean item) {
            // executePendingBindings applies the item right away, so a recycled row is redrawn
            // with the new item during this bind.
            helper.getDataBinding().setData(item);
            helper.getDataBinding().executePendingBindings();
        }
    }

    private void showDetail(String title, String excerpt) {
        // The dialog shows the task title and excerpt, and only the cancel view is wired to close
        // it.
        new BaseDialog.Builder<>(this)
                .setContentView(R.layout.dialog_task)
                .setText(R.id.tv_title, title)
                .setText(R.id.tv_content, excerpt)
                .setOnClickListener(R.id.tv_cancel, (dialog, view) -> {
                    dialog.dismiss();
                })
                .show();
    }

}
