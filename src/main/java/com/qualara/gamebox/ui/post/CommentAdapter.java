/*
 * Binds each post comment to a row: nickname, like count, content and time as text, the avatar
 * loaded by Glide as a circle, and the like view selected when is_good is "1". Tapping the avatar
 * opens PersonFastActivity for that user when someone is logged in, and otherwise opens
 * LoginActivity.
 */
package com.qualara.gamebox.ui.post;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Implementing LoadMoreModule turns on BaseQuickAdapter's built-in load-more support for this
 * list.
 */
public class CommentAdapter extends BaseQuickAdapter<PostListResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    public CommentAdapter(int layoutResId, List<PostListResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PostListResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_username, item.getUser_nicename())
                .setText(R.id.tv_set_good, item.getGood())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_time, item.getCreatetime());
        // The placeholder and the error image are both ic_user, so the default icon shows while
        // the avatar loads and when it fails to load. The image is cropped to a circle either way.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_user)
                .error(R.drawable.ic_user)
                .circleCrop();
        Glide.with(getContext()).load(item.getAvatar())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_user));
        ((TextView) helper.getView(R.id.tv_set_good)).setSelected("1".equals(item.getIs_good()));
        // A new listener is set on every bind, replacing the one set for the item the recycled
        // view held before, so the captured item always matches the row on screen.
        helper.getView(R.id.iv_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login state is read at click time, not at bind time, so logging in after the
                // list was drawn takes effect without rebinding.
                if (MyApplication.isLogined) {
                    Intent intent = new Intent(getContext(), PersonFastActivity.class);
                    // The profile screen receives full_name under the "username" key, not the
                    // nickname shown in the row.
                    intent.putExtra("username", item.getFull_name());
                    intent.putExtra("uid", item.getUid());
                    getContext().startActivity(intent);
                } else {
                    Util.skip(getContext(), LoginActivity.class);
                }
            }
        });
    }
}
