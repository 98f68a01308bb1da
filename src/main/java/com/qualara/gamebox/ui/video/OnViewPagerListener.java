/*
 * Callbacks for a paging video list: when its first view is set up, when a page leaves the screen
 * in either direction, and when a page becomes selected.
 */
package com.qualara.gamebox.ui.video;

import android.view.View;

interface OnViewPagerListener {
    /**
     * 初始化数据
     */
    void onInitComplete(View view);

    /**
     * 释放监听
     * isNext 为true表示滑到底部 ,为false表示滑到顶部
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * 选中监听
     */
    void onPageSelected(int position, boolean isBottom, View view);
}
