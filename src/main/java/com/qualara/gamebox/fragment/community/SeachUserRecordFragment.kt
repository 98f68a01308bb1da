/*
 * Shows a paged list of users found for a search keyword, each row with a follow toggle. init
 * wires the list and load-more listener, stores the keyword in the recycler view's tag and calls
 * refresh, which asks loadData for the first page. loadData posts the keyword and the id of the
 * last shown user, suspends until the OkHttp callback answers, then replaces or extends the list.
 * setKey swaps the keyword and reloads, and the loadGeneration counter makes replies for a
 * replaced keyword be ignored. The follow button posts to its own endpoint and redraws its row
 * from the returned state.
 */
package com.qualara.gamebox.fragment.community

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.qualara.gamebox.R
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.databinding.CommunitySearchUserItemLayoutBinding
import com.qualara.gamebox.databinding.RecyclerviewLayoutBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.domain.User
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

/**
 * The primary constructor takes no arguments, as Android needs when it recreates a fragment; the
 * keyword then comes back from the arguments.
 */
class SeachUserRecordFragment() : BaseDataBindingFragment<RecyclerviewLayoutBinding>() {

    /**
     * Puts the keyword in a new arguments bundle, where the key property reads it.
     */
    constructor(key: String) : this() {
        arguments = Bundle().apply { putString("key", key) }
    }

    /**
     * The keyword lives in the arguments, so a fragment that the system recreates searches it
     * again.
     */
    val key: String get() = requireArguments().getString("key")!!

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_layout
    }

    /**
     * The fragment is passed in so follow requests run in its lifecycleScope and stop when it is
     * destroyed; LoadMoreModule supplies the loadMoreModule the fragment drives.
     */
    class UserAdapter(val fragment: Fragment) : BaseQuickAdapter<User, ViewHolder<CommunitySearchUserItemLayoutBinding>>(R.layout.community_search_user_item_layout),
        LoadMoreModule {
        override fun convert(holder: ViewHolder<CommunitySearchUserItemLayoutBinding>, item: User) {
            Glide.with(holder.mBinding.icon.context)
                .load(item.avatar)
                .placeholder(R.drawable.ic_user)
                .into(holder.mBinding.icon)
            // The nickname is parsed as HTML, so any markup in it is rendered rather than shown as
            // text.
            holder.mBinding.name.text = HtmlCompat.fromHtml(item.nick!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            holder.mBinding.fans.text = "${item.follow}粉丝"
            // Sets the button state on every bind, because recycled views still carry the previous
            // row's state.
            updateFollow(holder.mBinding.follow, item)
            holder.mBinding.follow.setOnClickListener { view ->
                if (TextUtils.equals(item.id.toString(), MyApplication.id)) {
                    Toast.makeText(view.context, "不能关注自己", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Leaving the fragment cancels this coroutine, and the cancellation handler below
                // then cancels the HTTP call.
                fragment.lifecycleScope.launch {
                    val url = HttpUrl.URL_COMMUNITY_USER_LIKE_URL
                    val params = mapOf("to_uid" to item.id.toString())
                    // Resumes with the response on code 1000, otherwise with null
                    val result = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { coroutine ->
                        OkHttpClientManager.postAsyn(
                            url,
                            object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                                // beforeCall hands over the Call before it runs, so registering
                                // here lets coroutine cancellation abort the request.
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

                                // Code 1000 counts as success; any other code shows the server's
                                // msg and resumes with null, the same result as a network error.
                                override fun onResponse(response: BaseResponseEntity<Int>) {
                                    if (response.code == 1000) {
                                        coroutine.resume(response)
                                    } else {
                                        Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                        coroutine.resume(null)
                                    }
                                }
                            },
                            params + mapOf(
                                "uid" to MyApplication.id,
                                "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                                "appId" to MyApplication.appId,
                                "mType" to "android"
                            )
                        )
                    }
                    // On null the row keeps its old state; otherwise the returned Int becomes the
                    // user's follow state and the clicked button is redrawn from it.
                    if (result != null) {
                        item.setIsfocus(result.data!!)
                        updateFollow(view as TextView, item)
                    }
                }
            }
        }

        /**
         * Inflates through DataBinding so the ViewHolder carries the binding that convert reads as
         * mBinding.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CommunitySearchUserItemLayoutBinding> {
            val binding = DataBindingUtil.inflate<CommunitySearchUserItemLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.community_search_user_item_layout,
                parent,
                false,
            )
            return ViewHolder(binding)
        }

        /**
         * isSelected lets a state-list drawable style the button; the text switches between the
         * followed and follow strings.
         */
        fun updateFollow(text: TextView, item: User) {
            text.isSelected = item.isFocus
            if (item.isFocus) {
                text.setText(R.string.followed)
            } else {
                text.setText(R.string.follow)
            }
        }
    }

    /**
     * Lazy, so one adapter exists per fragment instance and is built on first use in init.
     */
    val adapter: UserAdapter by lazy {  UserAdapter(this) }

    /**
     * Raised on each first-page load; a reply whose captured value differs is dropped. Example: a
     * search for "a" runs as generation 1, setKey("b") starts generation 2, and the late reply for
     * "a" (1 ≠ 2) is ignored.
     */
    private var loadGeneration = 0

    override fun init() {
        resources.getDimension(R.dimen.rt_dimen_15)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(this::loadMore)
        adapter.setEmptyView(R.layout.layout_empty)
        // The recycler view's tag holds the current search keyword
        mBinding.recyclerview.tag = key
        refresh()
    }

    /**
     * Uses the id of the last shown user as the page cursor, or 0 when the list is empty. Example:
     * rows with ids 12 and 7 give lastId 7; an empty list gives 0, which loadData treats as a
     * fresh first page.
     */
    fun loadMore() {
        loadData(if (adapter.data.lastIndex > -1) adapter.data.last().id else 0)
    }

    /**
     * lastId 0 means the first page; any other value asks for the users after that id.
     */
    fun loadData(lastId: Int) {
        if (lastId == 0) {
            loadGeneration++
        }
        // Captured before launching so the check after the reply compares against the generation
        // at request time; a pending load-more from before a new search is dropped too.
        val generation = loadGeneration
        lifecycleScope.launch {
            val url = HttpUrl.URL_COMMUNITY_SEARCH_INVITATION_USER_URL
            val params = mapOf(
                "lastId" to lastId.toString(),
                "type" to "2",
                "keyword" to mBinding.recyclerview.tag as String
            )
            // Resumes with the response on code 1000, otherwise with null
            val result = suspendCancellableCoroutine<BaseResponseEntity<ResponsePageEntity<User>>?> { coroutine ->
                OkHttpClientManager.postAsyn(
                    url,
                    object : OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<User>>>() {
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

                        override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<User>>) {
                            if (response.code == 1000) {
                                coroutine.resume(response)
                            } else {
                                Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                coroutine.resume(null)
                            }
                        }
                    },
                    params + mapOf(
                        "uid" to MyApplication.id,
                        "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                        "appId" to MyApplication.appId,
                        "mType" to "android"
                    )
                )
            }
            // A reply for an earlier keyword, which a newer search has replaced, is dropped.
            if (generation != loadGeneration) {
                return@launch
            }
            // The old list is cleared only once the first-page reply arrives, failure included, so
            // earlier results stay visible while the request runs.
            if (lastId == 0) {
                adapter.setNewInstance(arrayListOf())
            }
            // A failed load marks load-more as failed so the user can retry that page.
            if (result == null) {
                adapter.loadMoreModule.loadMoreFail()
            } else {
                // A missing list is added as an empty one.
                adapter.addData(result.data?.lists ?: arrayListOf())
                // hasNext decides whether the list can load more or shows its end.
                if (result.data?.hasNext() == true) {
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }

    fun refresh() {
        loadData(0)
    }

    /**
     * The same keyword does nothing; a new one updates the tag that loadData reads and the
     * arguments, so a recreated fragment searches it, then reloads from the first page.
     */
    fun setKey(key: String) {
        if (key != mBinding.recyclerview.tag) {
            mBinding.recyclerview.tag = key
            requireArguments().putString("key", key)
            refresh()
        }
    }
}
