/*
 * Binds each activity entry of a game's welfare result into a list row, writing only the entry's
 * post title into the activity_name text view of the layout given to the constructor.
 */
package com.qualara.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.WelfareResult;

import java.util.List;

/**
 * 游戏活动的适配器
 */
public class DetailsActivityAdapter extends BaseQuickAdapter<WelfareResult.CBean.ListsBean, BaseViewHolder> {

    public DetailsActivityAdapter(int layoutResId, List<WelfareResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareResult.CBean.ListsBean item) {
        helper.setText(R.id.activity_name, item.getPost_title());

    }
}
