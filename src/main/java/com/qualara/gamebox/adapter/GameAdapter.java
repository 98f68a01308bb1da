/*
 * Binds game list entries into rows with name, cover, discount badge, type words and benefit
 * labels, and supports paged loading through LoadMoreModule. H5 games, chosen either for the whole
 * adapter or per item, get a start label and show the game tag in the badge slot; other games get
 * a download label.
 */
package com.qualara.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.util.Util;

import java.util.List;

public class GameAdapter extends BaseQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, every row is treated as an H5 game regardless of the item's own h5 flag.
     */
    private boolean isH5 = false;

    public GameAdapter(int layoutResId, List<AllGameResult.ListsBean> data) {
        super(layoutResId, data);
    }

    public GameAdapter(int layoutResId, List<AllGameResult.ListsBean> data, boolean isH5) {
        super(layoutResId, data);
        this.isH5 = isH5;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());

        ImageView sdv = helper.getView(R.id.game_item_sdv);

        RequestOptions options = new RequestOptions()
                .placeholder(getContext().getResources().getDrawable(R.drawable.ic_placeholder))
                .error(getContext().getResources().getDrawable(R.drawable.ic_placeholder));


        Glide.with(getContext()).load(item.getPic1()).apply(options).into(sdv);

        // The badge appears only when the discount string is non-null and non-empty.
        if (item.getBox_discount() != null && !"".equals(item.getBox_discount())) {
            helper.setText(R.id.game_item_discount, item.getBox_discount())
                    .setGone(R.id.game_item_discount, false);
        } else {
            helper.setGone(R.id.game_item_discount, true);
        }

        if (item.getTypeword() != null) {
            helper.setText(R.id.game_intro, item.getTypeword());
        } else {
            helper.setText(R.id.game_intro, "");
        }

        // This runs after the discount step, so H5 rows reuse the badge for the game tag: an empty
        // tag hides it even when a discount exists.
        if (isH5 || item.getH5() == 1) {
            helper.setText(R.id.tv_download, "开始");
            helper.setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag()))
                    .setText(R.id.game_item_discount, item.getGame_tag());
        } else {
            helper.setText(R.id.tv_download, "下载");

        }

        //游戏福利
        LinearLayout ll_benefit = helper.getView(R.id.ll_benefit);
        // Clearing first keeps a recycled row from accumulating the benefit labels of earlier
        // items.
        ll_benefit.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll_benefit);
            }
        }
    }
}
