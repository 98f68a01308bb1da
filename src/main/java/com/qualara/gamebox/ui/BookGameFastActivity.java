/*
 * initView wires the list and then requests page 1. getData and the load-more listener share page,
 * which decides between replacing the list (page 1) and appending to it, and which advances after
 * each good response. Tapping a row opens the game through Util.skipGame. Tapping tv_book sends
 * bookingGame; its reply is shown as a toast and then triggers a reload from page 1, so the row's
 * status text updates.
 */
package com.qualara.gamebox.ui;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.BookGameListResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * Games open for booking, page by page; a row opens the game, its button books it.
 */
public class BookGameFastActivity extends BaseFastActivity {

    private ListAdapter adapter;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_game;
    }

    @Override
    protected void initView() {
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        // Registering tv_book as a child click view is what sends its taps to the child listener
        // instead of the row listener.
        adapter.addChildClickViewIds(R.id.tv_book);
        adapter.setOnItemClickListener((a, view, position) -> Util.skipGame(this, adapter.getItem(position).getId(), false));
        // The position is resolved at tap time, so it names the game currently shown in that row.
        adapter.setOnItemChildClickListener((a, view, position) -> book(adapter.getItem(position).getId()));
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        getData();
    }

    private void getData() {
        NetWork.getInstance().getBookGameList(page, new OkHttpClientManager.ResultCallback<BookGameListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(BookGameListResult response) {
                // A missing body or a missing c object counts as a failed load.
                if (response == null || response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the whole list, so a reload after booking shows fresh rows;
                // later pages append.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                page++;
                // For example, now_page 2 with total_page 5 keeps load-more on, while 5 of 5 ends
                // it.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void book(String gid) {
        NetWork.getInstance().bookingGame(gid, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(ABResult response) {
                // Any non-null reply, successful or not, is shown as a toast with its b message
                // and followed by a full reload.
                if (response != null) {
                    toast(response.getB());
                    // Resetting to 1 makes the next response replace the list instead of appending
                    // to it.
                    page = 1;
                    getData();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<BookGameListResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter() {
            super(R.layout.item_book_game);
        }

        @Override
        protected void convert(BaseViewHolder helper, BookGameListResult.CBean.ListsBean item) {
            // A failed cover image load shows the placeholder.
            glide(item.getPic1(), (ImageView) helper.getView(R.id.game_item_sdv), new RequestOptions().error(R.drawable.ic_placeholder));
            helper.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.game_intro, item.getTypeword())
                    .setText(R.id.tv_book, "1".equals(item.getStatus()) ? "已预约" : "预约");
        }
    }
}
