/*
 * Renders category names whose colour, 16 or 14 dp text size and fake bold all follow each item's
 * selected flag; select moves the single selection and repaints only the affected rows.
 */
package com.qualara.gamebox.adapter;

import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameTypeResult;

public class HallTypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {

    /**
     * select clears the flag at this index before setting the new one; it starts at 0, the first
     * item.
     */
    private int selectedPosition = 0;

    public HallTypeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
        TextView tv = helper.getView(R.id.tv);
        tv.setSelected(item.isSelected());
        tv.setText(item.getName());
        tv.setTextColor(getContext().getResources().getColor(item.isSelected()? R.color.rt_black_1:R.color.rt_grey_2));
        tv.setTextSize( TypedValue.COMPLEX_UNIT_DIP,item.isSelected()? 16: 14);
        tv.getPaint().setFakeBoldText(item.isSelected());
    }

    /**
     * Clears the old item's flag, sets the new one, and notifies just those two positions before
     * recording the new index and scrolling to it. Selecting the current position clears and then
     * resets the same item.
     */
    public void select(int position) {
        getData().get(selectedPosition).setSelected(false);
        getData().get(position).setSelected(true);
        notifyItemChanged(selectedPosition);
        notifyItemChanged(position); //只更新选中和取消选中项
        selectedPosition = position;
        getRecyclerView().smoothScrollToPosition(position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
