/*
 * Shows each game category either as its picture or, when no picture URL is given, as a text
 * label; the name is always written to tv.
 */
package com.qualara.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;

import java.util.List;

public class MainGameTypeAdapter extends BaseQuickAdapter<MainDataResult.GamestypesallBean, BaseViewHolder> {
    public MainGameTypeAdapter(List<MainDataResult.GamestypesallBean> data) {
        super(R.layout.item_home_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GamestypesallBean item) {
        // iv and tv1 are toggled opposite each other by whether pic is empty, so exactly one of
        // them is visible.
        helper.setText(R.id.tv, item.getName())
                .setText(R.id.tv1, item.getName())
                .setGone(R.id.iv, TextUtils.isEmpty(item.getPic()))
                .setGone(R.id.tv1, !TextUtils.isEmpty(item.getPic()));
        // The load runs even for an empty pic; in that case the image view has already been
        // hidden.
        Glide.with(getContext())
                .load(item.getPic())
                .into((ImageView) helper.getView(R.id.iv));
    }
}
