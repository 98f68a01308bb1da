/*
 * Shows one account-trade deal. It is opened with a deal id and a display mode, binds the layout,
 * picks the bottom controls for that mode, then asks the server for the deal's details. The detail
 * response fills the deal fields and the screenshot strip, then the game fields, and the game step
 * starts a second request for other deals of the same game, shown in a two-column grid. The deal
 * id, title, price, cover and game name saved from the responses are what the buy, modify,
 * off-shelf and download actions later send on. A new intent clears the screenshots and repeats
 * the whole setup.
 */
package com.qualara.gamebox.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.DealAdapter;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.domain.DealBean;
import com.qualara.gamebox.domain.DealDetail;
import com.qualara.gamebox.fragment.DialogDealHowtouse;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Navigation;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class DealDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by startSelf and read back in onCreate and onNewIntent.
     */
    private static final String ID = "id";
    private static final String MODEL = "model";

    /**
     * Values 0 to 5 mark the user's own deals and also serve as indexes into the per-mode arrays
     * built in initViews, so they must stay contiguous and start at zero. The market modes 10 and
     * 20 fall outside those arrays.
     */
    public static final int DD_MINE_OFFSHELF = 0;// 在售商品-已下架
    public static final int DD_MINE_EXAMINE_FAIL = 1;// 在售商品-审核未通过
    public static final int DD_MINE_EXAMINE = 2;// 在售商品-审核中
    public static final int DD_MINE_SELLING = 3;// 在售商品-出售中
    public static final int DD_MINE_SELLOUT = 4;// 在售商品-已出售
    public static final int DD_MINE_BUY = 5;// 已购买的商品
    public static final int DD_ALL_SELLING = 10;// 出售中
    public static final int DD_ALL_SELLOUT = 20;// 已出售

    private String mID;
    private int mModel;

    private LinearLayout container;

    // game img/name
    private ImageView gameImage;
    private TextView gameName;
    private TextView gameSize;
    private TextView gameType;
    private TextView deviceType, gameDownload;

    // deal info
    private TextView putAwayTime;
    private TextView number;
    private TextView zone;
    private TextView price;
    private TextView infoTitle;
    private TextView infoContent;

    private TextView textViewDayHint;
    private TextView textViewModelDes;
    private TextView textViewStatus;

    private ConstraintLayout mLayoutModelA;
    private ConstraintLayout mLayoutModelB;

    // bottom button
    private Button btnBuy;
    private TextView textViewModify;
    private TextView textViewOffshelf;
    private TextView textViewHowtouse;


    private LinearLayout llModify, llOffshelf, llHowtouse;

    /**
     * Filled from the deal-detail response and forwarded to the payment screen. mDealId also
     * removes the current deal from the related list. All stay null until the first response
     * arrives.
     */
    private String mDealId;
    private String mDealPic;
    private String mDealTitle;
    private String mDealDesc;
    private String mDealPrice;

    private TextView tvType;

    /**
     * Set from the game info and passed to the download action; it is null until that response
     * arrives.
     */
    private String gameId;
    private String mGameName;

    private TextView tvMore;
    private DealAdapter dealAdapter;

    public boolean available = false;

    /**
     * Both extras are needed: the id selects which deal to fetch and the mode selects the
     * bottom-zone layout. For example, DD_ALL_SELLING shows an enabled buy button.
     */
    public static void startSelf(Context context, String id, int model) {
        Intent intent = new Intent(context, DealDetailActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deal_detail);
        APPUtil.settoolbar(getWindow(), this);

        // get intent
        Intent intent = getIntent();
        mID = intent.getStringExtra(ID);
        // A missing mode falls back to DD_ALL_SELLOUT, the read-only sold view, in which the buy
        // button gets no click listener.
        mModel = intent.getIntExtra(MODEL, DD_ALL_SELLOUT);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mID = intent.getStringExtra(ID);
        mModel = intent.getIntExtra(MODEL, DD_ALL_SELLOUT);
        // Screenshots are appended to container once per picture, so the old deal's images must be
        // removed before initViews fetches the new deal. The views found by id are simply bound
        // again.
        container.removeAllViews();
        initViews();
    }

    /**
     * Looks up every view, sets the bottom zone from mModel, prepares the related-deals grid and
     * then starts the detail request. It runs again on each new intent, so the click listeners and
     * the grid adapter are replaced rather than added.
     */
    private void initViews() {
        // toolbar with finish
        Navigation navigation = findViewById(R.id.navigation);
        navigation.setFinish(this);

        container = findViewById(R.id.container_image_show);

        // init deal data
        gameImage = findViewById(R.id.image_game);
        gameName = findViewById(R.id.text_game_name);
        gameSize = findViewById(R.id.text_game_size);
        gameType = findViewById(R.id.text_game_type);
        deviceType = findViewById(R.id.text_device_type);
        gameDownload = findViewById(R.id.cbv_game_download);
        gameDownload.setOnClickListener(this);

        tvType = findViewById(R.id.tv_type);
        putAwayTime = findViewById(R.id.text_putaway_time);
        number = findViewById(R.id.text_number_content);
        zone = findViewById(R.id.text_zone_content);
        price = findViewById(R.id.text_price);
        infoTitle = findViewById(R.id.text_info_title);
        infoContent = findViewById(R.id.text_info_content);
        textViewDayHint = findViewById(R.id.text_day_hint);
        textViewModelDes = findViewById(R.id.text_model_des);

        // buy
        mLayoutModelA = findViewById(R.id.bottom_zone_model_a);
        mLayoutModelB = findViewById(R.id.bottom_zone_model_b);
        btnBuy = findViewById(R.id.btn_buy);
        textViewStatus = findViewById(R.id.text_status);
        textViewModify = findViewById(R.id.text_modify);
        textViewOffshelf = findViewById(R.id.text_offshelf);
        textViewHowtouse = findViewById(R.id.text_howtouse);

        textViewModify.setOnClickListener(this);
        textViewOffshelf.setOnClickListener(this);
        textViewHowtouse.setOnClickListener(this);

        llModify = findViewById(R.id.ll_modify);
        llOffshelf = findViewById(R.id.ll_offshelf);
        llHowtouse = findViewById(R.id.ll_howtouse);

        tvMore = findViewById(R.id.tv_more);
        tvMore.setOnClickListener(this);

        /**
         * 下面的数组 统一按照模式的顺序进行设置
         * DD_MINE_OFFSHELF
         * DD_MINE_EXAMINE_FAIL
         * DD_MINE_EXAMINE
         * DD_MINE_SELLING
         * DD_MINE_SELLOUT
         * DD_MINE_BUY
         */
        String selfDealDes[] = new String[]{"已下架", "审核未通过", "审核中", "出售中", "已出售", "已购买"};
        // Colors use the same index as the labels. Only the off-shelf state is grey and only the
        // failed-review state is red.
        int selfDealColor[] = new int[]{R.color.rt_grey_1, R.color.common_red, R.color.rt_black_1, R.color.rt_black_1, R.color.rt_black_1, R.color.rt_black_1};

        // 修改
        int selfDealChange[] = new int[]{View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        // 下架
        int selfDealOffshelf[] = new int[]{View.GONE, View.GONE, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        // 使用说明
        int selfDealHowtouse[] = new int[]{View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE};

        // init bottom zone
        switch (mModel) {
            // All six own-deal modes share this branch. The description line is hidden and the
            // owner's bar (model B) replaces the buy bar. The buy bar is set INVISIBLE rather than
            // GONE, so it still takes up its space.
            case DD_MINE_OFFSHELF:
            case DD_MINE_EXAMINE_FAIL:
            case DD_MINE_EXAMINE:
            case DD_MINE_SELLING:
            case DD_MINE_SELLOUT:
            case DD_MINE_BUY:
                textViewModelDes.setVisibility(View.GONE);
                mLayoutModelA.setVisibility(View.INVISIBLE);
                mLayoutModelB.setVisibility(View.VISIBLE);

                // mModel indexes the arrays directly. DD_MINE_SELLING (3) gives the on-sale label
                // in black, hides modify, shows off-shelf and hides how-to-use. DD_MINE_BUY (5)
                // shows only how-to-use.
                textViewStatus.setText(selfDealDes[mModel]);
                textViewStatus.setTextColor(getResources().getColor(selfDealColor[mModel]));

                llModify.setVisibility(selfDealChange[mModel]);
                llOffshelf.setVisibility(selfDealOffshelf[mModel]);
                llHowtouse.setVisibility(selfDealHowtouse[mModel]);

                break;
            // Only this mode attaches the buy button's click listener. The sold-out mode below
            // changes the button's text and tint but sets no listener, and the server's flag can
            // still disable the button after loading.
            case DD_ALL_SELLING:
                mLayoutModelA.setVisibility(View.VISIBLE);
                mLayoutModelB.setVisibility(View.GONE);
                btnBuy.setText("立即购买");
                btnBuy.setEnabled(true);
                btnBuy.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
                btnBuy.setOnClickListener(this);
                textViewModelDes.setText("信息已审核");
                break;

            case DD_ALL_SELLOUT:
                mLayoutModelA.setVisibility(View.VISIBLE);
                mLayoutModelB.setVisibility(View.GONE);
                btnBuy.setText("角色已售出");
                btnBuy.setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                textViewModelDes.setText("已出售");
                break;

        }

        // The grid is created before request(), so dealAdapter already exists when the game info
        // arrives and getMoreData fills it.
        initMore();

        request();
    }

    /**
     * Fetches mID for the current user. On success the deal part is shown before the game part,
     * because showGameData starts the related-deals query and that query's filtering needs the
     * mDealId set by showDealData. On failure only a log line is written and the views keep their
     * layout defaults.
     */
    private void request() {

        NetWork.getInstance().requestDealDetail(MyApplication.id, mID, new OkHttpClientManager.ResultCallback<DealDetail>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e("onError");
            }

            @Override
            public void onResponse(DealDetail response) {
                showDealData(response.getC().getTransaction_info());
                showGameData(response.getC().getGameinfo());

                // A flag of "0" greys out and disables the buy button whatever the mode, so a deal
                // opened as DD_ALL_SELLING can still end up unbuyable.
                if (response.getC().getFlag().equals("0")) {
                    btnBuy.setEnabled(false);
                    btnBuy.setBackgroundTintList(
                            ColorStateList.valueOf(getResources().getColor(R.color.common_line_gray_1)));
                }
            }
        });
    }

    /**
     * Stores the fields the buy action forwards, fills the deal text views and appends one image
     * view per picture URL to container.
     */
    private void showDealData(DealDetail.CBean.TransactionInfoBean b) {
        tvType.setText(b.getDeviceinfo());
        mDealPrice = b.getPrices();
        mDealTitle = b.getTitle();
        mDealDesc = b.getDescribe();
        mDealId = b.getId();
        // The first picture becomes the cover passed to payment, so the picture list must have at
        // least one entry.
        mDealPic = b.getPic().get(0);

        putAwayTime.setText(b.getTime());
        price.setText(b.getPrices());
        number.setText(b.getNickname());
        zone.setText(b.getServer());
        // Joins two response fields into one sentence. With day 30 and hint 100 it reads as
        // created 30 days ago with 100 yuan recharged in total.
        textViewDayHint.setText("此小号已经创建"
                + b.getDay() + "天，累计充值" + b.getHint() + "元");
        infoTitle.setText(b.getTitle());
        infoContent.setText(b.getDescribe());

        for (String addr : b.getPic()) {
            addImageToContainer(addr);
        }

    }

    /**
     * mGameName must be assigned before getMoreData runs, because getMoreData uses it as the
     * search term for other deals of the same game.
     */
    private void showGameData(DealDetail.CBean.GameinfoBean bean) {
        gameId = bean.getId();
        Glide.with(this).load(bean.getPic1()).into(gameImage);
        gameName.setText(bean.getGamename());
        mGameName = bean.getGamename();
        gameSize.setText(bean.getGamesize());
        gameType.setText(bean.getGametype());
        deviceType.setText(bean.getDevice_type2());

        getMoreData();

    }

    /**
     * Each screenshot fills the width, and its height follows the image's aspect ratio through
     * adjustViewBounds with WRAP_CONTENT height. A 10-pixel margin sits above each one. Glide
     * starts the load before the view joins container and finishes it asynchronously.
     */
    private void addImageToContainer(String url) {
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = 10;
        imageView.setLayoutParams(params);
        imageView.setAdjustViewBounds(true);

        Glide.with(this).load(url).into(imageView);
        container.addView(imageView);
    }

    /**
     * Dispatches by view id. Buy requires login and otherwise opens the payment screen with the
     * stored deal fields. Modify opens the sell form for mID, off-shelf calls the server and
     * how-to-use shows a dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cbv_game_download:
                Util.skipGame(this, gameId, false);
                break;
            case R.id.btn_buy:// 立即购买
                if (!MyApplication.isLogined) {
                    Toast.makeText(this, "请先登陆!", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // 转向交易支付界面
                    Intent intent = new Intent(this, DealPayActivity.class);
                    intent.putExtra("DEAL_ID", mDealId);
                    intent.putExtra("DEAL_PIC", mDealPic);
                    intent.putExtra("DEAL_GAMENAME", mGameName);
                    intent.putExtra("DEAL_TITLE", mDealTitle);
                    intent.putExtra("DEAL_DESC", mDealDesc);
                    intent.putExtra("DEAL_PRICE", mDealPrice);
                    // Request code 200 ties the payment screen to onActivityResult, which closes
                    // this screen when payment returns.
                    startActivityForResult(intent, 200);
                }

                break;

            case R.id.text_modify:
                DealSellActivity.startSelfModify(this, mID);
                // This screen is finished at once, so backing out of the sell form skips it.
                finish();
                break;

            case R.id.text_offshelf:
                offShelfListenerImpl();
                break;

            case R.id.text_howtouse:
                DialogDealHowtouse.showDialog(getSupportFragmentManager());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the payment screen closes this detail screen, whatever the resultCode.
        if (requestCode == 200) {
            finish();
        }
    }

    /**
     * Asks the server to take mID off sale for the current user. The code in A is parsed as an
     * integer: zero or more counts as success, opens the deal record list and finishes this
     * screen, while a negative value shows the server's message from B. A network error only shows
     * a toast.
     */
    private void offShelfListenerImpl() {
        NetWork.getInstance().requestDealsealOff(mID, MyApplication.id, new OkHttpClientManager.ResultCallback<ABCResult>() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(DealDetailActivity.this, "提交下架失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ABCResult response) {
                if (Integer.parseInt(response.getA()) >= 0) {
                    Toast.makeText(DealDetailActivity.this, "下架成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, DealRecordActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(DealDetailActivity.this, response.getB(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Binds a list of image URLs into post_detail_pic_item rows and loads each into iv_pic with
     * Glide.
     */
    class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PicAdapter(List<String> data) {
            super(R.layout.post_detail_pic_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            Glide.with(getContext()).load(item)
                    .into((ImageView) helper.getView(R.id.iv_pic));
        }
    }

    /**
     * Two-column grid that starts empty. Tapping a related deal reopens this activity in
     * DD_ALL_SELLING mode with that deal's id.
     */
    private void initMore() {
        RecyclerView recyclerView = findViewById(R.id.rv_more);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        dealAdapter = new DealAdapter(R.layout.item_deal_market, null);
        recyclerView.setAdapter(dealAdapter);
        dealAdapter.setOnItemClickListener((adapter, view, position) -> {
            DealDetailActivity.startSelf(context, dealAdapter.getItem(position).getId(), DD_ALL_SELLING);
        });
    }

    /**
     * Loads the first page of deals for the current game name and shows that page in the grid,
     * minus the deal on screen. The "1" sits in the argument where DealDynamicActivity passes its
     * page number. If the server reports more than one page, the more link is revealed.
     */
    private void getMoreData() {
        OkHttpClientManager.ResultCallback<DealBean> ingameCallback = new OkHttpClientManager.ResultCallback<DealBean>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.e(e.getMessage());
            }

            @Override
            public void onResponse(DealBean response) {
                // A null response or a code in A that is not positive leaves the grid unchanged.
                if (response == null) {
                    return;
                }

                if (Integer.parseInt(response.getA()) > 0) {

                    if (response.getC().getTotal_page() > 1) {
                        tvMore.setVisibility(View.VISIBLE);
                    }

                    // 去除本页内的重复游戏
                    List<DealBean.CBean.ListsBean> tempIngameGamesList = new ArrayList<>();
                    // Removes the deal currently shown so the grid does not list it. The loop
                    // stops at the first match, so only one copy is removed and the index shift
                    // caused by remove cannot skip an element.
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        if (response.getC().getLists().get(i).getId().equals(mDealId)) {
                            response.getC().getLists().remove(i);
                            break;
                        }
                    }
                    for (int i = 0; i < response.getC().getLists().size(); i++) {
                        boolean add = true;
                        for (int j = 0; j < dealAdapter.getData().size(); j++) {
                            if (response.getC().getLists().get(i).getId()
                                    .equals(dealAdapter.getData().get(j).getId())) {
                                add = false;
                                break;
                            }
                        }
                        if (add) {
                            tempIngameGamesList.add(response.getC().getLists().get(i));
                        }
                    }

                    // setNewInstance replaces the adapter's rows with this page, so repeated loads
                    // do not pile up.
                    dealAdapter.setNewInstance(response.getC().getLists());

                }
            }
        };

        NetWork.getInstance().requestDealList(mGameName, MyApplication.id,
                "0", "0", "1", ingameCallback);
    }
}
