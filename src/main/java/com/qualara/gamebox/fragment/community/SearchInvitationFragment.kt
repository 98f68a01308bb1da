/*
 * Searches community posts for a keyword and pages the results into a load-more list. The keyword
 * is kept in the fragment arguments and copied onto the RecyclerView tag, which is what each
 * request reads and what setKey compares against. A load with lastId 0 starts a new generation and
 * replaces the list when its response arrives, while later pages pass the id of the last shown
 * item. Each request turns an OkHttp callback into a suspended coroutine, and a response whose
 * generation is no longer current is dropped.
 */
package com.qualara.gamebox.fragment.community

import android.os.Bundle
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

import kotlin.coroutines.resume

import okhttp3.Call
import okhttp3.Request

class SearchInvitationFragment() :
    BaseDataBindingFragment<RecyclerviewLayoutBinding>() {

    /**
     * Putting the keyword in the arguments lets the system rebuild the fragment with the
     * no-argument constructor and still know what to search.
     */
    constructor(key: String) : this() {
        arguments = Bundle().apply { putString("key", key) }
    }

    /**
     * The keyword lives in the arguments, so a fragment that the system recreates searches it
     * again.
     */
    val key: String get() = requireArguments().getString("key")!!

    class CommunityAdapter :
        BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>(
            R.layout.community_invitation_item_layout
        ), LoadMoreModule {

        override fun convert(
            holder: ViewHolder<CommunityInvitationItemLayoutBinding>,
            item: CommunityInvitation
        ) {
            newConvert(holder, item)
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<CommunityInvitationItemLayoutBinding> {

            val binding: CommunityInvitationItemLayoutBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.community_invitation_item_layout, parent, false
            )
            return ViewHolder(binding)
        }

    }

    val adapter by lazy { CommunityAdapter() }

    private var loadGeneration = 0

    override fun init() {
        resources.getDimension(R.dimen.rt_dimen_15)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.addItemDecoration(
            LinearItemDecoration(
                ContextCompat.getColor(requireContext(), R.color.rt_grey_3)
            )
        )
        mBinding.recyclerview.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        adapter.loadMoreModule.setOnLoadMoreListener(this::loadMore)
        // The tag holds the keyword in use; loadData sends it and setKey checks it before
        // searching again.
        mBinding.recyclerview.tag = key
        refresh()

    }

    fun loadMore() {
        // A non-empty list pages on from its last item's id; an empty list sends 0, which counts
        // as a fresh load and starts a new generation.
        loadData(if (adapter.data.lastIndex > -1) adapter.data.last().id else 0)
    }

    fun loadData(lastId: Int) {
        // Only first-page loads start a new generation, so a refresh or a new keyword makes every
        // request still in flight stale, load-more ones included.
        if (lastId == 0) {
            loadGeneration++
        }
        val generation = loadGeneration
        lifecycleScope.launch {
            val url = HttpUrl.URL_COMMUNITY_SEARCH_INVITATION_USER_URL
            val params = mapOf("lastId" to lastId.toString(), "type" to "1", "keyword" to (mBinding.recyclerview.tag as String))

            // Resumes with the parsed response on success and with null on a network error or a
            // non-success code, so the code below has just those two cases.
            val response = suspendCancellableCoroutine<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>?> {
                OkHttpClientManager.postAsyn(
                    url,
                    object :
                        OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>>() {
                        override fun beforeCall(call: Call) {
                            // If the coroutine is cancelled, for example when the fragment's
                            // lifecycle scope ends, the pending HTTP call is cancelled as well.
                            it.invokeOnCancellation {
                                it?.printStackTrace()
                                call.cancel()
                            }
                        }

                        override fun onError(request: Request, e: Exception) {
                            e.printStackTrace()
                            it.resume(null)
                        }

                        override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>) {
                            // Only code 1000 counts as success; any other code shows the server's
                            // msg in a toast and is handled as a failure.
                            if (response.code == 1000) {
                                it.resume(response)
                            } else {
                                Toast.makeText(
                                    MyApplication.context,
                                    response.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                                it.resume(null)
                            }
                        }
                    },
                    params + mapOf(
                        "uid" to MyApplication.id,
                        "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                        "appId" to MyApplication.appId,
                        "mType" to "android",
                    )
                )
            }
            // Example: a refresh raises the generation to 1 and setKey then raises it to 2; when
            // the generation-1 response arrives, 1 != 2, so it is ignored.
            if (generation != loadGeneration) {
                return@launch
            }
            // The old rows are cleared only once a fresh response arrives, so they stay on screen
            // while it loads, and a failed fresh load still leaves the list empty.
            if (lastId == 0) {
                adapter.setNewInstance(mutableListOf())
            }
            if (response == null) {
                adapter.loadMoreModule.loadMoreFail()
            } else {
               // A missing list adds nothing, and a null data field ends loading at the hasNext
               // check below.
               adapter.addData(response.data?.lists ?: mutableListOf())
                // hasNext true keeps load-more active; false, or no data at all, marks the end so
                // no further page is requested.
                if (response.data?.hasNext() == true) {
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

    fun setKey(key: String) {
        // Searching the keyword already in use does nothing; a new one updates the tag and the
        // arguments, then reloads from the first page.
        if (key != mBinding.recyclerview.tag) {
            mBinding.recyclerview.tag = key
            requireArguments().putString("key", key)
            refresh()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.recyclerview_layout
    }

}
