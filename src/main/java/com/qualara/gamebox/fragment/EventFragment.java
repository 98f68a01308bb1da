/*
 * Shows a paged list of event entries for the selected tab; page 1 loads on the first resume and
 * again on every tab change, and the adapter's load-more module fetches further pages. getData
 * sends the selected tab position plus one and the current page. A reply replaces the list for
 * page 1 or appends to it otherwise, then advances page and marks loading ended or complete by
 * comparing now_page with total_page. Tapping an entry passes its open URL to Util.openWeb.
 */
package com.qualara.gamebox.fragment;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.FragmentEventBinding;
import com.qualara.gamebox.databinding.ItemEventBinding;
import com.qualara.gamebox.domain.MessageNewsResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import okhttp3.Request;

public class EventFragment extends BaseDataBindingFragment<FragmentEventBinding> {
    private EventAdapter eventAdapter;
    /**
     * Next page to request: starts at 1, is reset on tab selection and grows only after a reply
     * with a list.
     */
    private int page = 1;
    /**
     * Incremented on each tab selection and compared with the value getData captures when it sends
     * a request.
     */
    private int tabGeneration;

    @Override
    protected void init() {
        Util.initWancmsTab(mBinding.tab);
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reset before the generation bump and the request, so the new tab starts from its
                // first page.
                page = 1;
                tabGeneration++;
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initRv();
    }

    private void initRv() {
        eventAdapter = new EventAdapter();
        mBinding.rv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mBinding.rv.setAdapter(eventAdapter);
        eventAdapter.setEmptyView(R.layout.layout_empty);
        // Passes the tapped item's getOpenurl value, with an empty string as the second argument.
        eventAdapter.setOnItemClickListener((adapter, view, position) ->
                Util.openWeb(getAttachActivity(), "", eventAdapter.getItem(position).getOpenurl()));
        // Load-more reuses getData, which reads the current page, so it asks for the page after
        // the last one loaded.
        eventAdapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // isLoad comes from the base class; it makes the first fetch happen only on the first
        // resume, not on every later one.
        if (!isLoad) {
            isLoad = true;
            getData();
        }
    }

    private void getData() {
        // page is shared by tab switches and load-more, so a late reply from a tab left since the
        // request is ignored.
        final int generation = tabGeneration;
        // Tab positions start at 0, so the first tab sends 1.
        NetWork.getInstance().getGameMessageUrl(mBinding.tab.getSelectedTabPosition() + 1, page, new OkHttpClientManager.ResultCallback<MessageNewsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                if (generation != tabGeneration) {
                    return;
                }
                eventAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MessageNewsResult bean) {
                if (generation != tabGeneration) {
                    return;
                }
                if (null != bean && null != bean.getLists()) {
                    // Page 1 replaces the list even with an empty one, which lets the empty view
                    // show; later pages append only non-empty results.
                    if (page == 1) {
                        eventAdapter.setNewInstance(bean.getLists());
                    } else {
                        if (bean.getLists().size() > 0) {
                            eventAdapter.addData(bean.getLists());
                        }
                    }
                    // Advanced after any reply with a list, even an empty later page.
                    page++;
                    // For example, now_page 3 of total_page 3 ends loading, while 2 of 3 leaves
                    // more to load.
                    if (bean.getNow_page() >= bean.getTotal_page()) {
                        eventAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        eventAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A null reply or list leaves page unchanged, so a retry asks for the same
                    // page again.
                    eventAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_event;
    }

    class EventAdapter extends BaseQuickAdapter<MessageNewsResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

        public EventAdapter() {
            super(R.layout.item_event);
        }

        @Override
        protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
            // The binding is created once per view holder so convert can fetch it with getBinding,
            // and convert skips the row when getBinding returns null.
            DataBindingUtil.bind(viewHolder.itemView);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MessageNewsResult.ListsBean listsBean) {
            ItemEventBinding binding = DataBindingUtil.getBinding(baseViewHolder.itemView);
            if (null != binding) {
                binding.setData(listsBean);
                binding.executePendingBindings();
            }
        }
    }
}
