/*
 * Shows the user's coin records of one type as a paged, load-more list. onCreateView inflates the
 * layout, builds the adapter over the shared datas list and requests page 1. The load-more
 * listener advances pagecode and fetches the next page until isOver is set. Each successful
 * response is appended to datas and the adapter is refreshed. Tapping a row opens
 * CoinTreasureDetailActivity for that record.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CoinMyRecordResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.CoinTreasureDetailActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoinMyRecordFragment extends BaseFragment{
    private View view;
    private RecyclerView list;
    private listAdapter adapter;
    private List<CoinMyRecordResult.CBean.ListsBean> datas=new ArrayList<>();
    /**
     * Set only through newInstance and passed unchanged to getCoinMyRecord; a fragment created any
     * other way sends "0".
     */
    public String type="0";
    /**
     * Becomes true once a page reports now_page equal to total_page; after that each load-more
     * trigger only calls loadMoreEnd.
     */
    private boolean isOver=false;
    /**
     * One-based page number, sent to the server as a string.
     */
    private int pagecode=1;

    public static CoinMyRecordFragment newInstance(String type){
        CoinMyRecordFragment coinMyRecordFragment=new CoinMyRecordFragment();
        coinMyRecordFragment.type=type;
        return coinMyRecordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coin_my_record, container, false);
        initview();
        getdata();
        return view;
    }

    private void initview() {
        list=(RecyclerView)view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // The adapter is built on the same datas list the callbacks append to, so
        // notifyDataSetChanged alone shows new rows, and a click position indexes datas directly.
        adapter=new listAdapter(datas);
        list.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            if (isOver) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // The page number rises before the request; a failed request steps it back so
                // that page can be retried.
                pagecode++;
                getdata();
            }                                 //如果完成了，则停止加载更多
        });
        // Passes the record's qid as "id" and its own id as "id2"; the detail screen reads those
        // keys.
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            Intent intent = new Intent(context, CoinTreasureDetailActivity.class);
            intent.putExtra("id",datas.get(position).getQid());
            intent.putExtra("id2",datas.get(position).getId());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });
        // Shown while datas is empty, which includes after a failed or empty first page.
        adapter.setEmptyView(R.layout.layout_empty);
    }


    private void getdata() {
        NetWork.getInstance().getCoinMyRecord(type, pagecode + "", new OkHttpClientManager.ResultCallback<CoinMyRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Only later pages roll back. For example, if page 3 fails, pagecode returns to 2
                // and the next load-more requests 3 again. A page-1 failure leaves pagecode at 1.
                if (pagecode > 1) {
                    pagecode--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void onResponse(CoinMyRecordResult response) {
                // A reply whose A is not "1", or whose list is empty, is ignored: nothing is
                // appended and the load-more state is not changed.
                if (response != null && "1".equals(response.getA()) && response.getC().getLists().size() > 0) {
                    datas.addAll(response.getC().getLists());
                    adapter.notifyDataSetChanged();
                    // Example: now_page 4 with total_page 4 marks the list finished, so later
                    // scroll-to-end triggers call loadMoreEnd instead of requesting page 5.
                    if (response.getC().getNow_page() == response.getC().getTotal_page()) {
                        isOver = true;
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the load-more module returned by
     * getLoadMoreModule.
     */
    class listAdapter extends BaseQuickAdapter<CoinMyRecordResult.CBean.ListsBean, BaseViewHolder>  implements LoadMoreModule {

        public listAdapter(List<CoinMyRecordResult.CBean.ListsBean> data) {
            super(R.layout.coin_my_record_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinMyRecordResult.CBean.ListsBean item) {
            ImageView icon = (ImageView) helper.getView(R.id.image);
            // When the URL is null the image view is left as it is; a failed load shows
            // ic_placeholder.
            if (item.getIndex_big_pic() != null) {
                Glide.with(getContext())
                        .load(item.getIndex_big_pic())
                        .error(R.drawable.ic_placeholder)
                        .into(icon);
            }

            helper.setText(R.id.name, item.getTitle());
            helper.setText(R.id.sequence, "参与期号:" + item.getQishu());
            helper.setText(R.id.over_time, "开奖时间:" + item.getTime() );
            helper.setText(R.id.buy_number, "购买数量:" + item.getMy_num());
            TextView gift_code = helper.getView(R.id.gift_code);
            // The flag picks the status text and tint: "1" grey, "2" yellow, "3" red. Any other
            // value leaves the status and gift code views as they were.
            if ("1".equals(item.getFlag())) {
                helper.setText(R.id.status, "未中奖");
                helper.setTextColor(R.id.status, getContext().getResources().getColor(R.color.rt_grey_2));
                helper.getView(R.id.status).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ECECEC")));
                gift_code.setVisibility(View.GONE);
            }
            else if ("2".equals(item.getFlag())) {
                helper.setText(R.id.status, "进行中");
                helper.setTextColor(R.id.status, Color.WHITE);
                helper.getView(R.id.status).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFCE55")));
                gift_code.setVisibility(View.GONE);
            }
            else if ("3".equals(item.getFlag())) {
                helper.setText(R.id.status, "中奖");
                helper.setTextColor(R.id.status, Color.WHITE);
                helper.getView(R.id.status).setBackgroundTintList(ColorStateList.valueOf(Color.RED));
                // setVisible on the next lines overrides this GONE, so a "3" row ends up showing
                // the gift code with the treasure text.
                gift_code.setVisibility(View.GONE);
                helper.setText(R.id.gift_code,"礼包码:"+item.getTreasure());
                helper.setVisible(R.id.gift_code,true);
            }
        }
    }
}
