/*
 * Binds each reply entry of a topic comment to a list row, with paging through LoadMoreModule. An
 * entry whose content is null turns the row into a no-data placeholder. Any other entry gets a
 * circular Glide avatar, a level badge, name, time, like count, an optional coin reward, a like
 * button and a comment body that folds when long. The like button asks NetWork.setTopicCommentGood
 * to record the like and, on a "1" result, updates the row's icon and count in place.
 */
package com.qualara.gamebox.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABResult;
import com.qualara.gamebox.domain.TopicCommentDetail;
import com.qualara.gamebox.network.NetWork;
import com.qualara.gamebox.network.OkHttpClientManager;

import java.util.List;

import okhttp3.Request;

public class TopicSecondReplyAdapter extends BaseQuickAdapter<TopicCommentDetail.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public TopicSecondReplyAdapter(int layoutResId, @Nullable List<TopicCommentDetail.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TopicCommentDetail.CBean.ListsBean item) {

        // A null content is what marks the placeholder row, so this branch hides the reply layout
        // and skips all other binding.
        if (item.getContent() == null) {
            helper.setVisible(R.id.iv_no_data, true).setVisible(R.id.topic_reply, false);
        } else {
            // The user icon drawable shows both while the avatar loads and when it fails to load,
            // and circleCrop makes the avatar round.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.ic_user)//图片加载出来前，显示的图片
                    .error(R.drawable.ic_user)//图片加载失败后，显示的图片
                    .circleCrop();

            Glide.with(getContext()).load(item.getAvatar())
                    .apply(options).into((ImageView) helper.getView(R.id.user_icon));
            int svip = item.getSvip();
            int userVip = 0;
            // Levels 0 to 5 map to badges wan_vip_1 to wan_vip_6, so svip 2 shows wan_vip_3; any
            // other value keeps userVip at 0.
            switch (svip) {
                case 0:
                    userVip = R.mipmap.wan_vip_1;
                    break;
                case 1:
                    userVip = R.mipmap.wan_vip_2;
                    break;
                case 2:
                    userVip = R.mipmap.wan_vip_3;
                    break;
                case 3:
                    userVip = R.mipmap.wan_vip_4;
                    break;
                case 4:
                    userVip = R.mipmap.wan_vip_5;
                    break;
                case 5:
                    userVip = R.mipmap.wan_vip_6;
                    break;
                default:
                    break;
            }
            // The reply icon and reply count stay hidden in this row, even though the count text
            // is still filled in.
            helper.setVisible(R.id.iv_no_data, false).setVisible(R.id.topic_reply, true).setVisible(R.id.iv_reply, false).setVisible(R.id.reply_num, false)
                    .setText(R.id.reply_time, item.getCreatetime()).setText(R.id.user_name, item.getFull_name())
                    .setText(R.id.reply_num, item.getNumber_reply()).setText(R.id.like_num, item.getGood()).setImageResource(R.id.user_vip, userVip);

            if (item.getIsgood() == 1) {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select);
            } else {
                helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
            }

            // A nonzero score shows as a coin label, so a score of 5 reads "5金币"; a score of zero
            // empties and hides the label.
            if (item.getScore() != 0) {
                helper.setText(R.id.tv_reward, item.getScore() + "金币").setGone(R.id.tv_reward, false);
            } else {
                helper.setText(R.id.tv_reward, "").setGone(R.id.tv_reward, true);
            }

            helper.getView(R.id.iv_like).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A reply that is already liked gets a toast and sends no request.
                    if (item.getIsgood() == 1) {
                        Toast.makeText(getContext(), "你已经点过赞了哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    NetWork.getInstance().setTopicCommentGood(item.getId(), new OkHttpClientManager.ResultCallback<ABResult>() {

                        // A failed request leaves the row as it was.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(ABResult response) {
                            if (response != null) {
                                Toast.makeText(getContext(), response.getB(), Toast.LENGTH_SHORT).show();
                                // The response message is shown as a toast whenever a response
                                // arrives, and only "1" counts as success. On success the shown
                                // count is the item's stored string plus one, so "12" becomes 13;
                                // any other code resets the icon to not liked.
                                if ("1".equals(response.getA())) {
                                    // The like count arrives as a string, so a non-numeric value
                                    // makes Integer.parseInt throw here.
                                    int goodNum = Integer.parseInt(item.getGood());
                                    goodNum++;
                                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like_select).setText(R.id.like_num, goodNum + "");
                                } else {
                                    helper.setImageResource(R.id.iv_like, R.mipmap.ic_new_game_comment_like);
                                }
                            }
                        }
                    });

                }
            });
            // Content of at most 100 characters is shown whole. The listener is cleared because a
            // recycled row may still hold the toggle listener from a long entry.
            if (item.getContent().length() < 101) {

                helper.setText(R.id.comment_content, item.getContent());
                helper.getView(R.id.comment_content).setOnClickListener(null);

                helper.getView(R.id.content_more).setVisibility(View.GONE);
            } else {
                // Longer content keeps its first 97 characters and appends "more", giving a
                // 101-character string; the span colors its last 4 characters with colorPrimary.
                final String content = String.format("%s%s", item.getContent().substring(0, 97), "more");

                SpannableString spannableString = new SpannableString(content);
                final ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getContext().getResources().getColor(R.color.colorPrimary));
                spannableString.setSpan(foregroundColorSpan, content.length() - 4, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.comment_content, spannableString).setVisible(R.id.content_more, true);

                // A tap compares the shown text with the folded string. When they match, it shows
                // the full content and hides content_more; otherwise it restores the folded text
                // and shows content_more again.
                View.OnClickListener onClickListener = v -> {
                    String contentTxt = ((TextView) helper.getView(R.id.comment_content)).getText().toString();
                    if (contentTxt.equals(content)) {
                        helper.setText(R.id.comment_content, item.getContent());
                        helper.getView(R.id.content_more).setVisibility(View.GONE);
                    } else {
                        helper.setText(R.id.comment_content, spannableString);
                        helper.getView(R.id.content_more).setVisibility(View.VISIBLE);
                    }
                };
                // The body and the content_more view share this toggle, so tapping either one
                // expands or folds the text.
                helper.getView(R.id.comment_content).setOnClickListener(onClickListener);
                helper.getView(R.id.content_more).setOnClickListener(onClickListener);
            }
        }
    }
}
