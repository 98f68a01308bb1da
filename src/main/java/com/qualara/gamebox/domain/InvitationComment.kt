/*
 * Top-level post comment: a reply with type fixed to 0, holding nested replies in sub.
 */
package com.qualara.gamebox.domain

/**
 * 帖子评论
 */
class InvitationComment : InvitationCommentReply() {

    init {
        type = 0
    }

    var sub: MutableList<InvitationCommentReply>? = null
}
