/*
 * Shows the user's recycle records a page at a time, filtered by a status chosen from a picker
 * opened by the navigation bar's more button. The field pagecode holds the next page to request:
 * each request is made as getData(pagecode++), a failed request writes its page back, and a status
 * change or a redeem resets it to 1 and clears the list. Each row has redeem, take-off and modify
 * buttons; take-off updates matching rows in place, redeem refetches from page 1, and modify opens
 * AccountDetailActivity for the record.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.RecycleRecordAdapter;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.RecycleRecordResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;

public class AccountRecycleRecordActivity extends BaseActivity {
    private RecyclerView rvRecycleRecord;
    private RecycleRecordAdapter adapter;
    private List<RecycleRecordResult.CBean.ListsBean> data = new ArrayList<>();
    /**
     * Next page to request; after the first call in initView it is 2.
     */
    private int pagecode = 1;
    private OptionsPickerView<String> typeSelector;
    /**
     * Status filter sent with every request; starts as the code paired with the first label in
     * types.
     */
    private String type = "";
    private List<String> types = new ArrayList<>(Arrays.asList("全部", "已出售", "审核中", "审核未通过", "已下架", "可赎回", "已赎回"));
    /**
     * Index-aligned with types: picker index 3 selects the fourth label and code "3", so both
     * lists must keep the same order and length.
     */
    private List<String> typeCode = new ArrayList<>(Arrays.asList("", "1", "2", "3", "4", "5", "6"));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recycle_record);
        // The Toasts in the request callbacks use context.
        context = this;
        Navigation navigation=findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setMoreClickListener(view -> setStatus());
        initView();
    }

    private void initView() {
        rvRecycleRecord = findViewById(R.id.rv_recycle_record);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new RecycleRecordAdapter(R.layout.item_recycle_account, data);
        // Only these three views report child clicks to the listener below.
        adapter.addChildClickViewIds(R.id.tv_redeem, R.id.tv_off, R.id.tv_modify);
        rvRecycleRecord.setLayoutManager(layoutManager);
        rvRecycleRecord.setAdapter(adapter);

        getData(pagecode++);
        // Load-more reads and bumps the shared counter. A failed request sets it back, so that page
        // is retried with the same number.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(pagecode++));
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used to index data directly.
                switch (view.getId()) {
                    case R.id.tv_redeem:
                        redeem(data.get(position).getId());
                        break;
                    case R.id.tv_off:
                        offShelfListenerImpl(data.get(position).getId());
                        break;
                    case R.id.tv_modify:
                        Intent intent = new Intent(AccountRecycleRecordActivity.this, AccountDetailActivity.class);
                        // The record is passed under the key "id", together with its username and
                        // game id.
                        intent.putExtra("id", data.get(position).getId());
                        intent.putExtra("username", data.get(position).getUsername());
                        intent.putExtra("gid", data.get(position).getGid());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void getData(int pagecode) {
        NetWork.getInstance().getRecycleRecord(type, String.valueOf(pagecode), new OkHttpClientManager.ResultCallback<RecycleRecordResult>() {

            @Override
            public void onError(Request request, Exception e) {
                // Example: requesting page 3 left the counter at 4; this sets it back to 3, and
                // after loadMoreFail the next load-more asks for page 3 again.
                AccountRecycleRecordActivity.this.pagecode = pagecode;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(RecycleRecordResult response) {
                // A null response or body returns without touching the load-more state.
                if (response == null || response.getC() == null) {
                    return;
                }
                // Example: now_page 3 of total_page 3 ends load-more; now_page 2 of 3 marks this
                // page done so further scrolling requests the next one.
                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
                // Pages are appended, so the counter's order decides the row order.
                data.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setStatus() {
        typeSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Changing the filter restarts from page 1: the counter is reset, old rows cleared
                // and page 1 requested, leaving the counter at 2.
                pagecode = 1;
                type = typeCode.get(options1);
                data.clear();
                adapter.notifyDataSetChanged();
                getData(pagecode++);
            }
        }).setTitleText("状态选择")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.rt_grey_2))
                .build();
        typeSelector.setPicker(types);
        typeSelector.show();
    }

    private void offShelfListenerImpl(final String id) {
        // Sends the record id together with MyApplication.id.
        NetWork.getInstance().requestDealsealOff(id, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {

            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "提交下架失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // A non-negative code in field a counts as success, and field b holds the message
                // shown on failure. A null response or a missing or non-numeric a counts as a failed
                // submission (parseInt throws NumberFormatException for null too).
                int a;
                try {
                    a = Integer.parseInt(response == null ? null : response.getA());
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "提交下架失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (a >= 0) {
                    // Every row with this id is relabelled and given status -2 in place, and only
                    // those rows are redrawn; the list is not refetched.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getId().equals(id)) {
                            data.get(i).setStatus_str("已下架");
                            data.get(i).setStatus(-2);
                            adapter.notifyItemChanged(i);
                        }
                    }
                    Toast.makeText(context, "下架成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void redeem(String id) {
        NetWork.getInstance().redeemAccount(id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onResponse(ABCResult response) {
                // Any non-null response, whatever its code, clears the list and reloads from page
                // 1, then shows the message in field b.
                if (response == null) {
                    return;
                }
                data.clear();
                pagecode = 1;
                getData(pagecode++);
                Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e) {
            }
        });
    }

}
