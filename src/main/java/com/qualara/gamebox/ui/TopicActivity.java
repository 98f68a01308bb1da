/*
 * Shows a discussion topic and its replies, loaded page by page from NetWork.getTopicDetail into
 * hotComments, which TopicReplyAdapter displays. The initial load, the load-more listener and
 * onActivityResult share the fields page, topicId and hotComments. Each request is made as
 * getData(page++), and a failed or empty response moves page back by one. topicId starts empty and
 * is taken from the first response, and comment posting and the reply detail screen use it from
 * then on. A topic picked on PastTopicActivity comes back as a topicId extra, which resets paging
 * and reloads the list.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.TopicReplyAdapter;
import com.qualara.gamebox.dialog.CommentDialog;
import com.qualara.gamebox.dialog.ShareDialog;
import com.qualara.gamebox.dialog.TopicRuleDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.TopicResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Deprecated
public class TopicActivity extends BaseActivity implements View.OnClickListener {

    private TextView topicTitle, topicTime, topicContent, pastTopic;
    private ImageView topicShare;
    private ConstraintLayout clComment;
    private RecyclerView rvTopic;
    private TopicReplyAdapter adapter;
    /**
     * The adapter is built on this instance, so replies are added and cleared in place and then
     * the adapter is notified.
     */
    private List<TopicResult.CommentsBean> hotComments = new ArrayList<>();
    /**
     * Taken from the latest topic response and read by the share dialog, so it stays empty until a
     * response has arrived.
     */
    private String shareUrl = "";
    private String sharePic = "";
    /**
     * Holds the next page number to request, not the last one loaded.
     */
    private int page = 1;

    /**
     * Starts empty, so the first request sends an empty id; onResponse then stores the id the
     * server returns.
     */
    private String topicId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        context = this;
        InitView();
    }

    private void InitView() {
        final Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        // Clicks on the navigation's more action come into onClick, where tv_more opens the topic
        // rule dialog.
        navigation.setMoreClickListener(this);
        topicTitle = (TextView) findViewById(R.id.topic_title);
        topicTime = (TextView) findViewById(R.id.topic_time);
        topicContent = (TextView) findViewById(R.id.topic_content);
        pastTopic = (TextView) findViewById(R.id.past_topic);
        pastTopic.setOnClickListener(this);
        rvTopic = findViewById(R.id.rv_topic);
        clComment = (ConstraintLayout) findViewById(R.id.cl_comment);
        clComment.setOnClickListener(this);
        topicShare = (ImageView) findViewById(R.id.topic_share);
        topicShare.setOnClickListener(this);
        InitRV();
    }

    private void InitRV() {
        rvTopic = findViewById(R.id.rv_topic);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new TopicReplyAdapter(R.layout.item_topic_reply, hotComments);
        rvTopic.setLayoutManager(layoutManager);
        rvTopic.setAdapter(adapter);
        // Requests page 1 and leaves page at 2, so the first load-more asks for page 2.
        getData(page++);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(page++);
            }
        });
        adapter.setEmptyView(R.layout.layout_empty);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // While nothing has loaded, the adapter shows its empty view, and a click there must
            // not index into the empty list.
            if (hotComments.size() == 0) {
                return;
            }
            Intent topicDetailResult = new Intent(context, TopicCommentDetailActivity.class);
            // TopicCommentDetailActivity loads nothing unless both pid and topicId are non-empty.
            topicDetailResult.putExtra("pid", hotComments.get(position).getId());
            topicDetailResult.putExtra("topicId", topicId);
            TopicActivity.this.startActivity(topicDetailResult);
        });
    }

    /**
     * Fills the header views and appends one page of replies, then tells the load-more module
     * whether more pages remain.
     */
    private void getData(int pageCode) {
        NetWork.getInstance().getTopicDetail(String.valueOf(pageCode), topicId, new OkHttpClientManager.ResultCallback<TopicResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Example: a load-more with page 3 sends 3 and sets page to 4. On error page goes
                // back to 3, so the next load-more tries page 3 again.
                page--;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(TopicResult response) {
                // A response without a topic is treated like a network error: the page counter is
                // restored and load-more shows its failure state.
                if (response == null || response.getTopic() == null) {
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                // The id from the server replaces the current topicId, so later pages and posted
                // comments go to the topic that was shown.
                topicId = response.getTopic().getId();
                topicTitle.setText(response.getTopic().getPost_title());
                topicContent.setText(response.getTopic().getPost_excerpt());
                topicTime.setText(response.getTopic().getPost_date());
                shareUrl = response.getUrl();
                sharePic = response.getTopic().getPic1();
                // Only the entry at 1 of the response's comments collection is appended to the
                // list.
                hotComments.addAll(response.getComments().get(1));
                adapter.notifyDataSetChanged();
                // Example: with now_page 2 and total_page 2, load-more ends; with now_page 1 and
                // total_page 2, it stays ready to fetch again.
                if (response.getNow_page() >= response.getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_more:
                new TopicRuleDialog(this).show();
                break;
            case R.id.topic_share:
                // A user who is not logged in is sent to LoginActivity instead of the share
                // dialog.
                if (MyApplication.isLogined) {
                    new ShareDialog(this)
                            .setTitle(topicTitle.getText().toString())
                            .setDescribe("参与每日话题讨论，每天都送出大量金币！")
                            .setUrl(shareUrl)
                            .setImgUrl(sharePic)
                            .show();
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.past_topic:
                // The chosen topic comes back in onActivityResult.
                startActivityForResult(new Intent(context, PastTopicActivity.class), 777);
                break;
            case R.id.cl_comment:
                if (MyApplication.isLogined) {
                    // Commenting is blocked until a response has set topicId, since the comment is
                    // posted to that id.
                    if (topicId == null || "".equals(topicId)) {
                        return;
                    }
                    new CommentDialog(this)
                            .setListener(new CommentDialog.OnListener() {
                                @Override
                                public void onConfirm(String content) {
                                    sendTopicComments(content);
                                }
                            })
                            .show();

                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
        }
    }

    private void sendTopicComments(String content) {
        // The checks run in order: an empty text and a text shorter than 5 characters each show
        // their own toast and send nothing.
        if ("".equals(content)) {
            Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (content.length() < 5) {
            Toast.makeText(context, "评论字数不少于5个字", Toast.LENGTH_SHORT).show();
            return;
        }
        // The "0" third argument is where the detail screen passes the parent comment's pid.
        NetWork.getInstance().sendTopicComment(topicId, content, "0", new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // The server's message from getB is shown as the toast, whether the post succeeded
                // or not.
                if (response != null) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is acted on only when the returned intent has a topicId extra, whatever the
        // request code.
        if (data == null) {
            return;
        }
        if (data.getStringExtra("topicId") != null) {
            topicId = data.getStringExtra("topicId");
            // Paging starts over and old replies are cleared before page 1 of the new topic is
            // requested, so the two topics' replies never mix.
            page = 1;
            hotComments.clear();
            getData(page++);
        }

    }
}
