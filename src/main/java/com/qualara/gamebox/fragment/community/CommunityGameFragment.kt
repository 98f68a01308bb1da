/*
 * Shows a paged list of community invitations for the game whose id the hosting
 * GameCommunityActivity holds, in a RecyclerView with dividers and an empty view. init wires up
 * the adapter and its load-more listener, then refresh requests the first page. loadMore asks for
 * the page that follows the id of the last row shown. loadData runs in the fragment's lifecycle
 * scope and turns the OkHttp callback into a cancellable suspension. It then replaces or appends
 * the adapter data and sets the load-more state, with activity.loadStart and loadEnd around each
 * request.
 */
package com.qualara.gamebox.fragment.community

import android.view.LayoutInflater
import android.view.View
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
import com.qualara.gamebox.base.getCurrentActivity
import com.qualara.gamebox.databinding.CommunityInvitationItemLayoutBinding
import com.qualara.gamebox.databinding.RecyclerviewLayoutBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.CommunityInvitation
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.fragment.BaseDataBindingFragment
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.community.GameCommunityActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume

/**
 *
 * 社区游戏分页
 */
class CommunityGameFragment : BaseDataBindingFragment<RecyclerviewLayoutBinding>() {

    @Volatile
    var loading: Boolean = false

    /**
     * Created lazily, on first access in init, and then kept for the life of the fragment.
     */
    val adapter by lazy { CommunityAdapter() }

    override fun getLayoutId() = R.layout.recyclerview_layout

    override fun init() {
        resources.getDimension(R.dimen.rt_dimen_15)
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.addItemDecoration(
            LinearItemDecoration(
                ContextCompat.getColor(context, R.color.rt_grey_3)
            )
        )
        mBinding.recyclerview.adapter = adapter
        adapter.setEmptyView(R.layout.layout_empty)
        // The load-more module calls loadMore when the user scrolls to the end of the list.
        adapter.loadMoreModule.setOnLoadMoreListener(this::loadMore)
        refresh()
    }

    fun loadMore() {
        // The last row's id is the paging cursor, so rows with ids 10, 9, 8 request lastId 8. An
        // empty list sends 0, which loadData treats as a first-page load.
        this.loadData(if (adapter.data.lastIndex > -1) adapter.data.last().id else 0)
    }

    /**
     * A lastId of 0 means a fresh load: the list is cleared once the reply arrives, whether or not
     * it succeeded.
     */
    fun loadData(lastId: Int) {

        lifecycleScope.launch {
            // The cast throws if the fragment is hosted by any other activity type.
            val activity = getCurrentActivity() as GameCommunityActivity
            activity.loadStart()
            loading = true
            try {
                // null on network error or when the server answers with a non-success code
                val accept = suspendCancellableCoroutine<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>?> { coroutine ->
                    OkHttpClientManager.postAsyn(
                        HttpUrl.URL_COMMUNITY_GAME_INVITATION_LIST,
                        object : OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>>() {
                            // Registers the cancellation hook before the call runs, so cancelling
                            // the lifecycle scope also cancels the HTTP call.
                            override fun beforeCall(call: Call) {
                                coroutine.invokeOnCancellation {
                                    it?.printStackTrace()
                                    call.cancel()
                                }
                            }

                            override fun onError(request: Request, e: Exception) {
                                e.printStackTrace()
                                coroutine.resume(null)
                            }

                            override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<CommunityInvitation>>) {
                                // Only code 1000 resumes with the response. Any other code shows
                                // the server message as a toast and resumes with null, which the
                                // caller handles like a network error.
                                if (response.code == 1000) {
                                    coroutine.resume(response)
                                } else {
                                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                    coroutine.resume(null)
                                }
                            }
                        },
                        mapOf(
                            "lastId" to lastId.toString(),
                            "gid" to activity.gameId.toString()
                        ) + mapOf(
                            "uid" to MyApplication.id,
                            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                            "appId" to MyApplication.appId,
                            "mType" to "android"
                        )
                    )
                }

                // Clearing happens after the reply, so on refresh the old rows stay visible until
                // then.
                if (lastId == 0) {
                    adapter.setNewInstance(ArrayList())
                }
                if (accept == null) {
                    // Puts the footer into its failed state so the user can trigger the same page
                    // again.
                    adapter.loadMoreModule.loadMoreFail()
                } else {
                    val data = accept.data
                    // A null list adds nothing but still lets the load-more state below be set.
                    adapter.addData(data?.lists ?: ArrayList())
                    // A missing data object is treated like a last page, as the line above tolerates it.
                    if (data?.hasNext() == true) {
                        // More pages remain, so the footer goes back to idle and the next scroll
                        // to the end fires loadMore again.
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        // Stops further load-more calls; false keeps the end footer visible
                        // instead of hiding it.
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            } finally {
                // Set back on every path, including when the coroutine is cancelled while waiting.
                loading = false
                // Pairs with the loadStart call made before the request.
                activity.loadEnd()
            }
        }
    }

    fun refresh() {
        loadData(0)
    }

    /**
     * Row adapter with the load-more module that loadData drives; rows are built through data
     * binding.
     */
    class CommunityAdapter :
        BaseQuickAdapter<CommunityInvitation, ViewHolder<CommunityInvitationItemLayoutBinding>>(R.layout.community_invitation_item_layout),
        LoadMoreModule {
        override fun convert(
            holder: ViewHolder<CommunityInvitationItemLayoutBinding>,
            item: CommunityInvitation
        ) {
            // Binding each row's content to its invitation is left to newConvert.
            newConvert(holder, item)
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<CommunityInvitationItemLayoutBinding> {
            val dataBinding = DataBindingUtil.inflate<CommunityInvitationItemLayoutBinding>(
                LayoutInflater.from(parent.context),
                R.layout.community_invitation_item_layout, parent, false
            )
            // Every new row starts with its tag hidden; INVISIBLE keeps the tag's space in the
            // layout.
            dataBinding.tag.visibility = View.INVISIBLE
            return ViewHolder(dataBinding)
        }
    }

}
