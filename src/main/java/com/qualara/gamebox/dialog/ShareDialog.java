/*
 * Builds a share dialog that shows a four-column grid of share targets and hands the collected
 * share content to the target the user taps. The constructor inflates the layout, fills the target
 * list, binds it to the grid and registers the click handler. The chainable setters all write into
 * one ShareInfo, which the handler reads at tap time. The tapped item's position alone picks the
 * platform, so the order of entries in initData and the cases of the click switch must match.
 */
package com.qualara.gamebox.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.ShareInfo;
import com.qualara.gamebox.util.ShareUtil;
import com.qualara.gamebox.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享弹窗
 */

public class ShareDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder> {

    private ShareAdapter adapter;
    private List<ShareListBean> data;
    private ShareInfo shareInfo;
    private RecyclerView rvShare;

    public ShareDialog(FragmentActivity activity) {
        super(activity);

        setContentView(R.layout.dialog_share);
        // One ShareInfo per dialog; values set after the dialog is shown but before a tap are
        // still used, because the handler reads this object only when an item is clicked.
        shareInfo = new ShareInfo();

        rvShare = findViewById(R.id.rv_share);
        // Must run before the adapter is built, since the adapter is handed the data list on the
        // next line and would get null otherwise.
        initData();
        adapter = new ShareAdapter(R.layout.item_share,data);
        rvShare.setAdapter(adapter);
        // Four columns, so the four entries added by initData fill exactly one row.
        rvShare.setLayoutManager(new GridLayoutManager(activity,4));
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Closes the dialog first, then starts the share with whatever shareInfo holds at this
            // moment.
            dismiss();
            // Position is the index into data, e.g. tapping the third cell gives position 2, which
            // selects Wechat.Name.
            switch (position) {
                case 0: //QQ
                    ShareUtil.doShare(activity, QQ.Name, shareInfo);
                    break;
                case 1: //QZone
                    ShareUtil.doShare(activity, QZone.Name, shareInfo);
                    break;
                case 2: //微信
                    ShareUtil.doShare(activity, Wechat.Name, shareInfo);
                    break;
                case 3: //微信朋友圈
                    ShareUtil.doShare(activity, WechatMoments.Name, shareInfo);
                    break;
                case 4: //复制链接
                    Util.copy(getActivity(), shareInfo.getUrl());
                    break;
            }
        });
    }

    /**
     * The order of these entries sets the positions the click switch relies on: QQ is 0, QQ空间 is
     * 1, 微信 is 2 and 朋友圈 is 3.
     */
    private void initData(){
        data = new ArrayList<>();
        data.add(new ShareListBean(R.mipmap.share_qq, "QQ"));
        data.add(new ShareListBean(R.mipmap.share_qzone, "QQ空间"));
        data.add(new ShareListBean(R.mipmap.share_wechat, "微信"));
        data.add(new ShareListBean(R.mipmap.share_timeline, "朋友圈"));
    }

    /**
     * Each setter returns this same dialog, so title, description, url and image can be set in one
     * chained call.
     */
    public ShareDialog setTitle(String title) {
        shareInfo.setTitle(title);
        return this;
    }

    public ShareDialog setDescribe(String describe) {
        shareInfo.setDescribe(describe);
        return this;
    }

    public ShareDialog setUrl(String url) {
        shareInfo.setUrl(url);
        return this;
    }

    public ShareDialog setImgUrl(String imgUrl) {
        shareInfo.setImgUrl(imgUrl);
        return this;
    }
}
