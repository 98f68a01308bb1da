/*
 * Lists try-play tasks in two groups, each under a header row, and pages through more tasks as the
 * user scrolls. On page 1 the response's two lists each get a header and replace the adapter's
 * data; later pages only add tasks from the second list. The page counter is reset in onResume and
 * advanced after each response that carries a body, so coming back to this screen reloads from the
 * top. Header rows are type 1 and cannot be tapped; task rows open TaskDetailActivity, and the
 * navigation's more button opens TaskRecordActivity.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.TaskTryResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.List;

import okhttp3.Request;

public class TaskTryActivity extends BaseActivity {

    private ListAdapter listAdapter;
    private TextView tvNum;
    /**
     * The next page to request: reset to 1 on resume and incremented only after a response whose C
     * is present.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_try);
        initNavigation();
        initView();
    }

    private void initNavigation() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        navigation.setMoreClickListener(v -> Util.skip(this, TaskRecordActivity.class));
    }

    private void initView() {
        tvNum = findViewById(R.id.finish_num);
        initRv();
    }

    private void initRv() {
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data, so the empty layout shows until the first response arrives.
        listAdapter = new ListAdapter(null);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only task rows (type 0) open the detail page; header rows are skipped.
            if (listAdapter.getItemViewType(position) == 0) {
                Intent intent = new Intent(context, TaskDetailActivity.class);
                intent.putExtra("tid", listAdapter.getItem(position).getTid());
                startActivity(intent);
            }
        });
        // Load-more asks for the current value of page, which the previous successful response has
        // already advanced.
        listAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getTasks());
        listAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void getTasks() {
        NetWork.getInstance().getTryTasks(String.valueOf(page), new OkHttpClientManager.ResultCallback<TaskTryResult>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getLocalizedMessage());
                // A failure on the first page is only logged, leaving the list as it was.
                if (page != 1)
                    listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TaskTryResult response) {
                if (response != null) {
                    if (response.getC() != null) {
                        tvNum.setText(response.getC().getPeople() + "人完成");
                        if (page == 1) {
                            // 首页：两组任务各自加上分组标题
                            if (response.getC().getAa().get(0) != null && response.getC().getAa().get(0).size() > 0) {
                                response.getC().getAa().get(0).add(0, getHeadView(0));
                                listAdapter.setNewInstance(response.getC().getAa().get(0));
                            }
                            if (response.getC().getAa().get(1) != null && response.getC().getAa().get(1).size() > 0) {
                                response.getC().getAa().get(1).add(0, getHeadView(1));
                                // The second group is added after the first when the first has
                                // rows; otherwise it replaces the data. If both are empty, the old
                                // list stays.
                                if (response.getC().getAa().get(0) != null && response.getC().getAa().get(0).size() != 0)
                                    listAdapter.addData(response.getC().getAa().get(1));
                                else
                                    listAdapter.setNewInstance(response.getC().getAa().get(1));
                            }
                        } else {
                            // Later pages add only tasks from the second list, with no header.
                            if (response.getC().getAa().get(1).size() > 0) {
                                listAdapter.addData(response.getC().getAa().get(1));
                            }
                        }
                        page++;
                        // Loading ends once the page reported by the server reaches the total, for
                        // example page 2 of 2.
                        if (response.getC().getPage() >= response.getC().getTotalPage())
                            listAdapter.getLoadMoreModule().loadMoreEnd();
                        else
                            listAdapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        listAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } else
                    listAdapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    /**
     * Builds a header item of type 1 that exists only on the client: index 0 gives the new-games
     * title and its once-a-day note, and any other index gives the popular-games title and its
     * no-limit note.
     */
    private TaskTryResult.CBean.AaBean getHeadView(int i) {
        TaskTryResult.CBean.AaBean head = new TaskTryResult.CBean.AaBean();
        head.setItemType(1);
        if (i == 0) {
            head.setTitle("首发新游");
            head.setContent("本栏任务每天只可领取一次");
        } else {
            head.setTitle("精品热游");
            head.setContent("本栏任务每天领取次数不限");
        }
        return head;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting again from page 1 means the response replaces the list rather than appending to
        // it.
        page = 1;
        getTasks();
    }


    /**
     * Type 0 uses the task row layout and type 1 uses the header layout; implementing
     * LoadMoreModule is what makes getLoadMoreModule usable on this adapter.
     */
    class ListAdapter extends BaseMultiItemQuickAdapter<TaskTryResult.CBean.AaBean, BaseViewHolder> implements LoadMoreModule {

        public ListAdapter(List<TaskTryResult.CBean.AaBean> data) {
            super(data);
            addItemType(0, R.layout.item_task_try);
            addItemType(1, R.layout.layout_task_head);
        }

        @Override
        protected void convert(BaseViewHolder helper, TaskTryResult.CBean.AaBean item) {
            if (item.getItemType() == 1) {
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_describe, item.getContent());
            } else {
                String text = "";
                // Same status labels as the task detail page; a status not listed here leaves the
                // button text blank.
                switch (item.getFinished()) {
                    case "0":
                        text = "进行中";
                        break;
                    case "1":
                        text = "领取奖励";
                        break;
                    case "2":
                        text = "已完成";
                        break;
                    case "-1":
                        text = "领取任务";
                        break;
                    case "-9":
                        text = "人数已满";
                        break;
                    case "-2":
                        text = "已结束";
                        break;
                }
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder);
                Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));
                helper.setText(R.id.task_name, item.getTitle())
                        .setText(R.id.task_describe, item.getTimeString())
                        .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                        .setText(R.id.task_btn, text);
            }
        }
    }
}
