/*
 * Shows mall items in a two-column paged grid, with the user's gold balance and a link to the
 * exchange records. Paging works as in the records screen: currentPage is shared by refresh,
 * load-more and the getData callback. Here a response also needs field a equal to "1" to count.
 * Tapping an item opens MallDetailActivity, and every onResume re-fetches the gold balance in the
 * background.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.MallListAdapter;
import com.qualara.gamebox.domain.CheckPtbResult;
import com.qualara.gamebox.domain.MallExchangeResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class ExchangeActivity extends BaseActivity {

    /**
     * Next page to fetch. Refresh resets it to 1, and each successful response advances it.
     */
    private int currentPage = 1;
    private TextView tvGold;
    private MallListAdapter listAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchage);

        initTitle("商品兑换");

        tvGold = findViewById(R.id.tv_gold);
        initRv();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mall_exchage_srl);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color
                .holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(() ->{
            currentPage = 1;
            getData();
        });
    }

    private void initRv() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mall_exchage_rv);

        // Two items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        listAdapter = new MallListAdapter(null);
        recyclerView.setAdapter(listAdapter);
        getData();
        // The records screen is opened through Util.skipWithLogin rather than a direct
        // startActivity.
        findViewById(R.id.tv_record).setOnClickListener(view -> Util.skipWithLogin(ExchangeActivity.this, ExchageRecordActivity.class));

        listAdapter.getLoadMoreModule().setOnLoadMoreListener(()-> getData());
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // MallDetailActivity receives the item's gid under "id" and its name under "name".
            Intent intent = new Intent(context, MallDetailActivity.class);
            intent.putExtra("id", listAdapter.getItem(position).getGid());
            intent.putExtra("name", listAdapter.getItem(position).getName());
            startActivity(intent);

        });
    }

    private void getData() {
        NetWork.getInstance().getMallListUrl(currentPage, new OkHttpClientManager.ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MallExchangeResult response) {
                swipeRefreshLayout.setRefreshing(false);
                if(null != response && response.getC() != null){
                    // Only a == "1" counts as success. Otherwise the b message is toasted and
                    // currentPage and the load-more state are left unchanged.
                    if("1".equals(response.getA())){
                        // Page 1 replaces the grid; later pages append only when the list is
                        // non-empty.
                        if(currentPage == 1) listAdapter.setNewData(response.getC().getLists());
                        else if(response.getC().getLists() != null && response.getC().getLists().size() > 0)
                            listAdapter.addData(response.getC().getLists());
                        currentPage ++;
                        // Load-more ends once now_page reaches total_page. For example, now_page 2
                        // of 2 calls loadMoreEnd.
                        if(response.getC().getNow_page() >= response.getC().getTotal_page()) listAdapter.getLoadMoreModule().loadMoreEnd();
                        else listAdapter.getLoadMoreModule().loadMoreComplete();
                    }else Util.toast(context, response.getB());
                }else listAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    protected void onResume() {
        // Running the check here refreshes the balance on first display and again each time the
        // user returns, for example from the detail screen.
        super.onResume();
        // 更新用户金币
        new CheckGold().execute();
    }
    /**
     * Fetches gold by MyApplication.username off the main thread and updates tvGold only when the
     * result, c and gold are all non-null.
     */
    class CheckGold extends AsyncTask<Void, Void, CheckPtbResult>{

        @Override
        protected CheckPtbResult doInBackground(Void... voids) {
            return GetDataImpl.getInstance(context).getptbGold(MyApplication.username);
        }

        @Override
        protected void onPostExecute(CheckPtbResult checkPtbResult) {
            super.onPostExecute(checkPtbResult);
            if(null != checkPtbResult && null != checkPtbResult.getC() && null != checkPtbResult.getC().getGold()){
                tvGold.setText(checkPtbResult.getC().getGold());
            }
        }
    }
}
