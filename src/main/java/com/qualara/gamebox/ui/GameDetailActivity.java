/*
 * Shows one game's detail screen and its download button. onCreate reads the game id and the H5
 * and booking flags from the launching Intent, then initView starts one network fetch. When that
 * fetch succeeds, the callback stores the GameDetail, binds it, builds five fragments into a
 * ViewPager with custom tabs, and refreshes the download button. The bottom button acts on its own
 * text: it books, opens the H5 page, or drives an OkDownload task keyed by gid through download,
 * pause, resume, install and open. A GameDownloadListener feeds every progress update into
 * updateProgress, which rewrites that text, so the label is also the state the next click reads.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityGameDetailBinding;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.ApkModel;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.domain.NewDownloadBean;
import com.qualara.gamebox.fragment.CommentsFragment;
import com.qualara.gamebox.fragment.GameDealFragment;
import com.qualara.gamebox.fragment.GameDetailsNewServerFragment;
import com.qualara.gamebox.fragment.GameIntroduceFragment;
import com.qualara.gamebox.fragment.WelfareFragment;
import com.qualara.gamebox.network.HttpUrl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.h5.H5WebActivity;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏详情
 */
public class GameDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The isH5 flag and the bound game bean live here; onCreate binds an empty CBean so getGame()
     * is non-null even before the fetch returns.
     */
    private ActivityGameDetailBinding mBinding;

    /**
     * Set from the response; it is passed to the deal and comment fragments and the H5 page, and
     * stays null until the fetch succeeds.
     */
    private String gamename = null;
    /**
     * Starts as the Intent extra and is replaced by the server id after the fetch; it is the
     * OkDownload task tag, so getTask, request and removeTask must all use this same value.
     */
    private String gid;
    /**
     * True whenever the Intent carries a "book" extra, whatever its value; the download button
     * then books instead of downloading, and updateUIDownload leaves the label alone.
     */
    private boolean booking = false;
    /**
     * Null until the fetch succeeds or state is restored; most click paths check it before acting.
     */
    private GameDetail mGameDetail;
    private List<Fragment> mFragments;
    /**
     * Order must match the order fragments are added in initData; index 3 and 4 get count badges,
     * and onClick jumps to pages 1 and 4 by number.
     */
    private String[] tabName = new String[]{"详情", "福利", "开服", "交易", "评论"};
    private FragmentPagerAdapter mAdapter;

    /**
     * Single-method callback, so callers can pass it as a lambda.
     */
    public interface CommentAnswer {
        void jump();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_game_detail);
        gid = getIntent().getStringExtra("gid");
        // Set before initView because initData reads isH5 when building the request.
        mBinding.setIsH5(getIntent().getBooleanExtra("h5", false));
        // Empty placeholder so getGame() never returns null in onClick, onPause or onDestroy
        // before data arrives.
        mBinding.setGame(new GameDetail.CBean());
        LogUtils.e("康康gid:" + gid);
        immersion(R.color.transparent, false);
        // The fetch started here answers later, so the booking and H5 labels below are shown
        // first; updateUIDownload returns early in both modes and will not overwrite them.
        initView();

        if (getIntent().getStringExtra("book") != null) {
            booking = true;
            // Only "1" shows the booked label; any other value shows the bookable label, but a
            // click still calls bookGame in both cases.
            String book = getIntent().getStringExtra("book").equals("1") ? "已预约" : "预约";
            mBinding.tvDownload.setText(book);
        }
        // When both flags are set, the H5 label wins because it is written last.
        if (mBinding.getIsH5()) {
            mBinding.tvDownload.setText("开始游戏");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Holds null if the fetch had not finished yet.
        outState.putSerializable("GameData", mGameDetail);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate and before onResume, so updateUIDownload in onResume can use the
        // restored detail while the new fetch is still in flight.
        mGameDetail = (GameDetail) savedInstanceState.getSerializable("GameData");
    }

    /**
     * Called only from the fetch callback; a positive video count plays the first video URL,
     * otherwise touch on the player is turned off.
     */
    private void initVideo() {
        if (mGameDetail.getC().getVideo() > 0) {
            mBinding.player.setUp(mGameDetail.getC().getVideolists().getUrl(), false, "");
            mBinding.player.startPlayLogic();
        } else {
            mBinding.player.setIsTouchWiget(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the button every time the screen comes back, e.g. after the installer closes;
        // before any data exists it exits early.
        updateUIDownload();
    }

    private void initView() {
        // A scale of 10000 keeps two decimals of percent: fraction 0.4567 becomes progress 4567.
        mBinding.progressDownload.setMax(10000);
        setViewFitsSystemWindows(mBinding.bar);
        mBinding.navigation.setFinish(this);
        // The "more" action opens GameDownloadActivity.
        mBinding.navigation.setMoreClickListener(view -> {
            Intent i = new Intent(GameDetailActivity.this, GameDownloadActivity.class);
            startActivity(i);
        });
        setViewFitsSystemWindows(mBinding.navigation);
        mBinding.vp.setCurrentItem(0);
        // With five pages, a limit of 4 keeps every fragment alive once created.
        mBinding.vp.setOffscreenPageLimit(4);
        initData();
        // The offset is negative while collapsing; when its absolute value reaches the total
        // scroll range the header is fully hidden and the video is paused.
        mBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> {
            if (Math.abs(i) >= appBarLayout.getTotalScrollRange() && mGameDetail != null && mGameDetail.getC().getVideo() >= 1) {
                if (mBinding.getGame().getVideo() > 0) {
                    mBinding.player.onVideoPause();
                }
            }
        });
    }

    /**
     * Must run after the adapter is set, since setupWithViewPager creates the tabs from its count;
     * the loop assumes five pages.
     */
    private void initTab() {
        mBinding.tab.setupWithViewPager(mBinding.vp);
        for (int i = 0; i < 5; i++) {
            TabLayout.Tab tab = mBinding.tab.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.game_tab_custom_view);
                TextView text = tab.getCustomView().findViewById(R.id.text);
                text.setText(tabName[i]);
                TextView number = tab.getCustomView().findViewById(R.id.number);
                // Badge example: 150 comments shows "99+", 7 shows "7", and 0 hides the badge with
                // INVISIBLE so the tab keeps its width.
                if (i == 4 && mGameDetail.getC().getCommentsnum() != 0) {
                    if (mGameDetail.getC().getCommentsnum() > 99) {
                        number.setText("99+");
                    } else {
                        number.setText(String.valueOf(mGameDetail.getC().getCommentsnum()));
                    }
                } else if (i == 3 && mGameDetail.getC().getDealnum() != 0) {
                    if (mGameDetail.getC().getDealnum() > 99) {
                        number.setText("99+");
                    } else {
                        number.setText(String.valueOf(mGameDetail.getC().getDealnum()));
                    }
                } else {
                    number.setVisibility(View.INVISIBLE);
                }
                // The first page is selected at start, so its title begins bold; the listener
                // below then keeps bold only on the selected tab.
                if (i == 0) {
                    text.getPaint().setFakeBoldText(true);
                }
            }
        }
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab got a custom view in the loop above, so getCustomView is set here.
                TextView text = tab.getCustomView().findViewById(R.id.text);
                text.getPaint().setFakeBoldText(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView text = tab.getCustomView().findViewById(R.id.text);
                text.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Loads the game by gid with the device imei; onError is empty, so a network failure leaves
     * the placeholder bean and shows nothing.
     */
    private void initData() {
        NetWork.getInstance().getGameDetailsUrl(mBinding.getIsH5(), gid, MyApplication.imei, "0",
                new OkHttpClientManager.ResultCallback<GameDetail>() {
                    @Override
                    public void onResponse(GameDetail response) {
                        // A body without its c part counts as failure and only shows a toast.
                        if (response != null && response.getC() != null) {
                            mGameDetail = response;
                            mBinding.setGame(response.getC());// 绑定游戏信息
                            gamename = response.getC().getGamename();
                            // From here gid is the server id, so fragment arguments and download
                            // task tags use it.
                            gid = "" + response.getC().getId();
                            initVideo();

                            // Built fresh on each success; the order must match tabName.
                            mFragments = new ArrayList<>();
                            mFragments.add(GameIntroduceFragment.getInstance(gid, mBinding.getIsH5()));
                            mFragments.add(WelfareFragment.newInstance(gid, mBinding.getIsH5()));
                            mFragments.add(GameDetailsNewServerFragment.getInstance(gid, mBinding.getIsH5()));
                            mFragments.add(GameDealFragment.getInstance(gamename, mBinding.getIsH5()));
                            // Posts the detail as a sticky event before starting AnswerActivity,
                            // because that screen does not exist yet and can only read it once it
                            // subscribes.
                            mFragments.add(CommentsFragment.getInstance(gid, mBinding.getIsH5(), () -> {
                                if (null == mGameDetail) {
                                    return;
                                }
                                Intent intent = new Intent(context, AnswerActivity.class);
                                intent.putExtra("gid", gid);
                                intent.putExtra("ish5", mBinding.getIsH5());
                                EventBus.getDefault().postSticky(mGameDetail);
                                startActivity(intent);
                            }, gamename));
                            // Returns the prebuilt instances; instantiateItem only adds logging.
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
                                    LogUtils.e("实例化fragment"+position);
                                    return super.instantiateItem(container, position);
                                }
                            };
                            mBinding.vp.setAdapter(mAdapter);
                            initTab();
                            // A plain post reaches only subscribers registered at this moment,
                            // such as fragments already created.
                            EventBus.getDefault().post(response);
                            // Now that mGameDetail is set, the button can show the real download
                            // state.
                            updateUIDownload();
                            // An "isDeal" launch opens directly on the deal page, index 3.
                            if (getIntent().getBooleanExtra("isDeal", false)) {
                                mBinding.tab.getTabAt(3).select();
                            }
                        } else {
                            Toast.makeText(context, "获取游戏信息失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The placeholder bean makes this pass even before the fetch, so branches that need real
        // data check mGameDetail themselves.
        if (mBinding.getGame() == null) return;
        switch (v.getId()) {
            case R.id.iv_comment:// 评论
                // Writing a comment needs login; otherwise the login screen opens.
                if (MyApplication.isLogined) {
                    SendCommentActivity s = new SendCommentActivity(this);
                    s.seth5(mBinding.getIsH5(), gid);
                    s.show();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.iv_share:// 分享
                if (MyApplication.isLogined) {
                    ShareDialog shareDialog = new ShareDialog(this);
                    // The share link is built from the release base URL, the gid and this
                    // install's agent id.
                    shareDialog.setTitle(mBinding.getGame().getGamename()).setDescribe(mBinding.getGame().getGamenotice())
                        .setImgUrl(mBinding.getGame().getPic1()).setUrl(HttpUrl.URL_RELEASE + "welcome/jump?gid=" +
                            gid + "&ag=" + APPUtil.getAgentId(context)).show();
                } else {
                    Util.skip(this, LoginActivity.class);
                }
                break;
            case R.id.ll_coupon:// 福利
                mBinding.vp.setCurrentItem(1, true);
                break;
            case R.id.ll_score:// 评价
                mBinding.vp.setCurrentItem(4, true);
                break;
            case R.id.layout_download:
                // Native games book or run the download state machine; H5 games need login and
                // open the web and open URLs in H5WebActivity.
                if (!mBinding.getIsH5()) {
                    if (booking) {
                        bookGame();
                    } else {
                        onClickDownload();
                    }
                } else {
                    if (MyApplication.isLogined) {
                        if (mGameDetail == null) {
                            break;
                        }
                        H5WebActivity.startself(context, gamename, mGameDetail.getC().getWeburl(),
                            mGameDetail.getC().getOpenurl());
                    } else {
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * Shows the server message b either way; only a = "1" switches the label to booked, and errors
     * are silent.
     */
    private void bookGame() {
        NetWork.getInstance().bookingGame(gid, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onResponse(ABResult abResult) {
                if (null == abResult) {
                    return;
                }
                Toast.makeText(context, abResult.getB(), Toast.LENGTH_SHORT).show();
                if ("1".equals(abResult.getA())) {
                    mBinding.tvDownload.setText("已预约");
                }
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

    /**
     * No effect in H5 or booking mode or without data. If a task exists, its current progress is
     * drawn; a running task gets a new listener so its updates reach this activity.
     */
    private void updateUIDownload() {
        if (mBinding.getIsH5() || booking || mGameDetail == null) {
            return;
        }
        DownloadTask task = OkDownload.getInstance().getTask(gid);
        if (task != null) {
            updateProgress(task.progress);
            if (task.progress.status == Progress.LOADING) {
                task.register(new GameDownloadListener(gid));
            }
        } else {
            // With no task, the bar is drawn full so the button looks like a solid fill.
            mBinding.progressDownload.setProgress(10000);
            mBinding.tvDownload.setText("下载");
        }
    }

    /**
     * extra1 is the ApkModel attached in startDownload; only the FINISH case reads it.
     */
    private void updateProgress(Progress progress) {
        ApkModel data = (ApkModel) progress.extra1;
        mBinding.progressDownload.setProgress((int) (progress.fraction * 10000.0F));
        switch (progress.status) {
            // Paused, failed and never-started tasks all share one label, which
            // doNeedPermissionAction resumes.
            case Progress.NONE:
            case Progress.PAUSE:
            case Progress.ERROR:
                mBinding.tvDownload.setText("继续下载");
                break;
            // Example: fraction 0.4567 shows "已下载45.67%"; that prefix is what onClickDownload
            // matches to pause.
            case Progress.LOADING:
                //下载中
                mBinding.tvDownload.setText(String.format("已下载%.2f%%", progress.fraction * 100));
                break;
            case Progress.WAITING:
                //等待下载
                mBinding.tvDownload.setText("等待");
                break;
            // Installed app shows open; an APK still on disk shows install; otherwise the task is
            // removed so the next click downloads again.
            case Progress.FINISH:
                //下载完成
                if (APPUtil.isAPPInstalled(this, data.packagename)) {
                    mBinding.tvDownload.setText("打开");
                } else if (APPUtil.isApkFileExit(progress.filePath)) {
                    mBinding.tvDownload.setText("安装");
                } else {
                    OkDownload.getInstance().removeTask(gid);
                    mBinding.tvDownload.setText("下载");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Uses the button text as the state. For a running or waiting task it pauses, then the old
     * text reaches doNeedPermissionAction, matches no branch there and does nothing more.
     */
    private void onClickDownload() {
        if (mGameDetail == null) {
            return;
        }
        String download = mBinding.tvDownload.getText().toString();
        if (download.contains("已下载") || download.equals("等待")) {
            DownloadTask task = OkDownload.getInstance().getTask(gid);
            task.pause();// 暂停下载
        } else if (download.equals("打开")) {
            try {
                APPUtil.openOtherApp(this, mGameDetail.getC().getApkname());// 打开app
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        doNeedPermissionAction(download);
    }

    /***
     * 按下载按钮的文字执行下载、继续下载或安装
     */
    private void doNeedPermissionAction(String download) {
        if (download.equals("下载")) {
            startDownload();
        } else if (download.equals("继续下载")) {// 继续下载
            // A listener is registered before start so progress reaches this activity even if the
            // task was created elsewhere.
            OkDownload.getInstance().getTask(gid)
                .register(new GameDownloadListener(gid))
                .start();
        } else if (download.equals("安装")) {
            // Below API 26, install permission is not checked and is taken as granted.
            boolean hasInstallPermission = true;
            //如果Android版本在26以上
            if (Build.VERSION.SDK_INT >= 26) {
                hasInstallPermission = getPackageManager().canRequestPackageInstalls();
            }
            if (hasInstallPermission) {
                DownloadTask task = OkDownload.getInstance().getTask(gid);
                APPUtil.installApk(this, new File(task.progress.filePath));
            } else {
                Toast.makeText(context, "请授予盒子安装未知来源应用的权限", Toast.LENGTH_SHORT).show();
                // Sends the user to the settings page for installing unknown apps; when they come
                // back, onResume redraws the install label and they tap again.
                Uri packageUri = Uri.parse("package:" + "com.rznewgames2020");
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                startActivityForResult(intent, 10086);
            }
        }
    }

    /**
     * The button is disabled while the link request runs, and both callbacks enable it again.
     */
    private void startDownload() {
        if (mGameDetail == null) {
            return;
        }
        Toast.makeText(context, "正为主人准备专属安装包哦~稍后将自动下载~", Toast.LENGTH_LONG).show();
        mBinding.layoutDownload.setClickable(false);
        NetWork.getInstance().requestDownLoadUriNew("" + mGameDetail.getC().getId(), APPUtil.getAgentId(context), new
            OkHttpClientManager.ResultCallback<NewDownloadBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    e.printStackTrace();
                    LogUtils.e("---------------DownLoadError-----------------");
                    Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    mBinding.layoutDownload.setClickable(true);
                }

                @Override
                public void onResponse(NewDownloadBean s) {
                    mBinding.layoutDownload.setClickable(true);
                    if (null == s) {
                        return;
                    }
                    // A negative code a means the server refused; its message b is shown instead
                    // of downloading.
                    if (Integer.parseInt(s.getA()) < 0) {
                        Toast.makeText(context, s.getB(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    try {
                        String downloadUrl = s.getC();
                        // Only links starting with "http" start a task; anything else shows the
                        // network error toast.
                        if (s.getC() != null && downloadUrl.startsWith("http")) {
                            if (downloadUrl != null) {
                                // This model goes into extra1, so updateProgress can later check
                                // the package name after the download finishes.
                                ApkModel modelAll = new ApkModel();
                                modelAll.id = "" + mGameDetail.getC().getId();
                                modelAll.name = mGameDetail.getC().getGamename();
                                modelAll.packagename = mGameDetail.getC().getApkname();
                                modelAll.iconUrl = mGameDetail.getC().getPic1();
                                modelAll.url = downloadUrl;
                                // 在App内添加一个下载任务
                                GetRequest<File> request = OkGo.get(modelAll.url);
                                // The task is tagged with gid so getTask(gid) finds it again. save
                                // records it with OkDownload, then the listener is registered
                                // before start so the first updates are not missed.
                                OkDownload.request(gid, request).priority(modelAll.priority)
                                    .extra1(modelAll).save()
                                    .register(new GameDownloadListener(gid))
                                    .start();
                            }
                        } else {
                            Toast.makeText(context, "网络异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Before the fetch the placeholder reports no video, so nothing is paused.
        if (mBinding.getGame().getVideo() > 0) {
            mBinding.player.onVideoPause();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only when this game has a video.
        if (mBinding.getGame().getVideo() > 0) {
            mBinding.player.release();
        }
    }

    /**
     * Listener created with gid as its tag; each callback redraws this activity's button.
     */
    private class GameDownloadListener extends DownloadListener {
        GameDownloadListener(Object tag) {
            super(tag);
        }

        public void onStart(Progress progress) {
        }

        @Override
        public void onProgress(Progress progress) {
            // Each update rewrites both the bar and the label.
            updateProgress(progress);
        }

        @Override
        public void onError(Progress progress) {
            // Errors are only logged; the ERROR status still shows the resume label through
            // updateProgress.
            Throwable throwable = progress.exception;
            if (throwable != null)
                throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // Draws the finished state first, then starts the installer on the downloaded file.
            // The install permission check used by the install button is not made here.
            updateProgress(progress);
            APPUtil.installApk(GameDetailActivity.this, new File(progress.filePath));
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }
}
