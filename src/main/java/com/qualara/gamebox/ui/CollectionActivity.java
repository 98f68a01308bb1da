/*
 * Shows one game collection: it reads the collection id from the launching intent, fills a
 * RecyclerView of games page by page from the network, and binds the collection's top data both to
 * the screen and to a list header. The page counter is shared by the first load, the load-more
 * listener and the empty-view retry. It advances only after a non-null response, so a failed
 * request is retried with the same page.
 */
package com.qualara.gamebox.ui;

import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.HallGameAdapter;
import com.qualara.gamebox.databinding.ActivityCollectionBinding;
import com.qualara.gamebox.databinding.LayoutCollectionBinding;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.CollectionDetailResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class CollectionActivity extends BaseDataBindingActivity<ActivityCollectionBinding> {

    /**
     * Next page to request; starts at 1 and is incremented in onResponse only when a non-null
     * response arrives.
     */
    private int page = 1;
    private int id = 0;
    private HallGameAdapter gameAdapter;
    private WaitDialog waitDialog;
    private LayoutCollectionBinding tBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void init() {
        // Defaults to 0 when the intent carries no id extra.
        id = getIntent().getIntExtra("id", 0);
        initRv();
        getData();
    }

    private void initRv() {
        gameAdapter = new HallGameAdapter();
        mBinding.rv.setAdapter(gameAdapter);
        gameAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(this, gameAdapter.getItem(position).getId(), false));

        // Inflated against the list's parent for layout params but not attached; it becomes the
        // adapter header only on the first page, and only when that page has games.
        tBinding = DataBindingUtil.bind(getLayoutInflater().inflate(R.layout.layout_collection, (ViewGroup) mBinding.rv.getParent(), false));

        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(CollectionActivity.this::getData);

        gameAdapter.setEmptyView(R.layout.layout_empty);
        gameAdapter.getEmptyLayout().setOnClickListener(view -> {
            getData();
        });
    }

    private void getData() {
        // A fresh dialog is created for every request, including load-more and empty-view retries;
        // each callback dismisses whichever dialog the field holds at that moment.
        waitDialog = new WaitDialog(this);
        waitDialog.show();
        NetWork.getInstance().getCollectionDetail(id, page, new OkHttpClientManager.ResultCallback<CollectionDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CollectionDetailResult response) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (response != null) {
                    // Page 1 sets the top data and replaces the list; later pages only append, and
                    // an empty later page changes nothing.
                    if (page == 1) {
                        mBinding.setData(response.getTop());
                        if (response.getLists().size() > 0) {
                            tBinding.setData(response.getTop());
                            gameAdapter.addHeaderView(tBinding.getRoot());
                        }
                        gameAdapter.setNewInstance(response.getLists());
                    } else {
                        if (response.getLists().size() > 0) {
                            gameAdapter.addData(response.getLists());
                        }
                    }
                    page++;
                    // For example, now_page 3 of total_page 3 ends load-more, while now_page 2 of
                    // 3 keeps it enabled for the next page.
                    if (response.getNow_page() >= response.getTotal_page()) {
                        gameAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        gameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
