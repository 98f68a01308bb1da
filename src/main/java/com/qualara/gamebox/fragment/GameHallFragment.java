/*
 * Shows a game hall made of edition tabs, a row of game types, and a paged, pull-to-refresh list
 * of games. The games are filtered by the selected tab's edition code, the selected type name and
 * a sort order. init wires the tab listener, builds both adapters, and then loads the types and
 * the first page of games. typeName, order and page are shared state that every request reads.
 * Changing the tab, type or sort goes through getNewGames, which resets page to 1 and fetches
 * again. Each getType call rebuilds the type list from the server and matches the selection back
 * to the current typeName.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.HallGameAdapter;
import com.qualara.gamebox.adapter.HallTypeAdapter;
import com.qualara.gamebox.databinding.FragmentGameHallBinding;
import com.qualara.gamebox.dialog.HallTypeDialog;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.domain.GameTypeResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.GameHallActivity;
import com.qualara.gamebox.ui.LookUpActivity;
import com.qualara.gamebox.ui.RankActivity;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class GameHallFragment extends BaseDataBindingFragment<FragmentGameHallBinding> implements View.OnClickListener {

    private HallGameAdapter gameAdapter;
    private HallTypeAdapter typeAdapter;

    /**
     * Current type filter sent with each game request. It is set from the arguments, a type tap,
     * the filter dialog or a tab change.
     */
    private String typeName;

    /**
     * One-based page number of the next game request.
     */
    private int page = 1;
    /**
     * One-based sort choice stored as text; the filter dialog receives it as order minus one.
     */
    private String order = "1";
    private WaitDialog waitDialog;

    public static GameHallFragment newInstance(String name, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("gameType", name);
        bundle.putInt("position", position);
        GameHallFragment fragment = new GameHallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall;
    }

    @Override
    protected void init() {
        mBinding.setClickListener(this);

        typeName = getArguments().getString("gameType");

        // Selects the first tab whose edition code equals the passed position. If no code matches,
        // the tab selection is left unchanged.
        for (int i = 0; i < editionCode.length; i++) {
            if (editionCode[i] == getArguments().getInt("position", 0)) {
                mBinding.tab.getTabAt(i).select();
                break;
            }
        }

        // The listener is added after the initial select above, so that selection does not trigger
        // an extra type and game fetch.
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab change resets the type filter to the fixed default name, then reloads both
                // lists for the new edition.
                typeName = "全部游戏";
                getType();
                getNewGames();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Both adapters must exist before getType and getGame run, because their callbacks write
        // into them.
        initType();
        initGame();
        getType();
        getGame();

    }

    private void initGame() {
        if (!(getActivity() instanceof GameHallActivity)) {
            // The tab view is adjusted for the system windows only when the host is not
            // GameHallActivity.
            setViewFitsSystemWindows(mBinding.tab);
        }
        mBinding.refresh.setOnRefreshListener(this::getNewGames);
        gameAdapter = new HallGameAdapter();
        mBinding.rvGame.setAdapter(gameAdapter);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGame);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        // A tapped game is opened with true when the selected tab's edition code is 3.
        gameAdapter.setOnItemClickListener((adapter, view, position) -> Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(), editionCode[mBinding.tab.getSelectedTabPosition()] == 3));
    }

    private void initType() {
        if (typeName == null) {
            // A missing gameType argument falls back to the default type name.
            typeName = "全部游戏";
        }
        typeAdapter = new HallTypeAdapter(R.layout.item_hall_type);
        mBinding.rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.select(position);
            typeName = typeAdapter.getItem(position).getName();
            getNewGames();
        });
    }

    private void getGame() {
        // A new wait dialog is shown for every request, including load-more pages, and both
        // callbacks dismiss it.
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        NetWork.getInstance().getAllGameData(editionCode[mBinding.tab.getSelectedTabPosition()] + "", page, order, typeName, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                mBinding.refresh.setRefreshing(false);
                gameAdapter.getLoadMoreModule().loadMoreFail();
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
            }

            @Override
            public void onResponse(AllGameResult response) {
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (response != null) {
                    // On page 1 the first game is set to item type 1 before it replaces the list;
                    // later pages only append non-empty results.
                    if (page == 1) {
                        if (response.getLists().size() > 0) {
                            response.getLists().get(0).setItemType(1);
                        }
                        gameAdapter.setNewInstance(response.getLists());
                    } else {
                        if (response.getLists().size() > 0) {
                            gameAdapter.addData(response.getLists());
                        }
                    }
                    // page advances after any non-null response. Example: now_page 2 of total_page
                    // 2 ends loading, while now_page 1 of 2 lets the next scroll request page 2.
                    page++;
                    if (response.getNow_page() >= response.getTotal_page()) {
                        gameAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        gameAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    private void getType() {
        // The request is passed true when the selected tab's edition code is 3, and this selects
        // which type list is loaded.
        NetWork.getInstance().getGameTypeAll(editionCode[mBinding.tab.getSelectedTabPosition()] == 3, new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                if (response != null) {
                    typeAdapter.setNewInstance(response.getC());
                    // The current typeName stays selected when the new list has an entry with that
                    // name; otherwise index 0 is selected. An empty typeName is replaced by the
                    // default.
                    int selectPosition = 0;
                    if (!TextUtils.isEmpty(typeName)) {
                        for (int i = 0; i < typeAdapter.getData().size(); i++) {
                            if (typeAdapter.getItem(i).getName().equals(typeName)) {
                                selectPosition = i;
                                break;
                            }
                        }
                    } else {
                        typeName = "全部游戏";
                    }
                    typeAdapter.select(selectPosition);
                }
            }
        });
    }

    private void getNewGames() {
        page = 1;
        // The list is cleared first, so the data shown comes only from the new page 1 response.
        gameAdapter.setNewInstance(null);
        getGame();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // The rank screen receives the tab index, not the edition code.
                intent.putExtra("position", mBinding.tab.getSelectedTabPosition());
                startActivity(intent);
                break;
            case R.id.iv_search:
                Util.skip(getAttachActivity(), LookUpActivity.class);
                break;
            case R.id.iv_select:
                HallTypeDialog dialog = new HallTypeDialog(getAttachActivity(),
                        Integer.valueOf(order) - 1,
                        typeAdapter.getData(),
                        typeAdapter.getSelectedPosition());
                dialog.setListener((which, data, selectedTypePosition) -> {
                    // which comes back zero-based and is incremented in place. Picking index 2
                    // sets order to "3", and the score check below then sees 3.
                    order = String.valueOf(++which);
                    typeName = data.getName();
                    typeAdapter.select(selectedTypePosition);
                    gameAdapter.setShowScore(which == 3);
                    getNewGames();
                });
                dialog.show();
                break;
        }
    }
}
