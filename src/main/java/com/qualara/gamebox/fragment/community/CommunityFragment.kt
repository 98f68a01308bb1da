/*
 * Drives a community screen: a swipe-to-refresh layout holds a collapsing app bar with a banner
 * carousel and a row of community slots, above a two-tab pager with recommend and follow lists.
 * Pull-to-refresh is allowed only while the app bar sits at offset 0 and no pager is being
 * dragged. The offset listener stores that offset as a view tag, which the pager listeners and
 * refreshed() read back. On init the banners are fetched first and then the joined communities,
 * each by wrapping an async OkHttp callback in a cancellable coroutine. loadStart and loadEnd
 * start and stop the spinner, and loadEnd keeps it running while either tab fragment still has
 * loading set.
 */
package com.qualara.gamebox.fragment.community

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.qualara.gamebox.R
import com.qualara.gamebox.base.currentActivity
import com.qualara.gamebox.databinding.FragmentCommunityBinding
import com.qualara.gamebox.dialog.CommunityCategoryDialog
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.Carousel
import com.qualara.gamebox.domain.MyCommunityItem
import com.qualara.gamebox.fragment.BaseDataBindingFragment
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.LoginActivity
import com.qualara.gamebox.ui.community.GameCommunityActivity
import com.qualara.gamebox.ui.community.InvitationActivity
import com.qualara.gamebox.ui.community.SearchActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.LiveEventBus
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import com.qualara.gamebox.view.bannerholder.CarouselHolder

import kotlin.coroutines.resume

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Request

class CommunityFragment : BaseDataBindingFragment<FragmentCommunityBinding>() {

    /**
     * Tab titles, indexed by pager position; the count must match getItemCount, which returns 2.
     */
    private val tabs = arrayOf("推荐", "关注")

    // The app bar's current offset is kept as a keyed tag; 0 means fully expanded.
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
        resfreshEanble(verticalOffset == 0)
        // Until the first offset callback the tag is null, so every `== 0` check against it is
        // false and refresh stays disabled.
        mBinding.appBarLayout.setTag(R.string.tag, verticalOffset)
    }

    private val pageChangedListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            // Dragging between tabs disables refresh. When the drag goes idle or settles, refresh
            // comes back only if the stored offset is 0.
            resfreshEanble(state != ViewPager2.SCROLL_STATE_DRAGGING && mBinding.appBarLayout.getTag(R.string.tag) == 0)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_community;
    }

    /**
     * One lazy instance serves the pager, the refresh listener, the follow event and loadEnd, so
     * all of them see the same fragment1 and fragment2.
     */
    internal val adapter: CommunityFramentAdapter by lazy {
        CommunityFramentAdapter(this)
    }

    override fun init() {
        setViewFitsSystemWindows(mBinding.swiperefresh)
        mBinding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)

        mBinding.swiperefresh.setOnRefreshListener {
            lifecycleScope.launch {
                // Only the selected tab's fragment is refreshed: 0 is recommend and 1 is follow.
                // Any other position does nothing, and the spinner then stays on.
                when (mBinding.tablayout.selectedTabPosition) {
                    0 ->
                        adapter.fragment1.refresh()
                    1 ->
                        adapter.fragment2.refresh()
                }
            }
        }

        mBinding.viewpager.adapter = adapter

        // The adapter is set first because TabLayoutMediator.attach throws when the ViewPager2 has
        // no adapter.
        TabLayoutMediator(mBinding.tablayout, mBinding.viewpager) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        mBinding.wrapper.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // The banner carousel's inner pager follows the same drag-and-offset rule as the
                // tab pager.
                resfreshEanble(state != ViewPager2.SCROLL_STATE_DRAGGING && mBinding.appBarLayout.getTag(R.string.tag) == 0)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
            }

        })

        mBinding.viewpager.registerOnPageChangeCallback(pageChangedListener)

        // Invitation and search both send logged-out users to the login screen instead of their
        // target.
        mBinding.invitation.setOnClickListener {
            if (!MyApplication.isLogined) {
                Util.skip(it.context, LoginActivity::class.java)
                return@setOnClickListener
            }
            InvitationActivity.toDispatchInvitation(context)
        }

        mBinding.search.setOnClickListener {
            if (!MyApplication.isLogined) {
                Util.skip(it.context, LoginActivity::class.java)
                return@setOnClickListener
            }
            startActivity(Intent(it.context, SearchActivity::class.java))
        }

        // A true follow event reloads the community row. It also refreshes the follow tab, but
        // only if that fragment is already added, since the lazy getter can create an instance the
        // pager never attached. A false event is ignored.
        LiveEventBus.get().with("follow", Boolean::class.java).observe(this) {
            if (it) {
                lifecycleScope.launch {
                    loadMyCommunity()
                    if (adapter.fragment2.isAdded) {
                        adapter.fragment2.refresh()
                    }
                }
            }
        }

        lifecycleScope.launch {
            // The coroutine resumes exactly once per request. Network errors and codes other than
            // 1000 both yield null, and a non-1000 code first shows the server message as a toast.
            val carousels = suspendCancellableCoroutine<BaseResponseEntity<List<Carousel>>?> { continuation ->
                OkHttpClientManager.postAsyn(
                    HttpUrl.URL_COMMUNITY_SLIDE_URL,
                    object : OkHttpClientManager.ResultCallback<BaseResponseEntity<List<Carousel>>>() {
                        override fun onError(request: Request, e: Exception) {
                            e.printStackTrace()
                            continuation.resume(null)
                        }

                        override fun onResponse(response: BaseResponseEntity<List<Carousel>>) {
                            if (response.code == 1000) {
                                continuation.resume(response)
                            } else {
                                Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                continuation.resume(null)
                            }
                        }

                        override fun beforeCall(call: Call) {
                            // Registered once the call exists, so cancelling the lifecycle scope
                            // during the request also cancels the OkHttp call.
                            continuation.invokeOnCancellation { throwable ->
                                throwable?.printStackTrace()
                                call.cancel()
                            }
                        }
                    }, mapOf("slide" to "player") + mapOf(
                        "uid" to MyApplication.id,
                        "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                        "appId" to MyApplication.appId,
                        "mType" to "android"
                    )
                )
            }
            // The banner area is hidden when the request failed or returned an empty list.
            if (carousels != null && !carousels.data.isNullOrEmpty()) {
                mBinding.wrapper.visibility = View.VISIBLE
                mBinding.wrapper.setPages({
                    CarouselHolder(resources.getDimension(R.dimen.rt_dimen_10))
                }, carousels.data).setOnItemClickListener {
                    Util.skipGame(requireContext(), carousels.data!![it].gid, false)
                }.startTurning(2 * 1000L)
                // A single banner does not loop. With two or more, clipping is turned off and the
                // pager gets 16dp side padding and an 8dp page gap, so neighbouring banners show
                // at the edges.
                if (carousels.data!!.size < 2) {
                    mBinding.wrapper.setCanLoop(false)
                } else {
                    val vp = mBinding.wrapper.viewPager
                    mBinding.wrapper.setClipChildren(false)
                    vp.clipToPadding = false
                    vp.setPadding(Util.dpToPx(context, 16f), 0, Util.dpToPx(context, 16f), 0)
                    vp.pageMargin = Util.dpToPx(context, 8f)
                }
            } else {
                mBinding.wrapper.visibility = View.GONE
            }

            // Runs in the same coroutine, so the community row only loads after the banner request
            // has finished.
            loadMyCommunity()
        }
    }

    /**
     * Fills the children of communityWrapper with the user's communities, reserving one slot for
     * "more". Slots are reused on every call, so text, image, badge and click listener are all
     * rewritten each time.
     */
    suspend fun loadMyCommunity() {
        val response = suspendCancellableCoroutine<BaseResponseEntity<List<MyCommunityItem>>?> {
            OkHttpClientManager.postAsyn(HttpUrl.URL_MY_COMMUNITY, object : OkHttpClientManager.ResultCallback<BaseResponseEntity<List<MyCommunityItem>>>() {
                override fun onError(request: Request, e: Exception) {
                    e.printStackTrace()
                    it.resume(null)
                }

                override fun onResponse(result: BaseResponseEntity<List<MyCommunityItem>>) {
                    if (result.code == 1000) {
                        it.resume(result)
                    } else {
                        Toast.makeText(MyApplication.context, result.msg, Toast.LENGTH_SHORT).show()
                        it.resume(null)
                    }
                }

                override fun beforeCall(call: Call) {
                    it.invokeOnCancellation { throwable ->
                        throwable?.printStackTrace()
                        call.cancel()
                    }
                }
            }, mapOf(
                "uid" to MyApplication.id,
                "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                "appId" to MyApplication.appId,
                "mType" to "android"
            ))
        }

        // Keeps at most childCount - 1 items. With 5 slots and 7 communities, slots 0–3 get
        // communities and slot 4 becomes "more". With 2 communities, slots 0 and 1 are filled,
        // slot 2 is "more", and slots 3–4 are hidden. On failure the list is empty and slot 0
        // becomes "more".
        val circles = (response?.data ?: listOf()).take(mBinding.communityWrapper.childCount - 1)
        for(i in (circles.size + 1) until mBinding.communityWrapper.childCount) {
            // INVISIBLE keeps the hidden slots' space, so the row does not reflow.
            mBinding.communityWrapper[i].visibility = View.INVISIBLE
        }
        for (i in circles.indices) {
            val item = mBinding.communityWrapper[i]
            item.visibility = View.VISIBLE
            Glide.with(context)
                .load(circles[i].pic1)
                .into(item.findViewById(R.id.img) as ImageView)
            (item.findViewById(R.id.text) as TextView).text = circles[i].gamename
            // The img_2 badge shows only for communities whose isRec is false.
            item.findViewById<View>(R.id.img_2).visibility = if (circles[i].isRec) View.GONE else View.VISIBLE
            item.setOnClickListener{
                if (!MyApplication.isLogined) {
                    Util.skip(it.context, LoginActivity::class.java)
                    return@setOnClickListener
                }

                if (MyApplication.isLogined) {
                    // The gid is forced non-null and converted to Int, so a null gid throws here.
                    GameCommunityActivity.toGameCenter(context, circles[i].gid!!.toInt())
                } else {
                    Util.skip(it.context, LoginActivity::class.java)
                }
            }
        }
        // The slot after the joined communities opens the full category list.
        with(mBinding.communityWrapper[circles.size]) {
            // A slot that held a community on an earlier load can become "more" now, so
            // visibility, text, badge and icon are all overwritten.
            visibility = View.VISIBLE
            (findViewById(R.id.text) as TextView).text = "更多"
            findViewById<View>(R.id.img_2).visibility = View.GONE
            findViewById<ImageView>(R.id.img).setImageDrawable(
                ContextCompat.getDrawable(this@CommunityFragment.context, R.drawable.ic_community_more)
            )
            setOnClickListener {
                // Only BODY_CLICK navigates. Other values from the dialog are ignored here.
                CommunityCategoryDialog(currentActivity as AppCompatActivity, callback = { _, value, item ->
                    when(value) {
                        CommunityCategoryDialog.BODY_CLICK -> {
                            // The dialog passes the chosen item, which is forced non-null along
                            // with its gid.
                            GameCommunityActivity.toGameCenter(it.context, item!!.gid!!.toInt());
                        }
                    }
                }, followEnabel = true).show()
            }
        }
    }

    fun loadStart() {
        // Shows the spinner without triggering the refresh listener.
        mBinding.swiperefresh.isRefreshing = true
    }

    fun loadEnd() {
        // The lazy getters may create fragment instances here if they were never touched before.
        if (adapter.fragment1.loading || adapter.fragment2.loading) {
            return
        }
        refreshed()
    }

    private fun resfreshEanble(enable: Boolean) {
        // While the spinner runs, the enabled state is frozen so scrolling cannot cancel a refresh
        // in progress. refreshed() reapplies the offset rule afterwards.
        if (mBinding.swiperefresh.isRefreshing) {
            return
        }
        mBinding.swiperefresh.isEnabled = enable
    }

    private fun refreshed() {
        mBinding.swiperefresh.isRefreshing = false
        // Changes skipped during the refresh are applied here: refresh is enabled only if the app
        // bar is fully expanded.
        mBinding.swiperefresh.isEnabled = mBinding.appBarLayout.getTag(R.string.tag) == 0
    }

    override fun onDestroy() {
        // Detaches the listeners registered in init. The carousel listener is not removed here.
        mBinding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        mBinding.viewpager.unregisterOnPageChangeCallback(pageChangedListener)
        super.onDestroy()
    }

    class CommunityFramentAdapter(private val fragment: Fragment) : FragmentStateAdapter(fragment) {
        val fragment1: CommunityRecommendFragment by lazy {
            // FragmentStateAdapter tags its fragments "f" plus the item id, which by default
            // equals the position. Looking up "f0" and "f1" reuses fragments that the child
            // manager restored after recreation, instead of creating duplicates.
            fragment.childFragmentManager.findFragmentByTag("f0") as? CommunityRecommendFragment
                ?: CommunityRecommendFragment()
        }
        val fragment2: CommunityFollowFragment by lazy {
            fragment.childFragmentManager.findFragmentByTag("f1") as? CommunityFollowFragment
                ?: CommunityFollowFragment()
        }
        override fun getItemCount(): Int {
            return 2;
        }

        /**
         * Only positions 0 and 1 are valid; any other position throws, and the pager requests no
         * others because the count is 2.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 ->
                    fragment1
                1 ->
                    fragment2
                else ->
                    throw NullPointerException()
            }
        }
    }
}
