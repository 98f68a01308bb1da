/*
 * Binds games offered for recycling to rows of a caller-chosen layout: the icon, the game name and
 * a strip of benefit labels. It implements LoadMoreModule, so the list can add pages through the
 * library's load-more support.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.RecycleGameResult;
import com.qualara.gamebox.util.Util;

import java.util.List;

/**
 * 游戏回收Adapter
 */
public class RecycleGameAdapter extends BaseQuickAdapter<RecycleGameResult.CBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The layout must contain views with the ids game_icon, game_name and ll_benefit, because
     * convert looks each of them up.
     */
    public RecycleGameAdapter(int layoutResId, List<RecycleGameResult.CBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecycleGameResult.CBean item) {

        // The same drawable is shown while loading and when a load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(options).into((ImageView) helper.getView(R.id.game_icon));

        helper.setText(R.id.game_name, item.getGamename());

        LinearLayout ll = helper.getView(R.id.ll_benefit);
        // The strip is cleared on every bind because a recycled row still holds the labels of its
        // previous item. A null or empty benefit list adds nothing.
        ll.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0)
            for (int i = 0; i < item.getFuli().size(); i++)
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll);
    }
}
