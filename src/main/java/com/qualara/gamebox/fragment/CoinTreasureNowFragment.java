/*
 * Lists who has bought into the current round of one treasure item. The item id is the int extra
 * "id" on context's intent, defaulting to -1. getdatas clears the shared datas list, requests the
 * current details and, on a successful non-empty reply, appends the entries and refreshes the
 * adapter. Each row shows the participant's avatar, nickname, day and number of codes bought.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CoinDetailsNowResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class CoinTreasureNowFragment extends BaseFragment{
    private View view;
    private RecyclerView list;
    private ListAdapter listAdapter;
    private List<CoinDetailsNowResult.CBean.ListsBean> datas=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_coin_treasure_now, container, false);
        initview();
        getdatas();
        return view;
    }

    private void initview() {
        list=(RecyclerView)view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        listAdapter=new ListAdapter(datas);
        list.setAdapter(listAdapter);

    }

    /**
     * Public and clearing datas first, so calling it again replaces the rows rather than appending
     * to them.
     */
    public void getdatas() {
        datas.clear();
        // A missing extra is sent as "-1".
        int id = context.getIntent().getIntExtra("id", -1);
        NetWork.getInstance().getCoinDetailsNow(id + "", new OkHttpClientManager.ResultCallback<CoinDetailsNowResult>() {
            // Errors are ignored, so after a failure datas stays as the clear left it.
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(CoinDetailsNowResult response) {
                // Only a reply with A equal to "1" and at least one entry is added; any other
                // reply adds nothing.
                if (response != null && response.getA().equals("1") && response.getC().getLists().size() > 0) {
                    datas.addAll(response.getC().getLists());
                    listAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    class ListAdapter extends BaseQuickAdapter<CoinDetailsNowResult.CBean.ListsBean, BaseViewHolder> {

        public ListAdapter(List<CoinDetailsNowResult.CBean.ListsBean> data) {
            super(R.layout.coin_participate_user_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoinDetailsNowResult.CBean.ListsBean item) {
            ImageView user_icon = (ImageView) helper.getView(R.id.user_icon);
            if (item.getAvatar() != null) {
                // Avatars are cropped to a circle and fall back to ic_user if loading fails; a
                // null avatar skips loading and leaves the view as it was.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.circleCrop();
                Glide.with(CoinTreasureNowFragment.this.context)
                        .load(item.getAvatar())
                        .apply(requestOptions)
                        .error(R.drawable.ic_user)
                        .into(user_icon);
            }
            helper.setText(R.id.user_name, item.getNickname());
            helper.setText(R.id.time, item.getDay());
            // Shows the participant's count of treasure codes bought, from getNum.
            helper.setText(R.id.coin_number, "购买" + item.getNum() + "个夺宝码");
        }
    }
}
