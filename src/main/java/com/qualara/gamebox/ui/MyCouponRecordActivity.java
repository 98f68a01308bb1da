/*
 * Shows the user's coupon records in two tabs, paging each one through the same getData call. type
 * selects the record kind sent to the server and also decides how ListAdapter draws each row.
 * pagecode is the next page to fetch; it is reset to 1 on every tab change, so the first response
 * replaces the list instead of appending to it. Tapping a row opens its game only when type is not
 * 0 and the coupon has a nonzero game id.
 */
package com.qualara.gamebox.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CouponMyRecordResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class MyCouponRecordActivity extends Activity {
    private RecyclerView list;
    private ListAdapter listAdapter;
    /**
     * Record type for the request; it starts at 1 and is then derived from the selected tab.
     */
    private int type = 1;
    /**
     * Next page to fetch; it is advanced only after a non-null response.
     */
    private int pagecode = 1;
    private TabLayout my_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counpon_my_record);
        ImmersionBar.with(this).statusBarColor(R.color.toolbarcolor).statusBarDarkFont(true, 0).init();
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        my_tab = findViewById(R.id.my_tab);
        Util.initWancmsTab(my_tab);
        my_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagecode = 1;
                // Maps tab position to type as |position - 1|: position 0 gives 1 and position 1
                // gives 0, so the first tab matches the initial type of 1.
                type = Math.abs(tab.getPosition() - 1);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Created without data; the first page is installed by setNewData when pagecode is 1.
        listAdapter = new ListAdapter(null);
        list.setAdapter(listAdapter);
        // Load-more reuses getData and relies on pagecode already pointing at the next page.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Coupons with gid 0 open nothing here, and convert also draws them with their own
            // background.
            if (type != 0 && listAdapter.getItem(position).getGid() != 0) {
                Util.skipGame(this, listAdapter.getItem(position).getGid() + "", false);
            }
        });
        listAdapter.setEmptyView(R.layout.layout_empty);
        getData();
    }

    private void getData() {
        NetWork.getInstance().GetMyCouponRecord(pagecode, type, new OkHttpClientManager.ResultCallback<CouponMyRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failure leaves pagecode unchanged, so a retry asks for the same page.
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CouponMyRecordResult response) {
                if (response != null) {
                    // Page 1 replaces the whole list, which drops rows left from the previously
                    // selected tab.
                    if (pagecode == 1) {
                        listAdapter.setNewData(response.getLists());
                    } else {
                        if (response.getLists() != null && response.getLists().size() > 0) {
                            listAdapter.addData(response.getLists());
                        }
                    }
                    // Advanced even when a later page brings no rows, so the next load asks for
                    // the page after it.
                    pagecode++;
                    if (response.getNow_page() >= response.getTotal_page()) {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CouponMyRecordResult.ListsBean, BaseViewHolder> implements LoadMoreModule {
        ListAdapter(List<CouponMyRecordResult.ListsBean> lists) {
            super(R.layout.discount_item2, lists);
        }

        @Override
        protected void convert(BaseViewHolder helper, CouponMyRecordResult.ListsBean item) {
            // The background is chosen by type first; for other types it depends on whether gid is
            // 0.
            if (type == 0) {
                helper.setBackgroundResource(R.id.li1, R.mipmap.wancms_discount_item_bg3);
            } else {
                if (item.getGid() == 0) {
                    helper.setBackgroundResource(R.id.li1, R.mipmap.wancms_discount_item_bg2);
                } else {
                    helper.setBackgroundResource(R.id.li1, R.mipmap.wancms_discount_item_bg1);
                }
            }

            helper.setText(R.id.coupon_number, item.getCoupon_money() + "");
            helper.setText(R.id.need_number, "满" + item.getPay_money() + "元可用");
            helper.setText(R.id.discount_name, item.getCoupon_name());
            helper.setText(R.id.endtime, item.getTime());
            helper.setText(R.id.game_name, "仅限" + item.getGamename() + "可用");
        }
    }
}
