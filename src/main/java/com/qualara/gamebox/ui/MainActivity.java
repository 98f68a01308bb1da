package com.qualara.gamebox.ui;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.MainJumpDialog;
import com.qualara.gamebox.dialog.PrivacyDialog;
import com.qualara.gamebox.dialog.UpdateDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.MessageReadBean;
import com.qualara.gamebox.domain.SlideResult;
import com.qualara.gamebox.domain.UpdateResult;
import com.qualara.gamebox.fragment.GameHallFragment;
import com.qualara.gamebox.fragment.TabFragment;
import com.qualara.gamebox.fragment.UserFragment;
import com.qualara.gamebox.fragment.VideoSumFragment;
import com.qualara.gamebox.fragment.community.CommunityFragment;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.DownloadBroadcast;
import com.qualara.gamebox.util.LiveEventBus;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {
    private Context context;
    private List<Fragment> mFragments;
    private FragmentPagerAdapter mAdapter;
    private ViewPager mViewPager;
    private TabLayout mainTab;
    private TabFragment tabFragment;
    private long exitTime = 0;
    private DownloadBroadcast mDownloadBroadcast;
    private long mDownloadId = 0;
    private final QueryRunnable mQueryProgressRunnable = new QueryRunnable();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                if (progressBar != null) {
                    progressBar.setProgress(msg.arg1);
                    progressBar.setMax(msg.arg2);
                    if (tvProgress != null) {
                        if (msg.arg1 == msg.arg2) {
                            tvProgress.setText("安装");
                            mHandler.removeCallbacks(mQueryProgressRunnable);
                        } else {
                            int progress = (int) (msg.arg1 * 100L / msg.arg2);
                            tvProgress.setText(progress + "%");
                        }
                    }
                }
            }
        }
    };
    private UpdateDialog updateDialog;
    private ProgressBar progressBar;
    private TextView tvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        initView();
        initData();
    }

    private void initView() {
        mViewPager = findViewById(R.id.vp_content);
        mainTab = findViewById(R.id.main_tab);
        initTab();
    }

    private void initTab() {
        mainTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        mViewPager.setCurrentItem(0);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1);
                        break;
                    case 2:
                        mViewPager.setCurrentItem(2);
                        break;
                    case 3:
                        mViewPager.setCurrentItem(3);
                        break;
                    case 4:
                        mViewPager.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        for (int i = 0; i < 5; i++) {
            final TabLayout.Tab tabAt = mainTab.getTabAt(i);
            tabAt.setCustomView(R.layout.main_tab_layout);
            TextView tvTab = tabAt.getCustomView().findViewById(R.id.tv_tab);
            tvTab.setText(tabAt.getText());
            ImageView ivTab = tabAt.getCustomView().findViewById(R.id.iv_tab);
            ivTab.setImageDrawable(tabAt.getIcon());
            if (TextUtils.isEmpty(tvTab.getText())) {
                tvTab.setVisibility(View.GONE);
            }
            if (i == 0) {
                View view = (View) tabAt.getCustomView().getParent();
                view.setOnClickListener(v -> {
                    if (mViewPager.getCurrentItem() == 0) {
                        LiveEventBus.get().with("mainTop").postValue(true);
                    } else {
                        tabAt.select();
                    }
                });
            }
        }
    }

    private void initData() {
        mFragments = new ArrayList<>();
        tabFragment = new TabFragment();
        mFragments.add(tabFragment);
        mFragments.add(GameHallFragment.newInstance("全部游戏", 0));
        mFragments.add(new VideoSumFragment());
        mFragments.add(new CommunityFragment());
        mFragments.add(new UserFragment());

        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOffscreenPageLimit(4);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                GSYVideoManager.onPause();//页面切换时视频暂停
                switch (position) {
                    case 0:
                        mainTab.getTabAt(0).select();
                        break;
                    case 1:
                        mainTab.getTabAt(1).select();
                        break;
                    case 2:
                        mainTab.getTabAt(2).select();
                        break;
                    case 3:
                        mainTab.getTabAt(3).select();
                        break;
                    case 4:
                        mainTab.getTabAt(4).select();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //check privacy
        showPrivacy();
    }

    private void showPrivacy() {
        SharedPreferences preferences = getSharedPreferences("isReadPrivacy", Context.MODE_PRIVATE);
        boolean isRead = preferences.getBoolean("isRead", false);
        if (isRead) {
            checkUpdate();
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            new PrivacyDialog(this)
                    .setListener(new PrivacyDialog.OnListener() {
                        @Override
                        public void onConfirm() {
                            editor.putBoolean("isRead", true);
                            editor.commit();
                            initUUID();
                            checkUpdate();
                        }

                        @Override
                        public void onFinish() {
                            MainActivity.this.finish();
                            System.exit(0);
                        }
                    }).show();
        }
    }

    private void initUUID() {
        String[] strings = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (XXPermissions.isGranted(this, strings)) {
            MyApplication.getImei();
        } else {
            XXPermissions.with(this)
                    .permission(strings)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            MyApplication.getImei();
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            Util.toast(context, "请授予" + getString(R.string.app_name) + "必要的权限");
                        }
                    });
        }
    }

    private void checkUpdate() {
        NetWork.getInstance().getUpdateUrl(APPUtil.getAgentId(this), "0", new OkHttpClientManager.ResultCallback<UpdateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                showMainAdv();
            }

            @Override
            public void onResponse(final UpdateResult response) {
                if (response != null && "1".equals(response.getA())) {
                    try {
                        if (APPUtil.getVersionCode(MainActivity.this) < Integer.valueOf(response.getC().getVersion())) {
                            initUpdateDialog(response.getC().getDownload_url(), response.getC().getText());
                        } else {
                            showMainAdv();
                            LogUtils.e("你的版本已经是最新的了");
                        }
                    } catch (Exception e) {
                        showMainAdv();
                        Toast.makeText(context, "更新失败，版本号异常", Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (response != null) {
                        LogUtils.e(response.getB());
                    }
                    showMainAdv();
                }
            }
        });
    }

    /*
     * 检查是否有未读消息
     * */
    private void getUnreadMessage() {
        NetWork.getInstance().getUnreadMessage(new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(ABCResult response) {
                if (response != null && response.getC() != null) {
                    if (Integer.valueOf(response.getC()) > 0) {
                        EventBus.getDefault().postSticky(new MessageReadBean(false));
                    }
                } else {
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                }
            }
        });
    }

    /*显示首页弹框 main_jump*/
    private void showMainAdv() {
        NetWork.getInstance().MainJump(new OkHttpClientManager.ResultCallback<List<SlideResult>>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(List<SlideResult> response) {
                if (response != null && response.size() > 0) {
                    new MainJumpDialog((FragmentActivity) context, response.get(0)).show();
                }
            }
        });
    }

    public void download(String url) {
        File apkFile = new File(this.getFilesDir(), "游戏盒子.apk");
        String apkPath = apkFile.getAbsolutePath();
        //如果是下载完成状态，直接安装
        if ("安装".equals(tvProgress.getText())) {
            APPUtil.installApk(this, new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkPath));
            return;
        }
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setTitle(apkPath);
        request.setMimeType("application/vnd.android.package-archive");
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), apkPath);
        if (file.exists()) {
            file.delete();
        }
        //下载到应用外部文件目录的Download文件夹中
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkPath);
        mDownloadId = dm.enqueue(request);
        startQuery();
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);// 点击通知栏进入已下载列表
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS); // 进入已下载列表
        if (mDownloadBroadcast != null) {
            unregisterReceiver(mDownloadBroadcast);
        }
        mDownloadBroadcast = new DownloadBroadcast(file);
        registerReceiver(mDownloadBroadcast, intentFilter);
    }

    private void initUpdateDialog(String url, String text) {
        updateDialog = new UpdateDialog(this).setText(text)
                .setListener(() -> {
                    try {
                        download(url);
                    } catch (Exception e) {
                        Toast.makeText(context, "更新失败，请检查读取存储卡权限是否开启", Toast.LENGTH_LONG).show();
                    }
                });
        progressBar = updateDialog.getProgressBar();
        tvProgress = updateDialog.getTvDownload();
        updateDialog.show();
    }

    private void startQuery() {
        if (mDownloadId != 0) {
            mHandler.post(mQueryProgressRunnable);
        }
    }

    private void queryState() {
        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Cursor cursor = dm.query(new DownloadManager.Query().setFilterById(mDownloadId));
        if (cursor == null) {
            Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            if (!cursor.moveToFirst()) {
                Toast.makeText(this, "下载失败", Toast.LENGTH_SHORT).show();
                finish();
                if (!cursor.isClosed()) {
                    cursor.close();
                }
                return;
            }
            int downloadedSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            Message message = Message.obtain();
            if (totalSize > 0) {
                message.what = 1001;
                message.arg1 = downloadedSoFar;
                message.arg2 = totalSize;
                mHandler.sendMessage(message);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private class QueryRunnable implements Runnable {
        @Override
        public void run() {
            queryState();
            mHandler.postDelayed(mQueryProgressRunnable, 100);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (System.currentTimeMillis() - exitTime > 2000) {//大于2秒
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();

                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(mQueryProgressRunnable);
        if (mDownloadBroadcast != null) {
            unregisterReceiver(mDownloadBroadcast);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getData(MessageReadBean bean) {
        if (!bean.isRead()) {
            LogUtils.e("有未读消息");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.isLogined) {
            getUnreadMessage();
        } else {
            EventBus.getDefault().postSticky(new MessageReadBean(true));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            int action = intent.getIntExtra("action", 0);
            if (action > 0 && action == 1) {
                mViewPager.setCurrentItem(1);
            }
        }
    }
}
