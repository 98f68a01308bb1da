/*
 * Binds MainDataResult.NewgameBean items to a caller-chosen layout showing cover, name, type,
 * size, player count, score, an optional tag and a row of benefit labels built through
 * Util.addBenefitWord.
 */
package com.qualara.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.util.Util;

import java.util.List;

public class MainGameAdapter extends BaseQuickAdapter<MainDataResult.NewgameBean, BaseViewHolder> {

    private boolean isH5 = false;

    public MainGameAdapter(int layoutResId, List<MainDataResult.NewgameBean> data) {
        super(layoutResId, data);
    }

    public MainGameAdapter(int layoutResId, List<MainDataResult.NewgameBean> data, boolean isH5) {
        super(layoutResId, data);
        this.isH5 = isH5;
    }


    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.NewgameBean item) {

        ImageView img = helper.getView(R.id.game_item_sdv);

        // Only an error drawable is set, so the placeholder image appears only when the load
        // fails.
        Glide.with(getContext())
                .load(item.getPic1())
                .error(R.drawable.ic_placeholder)
                .into(img);

        helper.setText(R.id.tv_game_name, item.getGamename());
        helper.setText(R.id.game_type, item.getGametype());
        helper.setText(R.id.game_size, item.getGamesize());
        helper.setText(R.id.game_number, item.getDownloadnum() + "人在玩");
        helper.setText(R.id.game_score, item.getScoreavg() + "分");
        // The tag view is hidden when the tag is null or empty.
        helper.setText(R.id.game_item_discount, item.getGame_tag()).setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag()));
        LinearLayout linearLayout = helper.getView(R.id.ll_benefit);
        // Benefit labels are rebuilt from scratch on every bind because the holder may be recycled
        // from another game; a null or empty fuli list leaves the container empty.
        linearLayout.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), linearLayout);
            }
        }
    }
}
