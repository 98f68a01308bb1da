/*
 * Turns a reply dialog submission into `adapter.doComment`, passing the bound comment's id and the
 * comment itself, so the post is sent as a reply.
 */
package com.qualara.gamebox.ui.community

import com.qualara.gamebox.dialog.InvitationReplyDialog
import com.qualara.gamebox.domain.InvitationComment

internal class CommentReplyHandler(
    private val adapter: InvitationDetailActivity.InvitationAdapter,
    private val item: InvitationComment
) : (InvitationReplyDialog, String) -> Unit {
    override fun invoke(replyDialog: InvitationReplyDialog, content: String) {
        adapter.doComment(replyDialog, item.id, content, item)
    }

}
