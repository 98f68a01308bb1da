/*
 * Shows a tab strip and a wrapping list of game types, and reports the chosen tab, type and index
 * when confirm is tapped. The constructor preselects the given tab and type. Taps move the
 * highlight through TypeAdapter.select, which keeps each item's selected flag and the adapter's
 * remembered index in step. Confirm reads both back and calls the listener, then the dialog
 * closes; cancel only closes it.
 */
package com.qualara.gamebox.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.GameTypeResult;

import java.util.List;

/**
 * 游戏类型的弹窗
 */

public class HallTypeDialog extends BaseDialogFragment.Builder<BaseDialogFragment.Builder>  {
    private RecyclerView rv;
    private TabLayout tab;
    private TypeAdapter typeAdapter;

    private ClickListener listener;

    public HallTypeDialog(FragmentActivity activity, int tabPosition, List<GameTypeResult.CBean> data, int selectedPosition) {
        super(activity);

        setContentView(R.layout.dialog_hall_type);

        rv = findViewById(R.id.rv);
        tab = findViewById(R.id.tab);

        // tabPosition must name a tab that exists in the layout, since getTabAt returns null for
        // an index out of range.
        tab.getTabAt(tabPosition).select();

        typeAdapter = new TypeAdapter(data);
        rv.setAdapter(typeAdapter);
        // FlexboxLayoutManager lays the type labels out in rows that wrap as they fill the width.
        rv.setLayoutManager(new FlexboxLayoutManager(activity));

        typeAdapter.setOnItemClickListener((adapter, view, position) -> {
            typeAdapter.select(position);
        });

        typeAdapter.select(selectedPosition);

        // This local listener shadows the field, so this.listener below is the one given to
        // setListener, which must be set before confirm is tapped.
        View.OnClickListener listener = view -> {
            if(view.getId() == R.id.tv_confirm){
                this.listener.onConfirm(tab.getSelectedTabPosition(), typeAdapter.getSelectedData(), typeAdapter.getSelectedPosition());
            }
            dismiss();
        };
        findViewById(R.id.tv_cancel).setOnClickListener(listener);
        findViewById(R.id.tv_confirm).setOnClickListener(listener);
    }

    public HallTypeDialog setListener(HallTypeDialog.ClickListener listener){
        this.listener = listener;
        return this;
    }

    public interface ClickListener{
        void onConfirm(int tabPosition, GameTypeResult.CBean data, int selectedPosition);
    }

    class TypeAdapter extends BaseQuickAdapter<GameTypeResult.CBean, BaseViewHolder> {
        private int selectedPosition = 0;

        public TypeAdapter(List<GameTypeResult.CBean> data) {
            super(R.layout.item_hall_dialog_type, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GameTypeResult.CBean item) {
            helper.setText(R.id.tv, item.getName())
                    .setTextColorRes(R.id.tv, item.isSelected()? R.color.colorPrimary: R.color.rt_grey_1)
                    .getView(R.id.tv).setSelected(item.isSelected());
        }

        /**
         * Clears the flag on the previously selected item, sets it on the new one and rebinds only
         * those two rows. Example: with index 0 selected, select(3) unflags item 0, flags item 3,
         * refreshes rows 0 and 3 and stores 3. Both indexes must be valid, so the data must not be
         * empty.
         */
        public void select(int position){
            getData().get(selectedPosition).setSelected(false);
            getData().get(position).setSelected(true);
            notifyItemChanged(selectedPosition);
            notifyItemChanged(position);
            selectedPosition = position;
        }

        public GameTypeResult.CBean getSelectedData(){
            return getItem(selectedPosition);
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }
    }
}
