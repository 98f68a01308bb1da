/*
 * Shows one user's profile header and a paged list of that user's posts, and lets the viewer
 * follow or unfollow them. getData loads counts, names, avatar and follow state by username.
 * getList pages posts by username, and setAttention sends follow actions by uid. The tv_care label
 * is the shared state: onClick reads it to pick the action and a successful response rewrites it.
 * Tapping a post or one of its clickable children opens PostDetailFastActivity; children first
 * require login.
 */
package com.qualara.gamebox.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BaseFastActivity;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class PersonFastActivity extends BaseFastActivity implements View.OnClickListener {

    private RecyclerView rvPost;
    private PostsAdapter postsAdapter;
    private List<PostListResult.CBean.ListsBean> postData = new ArrayList<>();
    private String username;
    /**
     * Next page to request. Every getList caller passes page++, and failures write the sent page
     * back.
     */
    private int page=1;


    private TextView tvUsername,tvNumGood,tvNumCare,tvNumFans,tvCare,tvNickname;
    private ImageView ivUser;
    private String uid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(mContext).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
    }

    @Override
    protected void initView() {
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        setViewFitsSystemWindows(findViewById(R.id.toolbar));
        setViewFitsSystemWindows(navigation);

        Intent intent = getIntent();
        // Both extras come from the caller, such as FansFastActivity. username keys the profile
        // and posts requests, and uid keys the follow request.
        username = intent.getStringExtra("username");
        uid=intent.getStringExtra("uid");


        ivBack = findViewById(R.id.iv_back);
        tvCare=findViewById(R.id.tv_care);
        tvNickname=findViewById(R.id.tv_nickname);
        tvUsername=findViewById(R.id.tv_username);
        tvNumGood=findViewById(R.id.tv_num_good);
        tvNumCare=findViewById(R.id.tv_num_care);
        tvNumFans=findViewById(R.id.tv_num_fans);
        ivUser=findViewById(R.id.iv_user);

        rvPost=findViewById(R.id.rv);

        initRv();

        // Header and first post page are requested together, with no ordering between their
        // responses. getList(page++) sends 1 and leaves page at 2.
        getData();
        getList(page++);

        tvCare.setOnClickListener(this);


    }

    private void initRv() {
        postsAdapter=new PostsAdapter(R.layout.post_item,postData);
        rvPost.setLayoutManager(new LinearLayoutManager(this));
        rvPost.setAdapter(postsAdapter);
        // Load-more asks for the next page; the post-increment advances page before the response
        // arrives.
        postsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> getList(page++));

        postsAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, PostDetailFastActivity.class);
            intent.putExtra("pid", postData.get(i).getId());
            startActivityForResult(intent, 7856);
        });

        // Only these child ids raise item-child clicks. All four lead to the same detail screen,
        // after a login check that plain row taps skip.
        postsAdapter.addChildClickViewIds(R.id.tv_content, R.id.tv_share, R.id.tv_set_good,R.id.iv_report);
        postsAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if(!MyApplication.isLogined){
                Util.skip(mContext, LoginActivity.class);
                return;
            }
            // every clickable child opens the post detail
            Intent intent = new Intent(mContext, PostDetailFastActivity.class);
            intent.putExtra("pid", postData.get(i).getId());
            startActivityForResult(intent, 7856);
        });

        postsAdapter.setEmptyView(R.layout.post_empty);
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.tv_care){
            // The label doubles as state. When it shows the text that a successful action 0
            // writes, the tap sends action 1; any other text sends 0.
            if("关注".equals(tvCare.getText().toString())){
                setAttention(1);
            }else {
                setAttention(0);
            }
        }
    }

    /**
     * action is passed to setCare with the uid. The server message is toasted for any non-null
     * response, but the label only changes when the a field equals SUCCESS, so a rejected request
     * leaves the button as it was.
     */
    private void setAttention(int action) {
        NetWork.getInstance().setCare(action, uid, new OkHttpClientManager.ResultCallback<ABResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Log("失败");
                e.printStackTrace();
                Log(e.toString());
            }

            @Override
            public void onResponse(ABResult response) {
                if(response==null) return;
                toast(response.getB());
                if(SUCCESS.equals(response.getA())){
                    if(action==0){
                        tvCare.setText("关注");
                    }else {
                        tvCare.setText("已关注");
                    }

                }
            }
        });
    }

    private void getData() {
        NetWork.getInstance().getMyInfo(username, new OkHttpClientManager.ResultCallback<MyResult>() {
            @Override
            public void onResponse(MyResult response) {

                // Counts are set as text. The button switches to the followed label only when
                // iscollect equals SUCCESS; otherwise it keeps whatever text it has.
                if(response!=null&&response.getC()!=null){
                    tvNumCare.setText(response.getC().getCollect());
                    tvNumFans.setText(response.getC().getFans());
                    tvNumGood.setText(response.getC().getGetgood());
                    tvNickname.setText(response.getC().getUinfo().getNicename());
                    tvUsername.setText(response.getC().getUinfo().getLogin2());
                    if(SUCCESS.equals(response.getC().getIscollect())){
                        tvCare.setText("已关注");
                    }
                    glide(response.getC().getUinfo().getAvatar(),ivUser,new RequestOptions().error(R.drawable.ic_user).circleCrop());
                }


            }

            // Header failures are ignored; the views keep their layout values.
            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    private void getList(int page) {
        NetWork.getInstance().getMyPost(username, page, new OkHttpClientManager.ResultCallback<PostListResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Restores the field to the page that failed, so the next load-more asks for it
                // again.
                PersonFastActivity.this.page = page;
                postsAdapter.getLoadMoreModule().loadMoreFail();
                e.printStackTrace();
            }

            @Override
            public void onResponse(PostListResult response) {
                // A missing body is handled like an error: the server message b is toasted if
                // present, page is restored and load-more is marked failed.
                if(response==null||response.getC()==null){
                    if(response!=null&&response.getB()!=null){
                        toast(response.getB());
                    }
                    PersonFastActivity.this.page = page;
                    postsAdapter.getLoadMoreModule().loadMoreFail();
                    return;
                }

                postData.addAll(response.getC().getLists());
                postsAdapter.notifyDataSetChanged();
                // Load-more ends once nowpage reaches totalpage, for example 2 of 2; otherwise it
                // stays armed for the next scroll.
                if(response.getC().getNowpage()>=response.getC().getTotalpage()){
                    postsAdapter.getLoadMoreModule().loadMoreEnd();
                }else {
                    postsAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.person_activity;
    }

}
