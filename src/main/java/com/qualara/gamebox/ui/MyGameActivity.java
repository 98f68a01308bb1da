/*
 * Lists games the user has played, with one tab for app games and one for H5 games. gameType comes
 * from the selected tab and is sent with each request. Every request passes pagecode++, so the
 * field already points past the page in flight. The first page replaces the adapter's data and
 * later pages are appended with a ranged insert notification. A tap opens the game, flagged as H5
 * when gameType is 1.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.GameAdapter;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.h5.NetWork;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;

import okhttp3.Request;

public class MyGameActivity extends BaseActivity {
    private TabLayout tab;
    private RecyclerView rv;
    private GameAdapter gameAdapter;
    private int gameType = 0; //1,h5  0 app
    /**
     * Next page to request; e.g. after onCreate sends page 1, it holds 2.
     */
    private int pagecode = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_game);
        initView();
        getData(pagecode++);
    }

    private void initView() {
        Navigation nat = findViewById(R.id.navigation);
        nat.setFinish(this);
        tab = findViewById(R.id.tab);
        rv = findViewById(R.id.rv);
        initTab();
        initRV();

    }

    private void initTab() {
        Util.initWancmsTab(tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as gameType, so position 0 means app games and
                // position 1 means H5.
                gameType = tab.getPosition();
                pagecode = 1;
                getData(pagecode++);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initRV() {
        rv.setLayoutManager(new LinearLayoutManager(this));
        gameAdapter = new GameAdapter(R.layout.game_item, new ArrayList<>());
        rv.setAdapter(gameAdapter);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(pagecode++));
        gameAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(context, gameAdapter.getData().get(position).getId(), gameType == 1));
        gameAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData(int page) {
        NetWork.getInstance().getPlayedGame(gameType, page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.toString());
                // Resets pagecode to the failed page, so the next load-more asks for that page
                // again.
                pagecode = page;
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                if (null == response || null == response.getLists()) {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                if (page == 1) {
                    // Page 1 replaces the list, so rows from the other tab are dropped before the
                    // new data is set.
                    gameAdapter.notifyItemRangeRemoved(0, gameAdapter.getItemCount());
                    if (gameType == 1) {
                        for (AllGameResult.ListsBean listsBean : response.getLists()) {
                            // Every item on an H5 page is flagged with setH5(1) before it is
                            // displayed.
                            listsBean.setH5(1);
                        }
                    }
                    gameAdapter.setNewData(response.getLists());
                    gameAdapter.notifyDataSetChanged();
                } else {
                    // Items go straight into the adapter's list, so the range notification below
                    // is what shows them. The start position counts header rows, e.g. one header
                    // and 20 games give 21.
                    int itemCount = gameAdapter.getHeaderLayoutCount() + gameAdapter.getData().size();
                    if (gameType == 1) {
                        for (AllGameResult.ListsBean listsBean : response.getLists()) {
                            listsBean.setH5(1);
                            gameAdapter.getData().add(listsBean);
                        }
                    } else {
                        gameAdapter.getData().addAll(response.getLists());
                    }
                    gameAdapter.notifyItemRangeInserted(itemCount, response.getLists().size());

                }

                // Stops paging once now_page reaches total_page; otherwise the footer allows
                // another load.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }
}
