/*
 * Shows each topic's title in the tv_topic view of the row layout given by the caller.
 */
package com.qualara.gamebox.ui.post;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicResult.CBean, BaseViewHolder> {
    public TopicAdapter(int layoutResId, @Nullable List<TopicResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopicResult.CBean item) {
        helper.setText(R.id.tv_topic, item.getTitle());
    }
}
