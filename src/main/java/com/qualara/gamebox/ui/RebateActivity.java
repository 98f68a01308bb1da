/*
 * Shows the current user's rebate entries for whichever tab is selected, and opens the rebate form
 * for some of them. initViews sets up the navigation bar, the list and the tab listener, then
 * fetches data once. Each later tab selection fetches again. getData asks the network layer for
 * the selected tab's list and stamps every entry with the tab index as its item type. The adapter
 * then uses the apply layout for tab 0 and the record layout for tab 1. The item click handler
 * reads the same type to decide whether and how to launch RebateInfoActivity.
 */
package com.qualara.gamebox.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.RebateResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

/**
 * 返利页面
 */
public class RebateActivity extends BaseActivity {

    /**
     * getData reads the selected position from this twice: once to pick the request and again to
     * set item types when the response arrives.
     */
    private TabLayout tabLayout;
    private RebateAdapter rebateAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rebate);
        APPUtil.settoolbar(getWindow(), this);
        initViews();
    }

    /**
     * 初始化布局
     */
    private void initViews() {
        Navigation navigation=(Navigation)findViewById(R.id.navigation);
        navigation.setFinish(this);
        initRv();

        tabLayout = (TabLayout) findViewById(R.id.tab_layout_event);
        Util.initWancmsTab(tabLayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Loads the list for the tab selected at start-up, because the listener above only reacts
        // to later selections.
        getData();
    }

    private void initRv(){
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data. getData fills it or clears it through setNewData.
        mRecyclerView.setAdapter(rebateAdapter = new RebateAdapter(null));
        rebateAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A type 0 (apply tab) entry passes date and user_amount as the time and money. A type
            // 1 (record tab) entry only opens the form when its state is "-1" (rejected). It then
            // passes time, money and ext_pt, so the note is prefilled for the new application.
            // Records in any other state ignore clicks.
            if(rebateAdapter.getItem(position).getItemType()==0){
                RebateInfoActivity.startSelf(context, MyApplication.username,rebateAdapter.getData().get(position).getDate(),rebateAdapter.getData().get(position).getGid(),rebateAdapter.getData().get(position).getAddition(),rebateAdapter.getData().get(position).getUser_amount(),rebateAdapter.getData().get(position).getGamename(),rebateAdapter.getData().get(position).getH5());
            }else if(rebateAdapter.getItem(position).getItemType()==1 && "-1".equals(rebateAdapter.getData().get(position).getState())){
                RebateInfoActivity.startSelf(context, MyApplication.username,rebateAdapter.getData().get(position).getTime(),rebateAdapter.getData().get(position).getGid(),rebateAdapter.getData().get(position).getAddition(),rebateAdapter.getData().get(position).getMoney(),rebateAdapter.getData().get(position).getGamename(),rebateAdapter.getData().get(position).getExt_pt(),rebateAdapter.getData().get(position).getH5());
            }
        });

        // The copy view must be registered here, or the child click listener below is never called
        // for it.
        rebateAdapter.addChildClickViewIds( R.id.tv_copy);
        rebateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.tv_copy){
               Util.copyString(context,rebateAdapter.getItem(position).getExt_pt());
            }
        });
        // Shown whenever getData sets the data to null.
        rebateAdapter.setEmptyView(R.layout.layout_empty); //设置空视图布局
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The selected tab position is the request parameter, so tab 0 and tab 1 return different
        // lists.
        NetWork.getInstance().getRebateData(tabLayout.getSelectedTabPosition(), new OkHttpClientManager.ResultCallback<RebateResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Clearing on error keeps a failed request from leaving the previous tab's entries
                // on screen.
                rebateAdapter.setNewData(null);
            }
            @Override
            public void onResponse(RebateResult response) {
                if (response != null  && response.getC() != null) {
                    for(RebateResult.CBean res:response.getC()){
                        // The item type is the tab index at response time. It must be 0 or 1 to
                        // match a layout registered in RebateAdapter.
                        res.setItemType(tabLayout.getSelectedTabPosition());
                    }
                    // A null or missing result list goes to the else branch and clears the list.
                    rebateAdapter.setNewData(response.getC());
                }else {
                    rebateAdapter.setNewData(null);
                }
            }
        });
    }

    /**
     * Maps item type 0 to the apply layout and item type 1 to the record layout. Items carry their
     * type from getData.
     */
    class RebateAdapter extends BaseMultiItemQuickAdapter<RebateResult.CBean, BaseViewHolder> {
        RebateAdapter(List<RebateResult.CBean> list) {
            super(list);
            addItemType(0, R.layout.item_rebate_apply);
            addItemType(1, R.layout.item_rebate_record);
        }

        @Override
        protected void convert(BaseViewHolder helper, RebateResult.CBean item) {
            // Type 0 shows user_amount and date. Type 1 shows money, uptime, state and the note.
            switch (helper.getItemViewType()){
                case 0:
                    helper.setText(R.id.text_rebate_game_name, item.getGamename())
                            .setText(R.id.text_rebate_money,item.getUser_amount())
                            .setText(R.id.text_rebate_time, item.getDate());
                    break;
                case 1:
                    helper.setText(R.id.text_rebate_game_name, item.getGamename())
                            .setText(R.id.text_rebate_money, item.getMoney())
                            .setText(R.id.text_rebate_time, item.getUptime())
                            .setText(R.id.text_apply_status, item.getState())
                            .setText(R.id.tv_notice,"备注："+item.getExt_pt());
                    // Replaces the raw state code with a label. Codes -1, 0, 1 and 2 mean rejected
                    // (shown in red), under review, succeeded and processing. Any other code keeps
                    // the raw value set above.
                    if("-1".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"被驳回,请重新申请");
                        ((TextView) helper.getView(R.id.text_apply_status)).setTextColor(Color.parseColor("#e21242"));
                    }else if("0".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"审核中");
                    }else if("1".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"申请成功");
                    }else if("2".equals(item.getState())){
                        helper.setText(R.id.text_apply_status,"处理中");
                    }
                    break;
            }


            // The game icon loads for both types. The placeholder is used while loading and on
            // failure.
            Glide.with(getContext()).load(item.getImage())
                    .apply(new RequestOptions().error(R.drawable.ic_placeholder).placeholder(R.drawable.ic_placeholder))
                    .into((ImageView) helper.getView(R.id.game_icon));
        }
    }
}
