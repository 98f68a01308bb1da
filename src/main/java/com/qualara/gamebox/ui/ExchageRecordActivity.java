/*
 * Shows the user's exchange records as a paged list with pull-to-refresh and load-more. Both
 * triggers call getData, which fetches currentPage. The callback replaces the list on page 1,
 * appends on later pages, advances currentPage and tells the load-more module whether more pages
 * exist. Each row's action button either copies a code (type "1") or opens an address dialog. The
 * dialog's submit runs SubmitAddress on a background thread and toasts the server message.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.AddressDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.ExchageRecordResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.List;

import okhttp3.Request;

public class ExchageRecordActivity extends BaseActivity {

    /**
     * Next page to fetch. Refresh resets it to 1, and it goes up by one after each response that
     * has a non-null c.
     */
    private int currentPage = 1;
    private RecyclerView recyclerView;
    private ListAdapter listAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchage_record);

        initTitle(R.id.navigation_title, R.id.iv_back, "兑换记录");

        recyclerView = (RecyclerView) findViewById(R.id.mall_exchage_rv);
        initRv();
        getData();

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.mall_exchage_srl);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color
                .holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(() ->{
            // Resetting to 1 makes onResponse replace the list with setNewData instead of
            // appending to it.
            currentPage = 1;
            getData();
        });
    }

    private void initRv() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ListAdapter(null);
        // The child click listener below only fires for views registered here, so tv_action has to
        // be registered.
        listAdapter.addChildClickViewIds(R.id.tv_action);
        recyclerView.setAdapter(listAdapter);
        // Load-more fetches whatever page currentPage currently holds.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(()-> getData());
        listAdapter.setEmptyView(R.layout.layout_empty);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ExchageRecordResult.CBean.ListsBean item = listAdapter.getItem(position);
            // Ignores clicks when the item is missing or the clicked child is not tv_action.
            if(item == null  || view.getId() != R.id.tv_action) return;
            if("1".equals(item.getType())){
                // 虚拟
                if(TextUtils.isEmpty(item.getIntegral_number())) Util.toast(context, "礼包码为空，请联系客服");
                else Util.copyString(context, item.getIntegral_number());
            }else {
                // 实物，填写地址
                AddressDialog dialog = new AddressDialog((FragmentActivity)context, TextUtils.isEmpty(item.getAddress()));
                // Arguments go to doInBackground in the order lid, address, phone, detail,
                // matching strings[0] to strings[3].
                dialog.setListener((address, phone, detail) -> new SubmitAddress().execute(item.getLid(), address, phone, detail));
                // Prefills the dialog with the record's stored name, phone and address.
                dialog.setText(item.getRealname(), item.getTel(), item.getAddress()).show();
            }

        });
    }
    /**
     * Sends the address to putAddressUrl off the main thread. When a result comes back, its b
     * field is shown as a toast; a null result shows nothing.
     */
    class SubmitAddress extends AsyncTask<String, Void, ABCResult>{

        @Override
        protected ABCResult doInBackground(String... strings) {
            return GetDataImpl.getInstance(context).putAddressUrl(MyApplication.id, strings[0], strings[1], strings[2], strings[3]);
        }

        @Override
        protected void onPostExecute(ABCResult response) {
            super.onPostExecute(response);
            if(null != response) Util.toast(context, response.getB());
        }
    }
    /**
     * Implementing LoadMoreModule is what gives this adapter the getLoadMoreModule() used for
     * paging.
     */
    class ListAdapter extends BaseQuickAdapter<ExchageRecordResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

        ListAdapter(List<ExchageRecordResult.CBean.ListsBean> data) {
            super(R.layout.item_mall_record, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ExchageRecordResult.CBean.ListsBean item) {
            // Loads the item image center-cropped with dp_5 rounded corners, using ic_placeholder
            // both while loading and on error.
            Glide.with(getContext()).load(item.getImage())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                            .centerCrop().transform(new RoundedCorners(ExchageRecordActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_5)))).into((ImageView) helper.getView(R.id.iv));
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_money, item.getPrice()+"金币")
                    .setText(R.id.tv_time, "兑换时间："+item.getReceive_time());
            // Type "1" rows show the code with a copy action. Other rows show "填写" when no address
            // is stored yet, and "查看" once one exists.
            if("1".equals(item.getType())){
                helper.setText(R.id.tv_extra, "礼包码："+item.getIntegral_number()).setText(R.id.tv_action, "复制");
            }else{
                if(TextUtils.isEmpty(item.getAddress())){
                    helper.setText(R.id.tv_extra, "暂未填写地址").setText(R.id.tv_action, "填写");
                }else{
                    helper.setText(R.id.tv_extra, "已填写地址").setText(R.id.tv_action, "查看");
                }
            }

        }
    }

    /**
     * Fetches currentPage for MyApplication.id. Both callbacks stop the refresh spinner first.
     */
    private void getData(){
        NetWork.getInstance().getExchageRecordUrl(MyApplication.id, currentPage, new OkHttpClientManager.ResultCallback<ExchageRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                swipeRefreshLayout.setRefreshing(false);
                // A network error marks load-more as failed and leaves currentPage unchanged, so a
                // retry asks for the same page.
                listAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.toString());
            }

            @Override
            public void onResponse(ExchageRecordResult response) {
                swipeRefreshLayout.setRefreshing(false);
                if(response != null && response.getC() != null) {
                    // Page 1 replaces the data even when the list is null or empty; later pages
                    // append only non-empty lists.
                    if(currentPage == 1) listAdapter.setNewData(response.getC().getLists());
                    else if(response.getC().getLists() != null && response.getC().getLists().size() > 0)
                        listAdapter.addData(response.getC().getLists());
                    currentPage ++;
                    // Example: with total_page 3, a response with now_page 1 calls
                    // loadMoreComplete and moves currentPage to 2, while now_page 3 calls
                    // loadMoreEnd, which stops further load-more calls.
                    if(response.getC().getNow_page() >= response.getC().getTotal_page()) listAdapter.getLoadMoreModule().loadMoreEnd();
                    else listAdapter.getLoadMoreModule().loadMoreComplete();
                }else{
                    // A null response or null c counts as a failed load, and currentPage is not
                    // advanced.
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
