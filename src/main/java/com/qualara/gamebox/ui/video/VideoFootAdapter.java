/*
 * Shows each video history item as a row: game name, download count and excerpt go into text
 * views, and the cover is loaded centre-cropped with Glide. Each welfare string in getFuli becomes
 * a tinted tag in a FlexboxLayout. convert runs once for each row that is bound and calls
 * addBenefitWord once per tag, passing the tag's index, which picks the tag's colours.
 */
package com.qualara.gamebox.ui.video;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.qualara.gamebox.R;

import java.util.List;

/**
 * 描述：视频足迹专用适配器
 */
public class VideoFootAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    public VideoFootAdapter(int layoutResId, List<VideoResult.CBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_game, item.getGamename())//游戏名
                .setText(R.id.tv_num, item.getDownloadnum())//下载量
                .setText(R.id.tv_introduce, item.getExcerpt());//游戏介绍

        ImageView imgView = helper.getView(R.id.iv);
        Glide.with(getContext()).load(item.getVideo_pic()).centerCrop().into(imgView);

        //福利标签
        FlexboxLayout llBenefit = helper.getView(R.id.ll_benefit);
        // Rows are recycled, so the old tags are cleared first; without this a reused row would
        // show the previous item's tags as well as the new ones.
        llBenefit.removeAllViews();
        for (int i = 0; i < item.getFuli().size(); i++) {
            addBenefitWord(i, item.getFuli().get(i), llBenefit);
        }
    }

    private void addBenefitWord(int id, String benefit, ViewGroup parent) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.benefit_word, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(benefit);

        int color = getContext().getResources().getColor(R.color.colorPrimary);
        // Colours cycle every three tags by index: tag 4 gives 4 % 3 = 1 and takes the second
        // colour pair. Indexes from convert start at 0, so the colorPrimary default is always
        // replaced.
        switch (id % 3) {
            case 0:
                color = getContext().getResources().getColor(R.color.benefit_bg_color_1);
                tv.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_1));
                break;
            case 1:
                color = getContext().getResources().getColor(R.color.benefit_bg_color_2);
                tv.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_2));
                break;
            case 2:
                color = getContext().getResources().getColor(R.color.benefit_bg_color_3);
                tv.setTextColor(getContext().getResources().getColor(R.color.benefit_text_color_3));
                break;
        }
        tv.setBackgroundTintList(ColorStateList.valueOf(color));

        parent.addView(tv);
        // The params are read after addView, when they are of the FlexboxLayout type the cast
        // needs. The right margin of 10 is in pixels and spaces the tags apart.
        FlexboxLayout.LayoutParams params = (FlexboxLayout.LayoutParams) tv.getLayoutParams();
        params.rightMargin = 10;
        tv.setLayoutParams(params);
    }

}
