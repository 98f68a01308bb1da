/*
 * Shows a paged list of community posts in a RecyclerView, loaded from the recommend-list endpoint
 * and bound into an item layout. init sets up the list, empty view and load-more listener, then
 * calls refresh, which requests from lastId 0; loadMore sends the id of the last shown post so the
 * server can return the next page. Each request turns a callback-based post into a suspending call
 * on the fragment's lifecycleScope, and the parent CommunityFragment is told when loading starts
 * and ends. Rows are filled by newConvert, which sets text, avatar, up to three thumbnails and
 * click handlers, and sends like toggles the same way, redrawing the count through updateLike.
 */
package com.qualara.gamebox.fragment.community

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.qualara.gamebox.R
import com.qualara.gamebox.base.LinearItemDecoration
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.databinding.CommunityInvitationItemLayoutBinding
import com.qualara.gamebox.databinding.RecyclerviewLayoutBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.CommunityInvitation
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.fragment.BaseDataBindingFragment
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.get
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.qualara.gamebox.base.getCurrentActivity
import com.qualara.gamebox.domain.ImageBean
import com.qualara.gamebox.ui.LoginActivity
import com.qualara.gamebox.ui.community.GameCommunityActivity
import com.qualara.gamebox.ui.community.InvitationDetailActivity
import com.qualara.gamebox.util.Util

class CommunityRecommendFragment : BaseDataBindingFragment<RecyclerviewLayoutBinding>() {
    @Volatile
    var loading = false
    /**
     * Created on first use in init and kept, so every loadData call appends to or resets the same
     * list.
     */
    val adapter by lazy { CommunityRecommendAdapter() }
    override fun getLayoutId(): Int {
        return R.layout.recyclerview_layout
    }

    override fun init() {
        resources.getDimension(R.dimen.rt_dimen_15)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.addItemDecoration(
            LinearItemDecoration(ContextCompat.getColor(context, R.color.rt_grey_3))
        )
        mBinding.recyclerview.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        refresh()
    }

    fun loadMore() {
        // On an empty list lastIndex is -1, so 0 is sent, the same as refresh, and the list is
        // reset; otherwise, if the last post has id 57, the next page is asked for with lastId 57.
        loadData(if (adapter.data.lastIndex > -1) adapter.data.last().id else 0)
    }

    fun loadData(lastId: Int) {
        lifecycleScope.launch {
            // The fragment must be hosted inside a CommunityFragment, or this cast throws.
            val fragment = parentFragment as CommunityFragment
            fragment.loadStart()
            loading = true
            // Suspends until one callback resumes it: a success response on code 1000, or null for
            // a network error or any other code, so the code below has one nullable result to
            // check.
            val response =
                suspendCancellableCoroutine<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>?> { coroutine ->
                    OkHttpClientManager.postAsyn(
                        HttpUrl.URL_COMMUNITY_RECOMMEND_LIST,
                        object :
                            OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>>() {
                            override fun beforeCall(call: Call) {
                                // If the coroutine is cancelled, for example when the lifecycle
                                // scope ends, the OkHttp call is cancelled too, so no callback
                                // resumes a dead coroutine.
                                coroutine.invokeOnCancellation { e ->
                                    e?.printStackTrace()
                                    call.cancel()
                                }
                            }

                            override fun onError(request: Request, e: Exception) {
                                e.printStackTrace()
                                coroutine.resume(null)
                            }

                            override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>) {
                                // 1000 is the server's success code
                                if (response.code == 1000) {
                                    coroutine.resume(response)
                                } else {
                                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                    coroutine.resume(null)
                                }
                            }
                        },
                        mapOf("lastId" to lastId.toString()) + mapOf(
                            "uid" to MyApplication.id,
                            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                            "appId" to MyApplication.appId,
                            "mType" to "android"
                        )
                    )
                }
            // The reset happens only after the response arrives, so on refresh the old rows stay
            // visible during the request; if that request then fails, the list is left empty and
            // load-more is marked failed.
            if (lastId == 0) {
                adapter.setNewInstance(ArrayList())
            }
            if (response == null) {
                adapter.loadMoreModule.loadMoreFail()
            } else {
                // A missing lists field adds nothing but still counts as a successful page.
                adapter.addData(response.data?.lists ?: ArrayList())
                // hasNext decides whether scrolling can trigger another page; loadMoreEnd(false)
                // keeps the end-of-list footer visible instead of hiding it.
                if (response.data?.hasNext() == true) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd(false)
                }
            }
            loading = false
            fragment.loadEnd()
        }
    }

    fun refresh() {
        loadData(0)
    }

    class CommunityRecommendAdapter :
        BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>(
            R.layout.community_invitation_item_layout
        ),
        LoadMoreModule {
        /**
         * Binding is delegated to the newConvert extension so it can be applied by any adapter
         * with the same item and holder types.
         */
        override fun convert(
            holder: ViewHolder<CommunityInvitationItemLayoutBinding>,
            item: CommunityInvitation
        ) {
            newConvert(holder, item)
        }

        /**
         * Overridden so each holder wraps a data-binding object, which newConvert reaches through
         * holder.mBinding.
         */
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<CommunityInvitationItemLayoutBinding> {
            val binding = DataBindingUtil.inflate<CommunityInvitationItemLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.community_invitation_item_layout,
                parent,
                false
            )
            return ViewHolder(binding)
        }

    }
}

/**
 * Fills one post row, and every click handler it sets reads item at click time, so a later rebind
 * replaces them.
 */
fun BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>.newConvert(
    holder: ViewHolder<CommunityInvitationItemLayoutBinding>,
    item: CommunityInvitation
) {
    holder.mBinding.apply {
        // Login is checked when the row is tapped, not when it is bound, so a user who logs in
        // later can open posts without a rebind.
        root.setOnClickListener { v ->
            if (MyApplication.isLogined) {
                InvitationDetailActivity.toInvitationDetail(v.context, item.id)
            } else {
                Util.skip(v.context, LoginActivity::class.java)
            }

        }
        // title and content must be non-null or binding throws; both are parsed as HTML with
        // legacy flags, so markup in them is rendered rather than shown.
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
        // Captured by the click lambda below, which passes the same view to updateLike after the
        // request.
        val like = like
        updateLike(like, item)
        like.setOnClickListener {
            (it.getCurrentActivity() as LifecycleOwner).lifecycleScope.launch {
                val result = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { coroutine ->
                    OkHttpClientManager.postAsyn(
                        HttpUrl.URL_COMMUNITY_LIKE_URL,
                        object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                            override fun beforeCall(call: Call) {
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
                    // The server returns the new like state and the local count moves by one to
                    // match: a post with 4 likes becomes 5 when liked and 3 when unliked.
                    item.isgood = data!!
                    item.good += if (item.isGood()) 1 else -1
                    updateLike(like, item)
                }
            }

        }
        // gameid is parsed to an Int when tapped, so a null or non-numeric value throws at that
        // point, not during binding.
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
            // Shows the total picture count, e.g. "+5" for five pictures, but only when there are
            // more than three.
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
            // Takes at most the first three pictures, one per slot; tapping any slot opens the
            // viewer on the full picture list at that slot's index.
            item.pic!!.subList(0, if (item.pic!!.size > 2) 3 else item.pic!!.size)
                .forEachIndexed { index, s ->
                    val imageView = imagesWrapper[index] as ImageView
                    imageView.visibility = View.VISIBLE
                    imageView.setOnClickListener {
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
 * Writes the like count and sets isSelected from the like state, so the view shows whether the
 * user has liked the post; called both on bind and after a toggle.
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
