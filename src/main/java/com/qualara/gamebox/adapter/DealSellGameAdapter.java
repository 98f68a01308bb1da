/*
 * Binds the games a user can sell from, each row showing a game icon with placeholder and error
 * images, plus the game name.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.DealsellGame;

import java.util.List;

public class DealSellGameAdapter extends BaseQuickAdapter<DealsellGame.ListsBean, BaseViewHolder> {
    public DealSellGameAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellGame.ListsBean item) {
        // The same placeholder is used for both loading and failure, so a broken link looks like
        // an image still loading.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // Any exception thrown while starting the image load is swallowed, so the row still gets
        // its game name.
        try {
            Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.image_game));
        } catch (Exception e) {
        }
        helper.setText(R.id.text_game, item.getGamename());
    }
}
