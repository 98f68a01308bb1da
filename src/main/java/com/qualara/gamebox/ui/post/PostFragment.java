/*
 * Shows a community feed: a horizontal strip of topics above a paged vertical list of posts, with
 * tabs that pick a post type. The topics are fetched once. Posts are fetched page by page through
 * getData, which appends each page to postData, the list the post adapter is built on. Refresh, a
 * tab change and a result code of 7856 each reset paging to page 1 and empty the list before
 * fetching again. The report or delete, like and share buttons on a row need login, and the
 * callback of the matching network method updates the affected row.
 */
package com.qualara.gamebox.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.dialog.ConfirmDialog;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.fragment.BaseLazyLoadFragment;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 社区 Fragment
 */
@Deprecated
public class PostFragment extends BaseLazyLoadFragment implements View.OnClickListener {

    private ImageView ivEdit;
    private TabLayout tabPost;
    private TextView tvMore;

    private SwipeRefreshLayout refreshLayout;

    private RecyclerView rvTopic;
    private TopicAdapter topicAdapter;
    /**
     * Topic beans shown by topicAdapter. Only getTopic fills the list and nothing here clears it,
     * so each call appends.
     */
    private List<TopicResult.CBean> topicData = new ArrayList<>();


    private RecyclerView rvPost;
    private PostsAdapter postsAdapter;
    /**
     * Posts shown by postsAdapter. Refresh, a tab change and a reload clear the list, and getData
     * appends to it one page at a time.
     */
    private List<PostListResult.CBean.ListsBean> postData = new ArrayList<>();

    /**
     * Next page to request. Every caller passes page++, so the current value is sent and the field
     * moves ahead: a refresh sends 1 and leaves 2. A failed request sets it back to the page that
     * failed.
     */
    private int page = 1;
    /**
     * Post type sent with each list request, set from the selected tab as position + 1. Type 2 is
     * only fetched for a logged-in user (see getData).
     */
    private int postType = 1;

    /**
     * Returns a new fragment on each call; no instance is kept.
     */
    public static PostFragment getInstance() {
        return new PostFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_fragment;
    }

    @Override
    protected void init() {
        // The views are looked up before initRV and initTopic, which attach adapters to them.
        ivEdit = (ImageView) findViewById(R.id.iv_edit);
        tabPost = (TabLayout) findViewById(R.id.tab_community);
        tvMore = (TextView) findViewById(R.id.tv_more);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        rvTopic = (RecyclerView) findViewById(R.id.rv_topic);
        rvPost = (RecyclerView) findViewById(R.id.rv_community);

        ivEdit.setOnClickListener(this);
        tvMore.setOnClickListener(this);

        // initRV must run before the refresh and tab listeners and the first getData, because all
        // of them use postsAdapter.
        initRV();
        initTopic();

        // The list is emptied and redrawn before page 1 is fetched, so old rows never mix with the
        // new first page.
        refreshLayout.setOnRefreshListener(() -> {
            page = 1;
            postData.clear();
            postsAdapter.notifyDataSetChanged();
            getData(page++);
        });

        tabPost.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position 0 maps to type 1, position 1 to type 2, and so on. Changing tabs
                // restarts paging for the new type.
                postType = tab.getPosition() + 1;
                page = 1;
                postData.clear();
                postsAdapter.notifyDataSetChanged();
                getData(page++);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // First load of page 1, which leaves page at 2 for the first load-more.
        getData(page++);
    }

    private void initTopic() {
        topicAdapter = new TopicAdapter(R.layout.post_topic_item, topicData);
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopic.setLayoutManager(manager);
        rvTopic.setAdapter(topicAdapter);
        // Opens the topic screen and passes the tapped topic bean as the serializable "data" extra
        // that PostTopicFastActivity reads in initView.
        topicAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), PostTopicFastActivity.class);
            intent.putExtra("data", topicData.get(position));
            startActivity(intent);
        });

        getTopic();
    }

    private void initRV() {
        postsAdapter = new PostsAdapter(R.layout.post_item, postData);
        LinearLayoutManager manager = new LinearLayoutManager(getAttachActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvPost.setLayoutManager(manager);
        rvPost.setAdapter(postsAdapter);
        // Load-more requests the next page. The callbacks in getData then report end, completion
        // or failure back to this module.
        postsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getData(page++));
        postsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), PostDetailFastActivity.class);
            intent.putExtra("pid", postData.get(position).getId());
            // Started for a result, so a returned result code of 7856 reloads the feed in
            // onActivityResult.
            startActivityForResult(intent, 7856);
        });
        // Only these three child views raise onItemChildClick.
        postsAdapter.addChildClickViewIds(R.id.iv_report, R.id.tv_set_good, R.id.tv_share);
        postsAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // Every child action needs a logged-in user. Without one, the login screen opens
                // and the tap does nothing else.
                if (!MyApplication.isLogined) {
                    Util.skip(getContext(), LoginActivity.class);
                    return;
                }

                switch (view.getId()) {
                    case R.id.iv_report:
                        // Own posts (matched by full name against the logged-in username) offer
                        // delete through a DIALOG_DELETE ReportDialog; other posts offer report.
                        if (postData.get(position).getFull_name().equals(MyApplication.username)) {
                            new ReportDialog(getAttachActivity())
                                    .setType(ReportDialog.DIALOG_DELETE)
                                    .setListener(new ReportDialog.OnListener() {
                                        @Override
                                        public void onReport(BaseDialog dialog) {
                                            new ConfirmDialog(getAttachActivity())
                                                    .setText("确定要删除该帖子吗？")
                                                    .setListener(new ConfirmDialog.OnListener() {
                                                        @Override
                                                        public void onConfirm(BaseDialog dialog) {
                                                            deletePost(postData.get(position).getId(), position);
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
                        } else {
                            new ReportDialog(getAttachActivity())
                                    .setListener(new ReportDialog.OnListener() {
                                        @Override
                                        public void onReport(BaseDialog dialog) {
                                            new ConfirmDialog(getAttachActivity())
                                                    .setListener(new ConfirmDialog.OnListener() {
                                                        @Override
                                                        public void onConfirm(BaseDialog dialog) {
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
                        }

                        break;
                    case R.id.tv_set_good:
                        // Toggles the like: an is_good of "0" sends action 1 (like), and any other
                        // value sends 0 (unlike).
                        int s = "0".equals(postData.get(position).getIs_good()) ? 1 : 0;
                        collectPost(s, postData.get(position).getId(), position);
                        break;
                    case R.id.tv_share:

                        share(postData.get(position).getId());

                        break;
                    // Any other child id opens the detail screen the same way a row tap does.
                    default:
                        Intent intent = new Intent(getAttachActivity(), PostDetailFastActivity.class);
                        intent.putExtra("pid", postData.get(position).getId());
                        startActivityForResult(intent, 7856);
                        break;
                }

            }
        });
        // This layout shows while postData is empty, for example on type 2 while logged out.
        postsAdapter.setEmptyView(R.layout.post_empty);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                // Like the detail screen, the editor is started for a result so that a 7856 result
                // code reloads the feed.
                Intent intent = new Intent(getContext(), EditFastActivity.class);
                startActivityForResult(intent, 7856);
                break;
            case R.id.tv_more:
                Util.skip(getContext(), TopicListFastActivity.class);
                break;
        }
    }

    /**
     * 获取广场数据
     */
    private void getData(int page) {

        // Type 2 is skipped while logged out: no request is sent, the spinner stops and nothing is
        // added to the list.
        if (postType == 2 && !MyApplication.isLogined) {
            postsAdapter.notifyDataSetChanged();
            refreshLayout.setRefreshing(false);
            return;
        }

        // The "0" argument is fixed here. PostTopicFastActivity passes a topic id in its place.
        NetWork.getInstance().getPostList(page, "0", postType, new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                refreshLayout.setRefreshing(false);
                // Rolls the counter back to the failed page so the next load-more retries it. For
                // example, if page 3 fails, the field has already moved to 4 and is set back to 3.
                PostFragment.this.page = page;
                postsAdapter.getLoadMoreModule().loadMoreFail();
                e.printStackTrace();
            }

            @Override
            public void onResponse(PostListResult response) {
                refreshLayout.setRefreshing(false);
                // A null body or C returns without changing the list or the load-more state.
                if (null == response || null == response.getC()) return;
                postData.addAll(response.getC().getLists());
                postsAdapter.notifyDataSetChanged();
                // Paging ends once the server's current page reaches its total. For example,
                // nowpage 5 of totalpage 5 calls loadMoreEnd, and no further pages are requested.
                if (response.getC().getNowpage() >= response.getC().getTotalpage()) {
                    postsAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    postsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    /**
     * 获取话题列表
     */
    private void getTopic() {
        NetWork.getInstance().getPostTopicList(new OkHttpClientManager.ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(TopicResult response) {
                if (null == response || null == response.getC()) return;
                // Appends without clearing, so the topics build up if this runs more than once.
                topicData.addAll(response.getC());
                topicAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 点赞  取消点赞
     */
    private void collectPost(final int action, String id, final int position) {
        // position is the row index taken at tap time. On success, the bean at that index is
        // updated here rather than fetched again.
        NetWork.getInstance().collectPost(action, id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ABResult response) {
                if (null == response) return;
                if (SUCCESS.equals(response.getA())) {
                    PostListResult.CBean.ListsBean bean = postData.get(position);
                    int good;
                    if (action == 0) {
                        bean.setIs_good("0");
                        // Counts are stored as strings and parsed: unliking turns "12" into "11",
                        // and liking below turns "12" into "13".
                        good = Integer.valueOf(bean.getGood()) - 1;
                        bean.setGood(String.valueOf(good));
                    } else {
                        bean.setIs_good("1");
                        good = Integer.valueOf(bean.getGood()) + 1;
                        bean.setGood(String.valueOf(good));
                    }
                    // Only the updated row is rebound.
                    postsAdapter.notifyItemChanged(position);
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
                // Shows the server's message (B) for any non-null response, whatever the outcome.
                Util.toast(getContext(), response.getB());
            }
        });
    }

    /**
     * 删除帖子
     */
    private void deletePost(String pid_id, int position) {
        NetWork.getInstance().deletePostDetail(pid_id, new OkHttpClientManager.ResultCallback<PostDetailResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(PostDetailResult response) {
                if (null == response) return;
                // The server message is shown for every response. The row is removed only when A
                // equals SUCCESS, at the position taken when the dialog opened.
                Util.toast(getContext(), response.getB());
                if (SUCCESS.equals(response.getA())) {
                    postsAdapter.remove(position);
                    postsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 分享帖子
     */
    private void share(String pid) {
        NetWork.getInstance().share(pid, new OkHttpClientManager.ResultCallback<ShareResult>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(ShareResult response) {
                if (null == response || null == response.getC()) {
                    return;
                }
                // The share dialog is built from the response's title, description, URL and
                // picture, and only once a non-null C arrives.
                new ShareDialog(getAttachActivity())
                        .setTitle(response.getC().getTitle())
                        .setDescribe(response.getC().getDescription())
                        .setUrl(response.getC().getUrl())
                        .setImgUrl(response.getC().getPic())
                        .show();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 7856 reloads: paging restarts at page 1 and the list is emptied before
        // the fetch, which appends the new page and notifies the adapter.
        if (resultCode == 7856) {
            page = 1;
            postData.clear();
            getData(page++);
        }
    }
}
