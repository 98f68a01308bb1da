/*
 * Supplies the pages of a ConvenientBanner whose items are slides. The banner calls createView to
 * get a centre-cropped ImageView, then calls UpdateUI to load that slide's picture into it with
 * Glide.
 */
package com.qualara.gamebox.view.bannerholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MainDataResult;

/**
 * A banner page showing a slide's picture, loaded from its URL.
 */
public class NetworkImageHolderView implements Holder<MainDataResult.SlideBean> {
    /**
     * Holds the view made by the most recent createView, so each holder instance serves a single
     * page.
     */
    private ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, MainDataResult.SlideBean data) {
        // The same placeholder drawable is shown while the picture loads and when loading fails.
        Glide.with(context).load(data.getSlide_pic()).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_placeholder).into(imageView);
    }
}
