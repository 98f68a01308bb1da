/*
 * Lets the user pick one of their games and then one xiaohao under that game, and hands both back
 * to the calling screen as an activity result. onCreate shows the game panel and fetches the game
 * list. Tapping a game stores its gid, name and picture, fetches that game's xiaohao list and
 * switches to the xiaohao panel. Tapping a xiaohao toggles the selection, and the confirm button
 * only gets a click listener while one is selected. Both lists are shared with their adapters, so
 * network callbacks add to them and then notify the adapter.
 */
package com.qualara.gamebox.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealSellGameAdapter;
import com.qualara.gamebox.adapter.DealsellXiaohaoAdapter;
import com.qualara.gamebox.domain.DealsellGame;
import com.qualara.gamebox.domain.DealsellXiaohao;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

/**
 * 出售页面选择游戏和小号
 */
public class DealSellSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Keys for the result intent extras written in onClick; the caller must read the result with
     * these same keys.
     */
    public static final String GAME_ID = "gameid";
    public static final String GAME_NAME = "gamename";
    public static final String XIAOHAO_ID = "xiaohaoid";
    public static final String XIAOHAO_NAME = "xiaohaoname";
    /**
     * Panel selectors passed to showViews: TYPE_GAME shows the game list and TYPE_XIAO shows the
     * chosen game with its xiaohao list.
     */
    private static final int TYPE_GAME = 1;
    private static final int TYPE_XIAO = 2;

    private Navigation navigation;
    private RecyclerView recyclerViewGameSelect, recyclerViewXiaohaoSelect;
    private List<DealsellGame.ListsBean> mDataGame;
    private List<DealsellXiaohao.ListsBean> mDataXiaohao;
    private DealsellXiaohaoAdapter adapterXiaohao;
    private DealSellGameAdapter adapterGame;
    private LinearLayout layoutGame, layoutXiaohao;
    private ImageView imageGame;
    private TextView textGame;
    private Button btnSure;
    /**
     * Filled from the tapped game row before showViews(TYPE_XIAO) reads gamePic and gameName;
     * gameGid is later returned as GAME_ID.
     */
    private String gamePic, gameName, gameGid;

    //选择的小号ID和小号名称
    private String xiaohaoId = "", xiaohaoName = "";

    /**
     * Opens this screen for a result, so the caller gets onActivityResult with request_code and
     * the extras set in onClick.
     */
    public static void startSelf(Activity activity, int request_code) {
        Intent intent = new Intent(activity.getApplicationContext(), DealSellSelectActivity.class);
        activity.startActivityForResult(intent, request_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_sell_select);

        APPUtil.settoolbar(this.getWindow(), this);

        // The lists must exist before initViews, because each adapter is built over these exact
        // list objects and the network callbacks later addAll into them; assigning a new list
        // afterwards would leave the adapter showing the old one.
        mDataGame = new ArrayList<>();
        mDataXiaohao = new ArrayList<>();

        initViews();

        // Starts on the game panel while requestGame fills the list asynchronously.
        showViews(TYPE_GAME);

        requestGame();
    }

    private void initViews() {
        navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);
        // Back taps are sent to onClick, which finishes with result 611 when the tapped view has
        // id iv_back.
        navigation.setBackClickListener(this);

        layoutGame = findViewById(R.id.layout_game_select);

        adapterGame = new DealSellGameAdapter(R.layout.item_deal_sell_game, mDataGame);
        adapterGame.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mDataGame directly, since that is the list the adapter
                // displays.
                gameGid = mDataGame.get(position).getGid();
                gameName = mDataGame.get(position).getGamename();
                gamePic = mDataGame.get(position).getPic();

                // The xiaohao request is asynchronous, so the panel is shown first and rows appear
                // when the response arrives.
                requestXiaohao(gameGid);

                showViews(TYPE_XIAO);
            }
        });

        recyclerViewGameSelect = findViewById(R.id.recycler_game_select);
        recyclerViewGameSelect.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGameSelect.setAdapter(adapterGame);

        layoutXiaohao = findViewById(R.id.layout_xiaohao_select);

        adapterXiaohao = new DealsellXiaohaoAdapter(R.layout.item_deal_sell_xiaohao, mDataXiaohao);
        adapterXiaohao.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                String id = mDataXiaohao.get(position).getXiaohao_id();
                // Toggle rule: tapping the selected xiaohao again clears the selection. For
                // example, tapping A selects A, tapping A again sets both fields to "", and then
                // tapping B selects B.
                if (xiaohaoId.equals(id)) {
                    xiaohaoId = "";
                    xiaohaoName = "";
                } else {
                    xiaohaoId = id;
                    xiaohaoName = mDataXiaohao.get(position).getNickname();
                }

                // The adapter needs the selected id to draw check marks; notifyDataSetChanged
                // redraws every row so the previously checked row is unchecked as well.
                adapterXiaohao.setCheckXiaohao(xiaohaoId);
                adapterXiaohao.notifyDataSetChanged();

                // With no selection the listener is removed and the button is tinted gray, so
                // onClick can never return an empty XIAOHAO_ID; with a selection the activity
                // becomes the listener and the tint switches to colorPrimary.
                if (xiaohaoId.equals("")) {
                    btnSure.setOnClickListener(null);
                    btnSure.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                } else {
                    btnSure.setOnClickListener(DealSellSelectActivity.this);
                    btnSure.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                }
            }
        });

        recyclerViewXiaohaoSelect = findViewById(R.id.recycler_xiaohao_select);
        recyclerViewXiaohaoSelect.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewXiaohaoSelect.setAdapter(adapterXiaohao);

        imageGame = findViewById(R.id.image_game);
        textGame = findViewById(R.id.text_game);
        // btnSure is looked up last, but the click lambdas above only read it on taps, which
        // happen after initViews has returned.
        btnSure = findViewById(R.id.btn_sure);
    }

    /**
     * Switches the panel and title. TYPE_XIAO also loads the stored game picture, falling back to
     * ic_placeholder while loading or on error, and resets the confirm button.
     */
    private void showViews(int type) {
        switch (type) {
            case TYPE_GAME:
                navigation.setTitle("选择游戏");
                layoutGame.setVisibility(View.VISIBLE);
                layoutXiaohao.setVisibility(View.GONE);
                break;
            case TYPE_XIAO:
                navigation.setTitle("我要卖号");
                layoutGame.setVisibility(View.GONE);
                layoutXiaohao.setVisibility(View.VISIBLE);

                RequestOptions requestOptions = new RequestOptions()
                        .error(R.drawable.ic_placeholder)
                        .placeholder(R.drawable.ic_placeholder);
                Glide.with(this)
                        .load(gamePic)
                        .apply(requestOptions)
                        .into(imageGame);

                textGame.setText(gameName);

                // The confirm button starts disabled on the xiaohao panel until a xiaohao row is
                // tapped.
                btnSure.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                btnSure.setOnClickListener(null);
                break;
        }
    }

    private void requestGame() {
        // Fetches the user's games by MyApplication.id. On error the message is only logged and
        // the list stays as it was.
        NetWork.getInstance().requestDealsellGame(MyApplication.id, new OkHttpClientManager.ResultCallback<DealsellGame>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealsellGame response) {
                // Appends the returned games to the list shared with adapterGame, then redraws.
                mDataGame.addAll(response.getC());
                adapterGame.notifyDataSetChanged();
            }
        });
    }

    private void requestXiaohao(String gid) {
        // Requests the xiaohao list for the chosen gid, sending the user id and username along
        // with it.
        NetWork.getInstance().requestDealsellXiaohao(MyApplication.id, gid, MyApplication.username,
                new OkHttpClientManager.ResultCallback<DealsellXiaohao>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onResponse(DealsellXiaohao response) {
                        mDataXiaohao.addAll(response.getC());
                        adapterXiaohao.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // btn_sure only reaches this method while a xiaohao is selected, because the listener is
        // removed otherwise.
        if (id == R.id.btn_sure) {
            Intent intent = new Intent();
            intent.putExtra(GAME_ID, gameGid);
            intent.putExtra(GAME_NAME, gameName);
            intent.putExtra(XIAOHAO_ID, xiaohaoId);
            intent.putExtra(XIAOHAO_NAME, xiaohaoName);
            // Returns result code 612 with the game id and name and the xiaohao id and name, then
            // closes.
            setResult(612, intent);
            finish();
        } else if (id == R.id.iv_back) {
            // Returns result code 611 with no extras.
            setResult(611);
            finish();
        }
    }
}
