/*
 * Builds the answer list first and then registers with EventBus. The sticky question delivered on
 * registration fills the header and starts the first page request. getData picks the H5 or normal
 * endpoint by ish5 and appends each page to the answers list that the adapter wraps, advancing
 * page after each success. The static id, page and answers are the state that getData reads and
 * its callback updates.
 */
package com.qualara.gamebox.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.SecondCommentAdapter;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.view.AskDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One question of a game and its answers. The question arrives as a sticky event from
 * AnswerActivity; "gid" and "ish5" come in the intent.
 */
public class AnswerDetailActivity extends BaseActivity {

    /**
     * Id of the question shown, which AskDialog answers.
     */
    public static String id = "";
    private String gid;
    private boolean ish5;
    /**
     * Next page to request; it starts at 1 and advances only after a successful response.
     */
    private int page = 1;
    /**
     * The adapter is given this very list, so addAll followed by notifyDataSetChanged is how new
     * answers appear.
     */
    private List<CommentsResult.CBean.ListsBean> answers = new ArrayList<>();
    private SecondCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commentdetail);
        gid = getIntent().getStringExtra("gid");
        ish5 = getIntent().getBooleanExtra("ish5", false);
        initTitle("问答详情");
        RecyclerView rv = findViewById(R.id.comment_detail_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SecondCommentAdapter(answers, gid, ish5);
        rv.setAdapter(adapter);
        // Load-more calls getData with the current page; the first page is requested from
        // onQuestion, not from here.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::getData);
        findViewById(R.id.detail_page_do_comment).setOnClickListener(v -> new AskDialog(this, R.style.style_dialog, "2", ish5).show());
        // Registering delivers the sticky question at once, which shows it and loads its answers.
        EventBus.getDefault().register(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onQuestion(CommentsResult.CBean.ListsBean question) {
        // Stored before getData, so the request names this question.
        id = question.getId();
        ((TextView) findViewById(R.id.rv_comments_tv_username)).setText(question.getFull_name());
        ((TextView) findViewById(R.id.rv_comments_tv_comments)).setText(question.getContent());
        ((TextView) findViewById(R.id.rv_comments_tv_time)).setText(question.getCreatetime());
        ((TextView) findViewById(R.id.comment_num_text)).setText(question.getNumber_reply());
        ((TextView) findViewById(R.id.comment_like_text)).setText(question.getGood());
        Glide.with(this).load(question.getAvatar()).apply(new RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user))
                .into((ImageView) findViewById(R.id.rv_comments_iv_usericon));
        // Runs once for each delivered question; with page still 1, this loads the first page of
        // answers.
        getData();
    }

    private void getData() {
        OkHttpClientManager.ResultCallback<CommentsResult> callback = new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(CommentsResult result) {
                // A null result or any status other than SUCCESS counts as a failed load, and the
                // list footer then offers a retry.
                if (result == null || !SUCCESS.equals(result.getA())) {
                    adapter.getLoadMoreModule().loadMoreFail();
                    return;
                }
                answers.addAll(result.getC().getLists());
                adapter.notifyDataSetChanged();
                page++;
                // Stops paging when the server's current page reaches its total: page 3 of 3 ends
                // it, while page 2 of 3 lets load-more fire again for page 3.
                if (result.getC().getNow_page() >= result.getC().getTotal_page()) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    adapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        };
        // The page, game id and question id go to one of two endpoints, chosen by the ish5 flag.
        if (ish5) {
            NetWork.getInstance().getH5AnswerList(page, gid, id, callback);
        } else {
            NetWork.getInstance().getAnswerList(page, gid, id, callback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so a destroyed screen receives no further events.
        EventBus.getDefault().unregister(this);
    }
}
