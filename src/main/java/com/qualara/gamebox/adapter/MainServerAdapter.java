/*
 * Binds server-opening entries to a row showing game icon, optional tag, game name, server name
 * and start time.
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

public class MainServerAdapter extends BaseQuickAdapter<MainDataResult.GetserverBean, BaseViewHolder> {
    public MainServerAdapter(List<MainDataResult.GetserverBean> data) {
        super(R.layout.main_server_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainDataResult.GetserverBean item) {
        ImageView img = helper.getView(R.id.game_icon);
        // Only an error drawable is set, so the placeholder shows only when the icon fails to
        // load.
        Glide.with(getContext())
                .load(item.getPic1())
                .error(R.drawable.ic_placeholder)
                .into(img);
        // The tag label is hidden for a null or empty tag; start_time is shown as received,
        // followed by fixed suffix text.
        helper.setText(R.id.vip_text, item.getGame_tag())
                .setGone(R.id.vip_text, TextUtils.isEmpty(item.getGame_tag()))
                .setText(R.id.game_name, item.getGamename())
                .setText(R.id.start_number, item.getServername())
                .setText(R.id.start_time, item.getStart_time() + "开服");
    }
}
