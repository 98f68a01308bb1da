/*
 * Submits the reply dialog's text as a top-level comment on the activity's invitation, calling
 * `doComment` without a parent comment.
 */
package com.qualara.gamebox.ui.community

import com.qualara.gamebox.dialog.InvitationReplyDialog

internal class ReplyDialogSubmitter(
    private val activity:InvitationDetailActivity
) : (InvitationReplyDialog, String) -> Unit {
    override fun invoke(replyDialog: InvitationReplyDialog, content: String) {
        activity.adapter.doComment(replyDialog, activity.invitationId, content)
    }
}
