/*
 * Lists the user's complaints with the support replies, one page at a time. pagecode and isOver
 * are the shared paging state. onCreate requests page 1, and each load-more advances pagecode
 * before calling getdata. getdata appends results to datas, which the inner ListAdapter shows.
 * Reaching the last page sets isOver, so later load-more events do nothing.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MyComplaintResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class MyComplaintActivity extends AppCompatActivity {

    private RecyclerView complaint_list;
    /**
     * Page requested by the current or next call to getdata; it is sent to the server as a string.
     */
    private int pagecode = 1;
    private ListAdapter adapter;
    private List<MyComplaintResult.ListsBean> datas = new ArrayList<>();
    /**
     * Set once the server reports its last page and never cleared while the activity lives.
     */
    private boolean isOver = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_complaint);
        ImmersionBar.with(this)
                .statusBarColor(R.color.common_white)
                .init();
        initview();
        getdata();
    }

    public void initview() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        complaint_list = findViewById(R.id.complaint_list);
        complaint_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ListAdapter(datas);
        complaint_list.setAdapter(adapter);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (isOver) {
                    return;
                }
                // The page advances before the request; a failed request moves it back, but an
                // empty page is skipped on the next scroll.
                pagecode++;
                getdata();
            }
        });

    }

    public void getdata() {
        NetWork.getInstance().getMyComplaintDatas(pagecode + "", new OkHttpClientManager.ResultCallback<MyComplaintResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Steps back to the page that failed so the next scroll retries it, but never
                // below 1.
                if (pagecode > 1) {
                    pagecode--;
                }
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(MyComplaintResult response) {
                // A null or empty reply returns before any footer call, so the load-more footer is
                // left in its current state.
                if (response == null || response.getLists() == null || response.getLists().size() == 0) {
                    return;
                }
                datas.addAll(response.getLists());
                adapter.notifyDataSetChanged();
                adapter.getLoadMoreModule().loadMoreComplete();

                // Uses exact equality, e.g. now_page 4 with total_page 4 ends paging. loadMoreEnd
                // follows loadMoreComplete, so the end state is the one left showing.
                if (response.getNow_page() == response.getTotal_page()) {
                    isOver = true;
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            }
        });
    }

    /**
     * Shows the description, support remarks, game name and time, each after a fixed text label.
     */
    class ListAdapter extends BaseQuickAdapter<MyComplaintResult.ListsBean, BaseViewHolder> implements
            LoadMoreModule {

        public ListAdapter(List<MyComplaintResult.ListsBean> datas) {
            super(R.layout.my_complaint_item, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyComplaintResult.ListsBean listsBean) {
            helper.setText(R.id.problem, "用户问题描述:" + listsBean.getDescription());
            helper.setText(R.id.result, "客服反馈:" + listsBean.getRemarks());
            helper.setText(R.id.gamename, "游戏名:" + listsBean.getGamename());
            helper.setText(R.id.start_time, "时间:" + listsBean.getAddtime());
        }
    }
}
