/*
 * Binds past topic posts to a caller-chosen layout: title, author and post date as text, plus a
 * picture loaded with Glide. LoadMoreModule lets further pages be appended.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.PastTopicResult;

import java.util.List;

/**
 * 往期回顾
 */
public class TopicAdapter extends BaseQuickAdapter<PastTopicResult.PostsBean, BaseViewHolder> implements LoadMoreModule {
    public TopicAdapter(int layoutResId, List<PastTopicResult.PostsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PastTopicResult.PostsBean item) {
        helper.setText(R.id.topic_title, item.getPost_title()).setText(R.id.topic_author, item.getAuthor()).setText(R.id.topic_time, item.getPost_date());
        // The placeholder covers both the loading phase and a failed load. RoundedCorners takes
        // its radius in pixels, here 30.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(30))
                .centerCrop();//圆角
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.topic_pic));
    }
}
