/*
 * Binds trial-play tasks to the fixed item_task_try layout. Each row gets the game picture, title,
 * a time description from getTimeString, the coin reward and a button label. The label comes from
 * the same finished codes the task history list uses, and LoadMoreModule lets the list page.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.TaskTryResult;

import java.util.List;

/**
 * 试玩任务Adapter
 */
public class TaskTryAdapter extends BaseQuickAdapter<TaskTryResult.CBean.AaBean, BaseViewHolder> implements LoadMoreModule {

    public TaskTryAdapter(List<TaskTryResult.CBean.AaBean> data) {
        super(R.layout.item_task_try, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskTryResult.CBean.AaBean item) {
        // Empty by default, so an unknown finished code leaves the button blank and does not show
        // a stale label.
        String btnStr = "";
        //"finished":1   -1 领取任务 0进行中 1领取奖励 2已完成 (-2已结束任务 -9 人数已满)
        switch (item.getFinished()) {
            case "-1":
                btnStr = "领取任务";
                break;
            case "0":
                btnStr = "进行中";
                break;
            case "1":
                btnStr = "领取奖励";
                break;
            case "2":
                btnStr = "已完成";
                break;
            case "-2":
                btnStr = "已结束";
                break;
            case "-9":
                btnStr = "人数已满";
                break;
        }

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        // The same drawable stands in during loading and after a failed load.
        Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));

        // A score "20" shows as "+20金币". The button text is set on every bind, so a recycled row
        // gets the current label.
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_describe, item.getTimeString())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_btn, btnStr);
    }
}
