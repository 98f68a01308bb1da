/*
 * Binds recycle and modify record rows: the game icon, status text, time, game name, account
 * nickname, title and price. The numeric status then decides which of three action views (redeem,
 * off, modify) are shown. The layout is passed in by the caller, and LoadMoreModule lets the list
 * grow page by page.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.RecycleRecordResult;

import java.util.List;

/**
 * 游戏回收/修改 记录Adapter
 */
public class RecycleRecordAdapter extends BaseQuickAdapter<RecycleRecordResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public RecycleRecordAdapter(int layoutResId, List<RecycleRecordResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleRecordResult.CBean.ListsBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.game_icon));

        // The price is prefixed with a fullwidth yuan sign, so prices "12" shows as "￥12".
        helper
                .setText(R.id.tv_status, item.getStatus_str())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.game_name, item.getGamename())
                .setText(R.id.account_name, item.getNickname())
                .setText(R.id.account_title, item.getTitle())
                .setText(R.id.account_price, "￥" + item.getPrices());

        // Each branch sets all three action views, so a recycled row never keeps the previous
        // item's buttons. Status -1 or 0 shows off and modify. Status 3 shows only redeem. Status
        // 2 or 4 shows none. Any other value, for example 1, shows only modify.
        // BaseViewHolder.setVisible(false) makes a view INVISIBLE, so a hidden button still takes
        // up its space.
        switch (item.getStatus()) {
            case -1:
            case 0:
                helper.setVisible(R.id.tv_redeem, false)
                        .setVisible(R.id.tv_off, true)
                        .setVisible(R.id.tv_modify, true);
                break;
            case 3:
                helper.setVisible(R.id.tv_redeem, true)
                        .setVisible(R.id.tv_off, false)
                        .setVisible(R.id.tv_modify, false);
                break;
            case 2:
            case 4:
                helper.setVisible(R.id.tv_redeem, false)
                        .setVisible(R.id.tv_off, false)
                        .setVisible(R.id.tv_modify, false);
                break;
            default:
                helper.setVisible(R.id.tv_modify, true)
                        .setVisible(R.id.tv_off, false)
                        .setVisible(R.id.tv_redeem, false);
                break;
        }
    }
}
