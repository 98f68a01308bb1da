/*
 * Shows a vertically scrolling, paged list of deal entries for one game and loads more pages as
 * the user scrolls. getInstance stores the game name and h5 flag directly on the new fragment.
 * onCreateView builds the list and adapter in initView, then fetches page one through getDealList.
 * The same getDealList also serves as the load-more callback. pageCode is shared across those
 * calls and advances after each successful response, so the next call asks for the following page.
 * Tapping an entry opens the deal detail screen for that entry's id.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealAdapter;
import com.qualara.gamebox.domain.DealBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.DealDetailActivity;
import com.qualara.gamebox.util.MyApplication;

import okhttp3.Request;

public class GameDealFragment extends BaseFragment {

    /**
     * Held per instance and set by getInstance, so each fragment requests its own game; it is not
     * restored from the arguments bundle.
     */
    private String GameName;//游戏名称

    private RecyclerView recyclerView;

    /**
     * Sort order and status are sent as strings with every page request, and nothing here changes
     * them from "0".
     */
    private String ReverseOrder = "0";//默认排序方式

    private String status = "0";//默认状态

    private DealAdapter dealAdapter;
    /**
     * One-based page number sent with the next request; it starts at 1 and only a successful
     * response raises it.
     */
    private int pageCode = 1;

    private boolean ish5 = false;


    public static Fragment getInstance(String gameName, boolean h5) {
        GameDealFragment gameDealFragment = new GameDealFragment();
        Bundle bundle = new Bundle();
        gameDealFragment.GameName = gameName;
        gameDealFragment.ish5 = h5;
        bundle.putString("GameName", gameName);
        gameDealFragment.setArguments(bundle);
        return gameDealFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_game_deal, container, false);
        initView();
        // initView must run first, because the request callback writes into dealAdapter, which
        // initView creates.
        initData();
        return fragment_view;
    }

    private void initData() {
        getDealList();
    }

    private void initView() {
        recyclerView = (RecyclerView) fragment_view.findViewById(R.id.fragment_deal);

        // The adapter starts with no data, and the first successful response fills it through
        // setNewData.
        dealAdapter = new DealAdapter(R.layout.item_deal, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setHasFixedSize(true);
        // A null item animator means appended pages and replaced data show without change
        // animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, i) -> DealDetailActivity.startSelf(context, dealAdapter.getItem(i).getId(), DealDetailActivity.DD_ALL_SELLING));
        // Reaching the end of the list calls getDealList again, which reads the pageCode already
        // advanced by the last success.
        dealAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getDealList);
        dealAdapter.setEmptyView(R.layout.layout_empty);


    }

    private void getDealList() {
        NetWork.getInstance().requestDealList(ish5, GameName, MyApplication.id, ReverseOrder, status, pageCode + "", new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                dealAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(DealBean response) {
                // A missing body or a missing c payload counts as a failed load, so the load-more
                // footer shows its failure state.
                if (response == null || response.getC() == null) {
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // An a value above zero marks success. Page 1 replaces the list, later pages
                // append, and an empty later page appends nothing.
                if (Integer.parseInt(response.getA()) > 0) {
                    if (pageCode == 1) {
                        dealAdapter.setNewData(response.getC().getLists());
                    } else {
                        if (response.getC().getLists() != null && response.getC().getLists().size() > 0) {
                            dealAdapter.addData(response.getC().getLists());
                        }
                    }
                    pageCode += 1;
                    // Example: with now_page 3 and total_page 3, loadMoreEnd stops further
                    // loading. With now_page 2 it completes instead, and the next scroll requests
                    // the page now held in pageCode.
                    if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                        dealAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        dealAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    dealAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }


}
