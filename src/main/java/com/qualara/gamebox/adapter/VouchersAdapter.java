/*
 * Fills each voucher row of the item_stock_record layout with the item's game name and money
 * amount, with load-more paging.
 */
package com.qualara.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.VoucherResult;

import java.util.List;

public class VouchersAdapter extends BaseQuickAdapter<VoucherResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {


    public VouchersAdapter(List<VoucherResult.CBean.ListsBean> data) {
        // The row layout is fixed here, so callers pass only the data list.
        super(R.layout.item_stock_record, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherResult.CBean.ListsBean item) {
        helper.setText(R.id.item_gamename, item.getGamename());
        helper.setText(R.id.stock_number, item.getMoney());
    }
}
