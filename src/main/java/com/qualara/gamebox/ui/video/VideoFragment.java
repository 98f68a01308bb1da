/*
 * Plays a vertically paged feed of game videos, one full-page item at a time, with comments shown
 * as danmaku over each video. PagerLayoutManager reports page events: the selected page's player
 * and danmaku view are looked up and started, the released page's player is released, and a
 * finished video scrolls to the next item. player and mDanmakuView hold views from the page most
 * recently played or released, and the lifecycle and visibility callbacks pause or resume them.
 * Pages of data come from getVideoList and are appended to the list the adapter shows.
 */
package com.qualara.gamebox.ui.video;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.fragment.BaseLazyLoadFragment;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.ui.widget.DanmakuView;

import okhttp3.Request;

public class VideoFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    private RecyclerView rv;
    /**
     * Both fields are reassigned on page changes. They are null until the first page plays, which
     * the null checks below cover.
     */
    private MyGSYVideoPlayer player;
    private DanmakuView mDanmakuView;//弹幕View
    private VideoAdapter adapter;
    private List<VideoResult.CBean.ListsBean> data = new ArrayList<>();
    private ImageView ivDanmu;
    /**
     * Kept across page changes: playVideo applies it to each new page's danmaku view, so once
     * danmaku is hidden it stays hidden while scrolling.
     */
    private boolean isShowDanmu = true;

    private int page = 1;

    @Override
    protected void init() {
        //弹幕
        ivDanmu = findViewById(R.id.iv_danmu);
        ivDanmu.setOnClickListener(this);

        rv = findViewById(R.id.rv);

        adapter = new VideoAdapter(data);
        // The game icon and name open the game, comment opens the comment dialog and share opens
        // the share dialog. Each reads the tapped item from data by position.
        adapter.addChildClickViewIds(R.id.tv_share, R.id.tv_comment, R.id.tv_game, R.id.iv_game);
        rv.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_game:
                case R.id.tv_game:
                    Util.skipGame(getAttachActivity(), data.get(position).getGameid(), false);
                    break;
                case R.id.tv_comment:
                    new VideoCommentDialog(getAttachActivity(), data.get(position).getGameid())
                            .show();
                    break;
                case R.id.tv_share:
                    new ShareDialog(getAttachActivity())
                            .setTitle(data.get(position).getGamename())
                            .setDescribe(data.get(position).getDescription())
                            .setUrl(data.get(position).getShare_page())
                            .setImgUrl(data.get(position).getVideo_pic())
                            .show();
                    break;
            }
        });

        // Page advances per request and steps back on failure, so a failed page is retried.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            getVideoList(page++);
        });

        PagerLayoutManager manager = new PagerLayoutManager(getAttachActivity(), LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete(View view) {
                // The initial layout plays item 0; later pages arrive through onPageSelected.
                playVideo(0, view);
            }

            @Override
            public void onPageRelease(boolean isNext, int position, View view) {
                releaseVideo(view);
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, View view) {
                playVideo(position, view);
            }
        });
        getVideoList(page++);
    }

    /**
     * 点击改变弹幕
     */
    private void changeDanmu() {
        // Before any page has played there is no danmaku view, so the tap does nothing and the
        // flag and icon stay as they were.
        if (mDanmakuView != null) {
            if (isShowDanmu) {
                isShowDanmu = false;
                ivDanmu.setImageResource(R.mipmap.ic_danmu_close);
                mDanmakuView.hide();
            } else {
                isShowDanmu = true;
                ivDanmu.setImageResource(R.mipmap.ic_danmu_open);
                mDanmakuView.show();
            }
        }
    }

    private void playVideo(final int position, View view) {
        mDanmakuView = view.findViewById(R.id.danmu);
        player = view.findViewById(R.id.video_player);
        // The player gets the adapter's danmaku context and this page's danmaku view before the
        // source is set and playback starts.
        player.setDanmakuContext(adapter.getDanmakuContext());
        player.setmDanmakuView(mDanmakuView);
        player.setUp(data.get(position).getUrl(), false, "");
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setVisibility(View.GONE);
        player.setIsTouchWiget(false);
        player.startPlayLogic();

        // Comments are loaded as danmaku after playback starts. The view is then shown or hidden
        // to match the user's last choice.
        player.setDanmus(data.get(position).getComments());
        if (isShowDanmu) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();
        }

        // Moves on when a video ends: with 10 items, position 8 scrolls to 9, and position 9 stops
        // because there is no next item.
        player.setFinishListener(() -> {
            if (position < data.size() - 1)
                rv.smoothScrollToPosition(position + 1);
        });
    }

    private void releaseVideo(View view) {
        // The player field is pointed at the released page's player, so after a release it refers
        // to that page until the next playVideo replaces it.
        player = view.findViewById(R.id.video_player);
        if (player != null)
            player.release();

        if (mDanmakuView != null) {
            mDanmakuView.removeAllDanmakus(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fragments kept off screen still get onResume, so playback resumes only if this fragment
        // is visible; becoming visible is handled in setUserVisibleHint.
        if (!getUserVisibleHint()) return;

        // Danmaku is resumed only from a prepared, paused state.
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused())
            mDanmakuView.resume();
        if (player != null) {
            player.onVideoResume();
            LogUtils.e("我开始了");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDanmakuView != null && mDanmakuView.isPrepared())
            mDanmakuView.pause();
        if (player != null) {
            LogUtils.e("暂停； ");
            player.onVideoPause();
        }
    }

    @Override
    public void onDestroy() {
        // The player is released when the fragment is destroyed; pause only pauses it.
        if (player != null)
            player.release();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible or hidden resumes or pauses the current player and danmaku in the same
        // way onResume and onPause do.
        if (isVisibleToUser) {
            if (player != null) {
                LogUtils.e("我开始了");
                player.onVideoResume();
            }
            if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused())
                mDanmakuView.resume();
        } else {
            if (player != null) {
                player.onVideoPause();
            }
            if (mDanmakuView != null && mDanmakuView.isPrepared())
                mDanmakuView.pause();
        }
    }

    private void getVideoList(int page) {
        NetWork.getInstance().getVideoList(page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The field was already advanced when the request went out, so stepping it back
                // makes the next load-more ask for the same page: after requesting 2 it holds 3
                // and returns to 2.
                VideoFragment.this.page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoResult response) {
                // A missing response, c or lists counts as a failure, the same as a network error.
                if (response != null && response.getC() != null && response.getC().getLists() != null) {
                    data.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                    if (response.getC().getNow_page() >= response.getC().getTotal_page())
                        adapter.getLoadMoreModule().loadMoreEnd();
                    else
                        adapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    VideoFragment.this.page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_danmu) changeDanmu();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

}
