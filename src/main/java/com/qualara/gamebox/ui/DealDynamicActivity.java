/*
 * Lists completed deals page by page, with pull-to-refresh and load-more paging. allDealData holds
 * every loaded row and is handed to the adapter; page_next is the page to request next and
 * page_total is the count the server last reported. getDealList appends a page only when the
 * server's page number matches page_next. Refresh clears the list and counters before asking for
 * page one. A Handler turns message codes into the adapter's load-more end, complete and fail
 * states, and tapping a row opens DealDetailActivity in its sold view.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealAdapter;
import com.qualara.gamebox.domain.DealBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealDynamicActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<DealBean.CBean.ListsBean> allDealData;
    private DealAdapter adapter;

    /**
     * Both start at 1, so the first load and the first load-more are allowed before any total is
     * known.
     */
    private int page_next = 1;
    private int page_total = 1;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, DealDynamicActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_dynamic);

        // 设置自定义顶部view颜色
        APPUtil.settoolbar(getWindow(), this);

        allDealData = new ArrayList<>();

        initViews();
        getDealList();
    }

    private void initViews() {

        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        recyclerView = findViewById(R.id.recycler_dynamic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        swipeRefreshLayout = findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDealList_refresh();
            }
        });

        adapter = new DealAdapter(R.layout.item_deal, allDealData);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows are looked up in allDealData by position, so that list must stay in the
                // adapter's order. Every deal here opens with DD_ALL_SELLOUT.
                DealDetailActivity.startSelf(DealDynamicActivity.this,
                        allDealData.get(position).getId(),
                        DealDetailActivity.DD_ALL_SELLOUT);
            }
        });
        RecyclerView rv = findViewById(R.id.recycler_dynamic);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With total_page 3, page_next is 4 once pages 1 to 3 have arrived. Further
                // scrolls then post message 101 after one second, and the load-more footer
                // switches to its end state.
                if (page_next <= page_total) {
                    getDealList();
                } else {
                    handler.sendEmptyMessageDelayed(101, 1000);
                }
            }
        });
    }

    /**
     * Maps 101 to end of data, 102 to a finished load and 103 to a failed load. The callbacks post
     * these with a delay instead of calling the load-more module directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    adapter.getLoadMoreModule().loadMoreEnd();
                    break;
                case 102:
                    adapter.getLoadMoreModule().loadMoreComplete();
                    break;
                case 103:
                    adapter.getLoadMoreModule().loadMoreFail();
                    break;
            }
        }
    };

    /**
     * Empties the list and resets both counters so the next request asks for page 1. A response
     * still in flight for a later page is then dropped by the now_page check.
     */
    private void getDealList_refresh() {
        allDealData.clear();
        adapter.notifyDataSetChanged();

        page_next = 1;
        page_total = 1;
        getDealList();
    }

    private void getDealList() {

        OkHttpClientManager.ResultCallback<DealBean> ingameCallback = new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                // Error and success both stop the refresh spinner, and the load-more state is set
                // through the handler 100 ms later.
                handler.sendEmptyMessageDelayed(103, 100);
                swipeRefreshLayout.setRefreshing(false);
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealBean response) {
                handler.sendEmptyMessageDelayed(102, 100);
                swipeRefreshLayout.setRefreshing(false);

                if (Integer.parseInt(response.getA()) > 0) {

                    int now_page = response.getC().getNow_page();
                    // Only the requested page is accepted. A response for any other page leaves
                    // the list and both counters untouched.
                    if (page_next == now_page) {
                        // A row whose id is already in allDealData is skipped, so overlapping
                        // pages add nothing twice. Each new row is compared with every stored row.
                        for (int i = 0; i < response.getC().getLists().size(); i++) {
                            boolean add = true;
                            for (int j = 0; j < allDealData.size(); j++) {
                                if (response.getC().getLists().get(i).getId()
                                        .equals(allDealData.get(j).getId())) {
                                    add = false;
                                    break;
                                }
                            }
                            if (add) {
                                allDealData.add(response.getC().getLists().get(i));
                            }
                        }
                        adapter.notifyDataSetChanged();

                        // The counter advances and the total is updated only after an accepted
                        // page.
                        page_next++;
                        page_total = response.getC().getTotal_page();
                    }
                } else {
                    // A code that is not positive logs a failure, but the load has already been
                    // reported complete through message 102.
                    LogUtils.e("获取成交动态返回数据失败");
                }
            }
        };

        // 请求动态成交列表
        NetWork.getInstance().requestDealList("", MyApplication.id,
                "0", "1", String.format("%d", page_next), ingameCallback);
    }
}
