/*
 * Binds game comments into rows and lets the user like a comment. Each row shows author, text,
 * time, reply count, avatar and VIP icon, plus a nested RecyclerView of replies that gets a new
 * CommetReplayAdapter on every bind. The reply count, reward score and like state decide which
 * extra views are visible. A like click sends gid and the comment id through
 * GetDataImpl.likeCommentUrl on a background thread, and on success updates both the row's views
 * and the item so later binds agree.
 */
package com.qualara.gamebox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.CommentsResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.Util;
import com.qualara.gamebox.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论和回复的适配器
 */
public class GameDetailsCommentsAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Game id sent with every like request; it is fixed for the adapter's lifetime.
     */
    private String gid;
    private boolean ish5 = false;

    public GameDetailsCommentsAdapter(int layoutResId, List<CommentsResult.CBean.ListsBean> data, String gid) {
        super(layoutResId, data);
        this.gid = gid;
    }

    public GameDetailsCommentsAdapter(int layoutResId, List<CommentsResult.CBean.ListsBean> data, String gid, boolean ish5) {
        super(layoutResId, data);
        this.gid = gid;
        this.ish5 = ish5;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentsResult.CBean.ListsBean item) {

        // Empty list handed to the reply adapter when the comment has no replies.
        List<CommentsResult.CBean.ListsBean.listscomments> listscomments = new ArrayList<>();

        AppCompatRatingBar ratingBar = helper.getView(R.id.ratingbar);
        ratingBar.setVisibility(View.GONE);
        helper.setText(R.id.rv_comments_tv_username, item.getFull_name());
        helper.setText(R.id.rv_comments_tv_comments, item.getContent());
        helper.setText(R.id.rv_comments_tv_time, item.getCreatetime());
        helper.setText(R.id.comment_num, item.getNumber_reply());

        CircleImageView circleImageView = helper.getView(R.id.rv_comments_iv_usericon);
        Glide.with(getContext()).load(item.getAvatar()).apply(new RequestOptions().error(R.drawable.ic_user).placeholder(R.drawable.ic_user)).into(circleImageView);

        // A level of -1 shows no VIP icon; levels 0 to 5 map to the icons wan_vip_1 to wan_vip_6,
        // and other values also show none. The icon is cleared first, so a reused row does not
        // keep another user's.
        helper.setImageDrawable(R.id.rv_comments_iv_vip, null);
        if (item.getSupermemberlevel() != -1) {
            ImageView vip = helper.getView(R.id.rv_comments_iv_vip);

            switch (item.getSupermemberlevel()) {
                case 0:
                    vip.setImageResource(R.mipmap.wan_vip_1);
                    break;
                case 1:
                    vip.setImageResource(R.mipmap.wan_vip_2);
                    break;
                case 2:
                    vip.setImageResource(R.mipmap.wan_vip_3);
                    break;
                case 3:
                    vip.setImageResource(R.mipmap.wan_vip_4);
                    break;
                case 4:
                    vip.setImageResource(R.mipmap.wan_vip_5);
                    break;
                case 5:
                    vip.setImageResource(R.mipmap.wan_vip_6);
                    break;
            }
        }

        // A non-null reply list shows the reply block and binds those replies; an empty but
        // non-null list still shows the block.
        if (item.getListscomments() != null) {

            List<CommentsResult.CBean.ListsBean.listscomments> listscomments1 = item.getListscomments();
            helper.getView(R.id.ll_reply).setVisibility(View.VISIBLE);
            //设置子评论列表
            RecyclerView rv_reply = (RecyclerView) helper.getView(R.id.rv_reply);
            CommetReplayAdapter commetReplayAdapter = new CommetReplayAdapter(listscomments1);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_reply.setLayoutManager(linearLayoutManager);
            rv_reply.setAdapter(commetReplayAdapter);
        }else {
            helper.getView(R.id.ll_reply).setVisibility(View.GONE);
            RecyclerView rv_reply = (RecyclerView) helper.getView(R.id.rv_reply);
            CommetReplayAdapter commetReplayAdapter = new CommetReplayAdapter(listscomments);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            rv_reply.setLayoutManager(linearLayoutManager);
            rv_reply.setAdapter(commetReplayAdapter);
        }


        //显示更多回复小点
        if (!item.getNumber_reply().equals("0")) {
            if (Integer.valueOf(item.getNumber_reply()) < 4) {
                helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_reply_num).setVisibility(View.VISIBLE);
            }
        } else {
            helper.getView(R.id.tv_reply_num).setVisibility(View.GONE);
        }

        //显示打赏控制
        if (item.getScore() != null) {
            if (!item.getScore().equals("0")) {
                helper.getView(R.id.rl_reward).setVisibility(View.VISIBLE);
                helper.setText(R.id.rv_comments_tv_coin, item.getScore());
            } else {
                helper.getView(R.id.rl_reward).setVisibility(View.GONE);
            }
        }

        TextView tvLike = helper.getView(R.id.comment_item_like_num);
        tvLike.setText(item.getGood());

        ImageView imgLike = helper.getView(R.id.comment_item_like);

        // The like icon follows isgood, where 1 means liked, so a rebind after a successful like
        // shows the selected icon.
        if (item.getIsgood() == 1){
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        }else {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }

        LinearLayout ll_like = helper.getView(R.id.comment_item_like_parent);
        ll_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tvLike, imgLike and item are captured from this bind, so the result updates the
                // views and data that were current when the row was bound.
                new AsyncTask<Void, Void, ABResult>() {
                    @Override
                    protected ABResult doInBackground(Void... voids) {
                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABResult abResult) {
                        super.onPostExecute(abResult);
                        // A null result ends silently, with no toast and no change.
                        if (abResult == null) {
                            return;
                        }

                        // Only an a of "1" counts as success; any other value only shows the
                        // message in b.
                        if (abResult.getA().equals("1")) {
                            //点赞成功
                            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            Util.toast(getContext(),abResult.getB());

                            // The new count is derived from the item's string, so "12" becomes 13,
                            // and it is written to both the text view and the item so that later
                            // binds show 13.
                            int like_num = Integer.parseInt(item.getGood());
                            tvLike.setText("" + (like_num + 1));
                            item.setGood("" + (like_num + 1));
                            // Storing isgood = 1 makes the next bind of this comment show the
                            // liked icon.
                            item.setIsgood(1);
                        }else {
                            //点赞失败
                            Util.toast(getContext(),abResult.getB());
                        }

                    }
                }.execute();

            }
        });


    }
}
