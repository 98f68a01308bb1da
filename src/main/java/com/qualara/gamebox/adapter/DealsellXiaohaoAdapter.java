/*
 * Lists sub-accounts with a check mark on the one whose id matches the stored selection, plus each
 * account's nickname and total top-up text.
 */
package com.qualara.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.DealsellXiaohao;

import java.util.List;

public class DealsellXiaohaoAdapter extends BaseQuickAdapter<DealsellXiaohao.ListsBean, BaseViewHolder> {

    /**
     * Starts empty, so no row appears checked until an id is set.
     */
    private String checkXiaohao = "";

    public DealsellXiaohaoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DealsellXiaohao.ListsBean item) {
        // The item's id is the receiver of equals, so a null id throws here.
        if (item.getXiaohao_id().equals(checkXiaohao)) {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check1);
        } else {
            helper.setImageResource(R.id.image_check, R.mipmap.deal_check2);
        }
        helper.setText(R.id.text_nickname, item.getNickname());
        // For example, a hint of "50" renders as "累计充值50元".
        helper.setText(R.id.text_hint, String.format("累计充值%s元", item.getHint()));
    }

    /**
     * This only stores the id. Rows change only when they are bound again, so the caller has to
     * refresh the list afterwards.
     */
    public void setCheckXiaohao(String id) {
        checkXiaohao = id;
    }
}
