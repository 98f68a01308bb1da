/*
 * Binds filtered game entries into list rows by reading each entry's nested game info: name, cover
 * image, discount badge, type words and a row of benefit labels. The download label is always
 * hidden in this list.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.FilterGameBean;
import com.qualara.gamebox.util.Util;

import java.util.List;

public class FilterAdapter extends BaseQuickAdapter<FilterGameBean.CBean, BaseViewHolder> {

    public FilterAdapter(int layoutResId, List<FilterGameBean.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterGameBean.CBean item) {

        FilterGameBean.CBean.GameinfoBean gameinfoBean = item.getGameinfo();

        helper.setText(R.id.tv_game_name, gameinfoBean.getGamename());
        helper.setGone(R.id.tv_download, true);

        ImageView sdv = helper.getView(R.id.game_item_sdv);

        // The same placeholder drawable is used while loading and when Glide fails, so a reused
        // row shows the placeholder instead of a stale cover until loading ends.
        RequestOptions options = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));


        Glide.with(getContext()).load(gameinfoBean.getPic1()).apply(options).into(sdv);

        // The discount badge shows only for a non-empty discount; both branches set visibility, so
        // recycled rows do not keep a stale badge.
        if (gameinfoBean.getBox_discount() != null && !"".equals(gameinfoBean.getBox_discount())) {
            helper.setText(R.id.game_item_discount, gameinfoBean.getBox_discount())
                    .setGone(R.id.game_item_discount, false);
        } else {
            helper.setGone(R.id.game_item_discount, true);
        }

        if (gameinfoBean.getTypeword() != null) {
            helper.setText(R.id.game_intro, gameinfoBean.getTypeword());
        } else {
            helper.setText(R.id.game_intro, "");
        }

        //游戏福利
        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // Labels are cleared before adding, otherwise a recycled row would collect the labels of
        // every item it showed; the index i is passed to Util.addBenefitWord with each word.
        ll_benefit.removeAllViews();
        if (gameinfoBean.getFuli() != null && gameinfoBean.getFuli().size() > 0) {
            for (int i = 0; i < gameinfoBean.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, gameinfoBean.getFuli().get(i), ll_benefit);
            }
        }


    }
}
