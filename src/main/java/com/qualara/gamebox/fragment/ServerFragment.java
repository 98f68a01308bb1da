/*
 * Shows a sectioned list of game server openings for the selected tab, fetched from the network.
 * On init and on every tab change, getData shows a wait dialog and requests page 1 of the list for
 * the type code mapped from the tab position. It then flattens the reply into time headers, each
 * followed by its games. ServerAdapter renders headers and game rows from that flat list, and
 * tapping a game row opens that game's page. On the first tab the list then scrolls to the first
 * entry flagged as a time entry.
 */
package com.qualara.gamebox.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.FragmentServerBinding;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.ServerList;
import com.qualara.gamebox.domain.ServiceListResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.DataBindingHelper;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Deprecated
public class ServerFragment extends BaseDataBindingFragment<FragmentServerBinding> {
    private int page = 1;
    private WaitDialog waitDialog;
    private ServerAdapter serverAdapter;
    /**
     * Server type codes indexed by tab position: tab 0 sends 3, tab 1 sends 2, tab 2 sends 4, so
     * the selected position must stay within this array's three slots.
     */
    private int[] types = {3, 2, 4};

    @Override
    protected void init() {
        setViewFitsSystemWindows(mBinding.navigation);
        ((TextView) mBinding.navigation.findViewById(R.id.navigation_title)).setText("开服表");
        mBinding.navigation.findViewById(R.id.iv_back).setVisibility(View.GONE);
        Util.initWancmsTab(mBinding.tab, 15, 15);
        initRv();
        getData();

    }

    private void initRv() {
        mBinding.tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the old empty view and rows before refetching, so the previous tab's list
                // is not shown while the new request runs.
                serverAdapter.removeEmptyView();
                serverAdapter.setNewInstance(null);
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        serverAdapter = new ServerAdapter(null);
        mBinding.rv.setAdapter(serverAdapter);
        serverAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows with no game attached are ignored; otherwise the game's gid is used to open its
            // page.
            if (serverAdapter.getItem(position).getGame() != null)
                Util.skipGame(getAttachActivity(), serverAdapter.getItem(position).getGame().getGid(), false);
        });
    }

    /**
     * 获取数据 开服
     */
    private void getData() {
        // A new dialog is created for each request and replaces the field, which both callbacks
        // then dismiss if it is still showing.
        waitDialog = new WaitDialog(getAttachActivity());
        waitDialog.show();
        NetWork.getInstance().getServiceList(page, types[mBinding.tab.getSelectedTabPosition()], new OkHttpClientManager.ResultCallback<ServiceListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                log(e.getLocalizedMessage());
                serverAdapter.setEmptyView(R.layout.layout_empty);
            }
            @Override
            public void onResponse(ServiceListResult response) {
                if (waitDialog != null && waitDialog.isShowing())
                    waitDialog.dismiss();
                List<ServerList> dataList = new ArrayList<>();
                // Each server group becomes one time header, built with an extra true flag when
                // its code equals SUCCESS, followed by one row per game; for example, two groups
                // holding 3 and 1 games give 6 entries.
                for (ServiceListResult.Server s : response.getServer()) {
                    //时间
                    if (s.getCode().equals(SUCCESS))
                        dataList.add(new ServerList(true, s.getStartTime(), true));
                            else dataList.add(new ServerList(true, s.getStartTime()));
                    //游戏内容
                    for (ServiceListResult.Server.Game game : s.getGame()) {
                        dataList.add(new ServerList(game));
                    }
                }
                serverAdapter.setNewInstance(dataList);
                if (dataList.size() == 0){
                    serverAdapter.setEmptyView(R.layout.layout_empty);
                }
                //暂开服存在当前日期位置 并滚动监听到位置
                if(mBinding.tab.getSelectedTabPosition() == 0){
                    // Only the first entry whose isTime() is true is used, so later flagged
                    // headers do not move the list.
                    for (int i = 0; i < dataList.size(); i++) {
                        boolean time = dataList.get(i).isTime();
                        if (time){
                            mBinding.rv.scrollToPosition(i);
                            break;
                        }
                    }
                }

            }
        });


    }

    class ServerAdapter extends BaseSectionQuickAdapter<ServerList, BaseViewHolder> {

        public ServerAdapter(List<ServerList> data) {
            // Section headers inflate item_server_time and game rows inflate item_server.
            super(R.layout.item_server_time, R.layout.item_server, data);
        }

        @Override
        protected void convertHeader(BaseViewHolder baseViewHolder, ServerList serverList) {
            baseViewHolder.setText(R.id.tv_time, serverList.getTime());
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, ServerList serverList) {
            DataBindingHelper.setImg((ImageView) baseViewHolder.getView(R.id.iv_game), serverList.getGame().getPic1(), getAttachActivity().getDrawable(R.drawable.ic_placeholder), 0, false);
            baseViewHolder.setText(R.id.tv_game, serverList.getGame().getGamename())
                    .setText(R.id.tv_type, serverList.getGame().getTypeword())
                    .setText(R.id.tv_server_name, serverList.getGame().getServername());
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_server;
    }
}
