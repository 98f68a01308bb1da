/*
 * Binds reply rows in a comment list. Each row gets the avatar, name, content, time, like count, a
 * VIP icon for the member level, and a like icon chosen by the item's isgood flag. Tapping the
 * like area sends a like request on an AsyncTask that uses the gid and ish5 fields. On success it
 * updates the icon, the shown count and the item's isgood flag, and it toasts the server message
 * either way.
 */
package com.qualara.gamebox.adapter;

import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.List;

public class SecondCommentAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The game id is set once in the constructor and sent with every like request.
     */
    private String gid;
    /**
     * Stays false when the two-argument constructor is used. It is forwarded as the first argument
     * of likeCommentUrl.
     */
    private boolean ish5 = false;

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> lists, String gid) {
        super(R.layout.item_second_comments, lists);
        this.gid = gid;
    }

    public SecondCommentAdapter(List<CommentsResult.CBean.ListsBean> lists, String gid, boolean ish5) {
        super(R.layout.item_second_comments, lists);
        this.ish5 = ish5;
        this.gid = gid;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentsResult.CBean.ListsBean item) {
        CircleImageView rv_comments_iv_usericon = helper.getView(R.id.rv_comments_iv_usericon);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user);
        // asBitmap decodes a still bitmap, so an animated avatar shows a single frame. The user
        // icon doubles as placeholder and error image.
        Glide.with(getContext()).asBitmap().load(item.getAvatar()).apply(options).into(rv_comments_iv_usericon);
        helper.setText(R.id.rv_comments_tv_username, item.getFull_name())//评论者昵称
                .setText(R.id.rv_comments_tv_comments, item.getContent())//评论的内容
                .setText(R.id.rv_comments_tv_time, item.getCreatetime())//评论的时间
                .setText(R.id.comment_item_like_num, item.getGood());

        // Levels 0 to 5 map to wan_vip_1 through wan_vip_6. Any other level sets no image, so the
        // view keeps whatever it last showed.
        ImageView rv_comments_iv_vip = helper.getView(R.id.rv_comments_iv_vip);
        //VIP等级图标
        switch (item.getSupermemberlevel()) {
            case 0:
                rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_1);
                break;
            case 1:
                rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_2);
                break;
            case 2:
                rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_3);
                break;
            case 3:
                rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_4);
                break;
            case 4:
                rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_5);
                break;
            case 5:
                rv_comments_iv_vip.setImageResource(R.mipmap.wan_vip_6);
                break;
        }


        /***
         * 点赞
         */
        final TextView tvLike = helper.getView(R.id.comment_item_like_num);
        final ImageView imgLike = helper.getView(R.id.comment_item_like);
        // Both branches set an image, so a recycled row is reset. Only the value 1 counts as
        // liked.
        if (item.getIsgood() == 1) {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
        } else {
            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like);
        }

        LinearLayout likeLL = helper.getView(R.id.comment_item_like_parent);
        // A new listener is set on each bind so that it captures this row's item and views and not
        // those of an earlier item.
        likeLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs in doInBackground, off the main thread. onPostExecute runs on
                // the main thread, where the views may be changed.
                new AsyncTask<Void, Void, ABResult>() {
                    @Override
                    protected ABResult doInBackground(Void... voids) {
                        // Sends the H5 flag, the game id held by the adapter and this comment's
                        // id.
                        return GetDataImpl.getInstance(getContext()).likeCommentUrl(ish5, gid, item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABResult abcResult) {
                        super.onPostExecute(abcResult);
                        // A result of "1" marks success. The B field holds the message toasted in
                        // both branches.
                        if (abcResult.getA().equals("1")) {//点赞成功 更新UI
                            imgLike.setImageResource(R.mipmap.ic_new_game_comment_like_select);
                            Util.toast(getContext(), abcResult.getB());
                            // The shown count is the item's good string plus one, so "7" becomes
                            // 8. Only isgood is written back to the item; its good value is left
                            // as it was.
                            int num = Integer.parseInt(item.getGood()) + 1;
                            tvLike.setText("" + num);
                            // Storing the flag makes a later bind of this row draw the selected
                            // icon.
                            item.setIsgood(1);
                        } else {
                            Util.toast(getContext(), abcResult.getB());
                        }

                    }
                }.execute();
            }
        });
    }
}
