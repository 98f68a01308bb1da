/*
 * Binds each question in a loadable list to item_question_list, showing its text and creation
 * time. If the question has at least one reply, the first reply is shown in the content block.
 * Otherwise a "nobody" view is shown in its place. The adapter supports load-more paging.
 */
package com.qualara.gamebox.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.CommentsResult;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<CommentsResult.CBean.ListsBean, BaseViewHolder> implements LoadMoreModule {


    public AnswerAdapter(List<CommentsResult.CBean.ListsBean> mData) {
        super(R.layout.item_question_list, mData);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentsResult.CBean.ListsBean item) {
        helper.setText(R.id.tv_question, item.getContent())
                .setText(R.id.answer_date, item.getCreatetime());
        // A null or empty reply list counts as unanswered; only index 0 is shown, even when there
        // are several replies.
        if (item.getListscomments() != null && item.getListscomments().size() != 0) {
            helper.getView(R.id.cl_content).setVisibility(View.VISIBLE);
            helper.getView(R.id.nobody).setVisibility(View.GONE);
            helper.setText(R.id.tv_answer, item.getListscomments().get(0).getContent());
        } else {
            helper.getView(R.id.cl_content).setVisibility(View.GONE);
            helper.getView(R.id.nobody).setVisibility(View.VISIBLE);
        }
    }
}
