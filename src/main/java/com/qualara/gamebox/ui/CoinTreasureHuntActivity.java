/*
 * onCreate sets up the treasure list and the record fragment, then loads page 1 of the selected
 * tab. Choosing the record tab hides the list and shows body; choosing a kind tab resets page,
 * clears the list and reloads. getData captures the tab and page it asked for, and its callbacks
 * ignore a reply once either has changed, so a late reply cannot land in another tab's list. A row
 * opens CoinTreasureDetailActivity with the item's id.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CoinMainResult;
import com.qualara.gamebox.fragment.CoinMyRecordFragment;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.view.Navigation;

import okhttp3.Request;

/**
 * The gold coin treasure hall: the first four tabs list treasures by kind (their position is the
 * kind getCoinList takes), the last one the user's own records; a treasure opens its details.
 */
public class CoinTreasureHuntActivity extends BaseActivity {

    /**
     * Must equal the index of the records tab in the layout; every other position is sent to
     * getCoinList as a kind.
     */
    private static final int RECORD_TAB = 4;
    private TabLayout tab;
    private RecyclerView rv;
    private View body;
    private ListAdapter adapter;
    /**
     * Next page to request, shared by getData and its callbacks; it is reset to 1 on every switch
     * to a kind tab.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_treasure_hunt);
        ((Navigation) findViewById(R.id.navigation)).setFinish(this);
        rv = findViewById(R.id.rv);
        body = findViewById(R.id.body);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ListAdapter();
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, CoinTreasureDetailActivity.class);
            // The detail screen reads this extra as an int.
            intent.putExtra("id", adapter.getItem(position).getId());
            startActivity(intent);
        });
        // The records fragment is attached once here with argument "0"; after that it is only
        // shown or hidden.
        getSupportFragmentManager().beginTransaction().replace(R.id.body, CoinMyRecordFragment.newInstance("0")).commit();
        // Looked up before the first getData, which reads the selected position from it.
        tab = findViewById(R.id.tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab t) {
                boolean isRecord = t.getPosition() == RECORD_TAB;
                rv.setVisibility(isRecord ? View.GONE : View.VISIBLE);
                body.setVisibility(isRecord ? View.VISIBLE : View.GONE);
                // The records tab leaves the list as it was; only kind tabs trigger a fresh page-1
                // request.
                if (!isRecord) {
                    page = 1;
                    adapter.setNewInstance(null);
                    getData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab t) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab t) {
            }
        });
        getData();
    }

    private void getData() {
        // Captured now because the user may switch tabs or pages before the reply arrives.
        final int kind = tab.getSelectedTabPosition();
        final int reqPage = page;
        NetWork.getInstance().getCoinList(page, String.valueOf(kind), new OkHttpClientManager.ResultCallback<CoinMainResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // For example, page 2 of kind 1 is in flight and the user switches to kind 2,
                // which sets page back to 1; the late reply fails this check and is dropped.
                if (kind != tab.getSelectedTabPosition() || reqPage != page) {
                    return;
                }
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CoinMainResult response) {
                if (kind != tab.getSelectedTabPosition() || reqPage != page) {
                    return;
                }
                // A reply counts only with status SUCCESS and a c object; anything else marks
                // load-more failed.
                if (response == null || !SUCCESS.equals(response.getA()) || response.getC() == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Page 1 replaces the list and later pages append to it.
                if (page == 1) {
                    adapter.setNewInstance(response.getC().getLists());
                } else {
                    adapter.addData(response.getC().getLists());
                }
                page++;
                // Reaching the server's last page closes load-more; otherwise it is ready for the
                // next page.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CoinMainResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter() {
            super(R.layout.item_coin_treasure);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinMainResult.CBean.ListsBean item) {
            Glide.with(getContext()).load(item.getIndex_big_pic()).error(R.drawable.ic_placeholder)
                    .into((ImageView) helper.getView(R.id.image));
            // Shows the round number and participation as num/total, for example "已参与45/100".
            helper.setText(R.id.name, item.getTitle())
                    .setText(R.id.sequence, "期号:" + item.getQishu())
                    .setText(R.id.buy_number, "已参与" + item.getNum() + "/" + item.getTotal());
        }
    }
}
