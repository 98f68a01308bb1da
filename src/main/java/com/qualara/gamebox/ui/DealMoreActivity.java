/*
 * Shows a paged list of deals and loads further pages as the user scrolls. init wires the adapter,
 * the load-more listener and the item click, then fetches page 1. Each successful response
 * advances the shared page counter, so the load-more module and this counter move in step. Later
 * pages are filtered by id against rows already shown, and the module is told to stop once the
 * current page reaches the total.
 */
package com.qualara.gamebox.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealAdapter;
import com.qualara.gamebox.databinding.ActivityDealMoreBinding;
import com.qualara.gamebox.domain.DealBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * @describe 交易列表查看更多的页面
 */
public class DealMoreActivity extends BaseDataBindingActivity<ActivityDealMoreBinding> {

    private String gameName = "";
    /**
     * Next page to request; it starts at 1 and grows only after a successful response, so a failed
     * load retries the same page.
     */
    private int page = 1;
    private DealAdapter dealAdapter;

    @Override
    protected void init() {
        mBinding.navigation.setFinish(DealMoreActivity.this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(this));
        dealAdapter = new DealAdapter(R.layout.item_deal, null);
        mBinding.rv.setAdapter(dealAdapter);
        // The load-more module calls back into getDealList, which uses whatever page value is
        // current.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getDealList());
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the deal detail for the tapped row's id in the all-selling mode.
            DealDetailActivity.startSelf(context, dealAdapter.getItem(position).getId(), DealDetailActivity.DD_ALL_SELLING);
        });
        getDealList();
    }

    private void getDealList() {
        NetWork.getInstance().requestDealList(gameName, MyApplication.id,
                "0", "0", String.valueOf(page),
                new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        // A null body counts as a failed load, so the module can offer a retry.
                        if (response == null) {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                            return;
                        }
                        //如果返回正常
                        if (Integer.parseInt(response.getA()) > 0) {
                            List<DealBean.CBean.ListsBean> AddList = new ArrayList<>();
                            //遍历已经请求到的数据，和返回的数据做对比需要添加的数据
                            for (int i = 0; i < response.getC().getLists().size(); i++) {
                                boolean isContain = false;
                                for (int j = 0; j < dealAdapter.getData().size(); j++) {
                                    if (response.getC().getLists().get(i).getId().equals(dealAdapter.getData().get(j).getId())) {
                                        isContain = true;
                                        break;
                                    }
                                }
                                if (!isContain) {
                                    AddList.add(response.getC().getLists().get(i));
                                }
                            }
                            //如果页数是第一页，设置页面数据，否则追加数据
                            if (page == 1) {
                                // The first page replaces the list with the full response, not
                                // with the filtered AddList.
                                dealAdapter.setNewInstance(response.getC().getLists());
                            } else if (AddList.size() != 0) {
                                dealAdapter.addData(AddList);
                            }
                            // Advanced before the end check, so the next scroll asks for the page
                            // after the one just shown.
                            page++;
                            //判断剩余页是否全部加载完毕
                            if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                dealAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                dealAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                            LogUtils.e("获取商品列表返回数据失败");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_deal_more;
    }
}
