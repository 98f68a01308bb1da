/*
 * Shows one try-play task, picked by the "tid" intent extra, and lets the user act on it through a
 * single button. Each onResume reloads the task with getData, which fills the views and saves the
 * game id in gid and the server status in flag. A tap on the get button reads flag: it accepts the
 * task, claims the reward, or opens the game's detail page. A successful accept or claim sets flag
 * locally and then calls getData again, so the next server status replaces the local one.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.TaskDetailResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class TaskDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView tvDownload;
    private TextView tvGet;
    private ImageView gameIcon;
    private TextView gameName;
    private TextView finishNum;
    private TextView taskTime;
    private TextView benefit1;
    private TextView benefit2;
    private TextView benefit3;
    private TextView taskContent;
    private TextView taskReward;
    private TextView taskRule;
    /**
     * Stays empty until a detail response arrives, so the download tap and the in-progress branch
     * do nothing before the first load.
     */
    private String gid = "";
    /**
     * Set from the intent on each get-button tap, before acceptTask or getReward read it in their
     * background work.
     */
    private String tid = "";
    /**
     * Written only by getData's response and by a successful accept or claim, and read when the
     * get button is tapped; until the first response it is empty and the switch in onClick matches
     * no case.
     */
    private String flag = ""; // 0进行中 1领取奖励 2已完成 -1领取任务 -9人数已满 -2已结束

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        context = this;
        // Views must be bound here because getData, first called from onResume after onCreate,
        // writes into them.
        InitView();
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)        // 状态栏颜色，不写默认透明色
                .statusBarDarkFont(false)  // 状态栏字体使用亮色
                .init();

    }

    private void InitView() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        tvDownload = findViewById(R.id.tv_download);
        tvDownload.setOnClickListener(this);
        tvGet = findViewById(R.id.tv_get);
        tvGet.setOnClickListener(this);
        gameIcon = findViewById(R.id.game_icon);
        gameName = findViewById(R.id.game_name);
        finishNum = findViewById(R.id.finish_num);
        taskTime = findViewById(R.id.task_time);
        benefit1 = findViewById(R.id.benefit_1);
        benefit2 = findViewById(R.id.benefit_2);
        benefit3 = findViewById(R.id.benefit_3);
        taskContent = findViewById(R.id.task_content);
        taskReward = findViewById(R.id.task_reward);
        taskRule = findViewById(R.id.task_rule);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_download) {
            // Ignores the tap until a detail response has supplied the game id.
            if (gid.equals(""))
                return;
            Util.skipGame(this, gid, false);
        } else if (id == R.id.tv_get) {
            tid = getIntent().getStringExtra("tid");
            if (tid.equals(""))
                return;
            // Only -1, 1 and 0 lead to an action; 2, -9, -2 and any other value leave the button
            // inert.
            switch (flag) {
                case "-1":
                    acceptTask();
                    break;
                case "1":
                    getReward();
                    break;
                case "0":
                    // In progress: the button opens the game's detail page so the user can go on
                    // playing.
                    if (gid.equals(""))
                        return;
                    Intent intent = new Intent(context, GameDetailActivity.class);
                    intent.putExtra("gid", gid);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void getData() {
        // The placeholder shows while the icon loads and also replaces it if loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        NetWork.getInstance().getTryTaskDetail(getIntent().getStringExtra("tid"), new OkHttpClientManager.ResultCallback<TaskDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TaskDetailResult response) {
                if (response != null && response.getC() != null) {
                    Glide.with(context).load(response.getC().getPic()).apply(options).into(gameIcon);
                    gameName.setText(response.getC().getGamename());
                    // 按福利条数依次显示，故意贯穿
                    switch (response.getC().getFuli().size()) {
                        case 3:
                            benefit3.setVisibility(View.VISIBLE);
                            benefit3.setText(response.getC().getFuli().get(2));
                        case 2:
                            benefit2.setVisibility(View.VISIBLE);
                            benefit2.setText(response.getC().getFuli().get(1));
                        case 1:
                            benefit1.setVisibility(View.VISIBLE);
                            benefit1.setText(response.getC().getFuli().get(0));
                    }
                    finishNum.setText(response.getC().getPeople() + "人完成");
                    taskTime.setText(response.getC().getTimeString());
                    taskContent.setText("任务要求：" + response.getC().getTaskString());
                    taskReward.setText("任务奖励：" + response.getC().getScore() + "金币");
                    taskRule.setText(response.getC().getRule());
                    // Both values are overwritten on every load, so the get button always acts on
                    // the latest status from the server.
                    gid = response.getC().getGameid();
                    flag = response.getC().getFinished();
                    String text = "";
                    // A status not listed here leaves the button text empty.
                    switch (flag) {
                        case "0":
                            text = "进行中";
                            break;
                        case "1":
                            text = "领取奖励";
                            break;
                        case "2":
                            text = "已完成";
                            break;
                        case "-1":
                            text = "领取任务";
                            break;
                        case "-9":
                            text = "人数已满";
                            break;
                        case "-2":
                            text = "已结束";
                            break;
                    }
                    tvGet.setText(text);
                }
            }
        });
    }

    private void acceptTask() {
        // The request runs in doInBackground, and the result is handled in onPostExecute on the
        // main thread, where views may be touched.
        new AsyncTask<Void, Void, ABCResult>() {

            @Override
            protected ABCResult doInBackground(Void... voids) {
                GetDataImpl getDataImpl = GetDataImpl.getInstance(context);
                return getDataImpl.AcceptTask(tid);
            }

            @Override
            protected void onPostExecute(ABCResult abcResult) {
                super.onPostExecute(abcResult);
                if (abcResult == null)
                    return;
                // "1" in A marks success: the label changes at once, then getData reloads the real
                // status; the message in B is shown whether the call worked or not.
                if ("1".equals(abcResult.getA())) {
                    tvGet.setText("进行中");
                    flag = "0";
                    getData();
                }
                Toast.makeText(context, abcResult.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    private void getReward() {
        new AsyncTask<Void, Void, ABCResult>() {

            @Override
            protected ABCResult doInBackground(Void... voids) {
                GetDataImpl getDataImpl = GetDataImpl.getInstance(context);
                return getDataImpl.getReward(tid);
            }

            @Override
            protected void onPostExecute(ABCResult abcResult) {
                super.onPostExecute(abcResult);
                if (abcResult == null)
                    return;
                // On success the status moves to completed and the page is reloaded; a null result
                // leaves the screen as it was and shows no message.
                if ("1".equals(abcResult.getA())) {
                    tvGet.setText("已完成");
                    flag = "2";
                    getData();
                }
                Toast.makeText(context, abcResult.getB(), Toast.LENGTH_SHORT).show();
            }
        }.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the status after the user comes back, for example
        // from the game page opened in the in-progress branch.
        getData();
    }

}
