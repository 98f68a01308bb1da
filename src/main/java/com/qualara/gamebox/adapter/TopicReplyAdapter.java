/*
 * Binds hot replies inside a topic. An item with null content is an empty marker: it shows only
 * the no-data image. Other rows show the avatar, VIP icon, time, name, reply and like counts, an
 * optional coin reward and the like state. A like tap sends NetWork.setTopicCommentGood unless the
 * item is already liked. Content longer than 100 characters is cut to 97 characters plus "...",
 * and tapping the text or the more view switches between the short and full text.
 */
package com.qualara.gamebox.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.TopicResult;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;

import java.util.List;

import okhttp3.Request;

/**
 * 热门话题内的热门回复
 */
public class TopicReplyAdapter extends BaseQuickAdapter<TopicResult.CommentsBean, BaseViewHolder> implements LoadMoreModule {
    public TopicReplyAdapter(int layoutResId, List<TopicResult.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TopicResult.CommentsBean item) {
        // Stays 0 when svip is outside 0 to 5, and that 0 is still passed to setImageResource.
        int vipIcon = 0;
        // Both branches set both views, so a recycled row switches cleanly between the empty
        // marker and a real reply.
        if (item.getContent() == null) {//评论提示没有评论 content为null
            helper.setVisible(R.id.iv_no_data, true).setVisible(R.id.topic_reply, false);
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)
                    .error(R.drawable.ic_user)
                    .circleCrop();//圆形头像
            // circleCrop makes the avatar round, and the user icon is used while loading and on
            // error.
            Glide.with(getContext()).load(item.getHead()).apply(options).into((ImageView) helper.getView(R.id.user_icon));
            switch (item.getSvip()) {
                case 0:
                    vipIcon = R.mipmap.wan_vip_1;
                    break;
                case 1:
                    vipIcon = R.mipmap.wan_vip_2;
                    break;
                case 2:
                    vipIcon = R.mipmap.wan_vip_3;
                    break;
                case 3:
                    vipIcon = R.mipmap.wan_vip_4;
                    break;
                case 4:
                    vipIcon = R.mipmap.wan_vip_5;
                    break;
                case 5:
                    vipIcon = R.mipmap.wan_vip_6;
                    break;
            }

            // The reply and like counts come from interaction_bar, so a non-empty item needs that
            // object present.
            helper.setVisible(R.id.iv_no_data, false).setVisible(R.id.topic_reply, true)
                    .setText(R.id.reply_time, item.getCreatetime()).setText(R.id.user_name, item.getFull_name())
                    .setText(R.id.reply_num, item.getInteraction_bar().getCount()).setText(R.id.like_num, item.getInteraction_bar().getGood())
                    .setImageResource(R.id.user_vip, vipIcon);

            //评论奖励的金币数
            if ("0".equals(item.getScore())) {
                // Only the exact string "0" hides the reward. Any other value, null included, is
                // shown with "金币", so "5" gives "5金币".
                helper.setVisible(R.id.tv_reward, false);
            } else {
                helper.setVisible(R.id.tv_reward, true).setText(R.id.tv_reward, item.getScore() + "金币");
            }

            // Only 1 counts as liked. Both branches set the icon so that a recycled row is reset.
            if (item.getIsGood() == 1) {//是否点过赞
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            } else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }
            // The listener is set again on every bind so that it refers to this row's item and
            // holder.
            helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An item already marked as liked only shows a toast and sends no request.
                    if (item.getIsGood() == 1) {
                        Toast.makeText(getContext(), "你已经点过赞了哦", Toast.LENGTH_SHORT).show();
                    } else {
                        NetWork.getInstance().setTopicCommentGood(item.getId(), new OkHttpClientManager.ResultCallback<ABResult>() {
                            @Override
                            public void onError(Request request, Exception e) {

                            }

                            @Override
                            public void onResponse(ABResult response) {
                                // A null response changes nothing. Otherwise the server message in
                                // B is toasted whether or not the like succeeded.
                                if (response != null) {
                                    Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                                    if ("1".equals(response.getA())) {
                                        // The new count is item.getGood() plus one, so "3" becomes
                                        // 4. This is a different field from the interaction_bar
                                        // count set at bind time.
                                        int num = Integer.valueOf(item.getGood()) + 1;
                                        helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select).setText(R.id.like_num, num + "");
                                    } else {
                                        // When the server does not return "1", the icon is set
                                        // back to the unliked image.
                                        helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                    }
                                }
                            }
                        });

                    }
                }
            });
            // Content of up to 100 characters is shown whole. At 101 or more it is cut.
            if (item.getContent().length() < 101) {
                helper.setText(R.id.comment_content, item.getContent()); //显示全部  不超过100个字符
                // This clears any listener left from a recycled long-content row.
                // setOnClickListener marks a view clickable even when given null, which is why the
                // next line follows it.
                helper.getView(R.id.comment_content).setOnClickListener(null);
                // Not clickable either, so a tap on the text opens the reply like the rest of the row.
                helper.getView(R.id.comment_content).setClickable(false);
                // The more view is hidden because short content has nothing left to expand.
                helper.getView(R.id.content_more).setVisibility(View.GONE);
            } else {
                // 97 characters plus "..." gives a 100-character synopsis. For example, a
                // 150-character reply shows its first 97 characters.
                final String synopsis = item.getContent().substring(0, 97) + "...";
                final SpannableString ss_synopsis = new SpannableString(synopsis);
                // Only the last three characters, the ellipsis, get the primary color. For a
                // 100-character synopsis that is indices 97 to 100.
                ss_synopsis.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary)), synopsis.length() - 3, synopsis.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.comment_content, ss_synopsis); //显示部分  超过100个字符
                helper.setVisible(R.id.content_more, true);

                View.OnClickListener o = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The view's plain text equals synopsis only while the short form is
                        // shown, so a tap on it expands and any other tap collapses.
                        if (((TextView) helper.getView(R.id.comment_content)).getText().toString().equals(synopsis)) {
                            helper.setText(R.id.comment_content, item.getContent());
                            helper.getView(R.id.content_more).setVisibility(View.GONE);
                        } else {
                            helper.setText(R.id.comment_content, ss_synopsis);
                            helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                        }
                    }
                };
                // The text and the more view share one listener, so tapping either one switches
                // the same state.
                helper.getView(R.id.comment_content).setOnClickListener(o);
                helper.getView(R.id.content_more).setOnClickListener(o);
            }
        }
    }
}
