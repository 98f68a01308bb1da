/*
 * Shows a game's rating summary, its strategy articles and a paged list of comments with nested
 * replies. getInstance puts gid, ish5 and gamename into the arguments. onCreateView reads them
 * back and then runs initView (finds views and installs the scroll listener), initlist (the
 * strategy list) and initData (resets paging, starts the first comment request and sets up the
 * comment adapter). getCommentsData fills the rating header, the strategy list and the first page
 * when pagecode is 1, and appends later pages otherwise. It then advances pagecode and sets
 * isDateOver at the last page. Reaching the bottom of the NestedScrollView requests the next page.
 * Tapping a comment opens its detail screen, and tapping the like button sends a like request in
 * the background.
 */
package com.qualara.gamebox.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.databinding.FragmentCommentsBinding;
import com.qualara.gamebox.databinding.ItemGameCommentBinding;
import com.qualara.gamebox.dialog.WaitDialog;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.domain.GameDtailsCommentResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;
import com.qualara.gamebox.ui.CommentDetailActivity;
import com.qualara.gamebox.ui.GameDetailActivity;
import com.qualara.gamebox.ui.MessageDetailsActivity;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class CommentsFragment extends BaseFragment {
    private RecyclerView rvComments;

    private ListAdapter listAdapter;
    /**
     * Per instance; read back from the arguments in onCreateView.
     */
    private String gid;
    /**
     * Selects the H5 variant of the comment and like requests. It is also passed on to the comment
     * detail screen.
     */
    private boolean ish5 = false;
    private WaitDialog waitDialog;
    private FragmentCommentsBinding mBinding;
    private List<GameDtailsCommentResult.CBean.CommentsBean.ListsBean> mCommentsDatas;
    private NestedScrollView scrollView;
    private TextView gamename;
    private String gamenamestring;
    /**
     * Receives the jump when the game Q&A title is tapped.
     */
    private GameDetailActivity.CommentAnswer commentAnswer;
    private RecyclerView strategy_list;
    private DetailsStrategyAdapter strateAdapter;
    /**
     * Next comment page to request. It is raised only after a non-null response, not before the
     * request.
     */
    private int pagecode = 1;
    private ProgressBar pb_1;
    private ProgressBar pb_2;
    private ProgressBar pb_3;
    private ProgressBar pb_4;
    private ProgressBar pb_5;
    private TextView score_number;
    private TextView game_score;
    private AppCompatRatingBar ratingbar;
    /**
     * Total number of ratings across all five score buckets, used as the maximum of every rating
     * bar.
     */
    private int maxscore = 0;
    /**
     * Backing list for DetailsStrategyAdapter. It is filled only from the page-1 response and
     * cleared in initData.
     */
    private List<GameDtailsCommentResult.CBean.DatanewsBean.GlBean> StrategyData = new ArrayList<>();

    /**
     * The framework recreates fragments through this no-argument constructor, which is why the
     * values that must survive recreation are stored in the arguments.
     */
    public CommentsFragment() {
    }

    /**
     * gid, ish5 and gamename go into the arguments and are read back in onCreateView;
     * commentAnswer lives in an instance field and is not kept in the arguments.
     */
    public static Fragment getInstance(String gid, boolean ish5, GameDetailActivity.CommentAnswer commentAnswer, String gamename
    ) {
        CommentsFragment fragment = new CommentsFragment();
        fragment.commentAnswer = commentAnswer;
        Bundle args = new Bundle();
        fragment.gid = gid;
        fragment.ish5 = ish5;
        fragment.gamenamestring = gamename;
        args.putString("gid", gid);
        args.putBoolean("ish5", ish5);
        args.putString("gamename", gamename);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_comments, container, false);
        fragment_view = mBinding.getRoot();
        if (getArguments() != null) {
            gid = getArguments().getString("gid");
            // The defaults fall back to the values getInstance already put in the fields.
            ish5 = getArguments().getBoolean("ish5", ish5);
            gamenamestring = getArguments().getString("gamename", gamenamestring);
        }
        initView();
        initlist();
        initData();
        return fragment_view;
    }

    private void initlist() {
        strategy_list = fragment_view.findViewById(R.id.strategy_list);
        strategy_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        strateAdapter = new DetailsStrategyAdapter(StrategyData);
        strategy_list.setAdapter(strateAdapter);
        strateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, MessageDetailsActivity.class);
                // The article URL is read from StrategyData at the clicked position, so this list
                // and the adapter's data must stay in step.
                intent.putExtra("url", StrategyData.get(position).getOpenurl());

                startActivity(intent);
            }
        });
    }

    private void initData() {
        mCommentsDatas = new ArrayList<>();
        // Resets the paging state so every initData starts again from page 1 with an empty
        // strategy list.
        pagecode = 1;
        isDateOver = false;
        StrategyData.clear();
        getCommentsData();
        listAdapter = new ListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvComments.setHasFixedSize(true);
        // A null item animator stops change animations when rows are appended or rebound.
        rvComments.setItemAnimator(null);
        rvComments.setLayoutManager(manager);
        rvComments.setAdapter(listAdapter);

        // The empty layout appears while the comment list has no items.
        listAdapter.setEmptyView(R.layout.layout_empty);

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
//点击评论，进入评论详情

            EventBus.getDefault().postSticky(movedata(listAdapter.getItem(position)));
            Intent intent = new Intent(context, CommentDetailActivity.class);
            intent.putExtra("ish5", ish5);
            intent.putExtra("gid", gid);
            startActivity(intent);
        });
        // tv_good must be registered here, or the child click listener below never fires for it.
        listAdapter.addChildClickViewIds(R.id.tv_good);
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //点击点赞
            if (view.getId() == R.id.tv_good) {
                new FunCommentPraise(position).execute();
            }
        });


    }

    private void initView() {
        scrollView = fragment_view.findViewById(R.id.scrollView);
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 判断滚动到底部
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    //还有更多数据时请求下一页
                    if (!isDateOver) {
                        getCommentsData();
                    }
                }

            }
        });

//游戏问答
        gamename = fragment_view.findViewById(R.id.gamename);
        gamename.setText(gamenamestring + " 游戏问答");
        gamename.setOnClickListener(v -> {
            // commentAnswer is null when the fragment was built without getInstance. The tap then
            // does nothing.
            if (commentAnswer != null) {
                commentAnswer.jump();
            }
        });
        pb_1 = fragment_view.findViewById(R.id.pb_1);
        pb_2 = fragment_view.findViewById(R.id.pb_2);
        pb_3 = fragment_view.findViewById(R.id.pb_3);
        pb_4 = fragment_view.findViewById(R.id.pb_4);
        pb_5 = fragment_view.findViewById(R.id.pb_5);
        score_number = fragment_view.findViewById(R.id.score_number);
        ratingbar = fragment_view.findViewById(R.id.ratingbar);
        game_score = fragment_view.findViewById(R.id.game_score);

        pb_1 = fragment_view.findViewById(R.id.pb_1);
        pb_2 = fragment_view.findViewById(R.id.pb_2);
        pb_3 = fragment_view.findViewById(R.id.pb_3);
        pb_4 = fragment_view.findViewById(R.id.pb_4);
        pb_5 = fragment_view.findViewById(R.id.pb_5);
        rvComments = fragment_view.findViewById(R.id.fragment_comments);

    }

    /**
     * Copies a comment into the type the detail screen expects. The four dataflag flags are copied
     * into a new DataflagBean, and good and id are turned into strings.
     */
    private CommentsResult.CBean.ListsBean movedata(GameDtailsCommentResult.CBean.CommentsBean.ListsBean data) {
        CommentsResult.CBean.ListsBean bean = new CommentsResult.CBean.ListsBean();
        CommentsResult.CBean.ListsBean.DataflagBean dataflagBean = new CommentsResult.CBean.ListsBean.DataflagBean();
        dataflagBean.setFz(data.getDataflag().getFz());
        dataflagBean.setPl(data.getDataflag().getPl());
        dataflagBean.setQd(data.getDataflag().getQd());
        dataflagBean.setTh(data.getDataflag().getTh());
        bean.setAvatar(data.getAvatar());
        bean.setContent(data.getContent());
        bean.setCreatetime(data.getCreatetime());
        bean.setDataflag(dataflagBean);
        bean.setFull_name(data.getFull_name());
        bean.setGood("" + data.getGood());
        bean.setId("" + data.getId());
        bean.setIsgood(data.getIsgood());
        return bean;
    }

    private boolean isDateOver = false;

    //获取评论数据
    private void getCommentsData() {
        // The wait dialog is shown only for later pages. The first page loads without it.
        if (pagecode > 1) {
            waitDialog = new WaitDialog(context);
            waitDialog.show();
        }

        NetWork.getInstance().getH5CommentUrl(ish5, gid, pagecode, new OkHttpClientManager.ResultCallback<GameDtailsCommentResult>() {
            @Override
            public void onError(Request request, Exception e) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                listAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(GameDtailsCommentResult result) {
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                if (result != null && result.getC() != null) {
                    if (pagecode == 1) {
                        // Sums the five bucket counts. For example, 10, 5, 3, 1 and 1 give 20,
                        // which becomes the max of each bar and the comment count shown.
                        maxscore = result.getC().getGame().getScorenumber1() + result.getC().getGame().getScorenumber2() + result.getC().getGame().getScorenumber3() + result.getC().getGame().getScorenumber4() +
                                result.getC().getGame().getScorenumber5();
                        game_score.setText("" + result.getC().getGame().getScoreavg());
                        // The average is halved for the star bar, so 8.6 shows as 4.3 stars.
                        ratingbar.setRating(result.getC().getGame().getScoreavg() / 2.0F);
                        score_number.setText((result.getC().getGame().getScorenumber1() + result.getC().getGame().getScorenumber2() + result.getC().getGame().getScorenumber3() + result.getC().getGame().getScorenumber4() +
                                result.getC().getGame().getScorenumber5()) + "次评论");
                        pb_1.setMax(maxscore);
                        pb_2.setMax(maxscore);
                        pb_3.setMax(maxscore);
                        pb_4.setMax(maxscore);
                        pb_5.setMax(maxscore);
                        // Buckets map onto the bars in reverse: scorenumber1 goes to pb_5 and
                        // scorenumber5 goes to pb_1.
                        pb_5.setProgress(result.getC().getGame().getScorenumber1());
                        pb_4.setProgress(result.getC().getGame().getScorenumber2());
                        pb_3.setProgress(result.getC().getGame().getScorenumber3());
                        pb_2.setProgress(result.getC().getGame().getScorenumber4());
                        pb_1.setProgress(result.getC().getGame().getScorenumber5());
//填充游戏攻略
                        if (result.getC().getDatanews() != null) {
                            if (result.getC().getDatanews().getGl().size() > 0) {
                                StrategyData.addAll(result.getC().getDatanews().getGl());
                                strateAdapter.notifyDataSetChanged();
                            }
                        }
                        mBinding.setData(result.getC());
                        // The first page replaces whatever the adapter held. Later pages are
                        // appended below.
                        listAdapter.setNewInstance(result.getC().getComments().getLists());
                    } else {
                        if (result.getC().getComments().getLists().size() > 0) {
                            listAdapter.addData(result.getC().getComments().getLists());
                            listAdapter.notifyDataSetChanged();
                        }
                    }
                    // Advances after every non-null result, even one with no comments, so the next
                    // scroll asks for the following page.
                    pagecode++;
                    // The greater-or-equal test also stops paging if the server reports a page
                    // beyond the total.
                    if (result.getC().getComments().getNow_page() >= result.getC().getComments().getTotal_page()) {
                        isDateOver = true;
                    }
                }

            }
        });
    }

    //点赞
    class FunCommentPraise extends AsyncTask<Void, Void, ABResult> {
        /**
         * Position captured when the like was tapped. The item is read from the adapter at this
         * position both in the background and after the result.
         */
        private int position;

        public FunCommentPraise(int position) {
            this.position = position;
        }

        @Override
        protected ABResult doInBackground(Void... voids) {

            GetDataImpl getData = GetDataImpl.getInstance(getContext());

            // Runs off the main thread. The comment id comes from the item at the captured
            // position, and ish5 and gid pick the game and endpoint.
            ABResult result = getData.likeCommentUrl(ish5, gid, "" + listAdapter.getItem(position).getId());
            return result;
        }

        @Override
        protected void onPostExecute(ABResult abResult) {
            super.onPostExecute(abResult);
            // The server message in B is shown whatever the outcome.
            Util.toast(getContext(), abResult.getB());
            // Only status "1" counts as success. The item's like count then goes up by one and it
            // is marked as liked in place.
            if ("1".equals(abResult.getA())) {
                GameDtailsCommentResult.CBean.CommentsBean.ListsBean item = listAdapter.getItem(position);
                int good = item.getGood();
                item.setGood(good + 1);
                item.setIsgood(1);
            }
        }
    }

    /*
     * 游戏攻略适配器
     * */
    class DetailsStrategyAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.DatanewsBean.GlBean, BaseViewHolder> implements LoadMoreModule {
        public DetailsStrategyAdapter(List<GameDtailsCommentResult.CBean.DatanewsBean.GlBean> data) {
            super(R.layout.item_game_activity, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDtailsCommentResult.CBean.DatanewsBean.GlBean item) {
            helper.setText(R.id.activity_name, item.getPost_title())
                    .getView(R.id.activity_name).setSelected(true);
        }
    }

    //回复列表
    class CommetReplayAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean, BaseViewHolder> implements LoadMoreModule {
        /**
         * Renders one reply as the author's name plus the content with a colon in front.
         */
        public CommetReplayAdapter(List<GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean> datas) {
            super(R.layout.item_comments_reply, datas);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameDtailsCommentResult.CBean.CommentsBean.ListsBean.ListscommentsBean item) {
            helper.setText(R.id.reply_name, item.getFull_name())
                    .setText(R.id.reply_content, "：" + item.getContent());
        }
    }

    //评论列表
    class ListAdapter extends BaseQuickAdapter<GameDtailsCommentResult.CBean.CommentsBean.ListsBean, BaseDataBindingHolder<ItemGameCommentBinding>> implements LoadMoreModule {
        /**
         * No initial list is given. Items arrive through setNewInstance for page 1 and addData for
         * later pages.
         */
        public ListAdapter() {
            super(R.layout.item_game_comment);
        }

        @Override
        protected void convert(BaseDataBindingHolder<ItemGameCommentBinding> holder, GameDtailsCommentResult.CBean.CommentsBean.ListsBean data) {
            ItemGameCommentBinding binding = holder.getDataBinding();
            if (binding != null) {
                binding.setData(data);
                // A nested reply adapter is attached only when the comment has at least one reply.
                if (data.getListscomments() != null) {
                    if (data.getListscomments().size() > 0) {
                        binding.rv.setAdapter(new CommetReplayAdapter(data.getListscomments()));
                    }
                }
                // Applies the binding immediately so the row shows this comment's data before it
                // is laid out.
                binding.executePendingBindings();
            }
        }
    }


}
