/*
 * Binds trade listings to the given row layout. It loads the listing picture and sets the game,
 * title, price and a time line whose label and colour depend on whether the item has sold. With
 * the market layout it also loads the game icon and a struck-through reference price.
 */
package com.qualara.gamebox.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.DealBean;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealBean.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Set once in the constructor; it decides whether the extra market-only views are bound.
     */
    private boolean isHome = false;

    public DealAdapter(int resId, List data) {
        super(resId, data);
        // Only the item_deal_market layout turns this on; any other layout id skips the market
        // branch.
        isHome = resId == R.layout.item_deal_market;
    }

    @Override
    protected void convert(BaseViewHolder helper, DealBean.CBean.ListsBean item) {
        Glide.with(getContext()).load(item.getPic1())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder)
                        .error(R.drawable.ic_placeholder))
                .into((ImageView) helper.getView(R.id.iv));
        helper.setText(R.id.tv_game, item.getGamename());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_price, "￥" + item.getPrices());
        // A sell value of 1 labels the time as the completion time in the primary colour. Any
        // other value labels it as the listing time in grey.
        if (item.getSell() == 1) {
            helper.setText(R.id.tv_time, "成交时间 : " + item.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setText(R.id.tv_time, "上架时间:" + item.getTime());
            helper.setTextColor(R.id.tv_time, getContext().getResources().getColor(R.color.rt_grey_1));
        }
        if (isHome) {
            Glide.with(getContext()).load(item.getGamepic())
                    .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder)
                            .error(R.drawable.ic_placeholder))
                    .into((ImageView) helper.getView(R.id.iv_game));
            // setGone(true) hides the hint when it is lower than the price. For example, hint "98"
            // with price "120" is hidden, while hint "150" is shown. Both strings are parsed with
            // Double.valueOf, so text that is not numeric throws.
            helper.setText(R.id.tv_price_hint, "￥" + item.getHint())
                    .setGone(R.id.tv_price_hint, Double.valueOf(item.getHint()) < Double.valueOf(item.getPrices()));
            TextView tv = (TextView) helper.getView(R.id.tv_price_hint);
            // The strike-through flag is ORed in, so other paint flags already on the view are
            // kept.
            tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
