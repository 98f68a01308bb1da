/*
 * Redraws the single row a view holder is bound to, reading `bindingAdapterPosition` at the moment
 * it is invoked rather than when it was created.
 */
package com.qualara.gamebox.ui.community

import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.databinding.CommunityInvitationCommentItemLayoutBinding

internal class NotifyItemChanged(
    private val adapter: InvitationDetailActivity.InvitationAdapter,
    private val holder: ViewHolder<CommunityInvitationCommentItemLayoutBinding>
) : () -> Unit {
    override fun invoke() {
        adapter.notifyItemChanged(holder.bindingAdapterPosition)
    }

}
