/*
 * Binds each reply in a loadable list to an item_comments_reply row, showing the replier's name
 * and the reply text.
 */
package com.qualara.gamebox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CommentsResult;

import java.util.List;

public class CommetReplayAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean.listscomments, BaseViewHolder> implements LoadMoreModule {


    public CommetReplayAdapter(List<CommentsResult.CBean.ListsBean.listscomments> mData) {
        super(R.layout.item_comments_reply, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean.listscomments item) {
        // A full-width colon is prepended to the text, so content "hi" shows as "：hi" next to the
        // name.
        helper.setText(R.id.reply_name, item.getFull_name())
                .setText(R.id.reply_content, "："+item.getContent());
    }
}
