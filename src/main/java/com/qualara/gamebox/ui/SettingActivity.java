/*
 * Runs the settings screen: it shows the app version and current cache size and offers logout,
 * back, cache clearing and web pages for the privacy policy and user agreement. A single click
 * handler switches on the clicked view's id. The version branch counts taps and switches the
 * global HttpUrl.isDebug flag on once five taps fall within one second.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualara.gamebox.R;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView textView;
    private TextView setting_tv_version;
    private ImageView tv_back;
    private ConstraintLayout clClean;
    private TextView tvCache;
    private TextView tvPrivacy;
    private TextView tvAgreement;
    private Button relativeLayout;


    /**
     * Uptime in milliseconds of the last five version taps; null before the first tap and again
     * after debug mode is switched on.
     */
    private long[] mHits = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        APPUtil.settoolbar(getWindow(), this);
    }


    private void initView() {
        relativeLayout = (Button) this.findViewById(R.id.btn_logout);
        tv_back = (ImageView) findViewById(R.id.iv_back);
        textView = (TextView) findViewById(R.id.navigation_title);
        textView.setText(getResources().getString(R.string.system_setting));
        setting_tv_version = (TextView) findViewById(R.id.setting_tv_version);
        // The version name is shown with a "V" prefix.
        setting_tv_version.setText("V" + APPUtil.getVersionName(this));
        /*退出账号*/
        relativeLayout.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tvCache = findViewById(R.id.tv_cache);
        clClean = findViewById(R.id.cl_clean);
        clClean.setOnClickListener(this);
        // If reading the cache size throws, the label keeps its layout text and the error is only
        // printed.
        try {
            tvCache.setText(Util.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvPrivacy = findViewById(R.id.tv_privacy);
        tvPrivacy.setOnClickListener(this);
        tvAgreement = findViewById(R.id.tv_agement);
        tvAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_logout:
                // Logs out through the application first, then closes this screen.
                MyApplication.logout();
                this.finish();
                break;
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.cl_clean:
                // The size is read again after clearing so the label shows the new total.
                Util.clearAllCache(this);
                try {
                    tvCache.setText(Util.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_privacy:
                Util.openWeb(this, "隐私协议", HttpUrl.privacy_url);
                break;
            case R.id.tv_agement:
                Util.openWeb(this, "用户协议", HttpUrl.agreement_url);
                break;
            case R.id.cl_version:
                // Once debug mode is on, further version taps do nothing.
                if (HttpUrl.isDebug) return;
                // Any stored tap older than one second resets the array, so the five taps must all
                // be recent; each tap shifts the array left and stores the current time in the
                // last slot, and when the oldest slot is within 1000 ms of now debug mode starts.
                // Example: taps at 100, 300, 500, 700 and 900 leave mHits[0] at 100, and 900 minus
                // 100 is 800, which is within 1000.
                if (mHits != null) {//判断数据是否为空
                    for (long hit : mHits) {
                        // 判断连续点击版本信息的时间间隔
                        if (hit != 0 && (SystemClock.uptimeMillis() - hit) > 1000) {
                            // 恢复初始值（要全部恢复为默认值）
                            mHits = new long[5];
                            break;
                        }
                    }
                } else {
                    // 第一次点击(为初始状态 ， 把所有的值都改为初始值)
                    mHits = new long[5];
                }
                // 数组向左移位操作，如原始数据{4,2,1,0,0}
                // 则左移一位后结果为{2,1,0,0,0}
                System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                // 为数组最后一位赋值
                mHits[mHits.length - 1] = SystemClock.uptimeMillis();

                // 实现左移，然后最后一个位置更新距离开机的时间，如果当前时间和最开始时间不超过
                //1000毫秒
                if (SystemClock.uptimeMillis() - mHits[0] <= 1000) {
                    // Dropping the array means a later sequence starts from scratch; isDebug is
                    // static and stays on for the rest of the process.
                    mHits = null;// 恢复到最开始状态
                    HttpUrl.isDebug = true;
                    LogUtils.e("进入debug模式");
                }
                break;
        }
    }

}
