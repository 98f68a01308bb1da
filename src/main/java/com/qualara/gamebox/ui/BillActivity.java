/*
 * init builds three tabs and the list, then fetches page 1 of the selected tab. A tab change or a
 * load-more each start a GetData task. Each task captures the tab position and the current
 * tabGeneration when it is created, runs searchPtbOrder off the main thread and, back on it, drops
 * its result if the tab changed in the meantime. All tasks share page, which advances only on a
 * successful result.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.ActivityBillBinding;
import com.qualara.gamebox.domain.PayRecordsResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.MyApplication;

/**
 * The user's bills, page by page: platform coin top-ups, game coin spending and voucher use, one
 * tab each (the tab position is the record type searchPtbOrder takes).
 */
public class BillActivity extends BaseDataBindingActivity<ActivityBillBinding> {

    private ListAdapter adapter;
    private int page = 1;
    /**
     * Counts tab switches, so a task started for an earlier tab can tell that its result is stale.
     */
    private int tabGeneration;

    @Override
    protected void init() {
        mBinding.navigation.setFinish(this);
        mBinding.navigation.setTitle("账单");
        for (String title : new String[]{"充值记录", "消费记录", "代金券记录"}) {
            mBinding.tab.addTab(mBinding.tab.newTab().setText(title));
        }
        adapter = new ListAdapter();
        mBinding.rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> new GetData().execute());
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabGeneration++;
                page = 1;
                // Clearing before the request removes the old tab's rows, so they never mix with
                // the new ones.
                adapter.setNewInstance(null);
                new GetData().execute();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The listener was added after the tabs, so adding them did not fire it; this call loads
        // the first tab.
        new GetData().execute();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    class GetData extends AsyncTask<Void, Void, PayRecordsResult> {
        /**
         * Field initializers run when the task is built on the main thread, so type and generation
         * reflect the tab at that moment, not when doInBackground runs.
         */
        private final int type = mBinding.tab.getSelectedTabPosition();
        private final int generation = tabGeneration;

        @Override
        protected PayRecordsResult doInBackground(Void... voids) {
            // page is read here, on the background thread, when the task executes.
            return GetDataImpl.getInstance(mContext).searchPtbOrder(MyApplication.id, MyApplication.username, page, type);
        }

        @Override
        protected void onPostExecute(PayRecordsResult result) {
            // For example, a page of tab 0 is in flight with generation 1 and the user picks tab 1
            // (generation 2); the old result then arrives and is dropped.
            if (generation != tabGeneration) {
                return;
            }
            // A null result marks load-more failed, so the footer offers a retry.
            if (result == null) {
                adapter.getLoadMoreModule().loadMoreFail();
                return;
            }
            // Page 1 replaces the list and later pages append to it.
            if (page == 1) {
                adapter.setNewInstance(result.getLists());
            } else {
                adapter.addData(result.getLists());
            }
            page++;
            // When the server reports its last page (now_page >= total_page), load-more is closed;
            // otherwise it is ready for the next page.
            if (result.getNow_page() >= result.getTotal_page()) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    class ListAdapter extends BaseQuickAdapter<PayRecordsResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter() {
            super(R.layout.item_bill);
        }

        @Override
        protected void convert(BaseViewHolder helper, PayRecordsResult.ListsBean item) {
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_money, item.getMoney());
        }
    }
}
