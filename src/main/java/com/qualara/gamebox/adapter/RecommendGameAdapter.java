/*
 * Binds recommended-game entries to rows of one fixed item layout. Each row gets a picture loaded
 * with Glide, the game name, an introduction line, an average score and a strip of benefit labels
 * rebuilt from the item's list. The introduction leaves out the game size when the H5 flag is the
 * string "1".
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;
import com.qualara.gamebox.util.Util;

import java.util.List;

/**
 * 推荐游戏
 */
public class RecommendGameAdapter extends BaseQuickAdapter<MainDataResult.GameBean, BaseViewHolder> {
    public RecommendGameAdapter(List<MainDataResult.GameBean> data) {
        super(R.layout.recommend_game_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GameBean item) {
        ImageView sdv = helper.getView(R.id.game_item_sdv);
        // Only an error drawable is set, so a failed load shows the placeholder and no drawable is
        // given for the loading phase.
        Glide.with(getContext()).load(item.getPic1()).error(R.drawable.ic_placeholder).into(sdv);
        helper.setText(R.id.tv_game_name, item.getGamename());
        // Putting the literal first means a null flag counts as non-H5. Example: type "RPG", size
        // "300M", play count 120 gives "RPG 300M 120人在玩", or "RPG 120人在玩" for an H5 game.
        if ("1".equals(item.getH5()))//是H5游戏
            helper.setText(R.id.tv_introduce, item.getGametype() + " " + item.getDownloadnum() + "人在玩");
        else
            helper.setText(R.id.tv_introduce, item.getGametype() + " " + item.getGamesize() + " " + item.getDownloadnum() + "人在玩");
        // A score of 4.5 shows as "4.5分".
        helper.setText(R.id.game_score, item.getScoreavg() + "分");

        LinearLayout ll = helper.getView(R.id.ll_benefit);
        // Views are recycled between rows, so labels added for an earlier item must be removed
        // first or they would pile up. A null or empty list leaves the strip empty.
        ll.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0)
            for (int i = 0; i < item.getFuli().size(); i++)
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), ll);
    }
}
