/*
 * Binds the user's own trade records. Each row shows a status label, a picture, a title, a game
 * name and a price. The numeric status decides the label colour and which of the remark, modify,
 * off-shelf and how-to-use views are visible.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.DealRecordBean;

import java.util.List;

public class DealRecordAdapter extends BaseQuickAdapter<DealRecordBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public DealRecordAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealRecordBean.CBean.ListsBean item) {
        // The label starts black and all four optional views start hidden. Each case below then
        // reveals only its own views, so a recycled row never keeps views from an earlier status.
        helper.setText(R.id.text_status, item.getStatus_str());
        helper.setTextColor(R.id.text_status, getContext().getResources().getColor(R.color.rt_black_1));
        helper.setGone(R.id.text_auditing_remark, true);
        helper.setGone(R.id.ll_modify, true);
        helper.setGone(R.id.ll_offshelf, true);
        helper.setGone(R.id.ll_howtouse, true);
        // The status string must parse as an int, or a NumberFormatException is thrown. Values
        // with no case, for example 2, leave every optional view hidden.
        switch (Integer.parseInt(item.getStatus())) {
            // Status -2 greys the label and offers modify only.
            case -2:
                helper.setTextColor(R.id.text_status, getContext().getResources().getColor(R.color.rt_grey_1));
                helper.setGone(R.id.ll_modify, false);
                break;
            // Status -1 shows the label in red with the audit remark, and offers both modify and
            // off-shelf.
            case -1:
                helper.setTextColor(R.id.text_status, getContext().getResources().getColor(R.color.common_red));
                helper.setGone(R.id.text_auditing_remark, false);
                helper.setText(R.id.text_auditing_remark, item.getAuditing_remark());
                helper.setGone(R.id.ll_modify, false);
                helper.setGone(R.id.ll_offshelf, false);
                break;
            // Status 0 offers modify and off-shelf with the default black label.
            case 0:
                helper.setGone(R.id.ll_modify, false);
                helper.setGone(R.id.ll_offshelf, false);
                break;
            // Status 1 offers off-shelf only.
            case 1:
                helper.setGone(R.id.ll_offshelf, false);
                break;
            // Status 3 shows only the how-to-use view.
            case 3:
                helper.setGone(R.id.ll_howtouse, false);
                break;
        }
        // Loaded without a placeholder, so the image view shows nothing until the picture arrives.
        Glide.with(getContext()).load(item.getPic()).into((ImageView) helper.getView(R.id.image_deal));
        helper.setText(R.id.text_deal_title, item.getTitle());
        helper.setText(R.id.text_deal_game_name, item.getGamename());
        helper.setText(R.id.text_deal_price, item.getPrices());
    }
}
