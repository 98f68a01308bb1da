/*
 * Loads a paged history of treasure-draw records for the id carried in the host activity's intent
 * and shows them in a vertical RecyclerView. onCreateView inflates the layout, initview ties the
 * adapter to the shared datas list and installs the load-more listener, and then getdatas requests
 * page 1. Each load-more raises pagecode and requests the next page. A successful page is appended
 * to datas, and when now_page equals total_page isOver is set, so later load-more calls only end
 * loading. If a request fails, pagecode steps back so the next attempt asks for the same page
 * again.
 */
package com.qualara.gamebox.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CoinDetailsHistoryResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoinTreeasureHistoryFragment extends BaseFragment {
    private View view;
    private RecyclerView list;
    /**
     * Backing list for ListAdapter. getdatas appends into this same instance and then notifies the
     * adapter, so it must stay the object passed to the adapter's constructor.
     */
    private List<CoinDetailsHistoryResult.CBean.ListsBean> datas = new ArrayList<CoinDetailsHistoryResult.CBean.ListsBean>();
    private ListAdapter listAdapter;
    /**
     * 1-based page number sent to the server. It is raised before a load-more fetch and lowered on
     * error. For example, if page 2 fails it drops back to 1, and the next load-more asks for page
     * 2 again.
     */
    private int pagecode = 1;
    /**
     * Set once the last page has arrived. Nothing in this class clears it.
     */
    private boolean isOver = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coin_treasure_now, container, false);
        initview();
        getdatas();
        return view;
    }

    private void initview() {
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listAdapter = new ListAdapter(datas);

        list.setAdapter(listAdapter);
        // Once the final page is loaded, the listener stops loading without a request. Otherwise
        // it moves to the next page and fetches it.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (isOver) {
                listAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                pagecode++;
                getdatas();
            }
        });
    }

    private void getdatas() {
        // The id falls back to -1 when the intent lacks it, and the page sent is pagecode.
        NetWork.getInstance().getCoinDetailsHistory("" + context.getIntent().getIntExtra("id", -1), "" + pagecode, new OkHttpClientManager.ResultCallback<CoinDetailsHistoryResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Reverses the increment made by the load-more listener so a retry requests the
                // same page. If the first fetch fails, this gives 0, and the next load-more raises
                // it back to 1.
                pagecode--;
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CoinDetailsHistoryResult response) {
                // A page counts only when the status field A is "1". An empty page leaves the list
                // and the load-more state unchanged.
                if (response != null && response.getA().equals("1")) {
                    if (response.getC().getLists().size() > 0) {
                        datas.addAll(response.getC().getLists());
                        listAdapter.notifyDataSetChanged();
                        // Only exact equality between the current page and the total page count
                        // marks the end.
                        if (response.getC().getNow_page() == response.getC().getTotal_page()) {
                            isOver = true;
                            listAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        listAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                }
            }
        });
    }

    class ListAdapter extends BaseQuickAdapter<CoinDetailsHistoryResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
        public ListAdapter(List<CoinDetailsHistoryResult.CBean.ListsBean> data) {
            super(R.layout.coin_before__user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinDetailsHistoryResult.CBean.ListsBean item) {
            // An avatar is loaded only when the item has one. It is cropped to a circle, with the
            // default user icon shown on load error.
            ImageView iv = helper.getView(R.id.user_icon);

            if (item.getAvatar() != null) {
                RequestOptions options = new RequestOptions();
                options.circleCrop();

                Glide.with(CoinTreeasureHistoryFragment.this.context).load(item.getAvatar()).apply(options).error(R.drawable.ic_user).into(iv);
            }
            helper.setText(R.id.qihao, "期号:" + item.getQishu());
            helper.setText(R.id.user_name, item.getNickname());
            helper.setText(R.id.time, item.getTreasure_time());
            helper.setText(R.id.coin_number, "购买" + item.getNum() + "个夺宝码");
            SpannableStringBuilder builder = new SpannableStringBuilder("获奖号码:" + item.getTreasure_code());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            // The red span starts at 5, the length of the label prefix placed before the code, and
            // covers the string form of the code. For example, code 12345 gives a span from 5 to
            // 10 over the digits.
            builder.setSpan(redSpan, 5, (("" + item.getTreasure_code()).length() + 5), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            helper.setText(R.id.luck_number, builder);
        }
    }
}
