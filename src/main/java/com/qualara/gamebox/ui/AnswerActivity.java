/*
 * Shows the questions and answers for one game, with a header of game details and a button for
 * asking a new question. Setup is split: onCreate reads gid and ish5 from the intent and registers
 * on EventBus, while the views, header and first page are built only when the sticky GameDetail
 * event arrives in getData(GameDetail). The list is paged through getData(int), which moves
 * pagecode on only after a successful page. Tapping a row posts that row as a sticky event and
 * opens AnswerDetailActivity; the ask button opens AskDialog for logged-in users and the login
 * screen otherwise.
 */
package com.qualara.gamebox.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.AnswerAdapter;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.AskDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the last game opened replaces it for every AnswerActivity instance, including
     * ones still on the back stack; onResume sets it back to this screen's game for AskDialog.
     */
    public static String gid = "";
    /**
     * This screen's own game id, used for requests and handed to AnswerDetailActivity; unlike gid,
     * other instances cannot change it.
     */
    private String mGid = "";
    private RecyclerView rv_answer;
    private List<CommentsResult.CBean.ListsBean> list = new ArrayList<>();
    /**
     * Passed through to the ask-list request, AskDialog and AnswerDetailActivity.
     */
    private boolean ish5=false;
    private AnswerAdapter adapter;
    private LinearLayout nobody;
    private TextView ask_btn;
    /**
     * Null until the first GameDetail event; getData(GameDetail) also uses it as a run-once guard.
     */
    private GameDetail mInfo;
    private ImageView game_details_iv,tv_back;
    private TextView answer_game_name, answer_number_player, answer_number;
    /**
     * Next page to load; set to the loaded page plus one after each successful page.
     */
    private int pagecode = 1;
    private boolean isEnd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        context=this;
        gid = getIntent().getStringExtra("gid");
        mGid = gid;
        ish5=getIntent().getBooleanExtra("ish5",false);
        APPUtil.settoolbar(getWindow(),AnswerActivity.this);
        initTitle(R.id.navigation_title,R.id.iv_back,"游戏问答");
        // A sticky GameDetail already posted is delivered as soon as this registers; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(context);
    }

    /**
     * Called from the GameDetail event, so none of these views are wired until that event arrives.
     */
    private void initView() {

        tv_back=findViewById(R.id.iv_back);
        tv_back.setOnClickListener(this);
        rv_answer = findViewById(R.id.rv_answer);
        nobody = findViewById(R.id.nobody);
        ask_btn = findViewById(R.id.ask_btn);
        ask_btn.setOnClickListener(this);

        game_details_iv = findViewById(R.id.game_details_iv);
        answer_game_name = findViewById(R.id.answer_game_name);
        answer_number_player = findViewById(R.id.answer_number_player);
        answer_number = findViewById(R.id.answer_number);

        initRV();
    }

    private void initRV() {
        // The first page uses the counter's start value of 1.
        getData(pagecode);
        adapter = new AnswerAdapter(list);
        LinearLayoutManager rl = new LinearLayoutManager(context);
        rl.setOrientation(RecyclerView.VERTICAL);
        rv_answer.setLayoutManager(rl);
        rv_answer.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The clicked row travels as a sticky event, while gid and ish5 go in the intent.
                EventBus.getDefault().postSticky(list.get(position));
                Intent intent = new Intent(AnswerActivity.this, AnswerDetailActivity.class);
                intent.putExtra("ish5",ish5);
                intent.putExtra("gid", mGid);
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each page after the first is requested after a one-second delay. The counter is
                // increased only when a page has loaded.
                rv_answer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getData(pagecode);
                    }
                },1000);

            }
        });
    }

    private void setData(GameDetail info) {
        try {
            // Any exception from the image load is swallowed so the game name and counts below are
            // still set.
            Glide.with(context).load(info.getC().getPic1()).into(game_details_iv);
        }catch (Exception e){

        }
        answer_game_name.setText(info.getC().getGamename());
        // Counts are turned into strings with + "" and filled into string resources that are
        // rendered as HTML.
        answer_number_player.setText(Html.fromHtml(getResources().getString(R.string.player_number, info.getC().getDownloadnum() + "")));
        answer_number.setText(Html.fromHtml(getResources().getString(R.string.number_ask_answer, info.getC().getAsknum() + "", info.getC().getAnswernum() + "")));
    }

    private void getData(final int pagecode) {
        // The final pagecode parameter shadows the field; the field is set from it only on
        // success.
        NetWork.getInstance().requestAskList(ish5,mGid, pagecode, new OkHttpClientManager.ResultCallback<CommentsResult>() {
            @Override
            public void onResponse(CommentsResult response) {
                if (response != null) {
                    if (response.getA() != null) {
                        // Only a equal to "1" counts as a page of data; any other non-null a marks
                        // the load as failed, and a null a does nothing.
                        if (response.getA().equals("1")) {
                            // Only the first page decides between the list and the empty view: an
                            // empty first page hides the list and shows the nobody view.
                            if(pagecode==1){
                                if (response.getC().getLists().size() == 0) {
                                    rv_answer.setVisibility(View.GONE);
                                    nobody.setVisibility(View.VISIBLE);
                                } else {
                                    rv_answer.setVisibility(View.VISIBLE);
                                    nobody.setVisibility(View.GONE);
                                }
                            }
                            // Example: loading page 2 sets the counter to 3; a failed load leaves
                            // it at 2, so the retry asks for page 2 again.
                            AnswerActivity.this.pagecode = pagecode + 1;
                            list.addAll(response.getC().getLists());
                            adapter.notifyDataSetChanged();
                            // Load-more stops once the reported page reaches the total, e.g. page
                            // 5 of 5.
                            if (response.getC().getNow_page() >= response.getC().getTotal_page()) {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                adapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else {
                            adapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                } else {
                    adapter.getLoadMoreModule().loadMoreFail();
                }

            }

            @Override
            public void onError(Request request, Exception e) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ask_btn:
                if (MyApplication.isLogined) {
                    AskDialog pDialog;
                    // Both branches build the same dialog from the game_hit value in mInfo, which
                    // is set by the same event that wires this button.
                    if(ish5){
                        pDialog=new AskDialog(context, R.style.style_dialog, mInfo.getC().getGame_hit(),ish5);
                    }else {
                        pDialog=new AskDialog(context, R.style.style_dialog, mInfo.getC().getGame_hit(),ish5);
                    }
                    pDialog.show();
                    // The window is adjusted after show: anchored to the bottom, full width, and
                    // height wrapped to its content.
                    Window window = pDialog.getWindow();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.BottomDialog_Animation);
                    //去掉Dialog左右的白边
                    window.getDecorView().setPadding(0, 0, 0, 0);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    window.setAttributes(lp);
                    // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text fields bring up the
                    // soft keyboard.
                    pDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                } else {
                    Toast.makeText(context, "登录之后才能提问", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * The sticky GameDetail drives all setup: initView, and with it the first page request, runs
     * when the first such event is delivered. Later deliveries are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void getData(GameDetail info) {
        if (mInfo != null) {
            return;
        }
        // initView must run first, since setData fills the header views it looks up.
        initView();
        mInfo = info;
        setData(info);
    }

    @Override
    protected void onResume() {
        super.onResume();
        gid = mGid;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(context);
    }
}
