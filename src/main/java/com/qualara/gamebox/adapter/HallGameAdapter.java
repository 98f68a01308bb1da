/*
 * Binds AllGameResult.ListsBean items to one of two layouts chosen by item type. Each row gets
 * name, cover, tag, an intro line, a row of benefit labels, and either a score or a download
 * button. Rows of type 1 also load a banner image from pic4. setShowScore switches all rows bound
 * afterwards between score and button.
 */
package com.qualara.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.AllGameResult;
import com.qualara.gamebox.util.Util;

public class HallGameAdapter extends BaseMultiItemQuickAdapter<AllGameResult.ListsBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * When true, rows show the average score and hide the download button; it is read on each
     * bind.
     */
    private boolean showScore = false;

    public HallGameAdapter() {
        super();
        // 1: 顶部带横幅的游戏项, 0: 普通游戏项
        addItemType(1, R.layout.item_hall_game_top);
        addItemType(0, R.layout.item_hall_game);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameResult.ListsBean item) {
        helper.setText(R.id.tv_game_name, item.getGamename());
        ImageView img = helper.getView(R.id.game_item_sdv);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic1()).apply(options).into(img);
        helper.setGone(R.id.game_item_discount, TextUtils.isEmpty(item.getGame_tag()))
                .setText(R.id.game_item_discount, item.getGame_tag());
        // The download and score views are toggled opposite each other, so exactly one of them is
        // visible in every row.
        helper.setGone(R.id.tv_download, showScore)
                .setGone(R.id.tv_score, !showScore)
                .setText(R.id.tv_score, item.getScoreavg() + "分");
        // An h5 value of 1 gets the start label and an intro without the game size; any other
        // value gets the download label and includes the size.
        if (item.getH5() == 1) {
            helper.setText(R.id.tv_download, "开始");
            helper.setText(R.id.game_intro, item.getTypeword() + " " + item.getDownloadnum() + "人在玩");
        } else {
            helper.setText(R.id.tv_download, "下载");
            helper.setText(R.id.game_intro, item.getTypeword() + " " + item.getGamesize() + " " + item.getDownloadnum() + "人在玩");
        }
        LinearLayout linearLayout = helper.getView(R.id.ll_benefit);
        // Cleared on every bind because a recycled row would otherwise keep the previous item's
        // benefit labels; a null or empty fuli list leaves it empty.
        linearLayout.removeAllViews();
        if (item.getFuli() != null && item.getFuli().size() > 0) {
            for (int i = 0; i < item.getFuli().size(); i++) {
                Util.addBenefitWord(getContext(), i, item.getFuli().get(i), linearLayout);
            }
        }
        // Only the type-1 layout contains the banner view, so the lookup is guarded by view type.
        if (helper.getItemViewType() == 1){
            Glide.with(getContext()).load(item.getPic4()).apply(options).into((ImageView) helper.getView(R.id.banner));
        }
    }

    public void setShowScore(boolean showScore) {
        this.showScore = showScore;
    }
}
