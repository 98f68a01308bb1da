/*
 * Shows a paged list of community posts in a RecyclerView that lives inside a parent
 * CommunityFragment. init sets up the list and load-more listener, then refresh picks an empty
 * view by login state and, for a logged-in user, fetches the first page. loadData wraps the OkHttp
 * callback in a suspending coroutine and tells the parent when loading starts and ends. It then
 * appends the results and uses the id of the last shown item as the cursor for the next page.
 */
package com.qualara.gamebox.fragment.community

import android.content.Intent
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
import com.qualara.gamebox.databinding.EmptyCommunityLayoutBinding
import com.qualara.gamebox.databinding.RecyclerviewLayoutBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.CommunityInvitation
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.fragment.BaseDataBindingFragment
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.LoginActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume

class CommunityFollowFragment : BaseDataBindingFragment<RecyclerviewLayoutBinding>() {
    val adapter: CommunityFlowAdapter by lazy {
        CommunityFlowAdapter()
    }
    /**
     * Set true while a loadData request is running and cleared once the adapter has been updated;
     * volatile so reads from other threads see the current value.
     */
    @Volatile
    var loading = false
    /**
     * Inflated once and reused whenever a logged-out state is shown; its login button opens
     * LoginActivity.
     */
    private val emptyLoginViewBinding by lazy {
        DataBindingUtil.inflate<EmptyCommunityLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.empty_community_layout,
            null,
            false
        ).apply {
            login.setOnClickListener {
                startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }
    override fun init() {
        resources.getDimension(R.dimen.rt_dimen_15)
        val view = mBinding.recyclerview
        view.layoutManager = LinearLayoutManager(requireContext())
        view.addItemDecoration(
            LinearItemDecoration(
                color = ContextCompat.getColor(
                    context,
                    R.color.rt_grey_3
                ),
            )
        )
        view.adapter = adapter
        // The load-more module calls loadMore when the list scrolls to its footer, so later pages
        // come only from here.
        adapter.loadMoreModule.setOnLoadMoreListener(this::loadMore)
        refresh()
    }

    fun loadMore() {
        // The cursor is the id of the last item, or 0 when the list is empty; for items with ids
        // [42, 37] the next request sends lastId 37, while 0 makes loadData clear the list first.
        loadData(if (adapter.data.lastIndex > -1) adapter.data.last().id else 0)
    }
    fun loadData(lastId: Int) {
        lifecycleScope.launch {
            // Throws ClassCastException if this fragment is hosted by anything other than
            // CommunityFragment.
            val parent = parentFragment as CommunityFragment
            parent.loadStart()
            loading = true
            // Suspends until one of the callbacks resumes; null stands for any failure, whether a
            // transport error or a rejected response.
            val entity = suspendCancellableCoroutine<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>?> { coroutine ->
                OkHttpClientManager.postAsyn(
                    HttpUrl.URL_COMMUNITY_FOLLOW_LIST,
                    object : OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>>() {
                        override fun beforeCall(call: Call) {
                            // Abort the request when the coroutine is cancelled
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
                            // Only code 1000 is passed on; any other code shows the server message
                            // as a toast and resumes with null.
                            if (response.code == 1000) {
                                coroutine.resume(response)
                            } else {
                                Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                coroutine.resume(null)
                            }
                        }
                    },
                    mapOf<String?, String?>(
                        "lastId" to lastId.toString()
                    ).plus(
                        mapOf(
                            "uid" to MyApplication.id,
                            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                            "appId" to MyApplication.appId,
                            "mType" to "android"
                        )
                    )
                )
            }
            // The list is cleared only after the response arrives, so old items stay visible
            // during a refresh; a failed first page leaves it empty with the load-more footer in
            // its failed state.
            if(lastId==0) {
                adapter.setNewInstance(arrayListOf())
            }
            if(entity==null){
                adapter.loadMoreModule.loadMoreFail()
            }else{
                // A missing data or lists field appends nothing but still updates the footer
                // state.
                adapter.addData(entity.data?.lists?: arrayListOf())
                // hasNext decides whether scrolling can trigger another page or the footer shows
                // the end of the list.
                if(entity.data?.hasNext() == true){
                    adapter.loadMoreModule.loadMoreComplete()
                }else{
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            loading = false
            parent.loadEnd()
        }
    }
    /**
     * A logged-in user gets the plain empty layout and a fresh first page; otherwise the data is
     * cleared so the empty view with the login button shows.
     */
    fun setupEmptyView() {
        if (MyApplication.isLogined) {
            adapter.setEmptyView(R.layout.empty_community_2_layout)
            loadData(0)
        } else {
            adapter.setNewInstance(null)
            adapter.setEmptyView(
                emptyLoginViewBinding.root
            )
        }

    }

    /**
     * A refresh always restarts from the first page by going back through setupEmptyView.
     */
    fun refresh() {
        setupEmptyView()
    }
    override fun getLayoutId() = R.layout.recyclerview_layout
    class CommunityFlowAdapter : BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>(
        R.layout.community_invitation_item_layout
    ),LoadMoreModule{
        override fun convert(
            holder: ViewHolder<CommunityInvitationItemLayoutBinding>,
            item: CommunityInvitation
        ) = newConvert(holder, item)

        /**
         * Each holder wraps a data binding inflated against the parent for layout params but not
         * attached to it.
         */
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<CommunityInvitationItemLayoutBinding> = ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.community_invitation_item_layout,
                parent,
                false
            )
        )
    }
}
