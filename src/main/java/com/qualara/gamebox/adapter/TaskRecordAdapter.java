/*
 * Binds task history entries to a caller-chosen layout: the game picture, title, coin reward,
 * finish time and a status label for the finished code. LoadMoreModule lets the list be extended
 * page by page.
 */
package com.qualara.gamebox.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.TaskRecordResult;

import java.util.List;

public class TaskRecordAdapter extends BaseQuickAdapter<TaskRecordResult.CBean.LogInfoBean, BaseViewHolder> implements LoadMoreModule {
    public TaskRecordAdapter(int layoutResId, List<TaskRecordResult.CBean.LogInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskRecordResult.CBean.LogInfoBean item) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder);
        Glide.with(getContext()).load(item.getPic()).apply(options).into((ImageView) helper.getView(R.id.game_icon));

        // Starts empty, so a finished code outside the six known ones gives a blank button.
        String btnStr = "";
        //"finished":1   -1 领取任务 0进行中 1领取奖励 2已完成 (-2已结束任务 -9 人数已满)
        switch (item.getFinished()) {
            // The codes "-1", "0", "1", "2", "-2" and "-9" map, in order, to take task, in
            // progress, claim reward, completed, ended and full.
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
        // A score "50" gives "+50金币", and the finish time is followed by "完成" to form the
        // description.
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_describe, item.getFinish_time() + "完成")
                .setText(R.id.task_btn, btnStr);
    }
}
