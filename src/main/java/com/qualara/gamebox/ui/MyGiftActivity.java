/*
 * Shows the gift codes held by the user MyApplication.id, paged from the server. getData requests
 * the page held in the page field. It replaces the list on page 1, appends on later pages, and
 * advances page after each usable reply. Tapping a row's download button copies that gift's code.
 * ListAdapter loads the image with Glide and shows the name, code and time.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MyGift;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class MyGiftActivity extends BaseActivity {

    /**
     * Next page to request; only a reply with a non-null C body advances it, so after any failure
     * the same page is retried.
     */
    private int page = 1;
    private ListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        initView();
        APPUtil.settoolbar(getWindow(), this);
    }

    private void initView() {

        Navigation nat = findViewById(R.id.navigation);
        nat.setFinish(this);
        initRv();
        getData();

    }

    private void getData() {
        NetWork.getInstance().getMygiftUrl(MyApplication.id, page, new OkHttpClientManager.ResultCallback<MyGift>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MyGift response) {
                // A missing reply or C body counts as a failure and leaves page unchanged.
                if (null == response || null == response.getC()) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces whatever is shown; later pages are appended only when they
                // contain rows.
                if (page == 1) {
                    listAdapter.setNewData(response.getC().getLists());
                } else {
                    if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                        listAdapter.addData(response.getC().getLists());
                    }
                }

                // Advanced even for an empty later page, so the next load asks for the page after
                // it.
                page++;
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    listAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    listAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void initRv() {

        RecyclerView rv = findViewById(R.id.mygift_rv);
        // Tells the RecyclerView that its size does not depend on the adapter's contents.
        rv.setHasFixedSize(true);
        listAdapter = new ListAdapter(null);
        // Registers the button so that taps on it reach the child-click listener set below.
        listAdapter.addChildClickViewIds(R.id.btn_download);


        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);

        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Copies the gift code (card_info) of the tapped row.
            Util.copyString(this, listAdapter.getItem(position).getCard_info());
        });
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private class ListAdapter extends BaseQuickAdapter<MyGift.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter(List<MyGift.CBean.ListsBean> lists) {
            super(R.layout.gift_hotbag_item, lists);
        }


        @Override
        protected void convert(BaseViewHolder baseViewHolder, MyGift.CBean.ListsBean listsBean) {
            // The placeholder is shown while the image loads and also when loading fails.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder);
            Glide.with(getContext()).load(listsBean.getCard_image())
                    .apply(options).into((ImageView) baseViewHolder.getView(R.id.game_item_sdv));
            baseViewHolder.setText(R.id.tv_content, listsBean.getName())
                    .setText(R.id.game_tv_size, "礼包码：" + listsBean.getCard_info())
                    .setText(R.id.game_tv_content, listsBean.getTime());

        }
    }
}
