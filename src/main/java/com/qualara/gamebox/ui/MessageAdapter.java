/*
 * Binds each message to the item_message row, showing its title, time and content. A dot view is
 * hidden only when status is "1", so any other status, including null, shows the message as
 * unread. Implementing LoadMoreModule lets MessageActivity drive the paging footer through
 * getLoadMoreModule.
 */
package com.qualara.gamebox.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qualara.gamebox.R;
import com.qualara.gamebox.domain.MessageResult;

import java.util.List;

class MessageAdapter extends BaseQuickAdapter<MessageResult.CBean, BaseViewHolder> implements
        LoadMoreModule {

    public MessageAdapter(List<MessageResult.CBean> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResult.CBean item) {
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getAddtime())
                .setText(R.id.tv_content, item.getContent());

        if ("1".equals(item.getStatus())) {
            helper.setGone(R.id.iv_point, true);
        } else {
            helper.setGone(R.id.iv_point, false);
        }

    }
}
