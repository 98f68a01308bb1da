/*
 * Plays one video with its game info and a danmaku overlay fed by the video's comments, plus
 * buttons to toggle the overlay, go back, open the game page, open the comment dialog and share.
 * onCreate reads the item from the intent. initView binds the views, then calls initData, which
 * fills the texts and starts the player, then initDanmu, which builds the DanmakuContext and
 * prepares the overlay. Once the overlay is prepared, each comment is added one second after the
 * one before. onResume schedules a start-button click one second later in case playback has not
 * begun; onPause cancels it and releases the player, and onDestroy releases the overlay.
 */
package com.qualara.gamebox.ui.video;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.ui.BaseActivity;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import java.util.HashMap;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The item from the intent; every init step and click handler reads it, so the extra must be
     * present.
     */
    private VideoResult.CBean.ListsBean data;

    /**
     * Created in initDanmu, which runs after initData.
     */
    private DanmakuContext danmakuContext;

    /**
     * Starts true; changeDanmu flips it together with the icon and the overlay's visibility.
     */
    private boolean isShowDanmu = true;

    private MyGSYVideoPlayer player;//播放器
    /**
     * Kept so onPause can remove the delayed start click before it runs.
     */
    private Runnable startPress;
    private DanmakuView mDanmakuView;
    private TextView tvGame;
    private TextView tvGood;
    private TextView tvComment;
    private TextView tvShare;
    private TextView tvIntroduce;
    private ImageView ivDanmu;
    private ImageView ivBack;
    private ImageView ivGame;
    private LinearLayout linearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorBlack)
                .statusBarDarkFont(false).init();
        // The "url" extra holds the whole serialized item, not only its address.
        data = (VideoResult.CBean.ListsBean) getIntent().getSerializableExtra("url");
        initView();
    }

    private void initView() {
        mDanmakuView = (DanmakuView) findViewById(R.id.danmu);
        player = (MyGSYVideoPlayer) findViewById(R.id.video_player);
        ivGame = findViewById(R.id.iv_game);
        tvGame = findViewById(R.id.tv_game);
        linearLayout = findViewById(R.id.ll_benefit);
        tvGood = findViewById(R.id.tv_good);
        tvComment = findViewById(R.id.tv_comment);
        tvShare = findViewById(R.id.tv_share);
        tvIntroduce = findViewById(R.id.tv_introduce);
        ivDanmu = findViewById(R.id.iv_danmu);
        ivDanmu.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        ivGame.setOnClickListener(this);
        tvGame.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        initData();
        initDanmu();
    }

    private void initData() {
        // One tag view is appended per benefit word, in order, with its index.
        for (int i = 0; i < data.getFuli().size(); i++) {
            Util.addBenefitWord(this, i, data.getFuli().get(i), linearLayout);
        }
        tvGood.setText(data.getGood());
        tvComment.setText(data.getCommentsnum());
        tvGame.setText(data.getGamename());
        tvShare.setText(data.getShare());
        tvIntroduce.setText(data.getExcerpt());
        Glide.with(this)
                .load(data.getGameicon())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder)
                        .circleCrop())
                .into(ivGame);
        mDanmakuView = (DanmakuView) findViewById(R.id.danmu);
        player = (MyGSYVideoPlayer) findViewById(R.id.video_player);
        // danmakuContext is still null at this point, because initDanmu runs after initData;
        // onResume later passes the built context.
        player.setDanmakuContext(danmakuContext);
        player.setmDanmakuView(mDanmakuView);
        player.setUp(data.getUrl(), false, "");
        player.getTitleTextView().setVisibility(View.GONE);
        player.getFullscreenButton().setVisibility(View.VISIBLE);
        player.getBackButton().setVisibility(View.GONE);
        // Applies the current flag, which is true on first creation, so the overlay starts
        // visible.
        if (isShowDanmu == true) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }

        //返回按键
        player.getBackButton().setImageResource(R.mipmap.video_back);
        player.setIsTouchWiget(false);
        // Playback starts here; the delayed click posted in onResume is a fallback if the player
        // is not yet playing.
        player.startPlayLogic();
        player.setDanmus(data.getComments());
    }

    private void initDanmu() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // 创建一个DanmakuContext实例，该实例在后面会给弹幕视图使用
        danmakuContext = DanmakuContext
                .create();
        // Configured with the same values as the list rows, so danmaku look alike on both screens.
        danmakuContext
                .setDanmakuStyle(2, 3.0f) // 设置描边样式
                .setDuplicateMergingEnabled(false) // 重复弹幕合并
                .setScrollSpeedFactor(1.2f) // 相对滚动速度,从而影响弹幕滚动经过宽度时间，越大密度越小
                .setScaleTextSize(1.2f) // 设置弹幕缩放，默认为1，代表不缩放
                .setCacheStuffer(new BackgroundCacheStuffer(this), // 自定义缓存效果（绘制背景）
                        new BaseCacheStuffer.Proxy() {
                            @Override
                            public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
                            }

                            @Override
                            public void releaseResource(BaseDanmaku danmaku) {
                                // 释放富文本内容
                                if (danmaku.text instanceof Spanned) {
                                    danmaku.text = "";
                                }
                            }
                        }).setMaximumLines(maxLinesPair).preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);
        // mDanmakuView is null only if the layout lacks the danmu view.
        if (mDanmakuView != null) {
            // 给弹幕视图添加回调，当弹幕视图初始化完成后 就可以传递解析后的弹幕数据给视图并进行显示
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {

                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    startDanmu();//开始弹幕
                }
            });
            // The empty parser means the overlay starts with no danmaku; comments arrive only
            // through sendDanmu after prepared() fires.
            mDanmakuView.prepare(createParser(), danmakuContext);
            // 设置是否显示弹幕的一些信息，帧率，数量 ，卡顿
            mDanmakuView.showFPS(false);
            // 是否开启弹幕绘制缓存
            mDanmakuView.enableDanmakuDrawingCache(true);
        }

    }

    //创建空的弹幕解析器
    private BaseDanmakuParser createParser() {
        BaseDanmakuParser baseDanmakuParser = new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
        return baseDanmakuParser;
    }

    //开始弹幕
    private void startDanmu() {
        // Called from prepared(); it does nothing if the view has been released or is not ready,
        // and start must come before adding.
        if (mDanmakuView == null || !mDanmakuView.isPrepared()) return;
        LogUtils.e("开始弹幕");
        mDanmakuView.start();
        sendDanmu();
    }


    //初始化弹幕
    private void sendDanmu() {

        // Comment i is scheduled i seconds ahead; with 4 comments, the last one shows 3000 ms
        // after the current time.
        for (int i = 0; i < data.getComments().size(); i++) {
            addDanmaku(data.getComments().get(i), i);
        }
    }

    /**
     * 向弹幕View中添加一条弹幕
     */
    private void addDanmaku(String text, int time) {
        // Uses the factory of the context the view was prepared with; if the factory returns null
        // or the view is null, the failure is logged and the comment dropped.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = text;
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = false;
            danmaku.setTime(mDanmakuView.getCurrentTime() + time * 1000);
            danmaku.textSize = 25;
            danmaku.textColor = Color.WHITE;
            mDanmakuView.addDanmaku(danmaku);
        } else {
            LogUtils.e("mDanmakuView为空");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_danmu:
                changeDanmu();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_game:
            case R.id.iv_game:
                // Both the game name and its icon open the game page for the item's game id.
                Util.skipGame(this, data.getGameid(),false);
                break;
            case R.id.tv_comment:
                // The game id becomes the gid that the dialog loads and posts comments for.
                new VideoCommentDialog(VideoDetailActivity.this, data.getGameid()).show();
                break;
            case R.id.tv_share:
                // The share uses the game name as title, the item's description, its share page
                // address and the video thumbnail.
                new ShareDialog(this)
                        .setTitle(data.getGamename())
                        .setDescribe(data.getDescription())
                        .setUrl(data.getShare_page())
                        .setImgUrl(data.getVideo_pic())
                        .show();
                break;
        }
    }

    private void changeDanmu() {
        if (isShowDanmu == true) {
            isShowDanmu = false;
            ivDanmu.setImageResource(R.mipmap.ic_danmu_close);
            mDanmakuView.hide();
        } else {
            isShowDanmu = true;
            ivDanmu.setImageResource(R.mipmap.ic_danmu_open);
            mDanmakuView.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            // Posted on the player with a 1000 ms delay: if the player is not playing by then, a
            // simulated start-button click begins playback. The runnable is stored so onPause can
            // cancel it.
            player.postDelayed(startPress = new Runnable() {
                @Override
                public void run() {
                    if (!player.isInPlayingState()) {
                        player.getStartButton().performClick();
                    }
                }
            }, 1000);
        }
        if (mDanmakuView != null) {
            // onResume follows onCreate, so this hands the player the context built in initDanmu,
            // then resumes the overlay paused in onPause.
            player.setDanmakuContext(danmakuContext);
            mDanmakuView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            // The pending click is removed first so a queued run cannot restart playback after the
            // pause; then the player is paused and released.
            player.removeCallbacks(startPress);
            player.onVideoPause();
            player.release();
        }
        if (mDanmakuView != null) {
            mDanmakuView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDanmakuView != null) {
            // Releases the overlay, and nulling the field makes the null checks in onResume,
            // onPause and startDanmu skip it afterwards.
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
