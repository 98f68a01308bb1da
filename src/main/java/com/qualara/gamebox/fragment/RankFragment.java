/*
 * Shows a ranked game list for the edition picked in the tab bar and for one of two orderings,
 * switched by the isHot flag. Every tab change, toggle, pull-to-refresh and load-more goes through
 * getData, which uses the shared page counter to fetch a page from NetWork.getRankData. Page 1
 * fills a separate header binding with the top three games and gives the rest to the adapter;
 * later pages are appended. The selected tab's editionCode entry is read again on each use, and a
 * value of 3 sets the H5 flag on the header, the items and the click target.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.FragmentRankBinding;
import com.qualara.gamebox.databinding.LayoutRankTopBinding;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class RankFragment extends BaseDataBindingFragment<FragmentRankBinding> {

    /**
     * Created in initRv. The tab, toggle and refresh handlers and both network callbacks all use
     * it, so init must call initRv before getData.
     */
    private RankAdapter gameAdapter;
    /**
     * Next page to request. It is reset to 1 wherever the list is rebuilt, and it goes up only
     * after a successful response.
     */
    private int page = 1;
    /**
     * Binding for the header that shows the top three entries. It is rebound on every first-page
     * response and reattached with setHeaderView.
     */
    private LayoutRankTopBinding topBinding;

    /**
     * Packs the ordering flag and the initial tab index into the arguments. init and initTab read
     * them back, with defaults of true and 0.
     */
    public static RankFragment newInstance(boolean isHot, int edition) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isHot", isHot);
        bundle.putInt("edition", edition);
        RankFragment mFragment = new RankFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    protected void init() {
        mBinding.navigation.setFinish(getAttachActivity());
        mBinding.setIsHot(getArguments().getBoolean("isHot", true));
        initTab();
        initRv();
        getData();
        // The toggle flips the ordering and clears the list before fetching page 1, so results
        // from the two orderings are never mixed.
        mBinding.tvSwitch.setOnClickListener(view -> {
            mBinding.setIsHot(!mBinding.getIsHot());
            page = 1;
            gameAdapter.setNewInstance(null);
            getData();
        });
    }

    private void initTab() {
        // The initial tab is selected before the listener is added, so this selection does not
        // start a second fetch alongside the one from init.
        mBinding.tab.getTabAt(getArguments().getInt("edition", 0)).select();
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new edition starts over from page 1 with an empty list, the same as the
                // toggle.
                page = 1;
                gameAdapter.setNewInstance(null);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRv() {
        // The header is inflated against the RecyclerView's parent to get layout params, but not
        // attached; it goes into the adapter as a header only when page 1 arrives.
        View topView = getLayoutInflater().inflate(R.layout.layout_rank_top, (ViewGroup) mBinding.rv.getParent(), false);
        topBinding = DataBindingUtil.bind(topView);
        topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
        gameAdapter = new RankAdapter();
        // Load-more requests whatever page the counter holds. It is only reached after a
        // successful response has advanced it.
        gameAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            LogUtils.e("load more");
            getData();
        });

        gameAdapter.setOnItemClickListener((adapter, view, position) ->
                Util.skipGame(getAttachActivity(), gameAdapter.getItem(position).getId(), editionCode[mBinding.tab.getSelectedTabPosition()] == 3));

        // Load-more is turned off during a refresh so a page request cannot overlap the page-1
        // reload. Both callbacks turn it back on.
        mBinding.refresh.setOnRefreshListener(() -> {
            page = 1;
            gameAdapter.getLoadMoreModule().setEnableLoadMore(false);
            getData();
        });

        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(gameAdapter);

    }

    private void getData() {
        // Edition, ordering and page are all read when the request is sent. The callback reads the
        // tab position again, so the H5 flag follows the tab that is selected when the response
        // arrives.
        NetWork.getInstance().getRankData(editionCode[mBinding.tab.getSelectedTabPosition()], mBinding.getIsHot(), page, new OkHttpClientManager.ResultCallback<AllGameResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the page counter stays the same, so the next load-more retries the
                // same page.
                mBinding.refresh.setRefreshing(false);
                gameAdapter.getLoadMoreModule().loadMoreFail();
                LogUtils.e(e.getLocalizedMessage());
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }

            @Override
            public void onResponse(AllGameResult response) {
                gameAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mBinding.refresh.setRefreshing(false);
                // A null body is treated like a failure: the load-more footer shows an error and
                // page is not advanced.
                if (response == null) {
                    gameAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                if (response.getLists() != null) {
                    for (AllGameResult.ListsBean listsBean : response.getLists()) {
                        // Every returned game is tagged as H5 (1) or not (0), so convert can
                        // choose the button text and badge without reading the tab.
                        listsBean.setH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3 ? 1 : 0);
                    }
                }

                // Page 1 is the only case that rebuilds the header. Any other page with a
                // non-empty list is appended to the adapter.
                if (page == 1 && response.getLists() != null) {
                    topBinding.setIsH5(editionCode[mBinding.tab.getSelectedTabPosition()] == 3);
                    // The first three games go to the header, the rest to the list
                    if (response.getLists().size() > 3) {
                        // The header gets the full list, while the adapter gets a subList view
                        // from index 3 onward. For example, 10 games give the header the whole
                        // list and put indexes 3 to 9 in the list.
                        topBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(response.getLists().subList(3, response.getLists().size()));
                    } else {
                        // Short lists are padded with empty entries up to three, so the header
                        // always has three to show. For example, 1 game adds two blank entries and
                        // leaves the adapter empty.
                        for (int i = response.getLists().size(); i < 3; i++) {
                            response.getLists().add(new AllGameResult.ListsBean());
                        }
                        topBinding.setGameList(response.getLists());
                        gameAdapter.setNewInstance(null);
                    }
                    gameAdapter.setHeaderView(topBinding.getRoot());
                } else if (response.getLists() != null && response.getLists().size() != 0) {
                    gameAdapter.addData(response.getLists());
                }
                // The counter advances even when a later page came back empty, and the server's
                // own page fields decide whether more pages exist.
                page++;
                // When the server's now_page reaches total_page, the footer shows the end and
                // stops further load-more calls.
                if (response.getNow_page() >= response.getTotal_page()) {
                    gameAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    gameAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * Row adapter for ranks 4 and below. LoadMoreModule turns on the paging footer that getData
     * drives.
     */
    class RankAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public RankAdapter() {
            super(R.layout.item_rank);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
            // The adapter position counts the header as position 0, so the first list row is at 1
            // and shows rank 4, following the three games in the header.
            helper.setText(R.id.tv_game_name, item.getGamename())
                    .setText(R.id.tv_rank, String.valueOf(helper.getAdapterPosition() + 3));
            ImageView sdv = helper.getView(R.id.game_item_sdv);
            RequestOptions options = new RequestOptions()
                    .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                    .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));
            Glide.with(getContext()).load(item.getPic1()).apply(options).into(sdv);
            // A non-empty box discount is shown in the badge. Otherwise the badge is hidden.
            if (item.getBox_discount() != null && !"".equals(item.getBox_discount())) {
                helper.setText(R.id.game_item_discount, item.getBox_discount()).setGone(R.id.game_item_discount, false);
            } else {
                helper.setGone(R.id.game_item_discount, true);
            }
            if (item.getTypeword() != null) {
                helper.setText(R.id.game_intro, item.getTypeword());
            } else {
                helper.setText(R.id.game_intro, "");
            }
            // For H5 games the badge is reused to show game_tag and is hidden when the tag is
            // empty, replacing the discount state set above.
            if (item.getH5() == 1) {
                helper.setText(R.id.tv_download, "开始");
                helper.setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag()))
                        .setText(R.id.game_item_discount, item.getGame_tag());
            } else {
                helper.setText(R.id.tv_download, "下载");
            }

            LinearLayout llBenefit = helper.getView(R.id.ll_benefit);
            // Rows are recycled, so benefit words from a previous item are removed before this
            // item's words are added.
            llBenefit.removeAllViews();
            if (item.getFuli() == null || item.getFuli().size() <= 0) {
                return;
            }
            for (int i = 0; i < item.getFuli().size(); i++) {
                String welfare = item.getFuli().get(i);
                // The index is passed along with each word, so Util.addBenefitWord can style each
                // entry by its position.
                Util.addBenefitWord(getContext(), i, welfare, llBenefit);
            }
        }
    }

}
