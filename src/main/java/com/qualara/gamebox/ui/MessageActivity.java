/*
 * Shows a paged list of messages that the user can pull to refresh, scroll to load more and tap to
 * open. Each page that getData fetches is appended to the shared data list, which the adapter
 * displays directly. unReadNumber counts the loaded items whose status is "0". After each page,
 * and after any tap that brings that count to zero, a sticky MessageReadBean is posted on the
 * EventBus saying whether unread messages remain. Tapping an unread item opens its URL, reports it
 * read to the server and marks it "1" locally.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.MessageReadBean;
import com.qualara.gamebox.domain.MessageResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class MessageActivity extends BaseActivity {


    /**
     * Backing list shared with the adapter; it is changed in place, so each change must be
     * followed by a notify call.
     */
    private List<MessageResult.CBean> data = new ArrayList<>();
    /**
     * Next page to request; getData(page++) sends the current value and leaves page one higher,
     * e.g. starting at 1 the first request asks for page 1 and page becomes 2.
     */
    private int page = 1;
    private RecyclerView rv;
    private MessageAdapter adapter;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Number of unread items loaded so far; it is raised per page and lowered on a tap.
     */
    private int unReadNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initTitle("消息中心");
        initRV();
        getData(page++);

    }

    private void initRV() {
        refreshLayout = findViewById(R.id.refresh);
        // Shows the spinner for the initial load started in onCreate; the response and error
        // callbacks both turn it off.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(() -> {
            // Clearing before the request keeps the refreshed first page from being appended to
            // the old rows.
            data.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            // the reloaded list is counted again from scratch
            unReadNumber = 0;
            getData(page++);
        });
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(data);
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Util.openWeb(context, data.get(position).getTitle(), data.get(position).getUrl());
            // The server is told about every tap, even on items already read; only the local
            // status change and the counter update are limited to unread items.
            setNewsRead(data.get(position).getId());
            if ("0".equals(data.get(position).getStatus())) {
                data.get(position).setStatus("1");
                adapter.notifyItemChanged(position);
                // Pre-decrement: the read event is posted only on the tap that takes the count
                // from 1 to 0.
                if (--unReadNumber == 0) {
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        adapter.setEmptyView(R.layout.layout_empty);
    }

    private void getData(int page) {
        NetWork.getInstance().getNewsList(page, new OkHttpClientManager.ResultCallback<MessageResult>() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
                // The parameter shadows the field, so the field is set back to the page this
                // request used; a failed page 2 sets page to 2 and the next load-more retries it.
                MessageActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
                log(e.getLocalizedMessage());
            }

            @Override
            public void onResponse(MessageResult response) {
                refreshLayout.setRefreshing(false);
                if (response == null) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                // An A value of "-1" shows message B as a toast and ends further loading.
                if (response.getA().equals("-1")) {
                    Toast.makeText(MessageActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                    adapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }

                for (MessageResult.CBean newsList : response.getC()) {
                    data.add(newsList);
                    if (newsList.getStatus().equals("0")) {
                        unReadNumber++;
                    }
                }

                // The event reflects every item loaded so far, not just this page, and is sticky
                // so a later subscriber still receives the latest state.
                if (unReadNumber == 0) {
                    EventBus.getDefault().postSticky(new MessageReadBean(true));
                } else {
                    EventBus.getDefault().postSticky(new MessageReadBean(false));
                }

                adapter.notifyDataSetChanged();
                // Paging ends once the reported current page reaches the total, e.g. nowpage 3
                // with allnum 3; otherwise the footer allows another load.
                if (response.getNowpage() >= response.getAllnum()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }


    /**
     * Reports message id as read and ignores errors; a reply only logs its B text.
     */
    private void setNewsRead(String id) {
        NetWork.getInstance().setNewsRead(id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABResult response) {
                if(null==response){
                    return;
                }
                LogUtils.e(response.getB());
            }
        });
    }

}
