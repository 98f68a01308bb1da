/*
 * Posts likes and comments on an invitation's comments through `OkHttpClientManager.postAsyn`.
 * Each call is wrapped in `suspendCancellableCoroutine`, so the caller suspends until the callback
 * resumes it. Both requests add uid, cpsId, appId and mType to their fields. A response code of
 * 1000 counts as success; any other code shows the server message as a toast, an error prints its
 * stack trace, and both of those resume with null. On success the adapter's data is updated and
 * the list is redrawn.
 */
package com.qualara.gamebox.ui.community

import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.qualara.gamebox.dialog.InvitationReplyDialog
import com.qualara.gamebox.dialog.WaitDialog
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.InvitationComment
import com.qualara.gamebox.domain.InvitationCommentReply
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Request

/**
 * Toggles the like on `comment`. When the server accepts it, the returned state is written back
 * and `view` is redrawn, so `view` must be a `TextView`.
 */
internal suspend fun InvitationDetailActivity.InvitationAdapter.likeComment(comment: InvitationComment, view: View) {
    val url = HttpUrl.URL_COMMUNITY_LIKE_URL
    val f: suspend () -> BaseResponseEntity<Int>? = {
        suspendCancellableCoroutine {
            OkHttpClientManager.postAsyn(
                url,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                    override fun beforeCall(call: Call) {
                        // Cancelling the suspended caller also cancels the in-flight HTTP call, so
                        // an abandoned coroutine does not leave the request running.
                        it.invokeOnCancellation { th ->
                            th?.printStackTrace()
                            call.cancel()
                        }
                    }

                    override fun onError(request: Request, e: Exception) {
                        e.printStackTrace()
                        it.resume(null)
                    }


                    override fun onResponse(response: BaseResponseEntity<Int>) {
                        if (response.code == 1000) {
                            it.resume(response)
                        } else {
                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                            it.resume(null)
                        }
                    }
                },
                mapOf("cid" to comment.id.toString())
                    .plus(mapOf("uid" to MyApplication.id))
                    .plus(mapOf("cpsId" to APPUtil.getAgentId(MyApplication.getContext())))
                    .plus(mapOf("appId" to MyApplication.appId))
                    .plus(mapOf("mType" to "android"))
            )
        }

    }
    f()?.run {
        // `data!!` throws when a successful response carries no data. The count then moves down
        // one when `isGood` is false and up one otherwise, so a count of 5 becomes 4 or 6.
        comment.isgood = data!!
        comment.good = comment.good.plus(if (!comment.isGood) -1 else 1)
        updateLike(view as TextView, comment)
    }
}


/**
 * Sends `content` as a new comment when `item` is null, or as a reply to `item` otherwise. `cid`
 * is the id that identifies the target in the request.
 */
internal suspend fun InvitationDetailActivity.InvitationAdapter.postComment(
    cid: Int,
    content: String,
    item: InvitationComment?,
    replyDialog: InvitationReplyDialog,
    loadding: WaitDialog
) {
    val url = HttpUrl.URL_COMMUNITY_INVITATION_COMMENT_POST
    val list: Map<String, String> = mapOf("cid" to cid.toString(), "content" to content)
    val f: suspend () -> BaseResponseEntity<*>? = {
        suspendCancellableCoroutine { con ->
            OkHttpClientManager.postAsyn(
                url,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<InvitationComment>>() {
                    override fun beforeCall(call: Call) {
                        con.invokeOnCancellation { th ->
                            th?.printStackTrace()
                            call.cancel()
                        }
                    }

                    override fun onError(request: Request, e: Exception) {
                        e.printStackTrace()
                        con.resume(null)
                    }


                    override fun onResponse(response: BaseResponseEntity<InvitationComment>) {
                        if (response.code == 1000) {
                            con.resume(response)
                        } else {
                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                            con.resume(null)
                        }
                    }
                },
                list.plus(mapOf("uid" to MyApplication.id))
                    .plus(mapOf("cpsId" to APPUtil.getAgentId(MyApplication.getContext())))
                    .plus(mapOf("appId" to MyApplication.appId))
                    .plus(mapOf("mType" to "android"))
            )
        }
    }

    // A null result means the request failed, so the reply dialog stays open and only the wait
    // dialog is closed below.
    f()?.run {
        Toast.makeText(activity, "发表评论成功", Toast.LENGTH_SHORT).show()
        when {
            item == null -> {
                // In desc order the new comment goes first. In asc order it is appended only when
                // loading more has ended or failed. Any other order inserts nothing, yet the
                // comment total is still increased.
                when (activity.order()) {
                    "desc" -> addData(0, data as InvitationComment)
                    "asc" -> {
                        if (listOf(LoadMoreStatus.End, LoadMoreStatus.Fail)
                                .contains(loadMoreModule.loadMoreStatus)
                        ) {
                            addData(data as InvitationComment)
                        }
                    }
                }
                activity.increateComment()
            }

            else -> {
                // The reply is added to `item`'s sub list, which is created when null, and
                // `item.count` goes up by one.
                val subs: MutableList<InvitationCommentReply> = item.sub ?: mutableListOf()
                subs.add(data as InvitationCommentReply)
                item.count = item.count.plus(1)
                item.sub = subs
            }
        }
        notifyDataSetChanged()
        replyDialog.dismiss()
    }
    loadding.dismiss()
}
