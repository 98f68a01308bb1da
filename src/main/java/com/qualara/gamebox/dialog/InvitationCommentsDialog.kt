/*
 * Shows one community comment in a bottom sheet with its replies paged beneath it, and lets the
 * user reply to it, like rows, copy or report replies. The comment itself is the first adapter
 * row, and loadData appends each page of replies after it while driving the adapter's load-more
 * state. Reply dialogs hand their text to CommentsAdapter.doComment, which posts it, inserts the
 * returned reply just below the top row and calls back into the dialog to raise the count and
 * title. Every request runs in uiScope, wrapping an OkHttp callback in a suspend call whose
 * cancellation also cancels the HTTP call. The constructor's callback runs on each dismissal of
 * the sheet.
 */
package com.qualara.gamebox.dialog

import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.qualara.gamebox.R
import com.qualara.gamebox.base.BottomSheetBindingDialog
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.base.getWaitDialog
import com.qualara.gamebox.databinding.CommunityInvitationReplyItem0LayoutBinding
import com.qualara.gamebox.databinding.CommunityInvitationReplyItem1LayoutBinding
import com.qualara.gamebox.databinding.DialogInvitationCommentsBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.InvitationComment
import com.qualara.gamebox.domain.InvitationCommentReply
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import com.qualara.gamebox.view.BasePopupWindow
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Request

/**
 * The hint defaults to a fixed prefix followed by the comment author's nick and is shown both in
 * the bottom input bar and as the reply dialog's hint.
 */
@Suppress("UNCHECKED_CAST")
class InvitationCommentsDialog(
        val activity: AppCompatActivity,
        val item: InvitationComment,
        val callback: () -> Unit = {},
        val hint: String = "回复" + item.nick
) : BottomSheetBindingDialog<DialogInvitationCommentsBinding>(activity) {

    // The SupervisorJob is a child of the activity lifecycle's Job, so a failure in one launched
    // request does not cancel the other requests or the lifecycle scope, while all of them are
    // still cancelled when that lifecycle Job ends.
    val uiScope = activity.lifecycleScope + SupervisorJob(activity.lifecycleScope.coroutineContext[Job])
    // Lazy so the adapter is built only when onCreate first attaches it to the list.
    val adapter by lazy { CommentsAdapter(this) }

    // Gives the sheet a floor of 65% of the display height, e.g. a 2000 px tall display yields a
    // minHeight of 1300 px, so it keeps that height while few replies are loaded.
    override fun initBind(bind: DialogInvitationCommentsBinding) {
        val metrics = DisplayMetrics()
        // If the window or display is unavailable the metrics stay zero and the minimum height
        // becomes 0.
        window?.windowManager?.defaultDisplay?.getMetrics(metrics)
        bind.wrapper.minHeight = (metrics.heightPixels * 0.65f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        binding.recyclerview.adapter = adapter
        // The comment is placed as the only row before any reply is fetched, so replies appended
        // by loadData always follow it and doComment can insert at index 1.
        adapter.setNewInstance(mutableListOf(item))
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        binding.commentText.text = hint
        binding.commentText.setOnClickListener {
            // Replying from the bottom bar targets the top comment's id, whereas tapping a reply
            // row targets that row's id.
            InvitationReplyDialog(activity, hint) { dlg, content ->
                adapter.doComment(dlg, item.id, content)
            }.show()
        }
        updateTitle()
        // The first page is requested with lastId 0.
        uiScope.launch { loadData(0) }
    }

    fun loadMore() {
        uiScope.launch {
            // lastId is the id of the last row now shown; before any reply arrives that row is the
            // top comment, so its id is sent.
            val lastId = if (adapter.data.lastIndex > -1) adapter.data.last().id else 0
            loadData(lastId)
        }
    }

    // Suspends until the server answers, then appends the page; a null result, from a network
    // error or a non-1000 code, marks the load as failed so the user can retry.
    suspend fun loadData(lastId: Int) {
        val res = suspendCancellableCoroutine<BaseResponseEntity<ResponsePageEntity<InvitationCommentReply>>?> { cont ->
            OkHttpClientManager.postAsyn(
                HttpUrl.URL_COMMUNITY_INVITATION_COMMENTS_INNER_LIST,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<InvitationCommentReply>>>() {
                    override fun beforeCall(call: Call) {
                        // Ties the coroutine to the OkHttp call: cancelling the coroutine, for
                        // example when the lifecycle ends, cancels the request.
                        cont.invokeOnCancellation {
                            it?.printStackTrace()
                            call.cancel()
                        }
                    }

                    override fun onError(request: Request, e: Exception) {
                        e.printStackTrace()
                        cont.resume(null)
                    }

                    override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<InvitationCommentReply>>) {
                        // Only code 1000 resumes with the response; any other code shows the
                        // server's msg as a toast and resumes with null.
                        if (response.code == 1000) {
                            cont.resume(response)
                        } else {
                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                            cont.resume(null)
                        }
                    }
                }, mapOf(
                    "lastId" to lastId.toString(),
                    "cid" to item.id.toString(),
                ) + mapOf(
                    "uid" to MyApplication.id,
                    "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                    "appId" to MyApplication.appId,
                    "mType" to "android",
                )
            )
        }

        if (res == null) {
            adapter.loadMoreModule.loadMoreFail()
            return
        }
        // A missing list is treated as an empty page, so nothing is added but the load-more state
        // is still updated below.
        adapter.addData(res.data?.lists ?: ArrayList())
        // hasNext true keeps load-more open for another page; false or a missing data object ends
        // paging.
        if (res.data?.hasNext() == true) {
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    // Keeps the top comment's own count and sub list in step with a newly posted reply, creating
    // the list when it is null, then refreshes the title.
    fun increateComment(subItem: InvitationCommentReply) {
        item.count++
        val list = item.sub ?: ArrayList()
        list.add(subItem)
        item.sub = list
        updateTitle()
    }

    fun updateTitle() {
        // Shows the count followed by a fixed suffix, e.g. a count of 3 gives "3" plus the suffix.
        binding.title.text = item.count.toString() + "条回复"
    }

    // The callback runs before the sheet closes, on each dismissal path including the close
    // button.
    override fun dismiss() {
        callback()
        super.dismiss()
    }

    override val layoutId: Int get() {
        return R.layout.dialog_invitation_comments
    }

    // Row type comes from each row's type field: 0 inflates the top-comment layout, any other
    // value the reply layout, and convert fills whichever binding the holder carries.
    class CommentsAdapter(
            val dialog: InvitationCommentsDialog
    ) : BaseQuickAdapter<InvitationCommentReply, ViewHolder<ViewDataBinding>>(R.layout.community_item_layout), LoadMoreModule {

        override fun convert(holder: ViewHolder<ViewDataBinding>, item: InvitationCommentReply) {
            val mBinding = holder.mBinding
            if (mBinding is CommunityInvitationReplyItem0LayoutBinding) {
                // Removes any listener, so tapping the top row opens no reply dialog; replies to
                // it go through the bottom bar.
                mBinding.root.setOnClickListener(null)
                Glide.with(context).load(item.avatar).placeholder(R.drawable.ic_user).into(mBinding.icon)
                // The top row shows its floor number with a suffix, where reply rows show their
                // time instead.
                mBinding.tag.text = item.floor.toString() + "楼"
                mBinding.level = item.level
                mBinding.name.text = item.nick.toString()
                mBinding.content.text = item.content.toString()
                updateLike(mBinding.like, item)
                mBinding.like.setOnClickListener { view ->
                    dialog.uiScope.launch {
                        val res = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { cont ->
                            OkHttpClientManager.postAsyn(
                                HttpUrl.URL_COMMUNITY_LIKE_URL,
                                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                                    override fun beforeCall(call: Call) {
                                        cont.invokeOnCancellation {
                                            it?.printStackTrace()
                                            call.cancel()
                                        }
                                    }

                                    override fun onError(request: Request, e: Exception) {
                                        e.printStackTrace()
                                        cont.resume(null)
                                    }

                                    override fun onResponse(response: BaseResponseEntity<Int>) {
                                        if (response.code == 1000) {
                                            cont.resume(response)
                                        } else {
                                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                            cont.resume(null)
                                        }
                                    }
                                }, mapOf("cid" to item.id.toString()) + mapOf(
                                    "uid" to MyApplication.id,
                                    "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                                    "appId" to MyApplication.appId,
                                    "mType" to "android",
                                )
                            )
                        }
                        if (res != null) {
                            // The server's value becomes the new like state, and the local count
                            // moves by one to match it, e.g. good 5 becomes 6 when the row is now
                            // liked and 4 when it is not.
                            item.setIsgood(res.data!!)
                            item.good += if (!item.isGood) -1 else 1
                            // view is the like TextView this listener was set on, so the cast
                            // matches what updateLike expects.
                            updateLike(view as TextView, item)
                        }
                    }
                }
            } else if (mBinding is CommunityInvitationReplyItem1LayoutBinding) {
                Glide.with(context).load(item.avatar)
                        .placeholder(R.drawable.ic_user).into(mBinding.icon)
                mBinding.level = item.level
                mBinding.name.text = item.nick.toString()
                // When isNeedReply is set, the text is prefixed with the target's nick so the
                // reader sees whom the reply answers.
                mBinding.content.text =
                        if (item.isNeedReply)
                            "回复" + item.toNick + "：" + item.content
                        else item.content.toString()
                mBinding.tag.text = item.losttime.toString()
                updateLike(mBinding.like, item)
                // Same like flow as the top row: one request per tap, then the state and count are
                // updated from the response.
                mBinding.like.setOnClickListener { view ->
                    dialog.uiScope.launch {
                        val res = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { cont ->
                            OkHttpClientManager.postAsyn(
                                HttpUrl.URL_COMMUNITY_LIKE_URL,
                                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                                    override fun beforeCall(call: Call) {
                                        cont.invokeOnCancellation {
                                            it?.printStackTrace()
                                            call.cancel()
                                        }
                                    }

                                    override fun onError(request: Request, e: Exception) {
                                        e.printStackTrace()
                                        cont.resume(null)
                                    }

                                    override fun onResponse(response: BaseResponseEntity<Int>) {
                                        if (response.code == 1000) {
                                            cont.resume(response)
                                        } else {
                                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                            cont.resume(null)
                                        }
                                    }
                                }, mapOf("cid" to item.id.toString()) + mapOf(
                                    "uid" to MyApplication.id,
                                    "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                                    "appId" to MyApplication.appId,
                                    "mType" to "android",
                                )
                            )
                        }
                        if (res != null) {
                            item.setIsgood(res.data!!)
                            item.good += if (!item.isGood) -1 else 1
                            updateLike(view as TextView, item)
                        }
                    }
                }
                // Tapping a reply row opens a reply to that reply unless its uid equals the
                // current user's id; TextUtils.equals also treats two nulls as equal.
                mBinding.root.setOnClickListener { view ->
                    if (TextUtils.equals(item.uid, MyApplication.id)) {
                        Toast.makeText(view.context, "不能回复自己", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    InvitationReplyDialog(dialog.activity, "回复" + item.nick) { d, content ->
                        doComment(d, item.id, content)
                    }.show()
                }

                // The drop-down menu copies the reply's text or opens a report for its id, closing
                // the popup after either action.
                mBinding.menu.setOnClickListener { view ->
                    BasePopupWindow.Builder<BasePopupWindow.Builder<*>>(context)
                            .setContentView(R.layout.pop_invitation_reply)
                            .setOnClickListener(R.id.tv1) { popupWindow: BasePopupWindow, v: View ->
                                Util.copyString(v.context, item.content);
                                popupWindow.dismiss();
                            }.setOnClickListener(R.id.tv2) { popupWindow: BasePopupWindow, _: View ->
                                ReportDialog(dialog.activity, item.id).show();
                                popupWindow.dismiss();
                            }.addOnDismissListener {

                            }.showAsDropDown(view);
                }
            }
        }

        /**
         * Empty content is refused with a toast and no request is sent; otherwise a wait dialog
         * stays up until the post finishes.
         */
        fun doComment(_dialog: InvitationReplyDialog, cid: Int, content: String) {
            if (content.isEmpty()) {
                Toast.makeText(dialog.activity, "请输入评论内容", Toast.LENGTH_SHORT).show()
                return
            }
            val waitDialog = dialog.activity.getWaitDialog()
            waitDialog.setText("发表评论")
            waitDialog.show()
            dialog.uiScope.launch {
                val res = suspendCancellableCoroutine<BaseResponseEntity<InvitationCommentReply>?> { cont ->
                    OkHttpClientManager.postAsyn(
                        HttpUrl.URL_COMMUNITY_INVITATION_COMMENT_POST,
                        object : OkHttpClientManager.ResultCallback<BaseResponseEntity<InvitationCommentReply>>() {
                            override fun beforeCall(call: Call) {
                                cont.invokeOnCancellation {
                                    it?.printStackTrace()
                                    call.cancel()
                                }
                            }

                            override fun onError(request: Request, e: Exception) {
                                e.printStackTrace()
                                cont.resume(null)
                            }

                            override fun onResponse(response: BaseResponseEntity<InvitationCommentReply>) {
                                if (response.code == 1000) {
                                    cont.resume(response)
                                } else {
                                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                    cont.resume(null)
                                }
                            }
                        }, mapOf(
                            "cid" to cid.toString(),
                            "content" to content,
                        ) + mapOf(
                            "uid" to MyApplication.id,
                            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                            "appId" to MyApplication.appId,
                            "mType" to "android",
                        )
                    )
                }
                if (res != null) {
                    Toast.makeText(dialog.activity, "发表评论成功", Toast.LENGTH_SHORT).show()
                    // Index 1 places the new reply directly under the top comment, ahead of older
                    // replies already loaded.
                    addData(1, res.data!!)
                    // Updates the top comment's count and title; notifyDataSetChanged then redraws
                    // every row.
                    dialog.increateComment(res.data!!)
                    notifyDataSetChanged()
                    // The reply dialog closes only on success, so its text stays available to
                    // retry after a failure.
                    _dialog.dismiss()
                }
                // Runs whether or not the post succeeded.
                waitDialog.dismiss()
            }
        }

        fun updateLike(like: TextView, item: InvitationCommentReply) {
            like.text = item.good.toString()
            // The selected state lets the like view's drawable show liked versus not liked.
            like.isSelected = item.isGood
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<ViewDataBinding> {
            // Type 0 gets the top-comment binding and any other type the reply binding; convert
            // checks the binding class to know which one it has.
            val binding = if (viewType == 0) DataBindingUtil.inflate<CommunityInvitationReplyItem0LayoutBinding>(LayoutInflater.from(parent.context), R.layout.community_invitation_reply_item_0_layout, parent, false)
            else DataBindingUtil.inflate<CommunityInvitationReplyItem1LayoutBinding>(LayoutInflater.from(parent.context), R.layout.community_invitation_reply_item_1_layout, parent, false)
            return ViewHolder(binding)
        }

        override fun getDefItemViewType(position: Int): Int {
            // The row's own type field decides its layout, so the top comment must carry type 0 to
            // get the top-comment layout.
            return getItem(position).type
        }
    }

}
