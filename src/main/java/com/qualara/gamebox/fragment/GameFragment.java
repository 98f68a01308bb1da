/*
 * Builds a game-listing home screen whose real layout sits in a ViewStub and is inflated only when
 * the first main-data response arrives. The first load starts from onResume, using the edition
 * chosen through newInstance. getData's callback calls initView, which inflates the stub, binds
 * the data-binding object and wires the lists to adapters, most of which wrap this class's list
 * fields. Each response refills those fields in place and notifies the adapters, and sections
 * whose data is null or empty keep their previous contents. Pull-to-refresh and the retry label
 * both call getData again, and onClick routes the header shortcuts to other screens.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterViewFlipper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.transformer.ZoomOutPageTransformer;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.qualara.gamebox.R;
import com.qualara.gamebox.adapter.FlipperAdapter;
import com.qualara.gamebox.adapter.GameRecommendAdapter;
import com.qualara.gamebox.adapter.MainDjqAdapter;
import com.qualara.gamebox.adapter.MainGameAdapter;
import com.qualara.gamebox.adapter.MainGameTypeAdapter;
import com.qualara.gamebox.adapter.MainRecommendAdapter;
import com.qualara.gamebox.adapter.MainServerAdapter;
import com.qualara.gamebox.adapter.MainTypeGameAdapter;
import com.qualara.gamebox.databinding.FragmentGameBinding;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.BookGameFastActivity;
import com.qualara.gamebox.ui.CoinTreasureHuntActivity;
import com.qualara.gamebox.ui.CouponHallActivity;
import com.qualara.gamebox.ui.GameHallActivity;
import com.qualara.gamebox.ui.GameOpeningListActivity;
import com.qualara.gamebox.ui.RankActivity;
import com.qualara.gamebox.ui.TaskActivity;
import com.qualara.gamebox.util.LiveEventBus;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.RecycleViewFixedPoint;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.Indicator;
import com.qualara.gamebox.view.bannerholder.NetworkImageHolderView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

@Deprecated
public class GameFragment extends BaseLazyLoadFragment implements View.OnClickListener {


    /**
     * Backing list for the horizontal recommend row; recommendAdapter wraps this same instance, so
     * it is only cleared and refilled, never reassigned.
     */
    private List<MainDataResult.JpBean> recommendData = new ArrayList<>();
    private GameRecommendAdapter recommendAdapter;
    /**
     * Edition code looked up in init from the index passed to newInstance; it is sent with the
     * main-data request and put into the game-hall intents, and 3 marks the H5 edition.
     */
    private int edition;
    private List<MainDataResult.NewgameBean> newData = new ArrayList<>();
    private MainGameAdapter newAdapter;
    private ConvenientBanner<MainDataResult.SlideBean> cbTab;
    private TextView tv_coupon;
    private TextView tv_vip;
    private RecyclerView rvNew;
    private RecyclerView rvRecommend;
    private RecyclerView rv_weeklytwo;
    private MainRecommendAdapter weeklyTwoAdapter;
    private RecyclerView recommend_list;
    private MainRecommendAdapter mainrecommendAdapter;
    private RecyclerView type_game_list;
    private MainTypeGameAdapter TypeGameadapter;
    /**
     * Pages of the weekly-hot carousel: each inner list is one adapter item, so the adapter's item
     * count is also the number of indicator dots.
     */
    private List<List<MainDataResult.GameBean>> HotWeekDatas = new ArrayList<>();
    private RecyclerView djq_list;
    private MainDjqAdapter djqAdapter;
    private NestedScrollView nestedScrollView;
    private TextView tvcoin;
    private TextView tvGameOpen;
    private SwipeRefreshLayout refreshLayout;
    private TextView tvRank;
    private RecyclerView server_list;
    private List<MainDataResult.GetserverBean> Serverdatas = new ArrayList<>();
    private MainServerAdapter serverAdapter;
    /**
     * Same page structure as HotWeekDatas, used for the editor-recommend carousel and its
     * indicator.
     */
    private List<List<MainDataResult.GameBean>> Recommenddatas = new ArrayList<>();
    /**
     * The window of at most six category games currently shown; TypeGameadapter wraps this
     * instance.
     */
    private List<MainDataResult.GetrecommendationBean.GamesBean> TypeGamedatas = new ArrayList<>();
    /**
     * Full category game list from the last response; games are copied from here into
     * TypeGamedatas in batches.
     */
    private List<MainDataResult.GetrecommendationBean.GamesBean> SumTypeGamedatas = new ArrayList<>();
    private FrameLayout clDayGame;
    private ImageView ivDayGame;
    private TextView tvDayGame;
    private TextView tvDayGameType;
    private ImageView change_image;
    private TextView type_text;
    private TextView change_text;
    private LinearLayout re_djq;
    private Indicator indicatorWeek, indicatorRecommend;
    private LinearLayout ll_rebate;
    /**
     * Cursor into SumTypeGamedatas pointing at the next game to show; reset to 0 on each new
     * response and equal to the list size once every game has been shown.
     */
    private int nowNumber = 0;
    /**
     * Set by the inflate listener in initView; null until the first successful response, and
     * initRVRecommend relies on it already being bound.
     */
    private FragmentGameBinding mBinding;
    /**
     * Non-null once the stub has been inflated; initView uses it as a guard because a ViewStub can
     * only be inflated once.
     */
    private View inflatedView;
    private TextView tvBook;
    private ViewStub viewStub;
    private MainGameTypeAdapter gameTypeAdapter;
    private RecyclerView game_type_list;
    private List<MainDataResult.GamestypesallBean> gametypeDatas = new ArrayList<>();
    /**
     * Latest non-null response; several click handlers, initDayGame and initBanner read from it
     * instead of from the list fields.
     */
    private MainDataResult mainDataResult;
    private TextView today_download;
    /**
     * Retry label from the placeholder layout, so it exists before the stub is inflated; shown
     * after a failed request.
     */
    private TextView tvRefresh;

    /**
     * Stores the index under "edition"; init maps it through editionCode, while the rank shortcut
     * passes the raw index on.
     */
    public static GameFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("edition", mode);
        GameFragment fragment = new GameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Only the placeholder layout is inflated up front; fragment_game is attached to its
        // ViewStub in init and inflated after data arrives.
        return R.layout.fragment_layout_placeholder;
    }

    /**
     * True for edition 3; hides the booking and coupon sections and makes launches from several
     * lists open in H5 mode.
     */
    private boolean ish5 = false;

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // The argument is an index, not the edition itself: edition becomes editionCode[position],
        // and edition 3 switches the fragment into H5 mode.
        int position = bundle.getInt("edition", 0);
        //状态区分
        edition = editionCode[position];
        ish5 = edition == 3;
        viewStub = (ViewStub) findViewById(R.id.placeholder);
        // Only sets the layout resource; inflation waits for initView, so the placeholder stays
        // until data exists.
        viewStub.setLayoutResource(R.layout.fragment_game);
        tvRefresh = (TextView) findViewById(R.id.tv_refresh);
        // Hides itself before retrying so that a second failure can show it again from onError.
        tvRefresh.setOnClickListener(v -> {
            v.setVisibility(View.GONE);
            getData();

        });
    }

    private void initView() {
        // Repeat responses skip everything below, so listeners and adapters are set up once per
        // fragment view.
        if (inflatedView != null) return;
        // The listener must be registered before inflate() so mBinding is bound to the new
        // hierarchy before the init methods below use it.
        viewStub.setOnInflateListener((stub, inflated) -> {
            mBinding = DataBindingUtil.bind(inflated);
        });
        inflatedView = viewStub.inflate();

        nestedScrollView = inflatedView.findViewById(R.id.appBarLayout);
        ll_rebate = inflatedView.findViewById(R.id.ll_rebate);
        indicatorWeek = inflatedView.findViewById(R.id.indicator_weekly);
        indicatorRecommend = inflatedView.findViewById(R.id.indicator_recommend);
        today_download = inflatedView.findViewById(R.id.today_download);

        refreshLayout = inflatedView.findViewById(R.id.refresh);
        cbTab = inflatedView.findViewById(R.id.cb_tab);
        clDayGame = inflatedView.findViewById(R.id.fl_day);
        ivDayGame = inflatedView.findViewById(R.id.iv_day_game);
        tvDayGame = inflatedView.findViewById(R.id.tv_day_game);
        tvDayGameType = inflatedView.findViewById(R.id.tv_day_game_type);
        tvRank = inflatedView.findViewById(R.id.tv_rank);
        tvRank.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tvTask = inflatedView.findViewById(R.id.tv_task);
        tvTask.setOnClickListener(this);
        tvGameOpen = inflatedView.findViewById(R.id.tv_game_opening);
        tvGameOpen.setOnClickListener(this);
        tv_coupon = (TextView) inflatedView.findViewById(R.id.tv_coupon);
        tv_coupon.setOnClickListener(this);
        rvRecommend = inflatedView.findViewById(R.id.rv_recommend);
        tvBook = inflatedView.findViewById(R.id.tv_book);
        tvBook.setOnClickListener(this);
        if (ish5) tvBook.setVisibility(View.GONE);

        rvNew = inflatedView.findViewById(R.id.rv_new);

        // Another screen can post "mainTop" to scroll this page back to the top over 1000 ms.
        LiveEventBus.get().with("mainTop", Boolean.class).observe(this, aBoolean -> {
            nestedScrollView.smoothScrollTo(0, 0, 1000);
        });

        // Each init method only creates adapters around the list fields; their data comes from
        // onResponse right after initView returns.
        initRefresh();
        initRVRecommend();
        initRVNew();
        initRVHotWeek();
        initRVDjq();
        initRVServer();
        initRVRecommendtwo();
        initTypeGame();
    }

    private void initGametype() {
        game_type_list = inflatedView.findViewById(R.id.game_type_list);
        game_type_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 4));
        gameTypeAdapter = new MainGameTypeAdapter(gametypeDatas);
        game_type_list.setAdapter(gameTypeAdapter);
        gameTypeAdapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(getAttachActivity(), GameHallActivity.class);
            intent.putExtra("edition", edition);
            intent.putExtra("gametype", gametypeDatas.get(position).getName());
            startActivity(intent);

        });
    }

    private void initDataGametype(List<MainDataResult.GamestypesallBean> respson) {
        gametypeDatas.clear();
        gametypeDatas.addAll(respson);
        gameTypeAdapter.notifyDataSetChanged();

    }

    /**
     * Refills the page list in place and resizes the indicator to the new page count.
     */
    private void initDataRVRecommendtwo(List<List<MainDataResult.GameBean>> response) {

        Recommenddatas.clear();
        Recommenddatas.addAll(response);
        mainrecommendAdapter.notifyDataSetChanged();
        indicatorRecommend.setIndicatorSize(mainrecommendAdapter.getItemCount());

    }

    private void initTypeGame() {
        li_class = inflatedView.findViewById(R.id.li_class);
        type_text = inflatedView.findViewById(R.id.type_text);
        change_image = inflatedView.findViewById(R.id.change_image);
        change_image.setOnClickListener(this);
        // Spin played on the change icon when a new batch is shown; the linear interpolator keeps
        // its speed constant.
        rotateAnimation = AnimationUtils.loadAnimation(getAttachActivity(), R.anim.anim_rotate2);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        change_wrapper = inflatedView.findViewById(R.id.change_wrapper);
        change_text = inflatedView.findViewById(R.id.change_text);
        change_text.setOnClickListener(this);
        type_game_list = inflatedView.findViewById(R.id.type_game_list);
        type_game_list.setLayoutManager(new GridLayoutManager(getAttachActivity(), 3));
        TypeGameadapter = new MainTypeGameAdapter(TypeGamedatas);
        type_game_list.setAdapter(TypeGameadapter);
        TypeGameadapter.setOnItemClickListener((adapter1, view, position) -> {
            // Only an H5 value of exactly "1" opens the game as H5; a null value opens it as a
            // normal game.
            Util.skipGame(getAttachActivity(), TypeGamedatas.get(position).getId() + "", "1".equals(TypeGamedatas.get(position).getH5()));
        });
    }


    /**
     * Resets paging and shows the first batch of up to six. With 14 games the loop copies indices
     * 0 to 5, sees six items with nowNumber at 6 and returns. With exactly 6 games the loop ends
     * with nowNumber 6 equal to the size, so the label switches at once to the game-hall hint and
     * the icon is hidden.
     */
    private void initDataTypeGame(List<MainDataResult.GetrecommendationBean.GamesBean> respson) {

        // Restores the label and icon in case an earlier response left them in the game-hall
        // state.
        change_text.setText("换一批");
        change_image.setVisibility(View.VISIBLE);
        nowNumber = 0;
        SumTypeGamedatas.clear();
        SumTypeGamedatas.addAll(respson);
        TypeGamedatas.clear();
        while (nowNumber < SumTypeGamedatas.size()) {
            // The size check runs before adding, so the loop returns only when a seventh game
            // would be added; a list that ends exactly at a batch boundary falls through to the
            // end-of-list branch.
            if (TypeGamedatas.size() == 6) {
                TypeGameadapter.notifyDataSetChanged();
                return;
            }
            TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
            nowNumber++;
        }
        // Reached only when the loop ran out of games, meaning the last batch is visible; the
        // label text itself becomes the state that onClick tests.
        if (nowNumber == SumTypeGamedatas.size()) {
            change_text.setText("请前往游戏大厅查看更多>>");
            change_image.setVisibility(View.GONE);
            change_wrapper.setVisibility(View.INVISIBLE);
        }
        TypeGameadapter.notifyDataSetChanged();

    }

    private Animation rotateAnimation;

    private View change_wrapper;
    private LinearLayout li_class;

    private void initRVRecommendtwo() {
        recommend_list = inflatedView.findViewById(R.id.recommend_list);
        recommend_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        mainrecommendAdapter = new MainRecommendAdapter(Recommenddatas);
        recommend_list.setAdapter(mainrecommendAdapter);
        //监听滚动
        new RecycleViewFixedPoint(recommend_list, 0, index -> {
            // Called with the index of the page the carousel settles on, keeping the indicator dot
            // in step.
            indicatorRecommend.select(index);
        });
    }

    private void initRVServer() {
        server_list = inflatedView.findViewById(R.id.server_list);
        server_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        serverAdapter = new MainServerAdapter(Serverdatas);
        // Reads gid rather than id from the adapter's current items, which setNewInstance replaces
        // on each response.
        serverAdapter.setOnItemClickListener((adapter1, view, position) -> {
            Util.skipGame(getAttachActivity(), serverAdapter.getItem(position).getGid() + "", "1".equals(serverAdapter.getItem(position).getH5()));
        });
        server_list.setAdapter(serverAdapter);
    }

    /**
     * 推荐代金券
     */
    private void initRVDjq() {
        re_djq = inflatedView.findViewById(R.id.re_djq);
        re_djq.setOnClickListener(this);
        if (ish5) {
            re_djq.setVisibility(View.GONE);
        }
        djq_list = inflatedView.findViewById(R.id.djq_list);
        djq_list.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts without data; initDataRVDjq supplies the coupons.
        djqAdapter = new MainDjqAdapter(null);
        djq_list.setAdapter(djqAdapter);
        djqAdapter.setOnItemClickListener((adapter1, view, position) -> {
            Util.skip(getAttachActivity(), CouponHallActivity.class);
        });
    }

    private void initDataRVDjq(List<MainDataResult.CouponsBean> response) {
        // A missing or empty coupon list hides the whole section instead of showing an empty row.
        if (response == null || response.size() == 0) {
            //没数据
            re_djq.setVisibility(View.GONE);
            return;
        }
        djqAdapter.setNewData(response);
    }


    /**
     * Same in-place refill as initDataRVRecommendtwo, for the weekly-hot carousel.
     */
    private void initDataRVhotWeek(List<List<MainDataResult.GameBean>> response) {
        HotWeekDatas.clear();
        HotWeekDatas.addAll(response);
        weeklyTwoAdapter.notifyDataSetChanged();
        indicatorWeek.setIndicatorSize(weeklyTwoAdapter.getItemCount());
    }

    /**
     * 本周热门
     */
    private void initRVHotWeek() {
        rv_weeklytwo = inflatedView.findViewById(R.id.rv_weeklytwo);
        rv_weeklytwo.setLayoutManager(new LinearLayoutManager(getAttachActivity(), LinearLayoutManager.HORIZONTAL, false));
        weeklyTwoAdapter = new MainRecommendAdapter(HotWeekDatas);
        rv_weeklytwo.setAdapter(weeklyTwoAdapter);
        //监听滚动
        new RecycleViewFixedPoint(rv_weeklytwo, 0, index -> {
            indicatorWeek.select(index);
        });
    }

    private void initRefresh() {
        refreshLayout.setEnabled(true);
        // Only the recommend and new-game lists are cleared up front; the other sections keep
        // their contents until the response overwrites them.
        refreshLayout.setOnRefreshListener(() -> {
            recommendData.clear();
            newData.clear();
            recommendAdapter.notifyDataSetChanged();
            newAdapter.notifyDataSetChanged();
            getData();
        });
    }

    private void getData() {
        // Runs from onResume, the retry label and pull-to-refresh; the callback drives all view
        // setup.
        NetWork.getInstance().getMainData(this.edition, new OkHttpClientManager.ResultCallback<MainDataResult>() {
            @Override
            public void onError(Request request, Exception e) {
                // Shows the retry label and stops the spinner; before the first inflate
                // refreshLayout is still null, hence the check.
                LogUtils.e(e.getLocalizedMessage());
                tvRefresh.setVisibility(View.VISIBLE);
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onResponse(MainDataResult response) {
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }

                // A null body leaves the screen as it was, after the spinner has been stopped.
                if (response == null) return;
                mainDataResult = response;
                // Must precede every binding and view call below because the views and mBinding
                // exist only after the stub is inflated.
                initView();
                mBinding.setIsH5(ish5);
                mBinding.setData(response);
                if (response.getSlide() != null && response.getSlide().size() > 0) {
                    initBanner();
                }
                if (response.getFanli() != null && response.getFanli().size() > 0) {
                    getRebateData(response.getFanli());
                }
                if (response.getDay() != null && response.getDay().size() > 0) {
                    // The H5 edition appends the game size to the type text; the other values come
                    // from the first day entry in both cases.
                    if (3 == edition) {
                        initDayGame(response.getDay().get(0).getGamename(), response.getDay().get(0).getGametype() + " " + response.getDay().get(0).getGamesize(), response.getDay().get(0).getDownloadnum() + "", response.getDay().get(0).getPic1(), response.getDay().get(0).getId() + "", response.getDay().get(0).getTypeword());
                    } else {
                        initDayGame(response.getDay().get(0).getGamename(), response.getDay().get(0).getGametype(), response.getDay().get(0).getDownloadnum() + "", response.getDay().get(0).getPic1(), response.getDay().get(0).getId() + "", response.getDay().get(0).getTypeword());
                    }
                }
                if (response.getJp() != null && response.getJp().size() > 0) {
                    getRecommendData(response.getJp());
                }
                if (response.getHomegamelists() != null && response.getHomegamelists().size() > 0) {
                    initDataRVhotWeek(response.getHomegamelists());
                }
                if (response.getNewgame() != null && response.getNewgame().size() > 0) {
                    getNewData(response.getNewgame());
                }
                if (response.getGetserver() != null && response.getGetserver().size() > 0) {
                    serverAdapter.setNewInstance(response.getGetserver());
                }

                if (response.getEditor() != null && response.getEditor().size() > 0) {
                    initDataRVRecommendtwo(response.getEditor());
                }
                // Only the first recommendation group is used: its name becomes the section title
                // and its games feed the paging list; without games the section is hidden.
                if (response.getGetrecommendation() != null && response.getGetrecommendation().size() > 0 && response.getGetrecommendation().get(0).getGames() != null && response.getGetrecommendation().get(0).getGames().size() > 0) {
                    li_class.setVisibility(View.VISIBLE);
                    type_text.setText(response.getGetrecommendation().get(0).getName());
                    initDataTypeGame(response.getGetrecommendation().get(0).getGames());
                } else {
                    li_class.setVisibility(View.GONE);
                }

                if (response.getGamestypesall() != null) {
                    response.getGamestypesall().size();
                }

                // Called even for null so that initDataRVDjq can hide the coupon section.
                initDataRVDjq(response.getCoupons());
            }
        });
    }

    /**
     * 数据列表 - 返利数据
     */
    private void getRebateData(List<MainDataResult.FanliBean> data) {

        // Shows or hides the ticker row; onResponse only calls this with a non-empty list.
        if (data == null || data.size() == 0) {
            ll_rebate.setVisibility(View.GONE);
        } else {
            ll_rebate.setVisibility(View.VISIBLE);
        }

        AdapterViewFlipper vf = (AdapterViewFlipper) findViewById(R.id.vf);
        List<SpannableString> strings = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {

            String name = data.get(i).getUsername();
            String gameName = data.get(i).getGamename();
            String money = data.get(i).getMoney() + "";
            String fli = getResources().getString(R.string.main_rebate);
            // The localized template receives the user name, game name and amount, in that order.
            String sequence = String.format(fli, name, gameName, money);
            SpannableString SS = new SpannableString(sequence);
            // Colours the game name by offset: the span starts at name.length() + 6 and runs
            // gameName.length() characters, so it lines up only when the template puts exactly six
            // literal characters ahead of the game name besides the name. Example: name "abc" and
            // game "Go" give a span from 9 to 11.
            SS.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), name.length() + 2 + 4, name.length() + 2 + gameName.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            strings.add(SS);
        }
        // A fresh adapter is set on each call, replacing the previous ticker items.
        vf.setAdapter(new FlipperAdapter(strings, getAttachActivity()));

    }

    /**
     * Fills the game-of-the-day card; date receives the download count, and gametype may already
     * include the game size.
     */
    private void initDayGame(String gamename, String gametype, String date, String pic, String tid, String gametag) {
        Glide.with(getAttachActivity()).load(pic).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)).into(ivDayGame);

        ImageView ivGamePic2 = (ImageView) findViewById(R.id.iv_day_game_2);
        Glide.with(getAttachActivity()).load(pic).into(ivGamePic2);
        // The H5 edition swaps the download label for a vertical label laid out one character per
        // line.
        if (ish5) today_download.setText("开\n始\n游\n戏");
        tvDayGame.setText(gamename);
        tvDayGameType.setText(gametype + " " + date + "人在玩");
        // Launch mode follows the edition, not a per-game H5 flag.
        clDayGame.setOnClickListener(v -> Util.skipGame(getAttachActivity(), tid, ish5));
        LinearLayout wrapperBenefitContainer = (LinearLayout) findViewById(R.id.ll_day_game_benefit);
        // Cleared first so a refresh does not append a second set of benefit tags.
        wrapperBenefitContainer.removeAllViews();
        // Reads the benefits from mainDataResult rather than a parameter, so onResponse must store
        // the response before calling this.
        for (int i = 0; i < mainDataResult.getDay().get(0).getFuli().size(); i++) {
            Util.addBenefitWord(getAttachActivity(), i, mainDataResult.getDay().get(0).getFuli().get(i), wrapperBenefitContainer);
        }
    }

    /**
     * 数据列表 - 游戏推荐数据
     */
    private void initRVRecommend() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getAttachActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRecommend.setLayoutManager(linearLayoutManager);
        recommendAdapter = new GameRecommendAdapter(R.layout.item_game_recommend, recommendData);
        rvRecommend.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Uses ish5 for the launch mode, unlike the server and category lists, which use
                // each game's own H5 value.
                Util.skipGame(getAttachActivity(), recommendData.get(position).getId() + "", ish5);
            }
        });
        // Links the scroll bar from the binding to this row, which needs mBinding bound already.
        mBinding.sbRecommend.attachRecyclerView(rvRecommend);
    }

    private void initRVNew() {
        rvNew.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        newAdapter = new MainGameAdapter(R.layout.week_hot_game_item, newData);
        rvNew.setAdapter(newAdapter);
        newAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Indexes the response's newgame list, which holds the same items as newData because
            // getNewData copies it.
            Util.skipGame(getAttachActivity(), mainDataResult.getNewgame().get(position).getId() + "", ish5);

        });
    }

    private void initBanner() {
        // Pages auto-advance every 2000 ms; a slide whose gid is 0 shows a toast instead of
        // launching a game.
        cbTab.setPages(NetworkImageHolderView::new, mainDataResult.getSlide()).setOnItemClickListener(position -> {
            if (mainDataResult.getSlide().get(position).getGid() == 0) {
                Toast.makeText(getAttachActivity(), "未绑定游戏！", Toast.LENGTH_SHORT).show();
                return;
            }
            Util.skipGame(getAttachActivity(), mainDataResult.getSlide().get(position).getGid() + "", ish5);
        }).startTurning(2000);
        // With one slide looping is turned off; with two or more, 16 dp side padding and
        // clipToPadding false let neighbouring pages show at the edges, spaced 8 dp apart and
        // scaled by the zoom-out transformer.
        if (mainDataResult.getSlide().size() < 2) {
            cbTab.setCanLoop(false);
        } else {
            ViewPager viewPager = cbTab.getViewPager();
            cbTab.setClipChildren(false);
            viewPager.setClipToPadding(false);

            viewPager.setPadding(Util.dpToPx(context, 16), 0, Util.dpToPx(context, 16), 0);
            viewPager.setPageMargin(Util.dpToPx(context, 8));
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());

        }
    }

    /**
     * 获取首页游戏推荐
     */
    private void getRecommendData(List<MainDataResult.JpBean> response) {
        recommendData.clear();
        recommendData.addAll(response);
        recommendAdapter.notifyDataSetChanged();
    }

    /**
     * 获取首页最新数据
     */
    private void getNewData(List<MainDataResult.NewgameBean> response) {
        newData.clear();
        newData.addAll(response);
        newAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches only on the first resume when lazy loading is on; isInitData keeps later resumes
        // from fetching again.
        if (isLazyLoad() && !isInitData) {
            isInitData = true;
            getData();
        }
    }

    private TextView tvTask;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //游戏大厅
            case R.id.change_image:
            case R.id.change_text:


                // The label text doubles as the end-of-list flag set by initDataTypeGame or the
                // delayed runnable below, so both strings must stay identical.
                if (change_text.getText().toString().equals("请前往游戏大厅查看更多>>")) {

                    if (mainDataResult == null) return;
                    Intent intent = new Intent(getAttachActivity(), GameHallActivity.class);
                    intent.putExtra("edition", edition);
                    // Uses the first recommendation group's name, the same one onResponse shows as
                    // the section title.
                    intent.putExtra("gametype", mainDataResult.getGetrecommendation().get(0).getName());
                    startActivity(intent);
                    return;
                }
                change_image.startAnimation(rotateAnimation);

                // Shows the next batch of up to six starting at nowNumber. Continuing the 14-game
                // example: the first click copies indices 6 to 11 and returns; the second copies
                // 12 and 13, leaves nowNumber at 14 and falls through to the end-of-list branch.
                TypeGamedatas.clear();
                while (nowNumber < SumTypeGamedatas.size()) {
                    if (TypeGamedatas.size() == 6) {
                        TypeGameadapter.notifyDataSetChanged();
                        return;
                    }
                    TypeGamedatas.add(SumTypeGamedatas.get(nowNumber));
                    nowNumber++;
                }
                if (nowNumber == SumTypeGamedatas.size()) {

                    // The label and icon switch one second after the click, while the rotation
                    // started above is running.
                    change_text.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            change_text.setText("请前往游戏大厅查看更多>>");
                        }
                    }, 1000);
                    change_image.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            change_image.setVisibility(View.GONE);
                        }
                    }, 1000);


                }

                TypeGameadapter.notifyDataSetChanged();
                break;
            //代金券大厅
            case R.id.re_djq:
            case R.id.tv_coupon:
                Util.skip(getAttachActivity(), CouponHallActivity.class);
                break;
            //快速预约
            case R.id.tv_book:
                Util.skipWithLogin(getAttachActivity(), BookGameFastActivity.class);
                break;
            //金币夺宝
            case R.id.tv_coin:
                Util.skipWithLogin(getAttachActivity(), CoinTreasureHuntActivity.class);
                break;
            //开服列表
            case R.id.tv_game_opening:
                startActivity(new Intent(getAttachActivity(), GameOpeningListActivity.class));
                break;
            case R.id.tv_rank:
                Intent intent = new Intent(getAttachActivity(), RankActivity.class);
                // Passes the raw index from the arguments, not the mapped edition code.
                intent.putExtra("position", getArguments().getInt("edition", 0));
                startActivity(intent);
                break;
            case R.id.tv_task:
                Util.skipWithLogin(getAttachActivity(), TaskActivity.class);
                break;
        }
    }

}
