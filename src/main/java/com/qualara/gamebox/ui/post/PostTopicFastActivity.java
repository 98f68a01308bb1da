/*
 * Shows the posts of one topic, passed in as the serializable "data" extra, in a paged list with
 * pull-to-refresh. initView reads the topic, wires the views and the adapter, then requests page
 * 1. onCreate then titles the screen from the same topic. Each request sends the current page and
 * moves the page field ahead, and a failure rolls it back. Row buttons report a post or toggle its
 * like, and the edit button opens the editor preset with this topic.
 */
package com.qualara.gamebox.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.dialog.ConfirmDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseFastActivity;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PostTopicFastActivity extends BaseFastActivity implements View.OnClickListener {

    private ImageView ivTitleBg, ivEdit;

    /**
     * Topic bean from the intent. Its id selects the posts, and its title names the screen and is
     * passed to the editor.
     */
    private TopicResult.CBean data;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView rv;
    private PostsAdapter adapter;
    private String title = "";

    /**
     * Next page to request; see getData for the rollback on failure.
     */
    private int page = 1;
    private List<PostListResult.CBean.ListsBean> postData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // data must already be set by initView when this line runs, or getTitle throws.
        title = data.getTitle();
        ((TextView) findViewById(R.id.navigation_title)).setText(title);
        initTitle(title);
        // Makes the status bar transparent with light icons.
        ImmersionBar.with(mContext).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        // Read first, because getData and onCreate both use it.
        data = (TopicResult.CBean) getIntent().getSerializableExtra("data");

        ivTitleBg = (ImageView) findViewById(R.id.iv_title_bg);
        ivEdit = (ImageView) findViewById(R.id.iv_edit); ivEdit.setOnClickListener(this);
        rv = (RecyclerView) findViewById(R.id.rv);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh empties the list and restarts at page 1. The adapter is notified when
                // the new page arrives.
                page = 1;
                postData.clear();
                getData(page++);
            }
        });

        // Shows the spinner for the first load; the callbacks in getData turn it off.
        refreshLayout.setRefreshing(true);

        initRV();

        // First load of page 1, which leaves page at 2.
        getData(page++);
    }

    private void initRV() {
        // The adapter is built on postData, so changes to postData show once the adapter is
        // notified.
        adapter = new PostsAdapter(R.layout.post_item, postData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(manager);
        rv.setAdapter(adapter);
        // Load-more sends the current page and moves the counter to the next one.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(page++);
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, PostDetailFastActivity.class);
                intent.putExtra("pid", postData.get(position).getId());
                // Started without a result, so returning from the detail screen does not reload
                // this list.
                startActivity(intent);
            }
        });
        adapter.addChildClickViewIds(R.id.iv_report, R.id.tv_set_good, R.id.tv_share);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // These actions run without a login check.
                switch (view.getId()) {
                    case R.id.iv_report:
                        new ReportDialog(PostTopicFastActivity.this)
                                .setListener(new ReportDialog.OnListener() {
                                    @Override
                                    public void onReport(BaseDialog dialog) {
                                        new ConfirmDialog(PostTopicFastActivity.this)
                                                .setListener(new ConfirmDialog.OnListener() {
                                                    @Override
                                                    public void onConfirm(BaseDialog dialog) {
                                                        // The report is sent only after both the report
                                                        // dialog and the confirm dialog are accepted.
                                                        reportPost(postData.get(position).getId());
                                                    }

                                                    @Override
                                                    public void onCancel(BaseDialog dialog) {

                                                    }
                                                })
                                                .show();
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {

                                    }
                                }).show();
                        break;
                    case R.id.tv_set_good:
                        // An is_good of "0" sends 1 (like); any other value sends 0 (unlike).
                        int s = "0".equals(postData.get(position).getIs_good()) ? 1 : 0;
                        collectPost(s, postData.get(position).getId(), position);
                        break;
                    case R.id.tv_share:

                        break;
                }
            }
        });
    }

    private void getData(int page) {
        // This topic's id and a fixed type of 1 select the posts.
        NetWork.getInstance().getPostList(page, data.getId(), 1, new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
                // Rolls the counter back on a network error. For example, if page 2 fails while
                // the field holds 3, the field returns to 2 so load-more retries page 2.
                PostTopicFastActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
                e.printStackTrace();
            }

            @Override
            public void onResponse(PostListResult response) {
                refreshLayout.setRefreshing(false);
                // A missing body or C counts as a failure: the server message B is shown if
                // present, the page rolls back to the one requested, and load-more is marked
                // failed so it can retry.
                if (null == response || null == response.getC()) {
                    if (null != response && null != response.getB()) {
                        toast(response.getB());
                    }
                    PostTopicFastActivity.this.page = page;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                postData.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                // Paging ends when nowpage reaches totalpage, for example on page 3 of 3.
                if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 举报
     */
    private void reportPost(String pid_id) {
        NetWork.getInstance().report(pid_id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABResult response) {
                if (null == response) {
                    return;
                }
                // Shows the server message (B) for any non-null response.
                Util.toast(mContext, response.getB());
            }
        });
    }

    /**
     * 点赞  取消点赞
     */
    private void collectPost(final int action, String id, final int position) {
        // The bean is taken before the request so the callback can find its current index even if
        // the list changed in the meantime. If a refresh has removed it from postData, nothing is
        // changed.
        final PostListResult.CBean.ListsBean bean = postData.get(position);
        NetWork.getInstance().collectPost(action, id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABResult response) {
                if (null == response) return;
                // Only a SUCCESS result changes the bean; errors and other results leave the row
                // as it was.
                if (SUCCESS.equals(response.getA())) {
                    int index = postData.indexOf(bean);
                    if (index < 0) return;
                    int good;
                    if (action == 0) {
                        bean.setIs_good("0");
                        // The count string is parsed and adjusted: "12" becomes "11" on unlike and
                        // "13" on like.
                        good = Integer.valueOf(bean.getGood()) - 1;
                        bean.setGood(String.valueOf(good));
                    } else {
                        bean.setIs_good("1");
                        good = Integer.valueOf(bean.getGood()) + 1;
                        bean.setGood(String.valueOf(good));
                    }
                    // Only the tapped row is redrawn, at its current position in the list.
                    adapter.notifyItemChanged(index);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_edit) {
            Intent intent = new Intent(this, EditFastActivity.class);
            // Presets the editor with this topic's id and title.
            intent.putExtra("topicId", data.getId());
            intent.putExtra("topicText", data.getTitle());
            startActivityForResult(intent, 7856);
        }
    }
}
