/*
 * Shows a popup of three selectable labels whose texts depend on type: POPUP_SORT shows sort
 * orders, and any other value shows three edition string resources. The constructor inflates the
 * layout, makes this class the click listener of every label and marks the label at position as
 * selected. A tap dismisses the popup and reports the tapped index and its shown text to the
 * OnListener given to setListener.
 */
package com.qualara.gamebox.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qualara.gamebox.R;

/**
 * 游戏大厅tab标签
 */
public class HallGameSelectPopup extends BasePopupWindow.Builder<HallGameSelectPopup> implements View.OnClickListener {

    /**
     * Compared against the constructor's type; passing any other number selects the edition labels
     * instead.
     */
    public static int POPUP_SORT = 8896;
    private OnListener mListener;
    private TextView[] tv;
    private int type = 0;
    private String[] sort = new String[]{"热门排序", "最新上架", "评分最高"};
    private int[] types = new int[]{R.string.edition_0, R.string.edition_1, R.string.edition_2};

    public HallGameSelectPopup(Context context, int type, int position) {
        super(context);
        setContentView(R.layout.layout_hall_game_select);
        this.tv = new TextView[3];
        this.tv[0] = findViewById(R.id.tv1);
        this.tv[1] = findViewById(R.id.tv2);
        this.tv[2] = findViewById(R.id.tv3);
        this.type = type;
        for (int i = 0; i < tv.length; i++) {
            if(type == POPUP_SORT){
                tv[i].setText(sort[i]);
            }else{
                tv[i].setText(types[i]);
            }
            tv[i].setOnClickListener(this);
        }
        // position must be 0, 1 or 2, or this indexing throws.
        tv[position].setSelected(true);
    }

    /**
     * 设置监听
     */
    public HallGameSelectPopup setListener(OnListener listener) {
        this.mListener = listener;
        return this;
    }


    @Override
    public void onClick(View v) {
        // Dismisses before the switch, so the popup closes on any tap even when no listener is
        // set.
        dismiss();
        switch (v.getId()) {
            case R.id.tv1:
                if (mListener != null) {
                    mListener.onSelected(0, tv[0].getText().toString());
                }
                break;
            case R.id.tv2:
                if (mListener != null) {
                    mListener.onSelected(1, tv[1].getText().toString());
                }
                break;
            case R.id.tv3:
                if (mListener != null) {
                    mListener.onSelected(2, tv[2].getText().toString());
                }
                break;
        }

    }

    public interface OnListener {
        /**
         * v is 0, 1 or 2 for tv1, tv2 or tv3, and name is that label's current text.
         */
        void onSelected(int v, String name);
    }
}
