/*
 * Fills the introduction tab of a game page from a GameDetail posted on EventBus. The tab has an
 * excerpt that folds and unfolds, a strip of screenshots that open an image viewer, a VIP level
 * table that folds to six rows, and a row of up to four suggested games that can be refreshed. The
 * fragment registers when its view is made and unregisters in onDestroy. The first event stores
 * the detail and runs initView, initData and changeGame in that order, because initVip reads the
 * stored detail and the later steps use the views initView finds.
 */
package com.qualara.gamebox.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ChangeGameResult;
import com.qualara.gamebox.domain.GameDetail;
import com.qualara.gamebox.domain.ImageBean;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.util.APPUtil;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameIntroduceFragment extends BaseFragment implements OnClickListener{
    /**
     * Screenshot URLs taken from the detail. The tap handler rebuilds ImageBean items from this
     * list, so the viewer receives every picture.
     */
    private List<String> imgData = new ArrayList<>();
    private RecyclerView rvPic;
    private RecyclerView rvVip;
    private TextView tvIntroduce;
    private ImageView ivSwitchIntroduce;
    private LinearLayout llGuess;
    private VipAdapter vipAdapter;
    /**
     * Starts empty and is replaced by the posted detail before any view reads it.
     */
    private GameDetail data = new GameDetail();
    /**
     * Largest number of VIP rows shown while the table is folded.
     */
    private static final int VIP_SIZE = 6;
    private ImageView ivRefresh;
    /**
     * Set in initData, so only the first posted GameDetail builds the views and is kept. Later
     * events, such as the detail of a game opened from this page, leave it alone.
     */
    private boolean isLoad = false;
    /**
     * Game id from the arguments, sent with every suggestion request.
     */
    private String gid;
    private RotateAnimation refresh;

    /**
     * Only gid goes into the arguments, and onCreate reads it back.
     */
    public static Fragment getInstance(String gid, boolean isH5){


        GameIntroduceFragment mfragment = new GameIntroduceFragment();
        Bundle args = new Bundle();
        args.putString("gid", gid);
        mfragment.setArguments(args);
        return mfragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            gid = bundle.getString("gid");
        }
    }

    /**
     * Runs on the thread that posted the event, so the detail must be posted from the main thread,
     * since this handler builds views.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventComments(GameDetail data){
        if (!isLoad){
            this.data = data;
            initView();
            initData();
            changeGame();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragment_view = inflater.inflate(R.layout.fragment_game_introduce, container, false);
        // Registration is checked first, so a view rebuilt while the fragment lives does not
        // register it twice.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return fragment_view;
    }



    private void changeGame(){
        // Both callbacks stop the spinning refresh icon before doing anything else.
        NetWork.getInstance().getGameDetailsChangeGame(gid, "0",
                APPUtil.getAgentId(context),
                new OkHttpClientManager.ResultCallback<List<ChangeGameResult>>() {

            @Override
            public void onError(Request request, Exception e) {
                ivRefresh.clearAnimation();
            }

            @Override
            public void onResponse(List<ChangeGameResult> body) {
                ivRefresh.clearAnimation();
                // A reply that comes after the page was left has no context to build cells with.
                if (body == null || !isAdded()) {
                    return;
                }
                // Earlier cells are removed, so a refresh replaces the row instead of making it
                // longer.
                llGuess.removeAllViews();
                // At most four suggestions are shown; for example, seven results give four cells
                // and two results give two.
                int count = body.size() > 4 ? 4 : body.size();
                for (int i = 0; i < count; i++) {
                    addGuessGame(body.get(i), llGuess);
                }
            }
        });
    }

    /**
     * 添加猜你喜欢
     */
    private void addGuessGame(final ChangeGameResult game, ViewGroup llGuess) {
        // The cell is inflated without a parent, so it has no layout params until addView gives it
        // default LinearLayout ones.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.game_layout, null);
        ImageView sdvGame = (ImageView) v.findViewById(R.id.game_item_sdv);
        Glide.with(this)
                .load(game.getPic1())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder))
                .into(sdvGame);
        ((TextView) v.findViewById(R.id.tv_game_name)).setText(game.getGamename());
        llGuess.addView(v);
        // The params are read only after addView, once they exist, and weight 1 splits the row
        // evenly among the cells.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        layoutParams.weight = 1;
        v.setLayoutParams(layoutParams);
        // A suggestion counts as H5 when its flag is the string "1".
        v.setOnClickListener(v1 -> Util.skipGame(context, game.getId(), "1".equals(game.getH5())));
    }

    private void initData() {
        isLoad = true;
        tvIntroduce.setText(data.getC().getExcerpt());
        // Waits 500 ms for the text to be laid out. It then shows the unfold arrow only when the
        // third line is cut short, meaning the excerpt is longer than the folded view.
        tvIntroduce.postDelayed(() -> ivSwitchIntroduce.setVisibility(tvIntroduce.getLayout().getEllipsisCount(2) == 0 ? View.GONE : View.VISIBLE), 500);
        // URLs are appended, which works because isLoad lets this run only once per fragment.
        for (int i = 0; i < data.getC().getPhoto().size(); i++) {
            imgData.add(data.getC().getPhoto().get(i).getUrl());
        }
        GamePicAdapter adapter = new GamePicAdapter(imgData);
        adapter.setOnItemClickListener((a, v, p) -> {
            // Tapping screenshot p opens the viewer on all screenshots, starting at index p.
            List<ImageBean> list = new ArrayList<>();
            for (String path : imgData) {
                list.add(new ImageBean(path));
            }
            Util.skipImage(context, list, p);
        });
        rvPic.setAdapter(adapter);
    }
    private void initView() {
        rvPic = (RecyclerView) fragment_view.findViewById(R.id.rv_pic);
        rvPic.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        tvIntroduce = (TextView) fragment_view.findViewById(R.id.tv_introduce);
        tvIntroduce.setOnClickListener(this);
        ivSwitchIntroduce = (ImageView) fragment_view.findViewById(R.id.iv_switch_introduce);
        ivSwitchIntroduce.setOnClickListener(this);
        llGuess = (LinearLayout) fragment_view.findViewById(R.id.ll_guess);
        initVip();
        ivRefresh = (ImageView) fragment_view.findViewById(R.id.iv_refresh);
        ivRefresh.setOnClickListener(this);
        fragment_view.findViewById(R.id.tv_refresh).setOnClickListener(this);
        // One full turn per second around the icon's centre, repeated until clearAnimation in
        // changeGame's callbacks stops it.
        refresh = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refresh.setDuration(1000);
        refresh.setRepeatCount(Animation.INFINITE);
        refresh.setFillAfter(true);
        refresh.setStartOffset(0);
        ivRefresh.setAnimation(refresh);
    }


    private void initVip() {
        rvVip = (RecyclerView) fragment_view.findViewById(R.id.rv_vip);
        rvVip.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter starts with the full VIP list; later steps may swap in a shorter copy and
        // add a footer.
        vipAdapter = new VipAdapter(data.getC().getVip());
        rvVip.setAdapter(vipAdapter);
        // With a summary, the summary text is shown; without one, the table gets the empty view.
        if (!TextUtils.isEmpty(data.getC().getVipsummary())) {
            TextView vipSummary = (TextView) fragment_view.findViewById(R.id.tv_vip_summary);
            vipSummary.setText(data.getC().getVipsummary());
            vipSummary.setVisibility(View.VISIBLE);
        } else {
            vipAdapter.setEmptyView(R.layout.layout_empty);
        }
        // A missing or empty list stops here, so no footer or border is added.
        if (data.getC().getVip() == null || data.getC().getVip() == null || data.getC().getVip().size() == 0) {
            return;
        }
        // The first entry becomes the header row (type 0) and the rest become plain rows (type 1),
        // matching VipAdapter's layouts.
        for (int i = 0; i < data.getC().getVip().size(); i++) {
            if (i == 0) {
                data.getC().getVip().get(i).setItemType(0);
            } else {
                data.getC().getVip().get(i).setItemType(1);
            }
        }

        // Longer lists start folded, and rvVip's selected flag records folded (false) or expanded
        // (true). For example, nine entries show six with a "more" footer. Shorter lists show
        // every entry with a "no more" footer.
        if (data.getC().getVip().size() > VIP_SIZE) {
            changeVipSize(false);
            rvVip.setSelected(false);
        } else {
            vipAdapter.setNewData(data.getC().getVip());
            View footerView = LayoutInflater.from(context).inflate(R.layout.layout_game_gift_no_more, null);
            // Removes any earlier footer, so only one is shown.
            vipAdapter.removeAllFooterView();
            vipAdapter.addFooterView(footerView);

        }
        rvVip.setBackgroundResource(R.drawable.line_game_vip);
    }

    /**
     * 改变 vip 条目大小
     */
    private void changeVipSize(boolean less) {
        View footerView;
        // The old footer is removed first, so repeated toggles keep a single footer.
        vipAdapter.removeAllFooterView();
        // true shows every entry with a "less" footer. false shows the first VIP_SIZE entries with
        // a "more" footer, so it needs more than VIP_SIZE entries, which initVip checks before
        // folding.
        if (less) {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_less, null);
            vipAdapter.setNewInstance(data.getC().getVip());
        } else {
            footerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_game_gift_foot_more, null);
            List<GameDetail.CBean.VipBean> vipData = new ArrayList<>();
            // The rows are copied into a new list, so the stored detail keeps every entry for the
            // next expand.
            for (int i = 0; i < VIP_SIZE; i++) {
                vipData.add(data.getC().getVip().get(i));
            }
            vipAdapter.setNewInstance(vipData);
        }
        footerView.setOnClickListener(v -> {
            // A folded list, with the flag false, expands on the first tap, and the flag then
            // records it expanded.
            changeVipSize(!rvVip.isSelected());
            rvVip.setSelected(!rvVip.isSelected());
        });
        vipAdapter.addFooterView(footerView);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_refresh:
            case R.id.tv_refresh:
                // The icon spins until the new suggestions or an error arrive.
                ivRefresh.startAnimation(refresh);
                changeGame();
                break;
            case R.id.iv_switch_introduce:
            case R.id.tv_introduce:
                // Three lines means the folded state, so it unfolds to 300 lines with the arrow
                // turned to 90 degrees. Any other count folds back to 3 lines with the arrow at
                // 270 degrees.
                if (tvIntroduce.getLineCount() == 3){
                    ivSwitchIntroduce.setRotation(90);
                    tvIntroduce.setMaxLines(300);
                }else {
                    ivSwitchIntroduce.setRotation(270);
                    tvIntroduce.setMaxLines(3);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Maps item type 0 to the header layout and type 1 to the row layout. Both are filled with the
     * level in tv_1 and the condition in tv_2.
     */
    private class VipAdapter extends BaseMultiItemQuickAdapter<GameDetail.CBean.VipBean, BaseViewHolder> {
        public VipAdapter(List<GameDetail.CBean.VipBean> data) {
            super(data);
            addItemType(1, R.layout.item_game_vip);
            addItemType(0, R.layout.layout_game_vip_head);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDetail.CBean.VipBean item) {
            helper.setText(R.id.tv_1, item.getViplevel())
                    .setText(R.id.tv_2, item.getCondition());
        }
    }
    /**
     * Cells of the screenshot strip, loaded by URL with 10 dp rounded corners and the placeholder
     * shown while loading and on error.
     */
    private class GamePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        GamePicAdapter(@Nullable List<String> data) {
            super(R.layout.jianjieimgitem_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder)
                    .transform(new RoundedCorners(Util.dpToPx(getContext(), 10)));
            Glide.with(getContext())
                    .load(item)
                    .apply(options)
                    .into((ImageView) helper.getView(R.id.sdv_jianjie));
        }
    }
}
