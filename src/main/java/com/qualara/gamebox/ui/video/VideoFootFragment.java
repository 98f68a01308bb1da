/*
 * Shows the video history (视频足迹) list as a two-column grid, filled page by page from
 * getVideoLikeList. init wires up pull-to-refresh, item clicks and load-more, then requests the
 * first page. Each response is appended to the data list the adapter was built with, and the page
 * field holds the next page to ask for.
 */
package com.qualara.gamebox.ui.video;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.fragment.BaseLazyLoadFragment;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 描述：视频足迹
 */
public class VideoFootFragment extends BaseLazyLoadFragment {

    /**
     * Passed to the adapter by reference, so adding to it or clearing it changes what the grid
     * shows once the adapter is notified.
     */
    private List<VideoResult.CBean.ListsBean> data = new ArrayList<>();

    private VideoFootAdapter footAdapter;

    private RecyclerView rv;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Next page to request. Every call site passes page++, so while a request is in flight the
     * field is already one ahead.
     */
    private int page = 1;

    @Override
    protected void init() {
        refreshLayout = findViewById(R.id.refresh_layout);
        //刷新
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 with an empty list. The call sends 1 and leaves
                // page at 2, and clearing the list keeps stale rows from mixing with the new first
                // page.
                page = 1;
                data.clear();
                footAdapter.notifyDataSetChanged();
                getVideoLikeList(page++);
            }
        });

        rv = findViewById(R.id.rv);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rv.setLayoutManager(manager);

        footAdapter = new VideoFootAdapter(R.layout.item_video_foot, data);
        // Only the cover image is registered for child clicks, so a tap on it opens the video and
        // a tap elsewhere on the row opens the game.
        footAdapter.addChildClickViewIds(R.id.iv);
        rv.setAdapter(footAdapter);

        footAdapter.setOnItemClickListener((adapter, view, position) -> {
            Util.skipGame(getAttachActivity(), footAdapter.getItem(position).getGameid(), false);
        });
        footAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv) {
                //打开视频详情
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                // The whole list item, not a URL string, goes into the extra under the key url.
                intent.putExtra("url", data.get(position));
                getContext().startActivity(intent);
            }
        });

        footAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page advances on each request; a failed request sets it back so that page is
                // retried.
                getVideoLikeList(page++);
            }
        });

        getVideoLikeList(page++);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This only warns; it does not stop init from requesting the list.
        if (isVisibleToUser && !MyApplication.isLogined)
            Util.toast(getContext(), "请登录后再查看视频足迹");
    }

    private void getVideoLikeList(int page) {
        NetWork.getInstance().getVideoLikeList(page, new OkHttpClientManager.ResultCallback<VideoResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Errors stop the refresh spinner, mark load-more failed and set the counter back
                // to the failed page.
                refreshLayout.setRefreshing(false);
                // The parameter holds the page that was requested, so the field goes back to it: a
                // failed request for page 3 leaves page at 3 instead of 4.
                VideoFootFragment.this.page = page;
                footAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VideoResult response) {
                refreshLayout.setRefreshing(false);
                if (response != null && response.getC() != null) {
                    data.addAll(response.getC().getLists());
                    footAdapter.notifyDataSetChanged();
                    // The server's page counters decide the end: now_page 3 with total_page 3
                    // stops load-more, while 2 of 3 leaves it open.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page())
                        footAdapter.getLoadMoreModule().loadMoreEnd();
                    else
                        footAdapter.getLoadMoreModule().loadMoreComplete();
                } else {
                    VideoFootFragment.this.page = page;
                    footAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_foot;
    }
}
