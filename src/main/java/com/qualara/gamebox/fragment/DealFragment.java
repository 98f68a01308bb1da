/*
 * Shows a paged two-column grid of trade listings from the server, filtered by the game name held
 * in the data binding, the chosen sort value and the listing type. Each request sends the current
 * page. A successful reply replaces the list on page 1 or appends only unseen ids on later pages,
 * then advances page and tells the load-more module whether more pages remain. Pull-to-refresh,
 * the clear icon, closing the sort popup and a game name returned from the filter screen each
 * reset page to 1 and fetch again. Header buttons open related screens, and tapping a listing
 * opens its detail screen in a mode matching currentType.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealAdapter;
import com.qualara.gamebox.databinding.FragmentDealBinding;
import com.qualara.gamebox.domain.DealBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.DealDetailActivity;
import com.qualara.gamebox.ui.DealDynamicActivity;
import com.qualara.gamebox.ui.DealGameFilterActivity;
import com.qualara.gamebox.ui.DealNoticeActivity;
import com.qualara.gamebox.ui.DealRecordActivity;
import com.qualara.gamebox.ui.DealSellActivity;
import com.qualara.gamebox.ui.ServiceActivity;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 描述：交易fragment
 */
@Deprecated
public class DealFragment extends BaseDataBindingFragment<FragmentDealBinding>
        implements View.OnClickListener {

    /**
     * Created in initViews; its current data is what the response callback compares new ids
     * against and what it replaces or extends.
     */
    private DealAdapter dealAdapter;

    /**
     * These three strings are the sort values sent to the server; sortWay lists them in the order
     * of the popup's options.
     */
    public static final String PRICE_POSITIVE = "2";// 价格升序参数
    public static final String PRICE_NAVIGATION = "1";// 价格降序参数
    public static final String TIME_NAVIGATION = "0";// 时间降序参数
    public static final String GAME_NAME = "gameName";

    /**
     * Sent as the type parameter of every list request, and also picks the detail mode when a
     * listing is tapped.
     */
    public static final String TYPE_SELLING = "0";// 出售中商品
    public static final String TYPE_SELLOUT = "1";// 已卖商品

    //商品类型, 其中:0出售中 1:已出售
    private String currentType = TYPE_SELLING;

    /**
     * Order must match the popup: tv1, tv2 and tv3 set index to 0, 1 and 2, so picking the second
     * option sends "1".
     */
    private String[] sortWay = {TIME_NAVIGATION, PRICE_NAVIGATION, PRICE_POSITIVE};// 排序方式 0：默认排序 1：价格降序 2：价格升序

    /**
     * Position in sortWay; 0 gives the default time-based order until the sort popup changes it.
     */
    private int index = 0;

    /**
     * One-based page to request next; it rises by one after each reply whose code is above zero
     * and is set back to 1 before any fresh query.
     */
    private int page = 1;

    @Override
    protected void init() {
        // Starts with an empty game name so the first fetch is unfiltered; getDealList reads the
        // name back from the binding.
        mBinding.setGameName("");
        mBinding.setClickListener(this);
        // Views and the adapter must exist before getDealList, because its callback writes to the
        // adapter and refresh layout.
        initViews();
        getDealList();
    }

    private void initViews() {
        setViewFitsSystemWindows(mBinding.tvNotice);
        setViewFitsSystemWindows(mBinding.bar);
        setViewFitsSystemWindows(mBinding.title);
        mBinding.tvDynamic.setOnClickListener(this);
        mBinding.tvSell.setOnClickListener(this);
        mBinding.tvRecord.setOnClickListener(this);
        mBinding.tvService.setOnClickListener(this);
        mBinding.ivSearch.setOnClickListener(this);
        mBinding.tvSort.setOnClickListener(this);
        mBinding.btnSell.setOnClickListener(this);
        mBinding.ivClear.setOnClickListener(this);
        // Pull-to-refresh also drops the game filter, not just the page.
        mBinding.refreshLayout.setOnRefreshListener(this::getDealList_refresh);

        dealAdapter = new DealAdapter(R.layout.item_deal_market, null);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            DealBean.CBean.ListsBean listsBean = dealAdapter.getItem(position);
            if (listsBean != null) {
                // The detail mode follows the listing type; a type matching neither constant opens
                // nothing.
                if (currentType.equals(TYPE_SELLING))
                    DealDetailActivity.startSelf(context, listsBean.getId(), DealDetailActivity.DD_ALL_SELLING);
                else if (currentType.equals(TYPE_SELLOUT))
                    DealDetailActivity.startSelf(context, listsBean.getId(), DealDetailActivity.DD_ALL_SELLOUT);
            }
        });
        mBinding.rv.setLayoutManager(new GridLayoutManager(context, 2));
        mBinding.rv.setAdapter(dealAdapter);
        //上拉加载更多监听
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        dealAdapter.setEmptyView(R.layout.layout_empty);
        // The sell button is shown only while the app bar is fully expanded (offset 0); any
        // collapse hides it.
        mBinding.appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset == 0) {
                mBinding.btnSell.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnSell.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 加载出售中商品列表刷新
     */
    private void getDealList_refresh() {
        // With page at 1 the callback uses setNewInstance, so the reply replaces the whole list
        // instead of being appended.
        page = 1;
        mBinding.setGameName("");
        getDealList();
    }

    /**
     * 加载出售中商品列表
     */
    private void getDealList() {
        // Sends the bound game name, the user id, the sort value picked by index, the listing type
        // and the page as a string.
        NetWork.getInstance().requestDealList(mBinding.getGameName(), MyApplication.id,
                sortWay[index], currentType,
                String.valueOf(page), new OkHttpClientManager.ResultCallback<DealBean>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Marking load-more as failed lets the list offer a retry; the refresh
                        // spinner is stopped on both paths.
                        dealAdapter.getLoadMoreModule().loadMoreFail();
                        mBinding.refreshLayout.setRefreshing(false);
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealBean response) {
                        mBinding.refreshLayout.setRefreshing(false);
                        if (response != null) {
                            // A code above zero counts as success; zero or below goes to the
                            // failure branch and leaves page unchanged.
                            if (Integer.parseInt(response.getA()) > 0) {
                                // Keeps only listings whose id matches nothing already shown, by
                                // comparing every pair; 20 new against 40 shown is up to 800
                                // comparisons.
                                List<DealBean.CBean.ListsBean> newConResp = new ArrayList<>();
                                for (int i = 0; i < response.getC().getLists().size(); i++) {
                                    boolean isExit = false;
                                    for (int j = 0; j < dealAdapter.getData().size(); j++) {
                                        if (response.getC().getLists().get(i).getId()
                                                .equals(dealAdapter.getData().get(j).getId())) {
                                            isExit = true;
                                            break;
                                        }
                                    }
                                    if (!isExit) {
                                        newConResp.add(response.getC().getLists().get(i));
                                    }
                                }
                                // Page 1 takes the reply's list as is; the filtered list is only
                                // used for later pages.
                                if (page == 1) {
                                    dealAdapter.setNewInstance(response.getC().getLists());
                                } else {
                                    // If every listing on a later page is already shown, nothing
                                    // is added, yet page still moves on.
                                    if (newConResp.size() != 0)
                                        dealAdapter.addData(newConResp);
                                }
                                ++page;
                                // Compares the server's current and total pages: 3 of 3 ends
                                // load-more, while 2 of 3 completes it and allows another request.
                                if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                    dealAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    dealAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                dealAdapter.getLoadMoreModule().loadMoreFail();
                                LogUtils.e("获取商品列表返回数据失败");
                            }
                        } else {
                            dealAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Opens the game filter screen; the chosen name comes back through onActivityResult.
     */
    private void filtrateGameInputListenerImpl() {
        Intent intent = new Intent(context, DealGameFilterActivity.class);
        // The result is matched on resultCode only, not on this request code.
        startActivityForResult(intent, DealGameFilterActivity.REQUEST_CODE);
    }

    private void ascendingOrderWayChangedListenerImpl() {
        // The sort label stays selected while the popup is open and is cleared in the dismiss
        // listener.
        mBinding.tvSort.setSelected(true);
        new BasePopupWindow.Builder<>(context)
                .setContentView(R.layout.pop_deal_sort)
                .setOnClickListener(R.id.tv1, (window, view) -> {
                    // Choosing an option only sets index and the label; the fetch happens in the
                    // dismiss listener.
                    index = 0;
                    mBinding.tvSort.setText("默认排序");
                    window.dismiss();
                })
                .setOnClickListener(R.id.tv2, (window, view) -> {
                    index = 1;
                    mBinding.tvSort.setText("价格降序");
                    window.dismiss();
                })
                .setOnClickListener(R.id.tv3, (window, view) -> {
                    index = 2;
                    mBinding.tvSort.setText("价格升序");
                    window.dismiss();
                })
                .addOnDismissListener(window -> {
                    // This runs on every dismissal, including one without a choice, so the list is
                    // fetched again from page 1 with the index unchanged.
                    mBinding.tvSort.setSelected(false);
                    page = 1;
                    getDealList();
                })
                .showAsDropDown(mBinding.tvSort);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_deal;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                filtrateGameInputListenerImpl();
                break;
            case R.id.tv_sort:
                ascendingOrderWayChangedListenerImpl();
                break;
            case R.id.tv_dynamic:
                Util.skip(context, DealDynamicActivity.class);
                break;
            case R.id.tv_notice:
                Util.skip(context, DealNoticeActivity.class);
                break;
            case R.id.tv_sell:
            // The sell label and the floating sell button lead to the same screen through the
            // login-checked skip.
            case R.id.btn_sell:
                Util.skipWithLogin(context, DealSellActivity.class);
                break;
            case R.id.tv_record:
                Util.skipWithLogin(context, DealRecordActivity.class);
                break;
            case R.id.tv_service:
                Util.skip(context, ServiceActivity.class);
                break;
            case R.id.iv_clear:
                // Clearing reuses the refresh path, which empties the game name and reloads from
                // page 1.
                getDealList_refresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_CODE applies a new game name. Other results leave the current filter and
        // list untouched.
        if (resultCode == DealGameFilterActivity.RESULT_CODE) {
            // The name is stored in the binding because getDealList reads it from there; page goes
            // back to 1 so the reply replaces the list.
            mBinding.setGameName(data.getStringExtra(GAME_NAME));
            page = 1;
            getDealList();
        }
    }
}
