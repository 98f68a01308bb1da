/*
 * Shows one topic reply, the comment pid within topic topicId, above a paged list of its
 * sub-replies, and lets a logged-in user answer it. Both ids come from the starting intent and
 * default to empty strings. While either is empty, no request is made and the comment button does
 * nothing. Each page is fetched with getData(page++). The response's main comment refills the
 * header views on every page, and its lists are appended to comments, the list behind
 * TopicSecondReplyAdapter. A posted answer goes to NetWork.sendTopicComment with pid as the parent
 * argument.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.TopicSecondReplyAdapter;
import com.qualara.gamebox.dialog.CommentDialog;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.TopicCommentDetail;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class TopicCommentDetailActivity extends BaseActivity implements View.OnClickListener {

    private ImageView userIcon, userVip, ivLike;
    private TextView userName, commentContent, replyNum, likeNum, replyTime;
    private RecyclerView rvReply;
    private TopicSecondReplyAdapter adapter;
    private ConstraintLayout cl_comment;

    private String topicId = "";
    private String pid = "";
    /**
     * Holds the next page to request. onCreate asks for page 1 and leaves it at 2 for the first
     * load-more.
     */
    private int page = 1;

    /**
     * The adapter was built on this instance, so entries are only appended to it, never replaced.
     */
    private List<TopicCommentDetail.CBean.ListsBean> comments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_comment_detail);
        context = this;
        // A missing extra becomes "" rather than null, so the equals("") checks in getData and
        // onClick cannot throw on these fields.
        pid = getIntent().getStringExtra("pid") == null ? "" : getIntent().getStringExtra("pid");
        topicId = getIntent().getStringExtra("topicId") == null ? "" : getIntent().getStringExtra("topicId");
        initTitle(R.id.navigation_title, R.id.iv_back, "评论详情");
        initView();
        getData(page++);
    }

    private void initView() {
        userIcon = findViewById(R.id.user_icon);
        userName = findViewById(R.id.user_name);
        commentContent = findViewById(R.id.comment_content);
        userVip = findViewById(R.id.user_vip);
        replyNum = findViewById(R.id.reply_num);
        ivLike = findViewById(R.id.iv_like);
        likeNum = findViewById(R.id.like_num);
        replyTime = findViewById(R.id.reply_time);

        rvReply = findViewById(R.id.rv_reply);
        cl_comment = findViewById(R.id.cl_comment);
        cl_comment.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new TopicSecondReplyAdapter(R.layout.item_topic_reply, comments);
        rvReply.setLayoutManager(layoutManager);
        rvReply.setAdapter(adapter);
        // Each load-more asks for the current page and then increments the counter.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(page++);
            }
        });
    }

    private void getData(int pageCode) {
        // With either id empty, getData returns without a request, so the screen keeps its
        // unfilled views and the load-more module gets no result.
        if (!pid.equals("")&&!topicId.equals("")) {
            NetWork.getInstance().getTopicCommentDetail(pageCode, topicId, pid,new OkHttpClientManager.ResultCallback<TopicCommentDetail>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Puts the counter back to the failed page, so the next load-more asks for the
                    // same page again.
                    page--;
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onResponse(TopicCommentDetail response) {
                    // A response without a main comment leaves the header unchanged and shows the
                    // load-more failure state.
                    if (response ==null || response.getC() == null || response.getC().getMain() == null){
                        adapter.getLoadMoreModule().loadMoreFail();
                        return ;
                    }
                    // The default user icon is shown while the avatar loads and when loading
                    // fails, and the avatar is cropped to a circle.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .circleCrop();
                    Glide.with(context)
                            .load(response.getC().getMain().getAvatar())
                            .apply(options)
                            .into(userIcon);
                    userName.setText(response.getC().getMain().getFull_name());
                    commentContent.setText(response.getC().getMain().getContent());
                    replyTime.setText(response.getC().getMain().getCreatetime());
                    replyNum.setText(response.getC().getMain().getInteraction_bar().getCount());
                    // Appending "" turns the like count into a string before it goes to setText.
                    likeNum.setText(response.getC().getMain().getGood()+"");
                    // An isgood value of 1 shows the selected like icon; every other value shows
                    // the plain one.
                    if (response.getC().getMain().getIsgood() == 1){
                        ivLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                    }else {
                        ivLike.setImageResource(R.mipmap.ic_new_game_comment_like);
                    }
                    // superX values 0 to 5 choose wan_vip_1 to wan_vip_6 in order. Example: 2
                    // gives wan_vip_3. Any other value leaves vipIcon at 0 for setImageResource.
                    int vipStatus = response.getC().getMain().getSuperX();
                    int vipIcon = 0;
                    switch (vipStatus) {
                        case 0:
                            vipIcon = R.mipmap.wan_vip_1;
                            break;
                        case 1:
                            vipIcon = R.mipmap.wan_vip_2;
                            break;
                        case 2:
                            vipIcon = R.mipmap.wan_vip_3;
                            break;
                        case 3:
                            vipIcon = R.mipmap.wan_vip_4;
                            break;
                        case 4:
                            vipIcon = R.mipmap.wan_vip_5;
                            break;
                        case 5:
                            vipIcon = R.mipmap.wan_vip_6;
                            break;
                        default:
                            break;
                    }
                    userVip.setImageResource(vipIcon);
                    // The main comment is shown on every page, so a single-page reply with no
                    // lists still gets one blank entry so that the list has a row, and load-more
                    // is closed.
                    if (response.getC().getTotal_page() == 1 &&response.getC().getLists() == null){
                        // 列表为空时添加一个空项并结束加载
                        comments.add(new TopicCommentDetail.CBean.ListsBean());
                        adapter.notifyDataSetChanged();
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else {
                        // Any page that brings no sub-replies gets one blank entry and closes
                        // load-more, so no further pages are requested.
                        if (response.getC().getLists() == null || response.getC().getLists().size() == 0) {
                            comments.add(new TopicCommentDetail.CBean.ListsBean());
                            adapter.notifyDataSetChanged();
                            adapter.getLoadMoreModule().loadMoreEnd();
                            return;
                        }
                        // The adapter is notified after this append, as on the topic screen.
                        comments.addAll(response.getC().getLists());
                        adapter.notifyDataSetChanged();
                        // Example: with now_page 3 and total_page 3, load-more ends; with now_page
                        // 1 and total_page 3, it stays ready for page 2.
                        if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cl_comment:
                // Without both ids there is no comment to answer, so the click is ignored even for
                // a logged-in user.
                if (pid.equals("")||topicId.equals("")){
                    return;
                }
                // Users who are not logged in go to LoginActivity instead of the comment dialog.
                if (MyApplication.isLogined) {
                    new CommentDialog(this)
                            .setListener(new CommentDialog.OnListener() {
                                @Override
                                public void onConfirm(String content) {
                                    sendTopicComments(content);
                                }
                            })
                            .show();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }
    private void sendTopicComments(String content) {
        // The same checks as on the topic screen: empty text and text shorter than 5 characters
        // each show a toast and send nothing.
        if ("".equals(content)) {
            Toast.makeText(context, "评论不能为空", Toast.LENGTH_SHORT).show();
            return;
        } else if (content.length() < 5) {
            Toast.makeText(context, "评论字数不少于5个字", Toast.LENGTH_SHORT).show();
            return;
        }
        // pid is passed as the third argument so the post goes in as an answer to this comment.
        // The reply list is not reloaded after posting.
        NetWork.getInstance().sendTopicComment(topicId, content, pid, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                // The server's message from getB is shown as the toast. A null response shows
                // nothing.
                if (response != null) {
                    Toast.makeText(context, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
