/*
 * Shows a game hall: a category list and a paged game list, filtered by an edition chosen from
 * editionCode, a sort order and the selected category name. init wires both lists and then starts
 * the category request and the first-page request. The category reply may change typeName and
 * reload the games. The fields page, order, typeName and editionPosition are shared state that
 * every game request reads, and getNewGames resets paging whenever one of them changes. The
 * edition and sort bars open HallGameSelectPopup drop-downs, and the choices made there are
 * written back into those fields.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.HallGameAdapter;
import com.qualara.gamebox.adapter.HallTypeAdapter;
import com.qualara.gamebox.databinding.FragmentGameHallOldBinding;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.domain.GameTypeResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.LookUpActivity;
import com.qualara.gamebox.ui.RankActivity;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.HallGameSelectPopup;

import okhttp3.Request;

public class GameHallFragmentOld extends BaseDataBindingFragment<FragmentGameHallOldBinding> implements View.OnClickListener {

    /**
     * Labels for the edition bar, indexed the same way as editionCode. They are filled in init
     * because getString needs the fragment to be attached, which it is not at construction.
     */
    private String[] editionText;
    private HallTypeAdapter typeAdapter;
    private HallGameAdapter gameAdapter;
    private WaitDialog waitDialog;

    /**
     * Next page to request, starting at 1. Only getGame's success callback advances it and
     * getNewGames resets it, so after an error the load-more retry asks for the same page again.
     */
    private int page = 1;
    /**
     * Sort code sent to the server as a 1-based string. The sort popup turns its 0-based choice
     * into this, so choice 0 gives "1".
     */
    private String order = "1";
    private String typeName;
    /**
     * Index into editionCode and editionText, not an edition code itself.
     */
    private int editionPosition = 0;

    /**
     * The "position" argument carries an edition code, which init maps back to an index by
     * searching editionCode.
     */
    public static GameHallFragmentOld newInstance(String typeName, int editionPosition) {
        Bundle args = new Bundle();
        args.putString("gameType", typeName);
        args.putInt("position", editionPosition);
        GameHallFragmentOld gameHallFragmentOld = new GameHallFragmentOld();
        gameHallFragmentOld.setArguments(args);
        return gameHallFragmentOld;
    }

    @Override
    protected void init() {
        editionText = new String[]{getString(R.string.edition_0), getString(R.string.edition_1), getString(R.string.edition_2)};
        mBinding.setClickListener(this);
        typeName = getArguments().getString("gameType");
        // Looks for the slot that holds the passed code. For example, if the code equals
        // editionCode[2], editionPosition becomes 2 and the label shows editionText[2]. With no
        // match the index stays 0 and the label keeps its layout text.
        for (int i = 0; i < editionCode.length; i++) {
            if (editionCode[i] == getArguments().getInt("position", 0)) {
                editionPosition = i;
                mBinding.tvEdition.setText(editionText[editionPosition]);
                break;
            }
        }
        // The adapters are built before the requests because both reply callbacks write into them;
        // initType also fills in the default category when none was passed.
        initType();
        initGame();
        getType();
        getGame();
    }

    private void initGame() {
        // Pull-to-refresh and category taps both go through getNewGames, while load-more calls
        // getGame directly to fetch the next page.
        mBinding.refresh.setOnRefreshListener(this::getNewGames);
        gameAdapter = new HallGameAdapter();
        mBinding.rvGame.setAdapter(gameAdapter);
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getGame);
        gameAdapter.setEmptyView(R.layout.layout_empty);
        gameAdapter.setOnItemClickListener((a, v, p) -> {
            // The last argument marks the game as H5 when the current edition code is 3, the same
            // test getType uses.
            Util.skipGame(getAttachActivity(), gameAdapter.getItem(p).getId(), editionCode[editionPosition] == 3);
        });
    }

    private void initType() {
        if (typeName == null) {
            // A missing category falls back to the default name, which getType also sets when it
            // finds typeName empty.
            typeName = "全部游戏";
        }
        typeAdapter = new HallTypeAdapter(R.layout.item_hall_type_old);
        mBinding.rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((a, v, p) -> {
            typeAdapter.select(p);
            typeName = typeAdapter.getItem(p).getName();
            getNewGames();
        });
    }

    private void getGame() {
        // A new dialog is made for each request, and both callbacks dismiss it if it is still
        // showing.
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        // The edition is sent as the decimal text of its code, and the page, order and typeName in
        // force at call time pick the results.
        NetWork.getInstance().getAllGameData("" + editionCode[editionPosition], page, order, typeName, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                gameAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(AllGameResult response) {
                mBinding.refresh.setRefreshing(false);
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (response == null) {
                    return;
                }
                // On the first page the list is replaced and its first item gets item type 1, so
                // the adapter can draw it differently. Later pages are appended, and empty ones
                // are skipped.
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
                // Paging ends when the server's current page reaches its total. For example,
                // now_page 3 of total_page 3 calls loadMoreEnd, while 2 of 3 leaves load-more
                // open.
                page++;
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void getType() {
        // Which categories come back depends on whether the edition code is 3, so the list is
        // fetched again whenever the edition or sort changes.
        NetWork.getInstance().getGameTypeAll(editionCode[editionPosition] == 3, new OkHttpClientManager.ResultCallback<GameTypeResult>() {
            @Override
            public void onError(Request request, Exception e) {
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(GameTypeResult response) {
                if (response != null) {
                    typeAdapter.setNewInstance(response.getC());
                    int select = 0;
                    boolean found = false;
                    // Selects the list entry whose name equals typeName. If no entry matches, the
                    // first entry is highlighted, typeName takes its name and the games reload.
                    if (!TextUtils.isEmpty(typeName)) {
                        for (int i = 0; i < typeAdapter.getData().size(); i++) {
                            if (typeAdapter.getItem(i).getName().equals(typeName)) {
                                select = i;
                                found = true;
                                break;
                            }
                        }
                        if (!found && typeAdapter.getData().size() > 0) {
                            typeName = typeAdapter.getItem(0).getName();
                            getNewGames();
                        }
                    } else {
                        typeName = "全部游戏";
                    }
                    typeAdapter.select(select);
                }
            }
        });
    }

    private void getNewGames() {
        // Resetting page before getGame makes the reply replace the list. Clearing the adapter
        // first removes the old games while the request runs.
        page = 1;
        gameAdapter.setNewInstance(null);
        getGame();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                Util.skip(getAttachActivity(), LookUpActivity.class);
                break;
            case R.id.tv_edition:
                // Toggles this bar's selected look while its popup is open and clears the other
                // bar's, so only one bar appears active.
                mBinding.tvEdition.setSelected(!mBinding.tvEdition.isSelected());
                mBinding.tvSort.setSelected(false);
                // Popup type 0 lists the editions with the current index preselected, and the
                // popup is as wide as bgType.
                new HallGameSelectPopup(getAttachActivity(), 0, editionPosition)
                        .setListener((position, content) -> {
                            // A new edition changes both the category set and the games, so both
                            // are fetched again.
                            editionPosition = position;
                            mBinding.tvEdition.setText(editionText[editionPosition]);
                            mBinding.tvEdition.setSelected(false);
                            getType();
                            getNewGames();
                        })
                        .addOnDismissListener(window -> mBinding.tvEdition.setSelected(false))
                        .setWidth(mBinding.bgType.getWidth())
                        .showAsDropDown(mBinding.tvEdition);
                break;
            case R.id.tv_sort:
                mBinding.tvSort.setSelected(!mBinding.tvSort.isSelected());
                mBinding.tvEdition.setSelected(false);
                // The current order is turned back into the 0-based row to preselect; for example,
                // order "2" highlights row 1.
                new HallGameSelectPopup(getAttachActivity(), HallGameSelectPopup.POPUP_SORT, Integer.parseInt(order) - 1)
                        .setListener((position, content) -> {
                            // Row 2, stored as order "3", is the only sort that shows scores in
                            // the list.
                            if (position == 2){
                                gameAdapter.setShowScore(true);
                            }else {
                                gameAdapter.setShowScore(false);
                            }
                            order = String.valueOf(position + 1);
                            mBinding.tvSort.setText(content);
                            mBinding.tvSort.setSelected(false);
                            // The categories and the first page are fetched again with the new
                            // order.
                            getType();
                            getNewGames();
                        })
                        .addOnDismissListener(window -> mBinding.tvSort.setSelected(false))
                        .setWidth(mBinding.bgType.getWidth())
                        .showAsDropDown(mBinding.tvSort);

                break;
            case R.id.iv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // Passes the edition index, not its code, to the ranking screen.
                intent.putExtra("position", editionPosition);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_hall_old;
    }

}
