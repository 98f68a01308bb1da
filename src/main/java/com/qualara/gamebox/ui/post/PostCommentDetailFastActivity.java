/*
 * Shows one post, passed in as the serializable "data" extra, along with a paged list of its
 * comments and actions on them. initView fills the header from that bean and loads comment page
 * one, and getComments appends pages for CommentAdapter. collectPost toggles a like on a comment,
 * given its list position, or on the post itself, given position -1, and updates the local bean
 * and view on success. The bottom bar opens a CommentDialog feeding sendComment. The report icon
 * asks through ReportDialog and then ConfirmDialog before reportPost runs.
 */
package com.qualara.gamebox.ui.post;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.dialog.BaseDialog;
import com.qualara.gamebox.dialog.CommentDialog;
import com.qualara.gamebox.dialog.ConfirmDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseFastActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PostCommentDetailFastActivity extends BaseFastActivity implements View.OnClickListener {

    private ImageView ivUser,ivReport;
    private TextView tvUsername,tvContent,tvTime,tvGood;
    private LinearLayout llBottom;
    private RecyclerView rv;
    /**
     * The post bean from the intent. Its id keys the comments, reply and report requests, and its
     * good count and is_good flag are updated locally after a like.
     */
    private PostListResult.CBean.ListsBean data;
    private List<PostListResult.CBean.ListsBean> comments=new ArrayList<>();
    private CommentAdapter adapter;
    /**
     * Next comment page. Every getComments caller passes page++, and failures write the sent page
     * back.
     */
    private int page=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitle("详情");
    }

    @Override
    protected void initView() {
        // Must run first, because every header line below and getComments read this bean.
        data = (PostListResult.CBean.ListsBean) getIntent().getSerializableExtra("data");
        ivUser=findViewById(R.id.iv_user);
        ivReport=findViewById(R.id.iv_report);
        llBottom=findViewById(R.id.bottom);
        rv=findViewById(R.id.rv);
        tvUsername=findViewById(R.id.tv_username);
        tvContent=findViewById(R.id.tv_content);
        tvTime=findViewById(R.id.tv_time);
        tvGood=findViewById(R.id.tv_good);

        glide(data.getAvatar(),ivUser,new RequestOptions().circleCrop());
        tvUsername.setText(data.getUser_nicename());
        tvContent.setText(data.getContent());
        tvTime.setText(data.getCreatetime());
        tvGood.setText(data.getGood());

        // The filled icon is set only for a liked post; otherwise tvGood keeps the drawable it
        // had. setBounds is needed because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing without bounds.
        if(SUCCESS.equals(data.getIs_good())){
            Drawable drawable = getResources().getDrawable(R.mipmap.post_good_primary);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvGood.setCompoundDrawables(null, null, drawable, null);
        }

        tvGood.setOnClickListener(this);
        llBottom.setOnClickListener(this);
        ivReport.setOnClickListener(this);

        adapter=new CommentAdapter(R.layout.post_comment_item,comments);
        adapter.addChildClickViewIds(R.id.tv_set_good);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each load-more waits three seconds before asking for the next page. page++ runs
                // when the delayed task fires, not when load-more is triggered.
                rv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getComments(page++);
                    }
                },3000);
            }
        });
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId=view.getId();
                if(viewId== R.id.tv_set_good){
                    // The toggle is read from the comment: is_good "0" sends 1 to like, and any
                    // other value sends 0 to unlike.
                    int action="0".equals(comments.get(position).getIs_good())?1:0;
                    collectPost(action,comments.get(position).getId(),position);
                }
            }
        });

        getComments(page++);

    }

    /**
     * position selects the target: a comment index updates that row, and -1 updates the post
     * header. Nothing changes unless a is SUCCESS. Counts are kept as strings and adjusted by one;
     * for example, good "12" with action 1 becomes "13" and is_good becomes "1".
     */
    private void collectPost(int action, String id, int position) {
        NetWork.getInstance().collectPost(action, id, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onResponse(ABResult response) {
                if(response==null) return;
                if(SUCCESS.equals(response.getA())){
                    if (position!=-1){
                        //收藏评论
                        PostListResult.CBean.ListsBean commentData = comments.get(position);
                        if(action==0){
                            commentData.setIs_good("0");
                            int num=Integer.valueOf(commentData.getGood())-1;
                            commentData.setGood(String.valueOf((num)));
                        }else {
                            commentData.setIs_good("1");
                            int num=Integer.valueOf(commentData.getGood())+1;
                            commentData.setGood(String.valueOf((num)));
                        }

                        // Rebinds just this row to show the new count and state.
                        adapter.notifyItemChanged(position);
                    }else {
                        //收藏帖子
                        Drawable drawable;
                        if(action==0){
                            drawable = getResources().getDrawable(R.mipmap.post_good);
                            data.setIs_good("0");
                            int num=Integer.valueOf(data.getGood())-1;
                            data.setGood(String.valueOf(num));
                        }else {
                            drawable = getResources().getDrawable(R.mipmap.post_good_primary);
                            data.setIs_good("1");
                            int num=Integer.valueOf(data.getGood())+1;
                            data.setGood(String.valueOf(num));
                        }
                        // Bounds are set for the same reason as in initView. The text is then
                        // refreshed from the bean after its count was adjusted.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvGood.setCompoundDrawables(null, null, drawable, null);
                        tvGood.setText(data.getGood());

                    }
                }
            }

            // Like failures are ignored; the bean and views keep their old values.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void getComments(int page) {
        NetWork.getInstance().getPostComments(page, data.getId(), new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                e.printStackTrace();
                // Restores the page that failed so the next load-more retries it.
                PostCommentDetailFastActivity.this.page = page;
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(PostListResult response) {
                // A missing body is treated like an error: page is restored and load-more is
                // marked failed.
                if (response == null || response.getC() == null) {
                    PostCommentDetailFastActivity.this.page = page;
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                comments.addAll(response.getC().getLists());
                adapter.notifyDataSetChanged();
                // With nowpage equal to or past totalpage, for example 4 of 4, load-more ends;
                // otherwise it is marked complete for the next scroll.
                if(response.getC().getNowpage()>=response.getC().getTotalpage()){
                    adapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    private void sendComment(String content) {
        // Posts the text as a reply to this post, with two empty strings for the other arguments.
        // Only the server message is shown, and the comment list is not reloaded.
        NetWork.getInstance().commitPost(content, data.getId(), "", "", new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                toast("提交失败");
            }

            @Override
            public void onResponse(ABResult response) {
                if(response==null) return;
                toast(response.getB());
            }
        });
    }

    private void reportPost(String id){
        // Reports by the id given, which onClick passes as the post id; only a non-null response's
        // message is toasted.
        NetWork.getInstance().report(id, new OkHttpClientManager.ResultCallback<ABResult>() {

            @Override
            public void onResponse(ABResult response) {
                if (response != null)
                    toast(response.getB());
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.bottom){
            // The dialog hands its text to sendComment on confirm.
            new CommentDialog(this).setListener(new CommentDialog.OnListener() {
                @Override
                public void onConfirm(String content) {
                    sendComment(content);
                }

            }).show();
        }else if(id==R.id.iv_report){
            new ReportDialog(this).setListener(new ReportDialog.OnListener() {
                @Override
                public void onReport(BaseDialog dialog) {
                    new ConfirmDialog(PostCommentDetailFastActivity.this).setListener(new ConfirmDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            reportPost(data.getId());
                        }

                        @Override
                        public void onCancel(BaseDialog dialog) {

                        }
                    }).show();
                }

                @Override
                public void onCancel(BaseDialog dialog) {

                }
            }).show();
        }else if(id==R.id.tv_good){
            // The header toggle tests SUCCESS: any is_good other than SUCCESS sends 1, and SUCCESS
            // sends 0. Position -1 routes the result to the header.
            int action=!SUCCESS.equals(data.getIs_good())?1:0;
            collectPost(action,data.getId(),-1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.post_comment_detail_activity;
    }

}
