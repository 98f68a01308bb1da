/*
 * Shows one top-level comment with its replies and lets the user reply to it or like it. The
 * parent comment arrives as a sticky EventBus event once the activity registers in onCreate; only
 * then are the views looked up, the first reply page requested and the parent's fields shown.
 * Replies come page by page from either the H5-game or the regular endpoint, chosen by the ish5
 * intent extra, and are appended to a list the adapter shares. Liking runs a blocking call in an
 * AsyncTask and updates the icon and count on the main thread.
 */
package com.qualara.gamebox.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.SecondCommentAdapter;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.DialogWriteComments;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二级评论
 */
public class CommentDetailActivity extends BaseActivity implements View.OnClickListener {


    private TextView tvUsername;//发表评论用户
    private TextView tvContent;//评论内容
    private TextView tvComments;//该条评论的回复数量
    private TextView tvLike;//点赞
    private TextView tvTime;//发表详细时间
    private ImageView imgUserIcon;//发表评论用户头像
    private RecyclerView rvComments;//评论列表
    private TextView tvWrite;//发表评论
    private LinearLayout llLike;//点赞
    private EditText etContent;//输入框
    private Button btnSend;
    /**
     * Parent comment, replaced by the sticky event payload; its id keys the reply request, the
     * reply dialog and the like request.
     */
    private CommentsResult.CBean.ListsBean mDatas = new CommentsResult.CBean.ListsBean();
    /**
     * Backing list handed to the adapter; responses append to it directly and then notify the
     * adapter.
     */
    private List<CommentsResult.CBean.ListsBean> mSeDatas = new ArrayList<CommentsResult.CBean.ListsBean>();
    private boolean isEnd = false;
    /**
     * Compared against the response status field; any other value is treated as failure.
     */
    private String SUCCED = "1";//网络请求成功状态
    private boolean isAnswer = false;
    private SecondCommentAdapter adapter;
    /**
     * Next page number; callers pass page++, so the request uses the current value and the field
     * already points one page past it.
     */
    private int page = 1;//评论页数
    private String gid;
    private String ganmename;
    private ImageView imgLike;
    private ImageView imgVip;


    private boolean ish5 = false;//是否是H5游戏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        ish5 = getIntent().getBooleanExtra("ish5",false);
        // Registering here makes EventBus hand over a stored sticky comment event right away,
        // which runs initView and initData.
        EventBus.getDefault().register(this);
        APPUtil.settoolbar(getWindow(), this);
        initTitle(R.id.navigation_title, R.id.iv_back, "评论");
    }

    /**
     * Looks up the views and wires the clicks, then requests the first reply page before creating
     * the adapter. That order matters because getSecondaryComments is what reads gid from the
     * intent, and the adapter is constructed with that gid. The request callbacks use the adapter
     * field, which is assigned right after the request is issued.
     */
    private void initView() {
        tvUsername = (TextView) findViewById(R.id.rv_comments_tv_username);
        tvContent = (TextView) findViewById(R.id.rv_comments_tv_comments);
        tvComments = (TextView) findViewById(R.id.comment_num_text);
        tvLike = (TextView) findViewById(R.id.comment_like_text);
        tvTime = (TextView) findViewById(R.id.rv_comments_tv_time);
        imgUserIcon = (ImageView) findViewById(R.id.rv_comments_iv_usericon);
        imgLike = (ImageView) findViewById(R.id.comment_like_img);
        imgLike.setOnClickListener(this);
        imgVip = (ImageView) findViewById(R.id.vip_level);
        rvComments = (RecyclerView) findViewById(R.id.comment_detail_rv);
        tvWrite = (TextView) findViewById(R.id.detail_page_do_comment);
        tvWrite.setOnClickListener(this);
        llLike = (LinearLayout) findViewById(R.id.like_num_parent);
        llLike.setOnClickListener(this);
        //二级评论
        getSecondaryComments(page++);
        //设置adapter
        adapter = new SecondCommentAdapter(mSeDatas,gid,ish5);
        rvComments.setHasFixedSize(true);
        rvComments.setItemAnimator(null);
        rvComments.setLayoutManager(new LinearLayoutManager(this));
        rvComments.setAdapter(adapter);
        // Each load-more asks for the current page and advances the counter before the response
        // returns.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getSecondaryComments(page++);
            }
        });
    }

    private void initData() {
        tvUsername.setText(mDatas.getFull_name());
        tvContent.setText(mDatas.getContent());
        tvLike.setText(mDatas.getGood());
        tvComments.setText(mDatas.getNumber_reply());
        tvTime.setText(mDatas.getCreatetime());
        tvLike.setText(mDatas.getGood());
        // Levels 0 to 5 map to the six badges wan_vip_1 to wan_vip_6, so level 2 shows wan_vip_3;
        // any other level leaves the badge as the layout set it.
        switch (mDatas.getSupermemberlevel()){
            case 0:
                imgVip.setImageResource(R.mipmap.wan_vip_1);
                break;
            case 1:
                imgVip.setImageResource(R.mipmap.wan_vip_2);
                break;
            case 2:
                imgVip.setImageResource(R.mipmap.wan_vip_3);
                break;
            case 3:
                imgVip.setImageResource(R.mipmap.wan_vip_4);
                break;
            case 4:
                imgVip.setImageResource(R.mipmap.wan_vip_5);
                break;
            case 5:
                imgVip.setImageResource(R.mipmap.wan_vip_6);
            default:
                break;
        }
        if (mDatas.getIsgood() == 1){
            imgLike.setImageResource(R.mipmap.ic_comment_praise_select);
        }else {
            imgLike.setImageResource(R.mipmap.ic_comment_praise);
        }
        // The default user icon serves both while the avatar loads and when it fails to load.
        Glide.with(this).load(mDatas.getAvatar()).apply(new RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user)).into(imgUserIcon);
    }

    /**
     * Sticky with POSTING mode, so a live event is handled on the posting thread, and one stored
     * earlier is handled on the thread that registered, here the main thread in onCreate.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEventComments(CommentsResult.CBean.ListsBean data) {
        mDatas = data;
        Log.i("二级评论", "id:" + data.getId());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    //请求二级评论
    public void getSecondaryComments(final int pagecode) {
        // gid is re-read from the intent on every call; the first call is what gives the field a
        // value before the adapter is built.
        gid = getIntent().getStringExtra("gid");
        // The two branches differ only in the endpoint they call; their callbacks handle results
        // the same way.
        if (ish5){//h5游戏
            NetWork.getInstance().getH5SecondCommentUrl(pagecode, gid, mDatas.getId(), new OkHttpClientManager.ResultCallback<CommentsResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Restores the counter to the failed page so the next load-more requests it
                    // again instead of skipping ahead.
                    page = pagecode;
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onResponse(CommentsResult result) {
                    if (result == null) {
                        return;
                    }
                    if (result.getA().equals(SUCCED)) {
                        // Appends rather than replaces: every page, including the first, is added
                        // to the shared list.
                        mSeDatas.addAll(result.getC().getLists());
                        adapter.notifyDataSetChanged();
                        // For example, now_page 2 with total_page 2 ends load-more, while now_page
                        // 1 of 2 leaves it ready for another page.
                        if (result.getC().getNow_page() >= result.getC().getTotal_page()){
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }


            });
        }else {
            NetWork.getInstance().getSecondCommentUrl(pagecode, gid, mDatas.getId(), new OkHttpClientManager.ResultCallback<CommentsResult>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Same rollback as the H5 branch: the counter returns to the page that failed.
                    page = pagecode;
                    adapter.getLoadMoreModule().loadMoreFail();
                }

                @Override
                public void onResponse(CommentsResult result) {
                    if (result == null) {
                        return;
                    }
                    if (result.getA().equals(SUCCED)) {
                        mSeDatas.addAll(result.getC().getLists());
                        adapter.notifyDataSetChanged();
                        if (result.getC().getNow_page() >= result.getC().getTotal_page()){
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }else {
                            adapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                }


            });
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The reply dialog receives the game id, this comment's id and the H5 flag as fragment
        // arguments.
        if (i == R.id.detail_page_do_comment) {//弹出回复
            DialogWriteComments writeComments = new DialogWriteComments();
            Bundle bundle = new Bundle();
            bundle.putString("gid",gid);
            bundle.putString("id",mDatas.getId());
            bundle.putBoolean("ish5",ish5);
            writeComments.setArguments(bundle);
            writeComments.show(getSupportFragmentManager(), DialogWriteComments.class.getName());
        } else if (i == R.id.like_num_parent){
            //点赞
            new AsyncTask<Void, Void, ABResult>() {
                @Override
                protected ABResult doInBackground(Void... params) {
                    // Runs off the main thread; its result is delivered to onPostExecute on the
                    // main thread.
                    return GetDataImpl.getInstance(context).likeCommentUrl(ish5,gid, mDatas.getId());
                }

                @Override
                protected void onPostExecute(ABResult abcResult) {
                    super.onPostExecute(abcResult);
                    // Status "1" marks success; in either case the server's message from the b
                    // field is shown as a toast.
                    if (abcResult.getA().equals("1")) {
                        imgLike.setImageResource(R.mipmap.ic_comment_praise_select);
                        // The count is derived from the stored good value, so "12" displays as 13.
                        int count = Integer.parseInt(mDatas.getGood()) + 1;
                        tvLike.setText(count + "");
                        Util.toast(context, abcResult.getB());
                    } else {
                        Util.toast(context, abcResult.getB());
                    }
                }
            }.execute();
        }
    }
}
