/*
 * Binds each video list item to a row view: counts, benefit tags, a round game icon, a like button
 * that posts to the server, and a bullet-comment (danmaku) overlay. Every time a row is bound,
 * convert builds a fresh DanmakuContext, stores it in the shared field and prepares the row's
 * DanmakuView with an empty parser. Once that view reports prepared, the item's comment strings
 * are added as right-to-left scrolling danmaku spaced one second apart. A like click runs its
 * request on an AsyncTask; on a "1" result it bumps the count and switches the icon in place.
 */
package com.qualara.gamebox.ui.video;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ABCResult;
import com.qualara.gamebox.network.GetDataImpl;
import com.qualara.gamebox.util.LogUtils;
import com.qualara.gamebox.util.Util;

import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.ui.widget.DanmakuView;

public class VideoAdapter extends BaseQuickAdapter<VideoResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Returns the context built by the most recent convert call, because each bind replaces the
     * field; it is null before any row has been bound.
     */
    public DanmakuContext getDanmakuContext() {
        return danmakuContext;
    }

    /**
     * Shared by all rows; addDanmaku creates danmaku from whatever context this field holds when a
     * row's prepared callback fires.
     */
    DanmakuContext danmakuContext;

    public VideoAdapter(List<VideoResult.CBean.ListsBean> data) {
        // Every row inflates item_video; implementing LoadMoreModule lets the base adapter supply
        // its load-more footer.
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoResult.CBean.ListsBean item) {

        helper.setText(R.id.tv_share, item.getShare())
                .setText(R.id.tv_comment, item.getCommentsnum())
                .setText(R.id.tv_good, item.getGood())
                .setText(R.id.tv_game, item.getGamename())
                .setText(R.id.tv_type, item.getGametype())
                .setText(R.id.tv_introduce, item.getExcerpt());
        LinearLayout view = helper.getView(R.id.ll_benefit);
        // Rows are recycled, so tags left by a previously bound item are cleared first; without
        // this, tags would pile up on every rebind.
        view.removeAllViews();
        for (int i = 0; i < item.getFuli().size(); i++) {
            Util.addBenefitWord(getContext(), i, item.getFuli().get(i), view);
        }
        // The same drawable serves as placeholder and error image, and circleCrop makes the icon
        // round.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .circleCrop();

        Glide.with(getContext())
                .load(item.getGameicon())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_game));

        TextView goodView = helper.getView(R.id.tv_good);
        Drawable drawable;
        // "1" marks the item as already liked and gives it the primary text colour and the
        // highlighted icon; any other value, including null, gets the plain icon. setBounds is
        // required because setCompoundDrawables draws a drawable only with the bounds already set
        // on it.
        if ("1".equals(item.getIs_good())) {
            goodView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_video_good_primary);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.ic_video_good);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        goodView.setCompoundDrawables(null, drawable, null, null);
        goodView.setText(item.getGood());

        //视频点赞
        helper.getView(R.id.tv_good).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network call runs off the main thread in doInBackground, and onPostExecute
                // touches the views back on the main thread. A null result leaves the row
                // unchanged and shows no toast.
                new AsyncTask<Void, Void, ABCResult>() {
                    @Override
                    protected ABCResult doInBackground(Void... voids) {
                        return GetDataImpl.getInstance(getContext()).setVideoGood(
                                item.getId());
                    }

                    @Override
                    protected void onPostExecute(ABCResult abcResult) {
                        super.onPostExecute(abcResult);
                        if (abcResult == null) {
                            return;
                        }
                        // getB carries the server's message and is toasted whatever the outcome;
                        // only getA equal to "1" counts as a successful like.
                        Util.toast(getContext(), abcResult.getB());
                        if (abcResult.getA().equals("1")) {
                            TextView goodView = helper.getView(R.id.tv_good);
                            // The count is held as a string, so it is parsed and written back,
                            // e.g. "12" becomes "13". The item itself is updated so that a later
                            // rebind of this row shows the new count and the liked state.
                            item.setGood(String.valueOf(Integer.valueOf(item.getGood()) + 1));
                            item.setIs_good("1");
                            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.ic_video_good_primary);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            goodView.setCompoundDrawables(null, drawable, null, null);
                            goodView.setText(item.getGood());
                        }
                    }
                }.execute();
            }
        });

        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 3); // 滚动弹幕最大显示3行
        // 设置是否禁止重叠
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);

        // A new context is created on each bind: outline style 2 with width 3, no duplicate
        // merging, speed factor 1.2, text scale 1.2 and margin 40, with BackgroundCacheStuffer
        // drawing the backgrounds.
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, 3.0f)
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setCacheStuffer(new BackgroundCacheStuffer(getContext()), new BaseCacheStuffer.Proxy() { // 绘制背景使用BackgroundCacheStuffer
                    @Override
                    public void prepareDrawing(final BaseDanmaku danmaku, boolean fromWorkerThread) {
                    }

                    @Override
                    public void releaseResource(BaseDanmaku danmaku) {
                        // 释放富文本内容
                        if (danmaku.text instanceof Spanned) {
                            danmaku.text = "";
                        }
                    }
                })
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        // The null check lets a layout without the danmu view bind without errors.
        DanmakuView mDanmakuView = helper.getView(R.id.danmu);
        if (mDanmakuView != null) {
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    // Comments are added only from prepared(), because startDanmu returns early
                    // until the view is ready.
                    startDanmu(mDanmakuView, item.getComments());//开始弹幕
                }
            });
            // The parser yields no danmaku, so the view starts empty and every entry comes from
            // addDanmaku.
            mDanmakuView.prepare(createParser(), danmakuContext);
            mDanmakuView.showFPS(false);//是否显示FPS
            mDanmakuView.enableDanmakuDrawingCache(true);
        }

    }

    //创建空的弹幕解析器
    private BaseDanmakuParser createParser() {
        BaseDanmakuParser baseDanmakuParser = new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
        return baseDanmakuParser;
    }

    //开始弹幕
    private void startDanmu(DanmakuView mDanmakuView, List<String> danmu) {
        // start must run before any danmaku are added; if the view is not prepared, nothing
        // happens.
        if (mDanmakuView == null || !mDanmakuView.isPrepared()) return;
        mDanmakuView.start();
        initDanmu(danmu, mDanmakuView);
    }

    //初始化弹幕
    private void initDanmu(List<String> danmu, DanmakuView mDanmakuView) {

        // The index i becomes the delay in seconds, so list order sets display order.
        for (int i = 0; i < danmu.size(); i++) {
            addDanmaku(danmu.get(i), i, mDanmakuView);
        }
    }

    /**
     * 向弹幕View中添加一条弹幕
     */
    private void addDanmaku(String text, int time, DanmakuView mDanmakuView) {
        // Built from the shared field, i.e. the context of the most recently bound row.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmaku != null && mDanmakuView != null) {
            danmaku.text = text;
            danmaku.padding = 5;
            danmaku.priority = 0;
            danmaku.isLive = false;
            // The danmaku appears time seconds after the view's current time, e.g. the third
            // comment (time 2) shows 2000 ms later.
            danmaku.setTime(mDanmakuView.getCurrentTime() + time * 1000);
            danmaku.textSize = 25;
            danmaku.textColor = Color.WHITE;
            mDanmakuView.addDanmaku(danmaku);
        } else {
            // Reached when the factory returns null or no view is passed; that comment is skipped.
            LogUtils.e("mDanmakuView为空");
        }
    }

}
