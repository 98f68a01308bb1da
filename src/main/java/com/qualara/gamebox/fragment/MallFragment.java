/*
 * Shows the mall's goods in a two-column grid and loads pages on demand. getData asks for
 * currentPage, and its callback replaces the list on page 1, appends later pages and then moves
 * currentPage on. Tapping an item opens its detail screen with its gid and name, and the task
 * button opens the task screen through Util.skipWithLogin.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.MallListAdapter;
import com.qualara.gamebox.domain.MallExchangeResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.MallDetailActivity;
import com.qualara.gamebox.ui.TaskActivity;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class MallFragment extends BaseFragment {
    private MallListAdapter listAdapter;
    /**
     * Next page to request. Only a reply with status "1" advances it, so a failed page is fetched
     * again on retry.
     */
    private int currentPage = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_mall, container, false);
        initView();
        // Called after initView, because the callback writes into listAdapter.
        getData();
        return fragment_view;
    }

    private void initView() {
        fragment_view.findViewById(R.id.tv_task).setOnClickListener(view -> Util.skipWithLogin(context, TaskActivity.class));
        initRv();
    }

    private void initRv() {
        RecyclerView rv = (RecyclerView) fragment_view.findViewById(R.id.rv);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Starts with no data until the first reply arrives.
        rv.setAdapter(listAdapter = new MallListAdapter(null));
        listAdapter.setOnItemClickListener((a, v, p) -> {
            Intent intent = new Intent(getContext(), MallDetailActivity.class);
            intent.putExtra("id", listAdapter.getItem(p).getGid());
            intent.putExtra("name", listAdapter.getItem(p).getName());
            startActivity(intent);
        });

        // Load-more runs the same request, which then asks for currentPage.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData() {
        NetWork.getInstance().getMallListUrl(currentPage, new OkHttpClientManager.ResultCallback<MallExchangeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MallExchangeResult body) {
                // A missing body or missing content counts as a failed load, so the user can
                // retry.
                if (body == null || body.getC() == null) {
                    listAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // Status "1" means success. Any other status shows the server message from b and
                // fails the load.
                if ("1".equals(body.getA())) {
                    if (currentPage == 1) {
                        listAdapter.setNewInstance(body.getC().getLists());
                    } else {
                        if (body.getC().getLists() != null && body.getC().getLists().size() > 0) {
                            listAdapter.addData(body.getC().getLists());
                        }
                    }
                    currentPage++;
                    // For example, now_page 2 of total_page 2 ends paging, while 1 of 2 keeps
                    // load-more open.
                    if (body.getC().getNow_page() >= body.getC().getTotal_page()) {
                        listAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    Util.toast(context, body.getB());
                    listAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
