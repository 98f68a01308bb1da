/*
 * Binds MainDataResult.CouponsBean items to the coupon layout, showing the coupon amount, its
 * minimum-spend condition and its name.
 */
package com.qualara.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;

import java.util.List;

public class MainDjqAdapter extends BaseQuickAdapter<MainDataResult.CouponsBean, BaseViewHolder> {
    public MainDjqAdapter(List<MainDataResult.CouponsBean> data) {
        super(R.layout.item_coupon_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.CouponsBean item) {
        // The empty-string prefix makes the amount a String, whatever type the getter returns.
        helper.setText(R.id.money_number, "" + item.getCoupon_money());
        // The minimum-spend text wraps pay_money in fixed prefix and suffix wording.
        helper.setText(R.id.need_money, "满" + item.getPay_money() + "元可用");
        helper.setText(R.id.discount_name, item.getName());
    }
}
