/*
 * Shows a game's community page: a collapsing header filled from a top-detail request, and one
 * paged tab hosting a fragment with the game's posts. Opening the page and pull-to-refresh both
 * call loadTopInfo; a swipe also asks the hosted fragment to refresh. Each POST request is wrapped
 * in a suspending coroutine that resumes with null on failure and with the parsed entity on
 * success. The loaded header item is stored on the app bar wrapper's tag, and the follow, icon and
 * region click handlers read it back from there. App bar scroll offsets control two things:
 * whether pull-to-refresh is enabled, and whether the toolbar shows its compact title.
 */
package com.qualara.gamebox.ui.community

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualara.gamebox.R
import com.qualara.gamebox.databinding.ActivityGameCommunityBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.CommunityGameTop
import com.qualara.gamebox.domain.MyCommunityItem
import com.qualara.gamebox.fragment.community.CommunityGameFragment
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.BaseDataBindingActivity
import com.qualara.gamebox.ui.LoginActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.LiveEventBus
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request

class GameCommunityActivity : BaseDataBindingActivity<ActivityGameCommunityBinding>() {

    companion object {
        /**
         * Puts the game id in the extras under "gameId", which the gameId property reads back.
         */
        fun toGameCenter(context: Context, gameId: Int) {
            val i = Intent(context, GameCommunityActivity::class.java)
            i.putExtra("gameId", gameId)
            context.startActivity(i)
        }
    }

    /**
     * This is evaluated on the first app bar offset event and then cached. It holds the toolbar's
     * top edge in window coordinates, which is the space left above it by the immersive status
     * bar.
     */
    private val toolbarImmersionTop by lazy {
        val rect = Rect()
        mBinding.toolbar.getGlobalVisibleRect(rect)
        rect.top
    }

    private val tabs = arrayOf("全部")

    /**
     * The value is -1 when the extra is missing, and init rejects negative ids.
     */
    val gameId by lazy { intent.getIntExtra("gameId", -1) }

    override fun init() {
        immersion(R.color.transparent, false)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)
        // A swipe reloads the header and the fragment's list in the same coroutine; the fragment
        // refresh starts only after loadTopInfo has returned.
        mBinding.swiperefresh.setOnRefreshListener {
            lifecycleScope.launch {
                loadTopInfo()
                adapter.fragment1.refresh()
            }
        }
        mBinding.viewpager.adapter = adapter
        TabLayoutMediator(mBinding.tablayout, mBinding.viewpager) { tab, position ->
            tab.text = tabs[position]
        }.attach()
        // The id check runs inside the coroutine, so the toast and finish happen before any header
        // request is sent.
        lifecycleScope.launch {
            if (gameId < 0) {
                Toast.makeText(context, "游戏ID不小于0", Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            loadTopInfo()
        }
    }

    fun loadStart() {
        mBinding.swiperefresh.isRefreshing = true
    }

    /**
     * The spinner is stopped only once the fragment reports it has stopped loading.
     */
    fun loadEnd() {
        if(!adapter.fragment1.loading) {
            refreshed()
        }
    }

    suspend fun loadTopInfo() {
        val url = HttpUrl.URL_COMMUNITY_GAME_TOP_DETAIL
        val params = mapOf("gid" to gameId.toString())
        // Resumes with null on request failure or a non-success response code
        val response = suspendCancellableCoroutine<BaseResponseEntity<CommunityGameTop>?> { coroutine ->
            OkHttpClientManager.postAsyn(url,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<CommunityGameTop>>() {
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

                    override fun onResponse(response: BaseResponseEntity<CommunityGameTop>) {
                        // A code of 1000 counts as success. Any other code shows the server's
                        // message and resumes with null, so the header stays as it was.
                        if (response.code == 1000) {
                            coroutine.resume(response)
                        } else {
                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                            coroutine.resume(null)
                        }
                    }
                },
                params + mapOf("uid" to MyApplication.id,
                    "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                    "appId" to MyApplication.appId, "mType" to "android"))
        }

        if (response == null) {
            return
        }

        // A successful response with null data is ignored silently; the header views and the
        // stored tag keep their previous values.
        response.data?.let { item ->
            Glide.with(context).load(item.pic1).error(R.drawable.ic_image).into(mBinding.icon)
            Glide.with(context).load(item.pic1).error(R.drawable.ic_image).into(mBinding.img)
            Glide.with(context).load(item.banner).error(R.drawable.ic_image).into(mBinding.gameBg)
            mBinding.text.text = item.gamename
            mBinding.gameName.text = item.gamename
            updateFollow(item)
            // This listener is replaced on every successful load, so it always captures the latest
            // item's id.
            mBinding.follow.setOnClickListener {
                lifecycleScope.launch {
                    val likeUrl = HttpUrl.URL_COMMUNITY_GAME_LIKE_URL
                    val likeParams = mapOf("gid" to item.id.toString())
                    val result = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { coroutine ->
                        OkHttpClientManager.postAsyn(likeUrl,
                            object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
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

                                override fun onResponse(response: BaseResponseEntity<Int>) {
                                    if (response.code == 1000) {
                                        coroutine.resume(response)
                                    } else {
                                        Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                        coroutine.resume(null)
                                    }
                                }
                            },
                            likeParams + mapOf("uid" to MyApplication.id,
                                "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                                "appId" to MyApplication.appId, "mType" to "android"))
                    }

                    // The button is updated from the tag rather than the captured item, so the
                    // change goes to whatever header is stored now. The returned int becomes the
                    // new follow state.
                    if (result != null) {
                        val top = mBinding.appbarWrapper.tag as CommunityGameTop
                        top.isfocus = result.data!!
                        updateFollow(top)
                        // The channel is set to true and then straight back to false, so the
                        // "follow" event is signalled without leaving a stale true behind.
                        val followEvent: MutableLiveData<Boolean> =
                            LiveEventBus.get().with("follow", Boolean::class.java)
                        followEvent.value = true
                        followEvent.value = false
                    }
                }
            }
            mBinding.icon.setOnClickListener {
                val top = mBinding.appbarWrapper.tag as CommunityGameTop
                Util.skipGame(it.context, top.id.toString(), false)
            }
            mBinding.gameRegion.setOnClickListener {
                val top = mBinding.appbarWrapper.tag as CommunityGameTop
                Util.skipGame(it.context, top.id.toString(), false)
            }
            if (item.notice.isNullOrEmpty()) {
                mBinding.noticeOuter.visibility = View.GONE
            } else {
                mBinding.noticeOuter.visibility = View.VISIBLE
            }

            mBinding.invitation.visibility = View.VISIBLE
            // The invitation button carries a MyCommunityItem built from this game, so the
            // invitation screen opens with the game already chosen.
            val data = MyCommunityItem()
            data.pic1 = item.pic1
            data.gamename = item.gamename
            data.gid = item.id
            mBinding.invitation.tag = data
            mBinding.invitation.setOnClickListener {
                if (!MyApplication.isLogined) {
                    Util.skip(it.context, LoginActivity::class.java)
                } else {
                    // The safe cast gives null if the tag is not a MyCommunityItem.
                    InvitationActivity.toDispatchInvitation(context, it.tag as? MyCommunityItem)
                }
            }

            // The tag is stored last, so the click handlers above always find the most recent
            // successful header.
            mBinding.appbarWrapper.tag = item
        }
    }

    /**
     * The selected state and the label follow the item's focus flag together, so the button's
     * background and text stay in step.
     */
    internal fun updateFollow(item: CommunityGameTop) {
        if (item.isFocus) {
            mBinding.follow.isSelected = true
            mBinding.follow.setText(R.string.followed)
        } else {
            mBinding.follow.isSelected = false
            mBinding.follow.setText(R.string.follow)
        }
    }

    // The latest offset is kept as a tag so refreshed() can tell whether the app bar is fully expanded
    private val offsetChangedListener =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            resfreshEanble(verticalOffset == 0)
            // The tag starts out unset, so until the first offset event refreshed() sees null
            // rather than 0.
            mBinding.appBarLayout.setTag(R.string.tag, verticalOffset)
            updateToolbarOffset(Math.abs(verticalOffset))
        }

    private fun updateToolbarOffset(offset: Int) {
        // The title appears once the header is scrolled far enough that the toolbar covers the
        // bottom of the banner. For example, with a banner 600 px tall, a toolbar 150 px tall and
        // a top of 60 px, the threshold is 390 px, so an offset of 400 shows the title.
        val showTitle = offset >= mBinding.gameBg.height - (mBinding.toolbar.height + toolbarImmersionTop)
        // The toolbar's selected state records the current mode, so immersion is called only when
        // the mode actually changes, not on every offset event.
        if (mBinding.toolbar.isSelected == showTitle) return
        mBinding.toolbar.isSelected = showTitle
        if (showTitle) {
            mBinding.img.visibility = View.VISIBLE
            mBinding.text.visibility = View.VISIBLE
            immersion(R.color.rt_white, true)
        } else {
            immersion(R.color.transparent, false)
            mBinding.img.visibility = View.INVISIBLE
            mBinding.text.visibility = View.INVISIBLE
        }
    }

    /**
     * While a refresh is running, the enabled flag is left alone, so scrolling cannot disable the
     * layout mid-refresh. refreshed() applies the pending state afterwards.
     */
    private fun resfreshEanble(enabled: Boolean) {
        if (!mBinding.swiperefresh.isRefreshing) mBinding.swiperefresh.isEnabled = enabled
    }

    private fun refreshed() {
        mBinding.swiperefresh.isRefreshing = false
        // Refresh is re-enabled only if the last recorded offset was exactly 0, meaning the app
        // bar is fully expanded; a null tag leaves it disabled.
        mBinding.swiperefresh.isEnabled = mBinding.appBarLayout.getTag(R.string.tag) == 0;
    }

    override fun onDestroy() {
        // The listener is removed before super.onDestroy so that no offset callback reaches the
        // binding during teardown.
        mBinding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        super.onDestroy()
    }

    /**
     * Only position 0 is ever created, matching the single entry in tabs.
     */
    class CommunityFramentAdapter(fragment: FragmentActivity)
        : FragmentStateAdapter(fragment) {

        /**
         * The fragment is created lazily and once, so the page the adapter shows is the same
         * object that refresh and loadEnd talk to.
         */
        val fragment1 by lazy { CommunityGameFragment() }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> fragment1
                else -> null!!
            }
        }

        override fun getItemCount(): Int {
            return 1
        }
    }

    /**
     * This is lazy so the adapter is created at first use in init, after the activity is attached
     * to its FragmentActivity lifecycle.
     */
    internal val adapter by lazy { CommunityFramentAdapter(this) }

    override fun getLayoutId(): Int = R.layout.activity_game_community
}
