/*
 * Lists voucher balance entries page by page. getData fetches page pageCode and appends it to
 * datas, and the adapter's load-more module asks for the next page when the list end is reached.
 * Over, isErr and pageCode are shared between the load-more listener and the network callbacks,
 * which decide whether to stop, report failure or fetch again.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.VouchersAdapter;
import com.qualara.gamebox.domain.VoucherResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 代金券余额
 */
public class VouchersActivity extends BaseActivity {
    private VouchersAdapter adapter;
    /**
     * This list is shared with the adapter, so appending to it and notifying is how each page
     * reaches the screen.
     */
    private List<VoucherResult.CBean.ListsBean> datas = new ArrayList<>();
    private RecyclerView rvVouchers;
    private int pageCode = 1;
    /**
     * Set once the server reports that the current page is the last; after that, load-more only
     * ends.
     */
    private boolean Over = false;
    private TextView empty;
    /**
     * Stays true while the last page had entries. An empty page makes later load-more attempts
     * report failure instead of fetching.
     */
    private boolean isErr = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vouchers);
        APPUtil.settoolbar(getWindow(), this);
        initTitle(R.id.navigation_title, R.id.iv_back, "代金券余额");
        empty = findViewById(R.id.empty);
        initRV();
    }

    private void initRV() {
        rvVouchers = findViewById(R.id.rv_vouchers);
        adapter = new VouchersAdapter(datas);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvVouchers.setLayoutManager(manager);
        rvVouchers.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (Over) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    if (isErr) {
                        // The page number is advanced before the request, and onError steps it
                        // back so a retry asks for the same page.
                        pageCode++;
                        getData();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }
        });
        getData();
    }

    private void getData() {
        NetWork.getInstance().getVouchersResult(pageCode + "", new OkHttpClientManager.ResultCallback<VoucherResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // The page number never goes below 1, so a failed first load retries page 1.
                if (pageCode > 1) {
                    pageCode--;
                }
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(VoucherResult result) {
                // For example, now_page 3 with total_page 3 marks the end.
                if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                    Over = true;
                }
                if (result.getC().getLists().size() > 0) {
                    empty.setVisibility(View.GONE);
                    isErr = true;
                } else {
                    isErr = false;
                }
                // Entries are appended only when getA is "1"; the paging flags above are updated
                // either way.
                if (result.getA().equals("1")) {
                    datas.addAll(result.getC().getLists());
                    adapter.notifyDataSetChanged();
                }
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

}
