package com.qualara.gamebox.fragment.community

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualara.gamebox.R
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.base.getCurrentActivity
import com.qualara.gamebox.databinding.CommunityInvitationItemLayoutBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.CommunityInvitation
import com.qualara.gamebox.domain.ImageBean
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.LoginActivity
import com.qualara.gamebox.ui.community.GameCommunityActivity
import com.qualara.gamebox.ui.community.InvitationDetailActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request

/**
 * Binds one invitation row and attaches its click handlers.
 */
fun BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>.newConvert(
    holder: ViewHolder<CommunityInvitationItemLayoutBinding>,
    item: CommunityInvitation
) {
    holder.mBinding.apply {
        root.setOnClickListener { v ->
            if (MyApplication.isLogined) {
                InvitationDetailActivity.toInvitationDetail(v.context, item.id)
            } else {
                Util.skip(v.context, LoginActivity::class.java)
            }

        }
        // Title and content must be non-null here, or binding throws.
        title.text = HtmlCompat.fromHtml(item.title!!, 0)
        content.text = HtmlCompat.fromHtml(item.content!!, 0)

        Glide.with(root.context).load(item.avatar)
            .placeholder(R.drawable.ic_user)
            .into(icon)
        name.text = item.nick
        level = item.level
        time.text = item.losttime
        tag.text = item.gamename
        comment.text = item.comments_num.toString()
        val like = like
        updateLike(like, item)
        like.setOnClickListener {
            (it.getCurrentActivity() as LifecycleOwner).lifecycleScope.launch {
                // Bridges the callback request into the coroutine. Errors and any response code
                // other than 1000 resume with null, so a failed like leaves the item and the view
                // unchanged.
                val result = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { coroutine ->
                    OkHttpClientManager.postAsyn(
                        HttpUrl.URL_COMMUNITY_LIKE_URL,
                        object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                            override fun beforeCall(call: Call) {
                                // If the coroutine is cancelled, for example when the owner's
                                // lifecycle scope ends, the pending HTTP call is cancelled too.
                                coroutine.invokeOnCancellation { e ->
                                    e?.printStackTrace()
                                    call.cancel()
                                }
                            }

                            override fun onError(request: Request, e: Exception) {
                                e.printStackTrace()
                                coroutine.resume(null)
                            }

                            override fun onResponse(response: BaseResponseEntity<Int>) {
                                if (response.code == 1000) {
                                    coroutine.resume(response)
                                } else {
                                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                    coroutine.resume(null)
                                }
                            }
                        },
                        mapOf("cid" to item.id.toString()) + mapOf(
                            "uid" to MyApplication.id,
                            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                            "appId" to MyApplication.appId,
                            "mType" to "android",
                        )
                    )
                }
                result?.apply {
                    // The server returns the new like state, and the local count moves by one to
                    // match it. For example, good = 5 and a response that marks it liked gives 6;
                    // a response that marks it unliked gives 4.
                    item.isgood = data!!
                    item.good += if (item.isGood()) 1 else -1
                    updateLike(like, item)
                }
            }

        }
        tag.setOnClickListener {
            if (MyApplication.isLogined) {
                GameCommunityActivity.toGameCenter(
                    it.context,
                    item.gameid!!.toInt()
                )
            } else {
                Util.skip(it.context, LoginActivity::class.java)
            }
        }
        val hasPics = !item.pic.isNullOrEmpty()
        if (!hasPics) {
            imagesWrapper.visibility = View.GONE
        } else {
            imagesWrapper.visibility = View.VISIBLE
            // The label shows the total picture count, but it only appears when there are more
            // than three.
            imageCount.text = "+" + item.pic!!.size
            imageCount.visibility =
                if (item.pic?.size ?: 0 > 3) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // hide the image slots that have no picture
            for (i in item.pic!!.size..2) {
                imagesWrapper[i].run {
                    visibility = View.INVISIBLE
                    setOnClickListener(null)
                }

            }
            // At most the first three pictures are shown.
            item.pic!!.subList(0, if (item.pic!!.size > 2) 3 else item.pic!!.size)
                .forEachIndexed { index, s ->
                    val imageView = imagesWrapper[index] as ImageView
                    // The slot may have been hidden while the row showed an item with fewer
                    // pictures, so it is made visible again.
                    imageView.visibility = View.VISIBLE
                    imageView.setOnClickListener {
                        // The viewer gets the full picture list, not just the three shown, and
                        // opens at the tapped index.
                        Util.skipImage(it.context, item.pic!!.map { ImageBean(it) }, index)
                    }
                    Glide.with(imageView.context).load(s)
                        .placeholder(R.drawable.ic_placeholder)
                        .into(imageView)
                }

        }

    }


}

/**
 * Shows the like count and marks the view selected when the item is liked.
 */
fun BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>.updateLike(
    like: TextView,
    item: CommunityInvitation
) {
    like.apply {
        text = item.good.toString()
        isSelected = item.isGood()
    }
}
