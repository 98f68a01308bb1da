/*
 * Shows the task hub, whose tiles open the daily or newbie task list, the game-trial screen or a
 * signed check-in web page. Both list tiles start TaskClassifyActivity with an int "taskType"
 * extra, 1 for daily and 2 for newbie. The check-in tile builds a timestamp and an MD5 sign from
 * the user name and app key and opens the resulting URL in the web view helper.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.util.Md5Util;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TaskActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task);
        initView();
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).statusBarDarkFont(false).init();
    }


    private void initView() {
        ((Navigation)findViewById(R.id.navigation)).setFinish(this);
        setViewFitsSystemWindows(findViewById(R.id.toolbar));
    }
    @Override
    public void onClick(View v) {
        // One intent serves both list tiles; the other branches ignore it.
        Intent intent = new Intent(this, TaskClassifyActivity.class);
        switch (v.getId()) {
            // 每日任务
            case R.id.cl_daily:
                intent.putExtra("taskType", 1);
                startActivity(intent);
                break;

            // 新手任务
            case R.id.cl_new:
                intent.putExtra("taskType",2);
                startActivity(intent);
                break;

            // 游戏试玩
            case R.id.cl_game:
                Util.skip(this,TaskTryActivity.class);
                break;
            
            // 签到
            case R.id.cl_sign:
                // A 14-digit local timestamp such as yyyyMMddHHmmss gives; the same value goes
                // into the hashed string and the URL, so the sign only matches that logintime.
                String logintime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis())).trim();
                // The app key is hashed into the sign but is not itself placed in the URL.
                String sign = Md5Util.md5("username=" + MyApplication.username + "&key=" + MyApplication.appkey + "&logintime=" + logintime + "&YOUR_SIGN_SALT");
                String url_wallet = HttpUrl.URL_DAILY_ATTENDANCE + "?username=" + MyApplication.username + "&logintime=" + logintime + "&sign=" + sign + "&appid=" + MyApplication.appId;
                Util.openWeb(this,"签到",url_wallet);
                break;

            default:
                break;
        }
    }

}
