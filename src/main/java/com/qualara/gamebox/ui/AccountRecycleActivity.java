/*
 * Shows a list of games, each carrying its own list of accounts, and lets the user pick one
 * account to continue with. Every onResume clears the list and refetches it through getGameData,
 * so the screen is rebuilt each time it returns to the front. Tapping a game calls chooseAccount,
 * which fills a picker with that game's account nicknames; submitting opens AccountDetailActivity
 * with the game id, account id and username. The refresh layout only shows a spinner here, since
 * its swipe gesture is turned off.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.RecycleGameAdapter;
import com.qualara.gamebox.domain.RecycleGameResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 小号回收
 */
public class AccountRecycleActivity extends BaseActivity {
    private RecyclerView rvGame;
    private RecycleGameAdapter adapter;
    /**
     * Game rows handed to the adapter in onCreate; chooseAccount reads them by adapter position.
     */
    private List<RecycleGameResult.CBean> gameData = new ArrayList<>();
    private OptionsPickerView<String> AccountSelector;
    /**
     * Nicknames for the picker, built in the same order as the tapped game's account list, so
     * picker index options1 selects the matching entry in accountData.
     */
    private List<String> accounts = new ArrayList<>();
    private SwipeRefreshLayout  root;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_recycle);
        root=findViewById(R.id.root);
        // Swipe is disabled, so the spinner is driven only by getGameData.
        root.setEnabled(false);
        Navigation navigation= findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setMoreClickListener(view -> Util.skip(AccountRecycleActivity.this,AccountRecycleRecordActivity.class));

        rvGame = findViewById(R.id.rv_game);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvGame.setLayoutManager(layoutManager);
        adapter = new RecycleGameAdapter(R.layout.item_recycle_game, gameData);
        rvGame.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> chooseAccount(position));
        // The whole list arrives in one response, so any load-more request is ended at once.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> adapter.getLoadMoreModule().loadMoreEnd());
        adapter.setEmptyView(R.layout.layout_empty);
    }

    private void getGameData() {
        root.setRefreshing(true);
        // Old rows are cleared before the request, so a failed request leaves the list empty
        // rather than stale.
        gameData.clear();
        adapter.notifyDataSetChanged();
        NetWork.getInstance().getRecycleGameList(new OkHttpClientManager.ResultCallback<RecycleGameResult>() {

            @Override
            public void onError(Request request, Exception e) {
                root.setRefreshing(false);
            }

            @Override
            public void onResponse(RecycleGameResult response) {
                if (response == null || response.getC() == null) {
                    return;
                }
                gameData.addAll(response.getC());
                adapter.notifyDataSetChanged();
                root.setRefreshing(false);
            }
        });
    }

    private void chooseAccount(int position) {
        accounts.clear();
        final List<RecycleGameResult.CBean.XiaohaoBean> accountData = gameData.get(position).getXiaohao();
        for (RecycleGameResult.CBean.XiaohaoBean bean : accountData) {
            accounts.add(bean.getNickname());
        }
        // A new picker is built on every tap, since its entries change with the tapped game.
        AccountSelector = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String gid = gameData.get(position).getGid();
                // Example: tapping the game at position 2 with accounts A and B shows two
                // nicknames; picking the second gives options1 = 1 and sends B's id and username.
                String username = accountData.get(options1).getUsername();
                String id = accountData.get(options1).getId();
                Intent intent = new Intent(AccountRecycleActivity.this, AccountDetailActivity.class);
                intent.putExtra("gid", gid);
                intent.putExtra("xiaohaoId", id);
                intent.putExtra("username", username);
                startActivity(intent);
            }
        }).setTitleText("小号选择")
                .setSubmitText("回收")
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.rt_grey_2))
                .build();
        AccountSelector.setPicker(accounts);
        AccountSelector.show();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Refetches each time the screen comes to the front, including after returning from
        // AccountDetailActivity.
        getGameData();
    }
}
