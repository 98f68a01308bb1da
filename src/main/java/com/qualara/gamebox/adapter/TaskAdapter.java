/*
 * Binds task rows: title, description, coin reward and a state button whose text comes from the
 * finished value. A finished task ("1") gets a gray text color and a gray outline. The button's
 * own colors and background are stored in a view tag on first bind and restored on every bind, so
 * a recycled button does not keep the gray style.
 */
package com.qualara.gamebox.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.TaskResult;

import java.util.List;

/**
 * 任务adapter
 */
public class TaskAdapter extends BaseQuickAdapter<TaskResult.CBean, BaseViewHolder> {
    public TaskAdapter(List<TaskResult.CBean> data) {
        super(R.layout.item_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskResult.CBean item) {
        String btnStr = "";
        TextView taskBtn = helper.getView(R.id.task_btn);
        // The tag is keyed by the task_btn id and set only once per view, so it keeps the layout's
        // original style and never a style applied later.
        if (taskBtn.getTag(R.id.task_btn) == null) {
            taskBtn.setTag(R.id.task_btn, new Object[]{taskBtn.getTextColors(), taskBtn.getBackground()});
        }
        Object[] btnDefaults = (Object[]) taskBtn.getTag(R.id.task_btn);
        // Restoring the defaults before the switch undoes the gray style that a "1" row may have
        // applied to this recycled view.
        taskBtn.setTextColor((ColorStateList) btnDefaults[0]);
        taskBtn.setBackground((Drawable) btnDefaults[1]);
        // "0" shows claim reward, "-1" in progress and "1" completed. Any other value leaves the
        // button text empty.
        switch (item.getFinished()) {
            case "0":
                btnStr = "领取奖励";
                break;
            case "-1":
                btnStr = "进行中";
                break;
            case "1":
                helper.setTextColor(R.id.task_btn, getContext().getResources().getColor(R.color.common_gray_1));
                helper.setBackgroundResource(R.id.task_btn, R.drawable.default_corner_line_all_gray);
                btnStr = "已完成";
                break;
        }

        // A score of 50 shows as "+50金币".
        helper.setText(R.id.task_name, item.getTitle())
                .setText(R.id.task_describe, item.getContent())
                .setText(R.id.task_reward, "+" + item.getScore() + "金币")
                .setText(R.id.task_btn, btnStr);

    }
}
