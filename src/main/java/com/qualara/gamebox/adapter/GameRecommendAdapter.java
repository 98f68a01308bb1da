/*
 * Binds MainDataResult.JpBean items to a caller-chosen layout showing tag, name, type, short
 * welfare text and a cover image loaded with Glide.
 */
package com.qualara.gamebox.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;

import java.util.List;

public class GameRecommendAdapter extends BaseQuickAdapter<MainDataResult.JpBean, BaseViewHolder> {
    public GameRecommendAdapter(int layoutResId, List<MainDataResult.JpBean> data) {
        super(layoutResId, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.JpBean item) {
        // The tag and welfare labels are hidden with setGone when their text is null or empty, so
        // rows without them collapse instead of showing an empty view.
        helper.setText(R.id.vip_text, item.getGame_tag()).setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag()));
        helper.setText(R.id.tv_name, item.getGamename())
                .setText(R.id.tv_type, item.getGametype());
        helper.setText(R.id.tv_download, item.getShortwelfare()).setGone(R.id.tv_download, TextUtils.isEmpty(item.getShortwelfare()));
        // The same placeholder drawable shows while the image loads and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext())
                .load(item.getPic1())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_game));
    }
}
