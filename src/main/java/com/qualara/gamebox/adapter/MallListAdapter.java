/*
 * Binds mall goods to grid items with a rounded image, name, coin price and remaining quantity;
 * LoadMoreModule lets the list append further pages.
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
import com.qualara.gamebox.domain.MallResult;

import java.util.List;

public class MallListAdapter extends BaseQuickAdapter<MallResult.CBean, BaseViewHolder> implements LoadMoreModule {

    public MallListAdapter(List<MallResult.CBean> data) {
        super(R.layout.activity_mall_gv_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallResult.CBean item) {
        // The corner radius is the dp_10 dimension converted to pixels, so rounding scales with
        // screen density; the placeholder shows while loading and on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new RoundedCorners(getContext().getResources().getDimensionPixelSize(R.dimen.dp_10)));
        Glide.with(getContext())
                .load(item.getImage())
                .apply(options)
                .into((ImageView) helper.getView(R.id.mall_item_sdv));
       // Price and quantity are shown as returned, each followed by a fixed unit suffix.
       helper.setText(R.id.mall_item_tv_name, item.getName())
       .setText(R.id.mall_item_tv_score, item.getPrice() + "金币")
               .setText(R.id.mall_item_tv_surplus, item.getQuantity() + "件");
    }
}
