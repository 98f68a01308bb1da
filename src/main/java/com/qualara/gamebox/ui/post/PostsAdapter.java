/*
 * Binds each post in a feed list to one row: author name, body, time and the like, comment and
 * share counts, a circular avatar, an optional picture, a shortened body, an optional topic label
 * and a liked state. BaseQuickAdapter calls convert for every row it shows, and implementing
 * LoadMoreModule gives the owning list access to the library's load-more module. Tapping the topic
 * opens PostTopicFastActivity with a TopicResult.CBean built from the post's title and topic id.
 * Tapping the avatar opens PersonFastActivity when MyApplication.isLogined is set, and the login
 * screen otherwise.
 */
package com.qualara.gamebox.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.ui.LoginActivity;
import com.qualara.gamebox.util.MyApplication;
import com.qualara.gamebox.util.Util;

import java.util.List;

public class PostsAdapter extends BaseQuickAdapter<PostListResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public PostsAdapter(int layoutResId, @Nullable List<PostListResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostListResult.CBean.ListsBean item) {

        helper.setText(R.id.tv_username, item.getUser_nicename())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime())
                .setText(R.id.tv_set_good, item.getGood())
                .setText(R.id.tv_comment, item.getTotal())
                .setText(R.id.tv_share, item.getShare());


        // Both the placeholder and the error image are the default user icon, so a missing or
        // failed avatar still shows a circular user picture.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop()
                ;

        Glide.with(getContext())
                .load(item.getAvatar())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_user));

        // Both branches are needed because rows are recycled: without setGone(true) a row reused
        // from a post with a picture would keep showing the old image. The picture is requested at
        // the width and height the post itself reports.
        if (item.getPic() != null) {
            Glide.with(getContext())
                    .load(item.getPic().getUrl())
                    .apply(new RequestOptions().override(item.getPic().getWidth(), item.getPic().getHeight()))
                    .into((ImageView) helper.getView(R.id.iv_content));

            helper.setGone(R.id.iv_content, false);
        } else {
            helper.setGone(R.id.iv_content, true);
        }

        // Overwrites the raw content set above with a one-paragraph preview: each newline becomes
        // two spaces, and anything over 75 characters is cut. For example, a 100-character body
        // becomes its first 75 characters plus "...", which is 78 characters in all.
        String content = item.getContent().replace("\n", "  ");
        if (content.length() > 75) {
            content = content.substring(0, 75) + "...";
        }

        helper.setText(R.id.tv_content, content);

        // A null or empty title hides the label and clears its text so a recycled row shows no
        // stale topic. The click listener is set on each bind, so it always captures the current
        // item.
        if (item.getTitle() == null || item.getTitle().length() == 0) {
            helper.setText(R.id.tv_topic, "").setGone(R.id.tv_topic, true);
        } else {
            helper.setText(R.id.tv_topic, item.getTitle()).setGone(R.id.tv_topic, false);
            helper.getView(R.id.tv_topic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), PostTopicFastActivity.class);
                    TopicResult.CBean bean = new TopicResult.CBean();
                    bean.setTitle(item.getTitle());
                    bean.setId(item.getTopicid());
                    intent.putExtra("data", bean);
                    getContext().startActivity(intent);

                }
            });
        }

        TextView textView = helper.getView(R.id.tv_set_good);
        // The like view is selected only when is_good is exactly "1"; any other value, including
        // null, leaves it unselected.
        textView.setSelected("1".equals(item.getIs_good()));

        // A new listener is attached on each bind, replacing the one left from the recycled row's
        // previous post.
        helper.getView(R.id.iv_user).setOnClickListener(v -> {
            if (MyApplication.isLogined) {
                 {
                    Intent intent = new Intent(getContext(), PersonFastActivity.class);
                    intent.putExtra("username", item.getFull_name());
                    intent.putExtra("uid", item.getUid());
                    getContext().startActivity(intent);
                }
            } else {
                Util.skip(getContext(), LoginActivity.class);
            }
        });
    }
}
