/*
 * Shows the user's try-play records as a paged list that loads more as the user scrolls. The page
 * field holds the next page to fetch: each request takes the current value and then increments it,
 * and a failed request puts the failed number back so the next load-more retries it. Responses are
 * appended to the same list the adapter was built on. Tapping a row opens TaskDetailActivity for
 * that record's task id.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.TaskRecordAdapter;
import com.qualara.gamebox.domain.TaskRecordResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class TaskRecordActivity extends BaseActivity {

    private RecyclerView rvTaskRecord;
    /**
     * The adapter is built on this same list, so adding to it and then calling
     * notifyDataSetChanged is what shows new rows.
     */
    private List<TaskRecordResult.CBean.LogInfoBean> data = new ArrayList<>();
    private TaskRecordAdapter adapter;
    /**
     * The number of the next page to request; it starts at 1 and is 2 once onCreate has issued the
     * first request.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_record);
        initTitle(R.id.navigation_title, R.id.iv_back, "试玩记录");
        rvTaskRecord = findViewById(R.id.rv_task_record);
        getData(page++);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TaskRecordAdapter(R.layout.item_task_try, data);
        rvTaskRecord.setLayoutManager(layoutManager);
        rvTaskRecord.setAdapter(adapter);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(page++);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                // Position i indexes data directly, which holds because the adapter shows exactly
                // this list.
                intent.putExtra("tid", data.get(i).getTid());
                startActivity(intent);
            }
        });
    }

    private void getData(int page) {
        NetWork.getInstance().getTryTaskRecord(String.valueOf(page), new OkHttpClientManager.ResultCallback<TaskRecordResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Rolls the counter back: if page 3 fails, page goes from 4 back to 3, so the next
                // load-more asks for page 3 again.
                TaskRecordActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TaskRecordResult response) {
                if (response != null && response.getC() != null) {
                    data.addAll(response.getC().getLogInfo());
                    adapter.notifyDataSetChanged();
                    // The page number is compared as text with the total: page 3 against "3" ends
                    // loading, and any other value keeps load-more open.
                    if (String.valueOf(page).equals(response.getC().getTotalPage())) {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A response without a body counts as a failure and rolls back the page
                    // counter the same way.
                    TaskRecordActivity.this.page = page;
                    adapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
