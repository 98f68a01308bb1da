/*
 * Binds the games of a recommendation group to small tiles showing icon, name and an optional tag
 * label.
 */
package com.qualara.gamebox.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;

import java.util.List;

public class MainTypeGameAdapter extends BaseQuickAdapter<MainDataResult.GetrecommendationBean.GamesBean, BaseViewHolder> {
    public MainTypeGameAdapter(List<MainDataResult.GetrecommendationBean.GamesBean> data) {
        super(R.layout.main_type_game_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetrecommendationBean.GamesBean item) {
        ImageView img = helper.getView(R.id.game_icon);
        // Only an error drawable is set, so the placeholder appears only when the icon fails to
        // load.
        Glide.with(getContext()).load(item.getPic1())
                .error(R.drawable.ic_placeholder)
                .into(img);
        helper.setText(R.id.game_name, item.getGamename());
        // The tag view is hidden when the tag is null or empty.
        helper.setText(R.id.vip_text, item.getGame_tag()).setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag()));
    }
}
