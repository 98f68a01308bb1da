/*
 * Shows a paged home feed in a swipe-to-refresh RecyclerView that mixes a carousel, a menu row,
 * titles and several game-card layouts. init wires the adapter and the load-more and refresh
 * listeners, then calls refresh, which resets the page counter to zero and calls loadData;
 * loadMore reuses the counter. loadData runs in lifecycleScope and turns each callback-based
 * OkHttpClientManager post into a suspending call. On the first page it clears the list and
 * prepends the carousel and menu rows before appending the server's rows. HomeAdapter picks a
 * layout from each HomeItem's type, parses the item's JSON once and caches it, and sends game and
 * rank clicks back to the fragment's toGame and toRank.
 */
package com.qualara.gamebox.fragment.home

import android.content.Intent
import android.graphics.drawable.Animatable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bigkoo.convenientbanner.transformer.ZoomOutPageTransformer
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.qualara.gamebox.R
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.databinding.RecyclerItem1LayoutBinding
import com.qualara.gamebox.databinding.RecyclerItem2LayoutBinding
import com.qualara.gamebox.databinding.RecyclerItem3LayoutBinding
import com.qualara.gamebox.databinding.RecyclerItem4LayoutBinding
import com.qualara.gamebox.databinding.RecyclerItemCarouselLayoutBinding
import com.qualara.gamebox.databinding.RecyclerItemHomeMenuLayoutBinding
import com.qualara.gamebox.databinding.RecyclerItemLineLayoutBinding
import com.qualara.gamebox.databinding.RecyclerItemTitleLayoutBinding
import com.qualara.gamebox.databinding.RecyclerItemTitleSubtitleLayoutBinding
import com.qualara.gamebox.databinding.SwipeRecyclerviewLayoutBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.Carousel
import com.qualara.gamebox.domain.HomeGame
import com.qualara.gamebox.domain.HomeItem
import com.qualara.gamebox.domain.HomeTitle
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.fragment.BaseDataBindingFragment
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.BookGameFastActivity
import com.qualara.gamebox.ui.CouponHallActivity
import com.qualara.gamebox.ui.GameOpeningListActivity
import com.qualara.gamebox.ui.RankActivity
import com.qualara.gamebox.ui.TaskActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import com.qualara.gamebox.view.bannerholder.CarouselHolder

import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import okhttp3.Call
import okhttp3.Request

/**
 * Subclasses can override edition, which is sent with each home and carousel request, sets the
 * default isH5 flag in toGame and is passed to the rank screen.
 */
open class Home1Fragment : BaseDataBindingFragment<SwipeRecyclerviewLayoutBinding>() {

    /**
     * Index of the first page; loadData treats it as the signal to clear the list and insert the
     * carousel and menu rows.
     */
    private val DEFAULT_PAGE = 0
    /**
     * Holds the next page to request. Only a successful home response advances it, so after a
     * failure the next loadMore asks for the same page again.
     */
    private val paging = AtomicInteger(DEFAULT_PAGE)
    open val edition: Int = 0
    /**
     * Created on first access in init; it keeps the fragment so item clicks can call toGame and
     * toRank.
     */
    val adapter: HomeAdapter by lazy { HomeAdapter(this) }

    /**
     * Base query shared by the home-list and carousel requests; loadData adds uid, cpsId, appId
     * and mType to it. For example, params(2) sends pagecode "2".
     */
    fun params(paged: Int = DEFAULT_PAGE): Map<String, String> {
        return mapOf(
            "slide" to "app_index",
            "edition" to edition.toString(),
            "pagecode" to paged.toString()
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.swipe_recyclerview_layout
    }

    /**
     * The layout manager and adapter are attached before the first refresh, so its results have a
     * list to land in.
     */
    override fun init() {
        mBinding.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerview.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        mBinding.swiperefresh.setOnRefreshListener { refresh() }
        refresh()
    }

    /**
     * Requests the page stored in paging, which the last successful load already advanced.
     */
    fun loadMore() {
        loadData(paging.get())
    }

    /**
     * get homepage list
     */
    fun loadData(paged: Int = DEFAULT_PAGE) {
        // The coroutine is tied to the fragment's lifecycle; if it is cancelled, the
        // invokeOnCancellation hooks below also cancel the pending HTTP call.
        lifecycleScope.launch {
            // The spinner stays on through both the home request and the first-page carousel
            // request, and is cleared at the end of this block.
            mBinding.swiperefresh.isRefreshing = true
            val params = params(paged)
            // Suspends until the callback resumes. The result is null on a transport error or on
            // any response code other than 1000.
            val homeDataCall: BaseResponseEntity<ResponsePageEntity<HomeItem>>? =
                suspendCancellableCoroutine { continuation ->
                    OkHttpClientManager.postAsyn(
                        HttpUrl.URL_HOME_TABLE_LIST,
                        object :
                            OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<HomeItem>>>() {
                            // beforeCall hands over the OkHttp Call, so the cancellation hook can
                            // cancel the request that is in flight.
                            override fun beforeCall(call: Call) {
                                continuation.invokeOnCancellation {
                                    it?.printStackTrace()
                                    call.cancel()
                                }
                            }

                            // Errors resume with null instead of throwing, so the code below
                            // handles every failure by checking for null.
                            override fun onError(request: Request, e: java.lang.Exception) {
                                e.printStackTrace()
                                continuation.resume(null)
                            }

                            override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<HomeItem>>) {
                                // Only code 1000 passes the response through. Any other code shows
                                // the server's msg as a toast and yields null.
                                if (response.code == 1000) {
                                    continuation.resume(response)
                                } else {
                                    Toast.makeText(
                                        MyApplication.context,
                                        response.msg,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    continuation.resume(null)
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
            // Falls back to an empty list when the call failed or carried no data; the list must
            // be mutable because header rows are inserted into it.
            val datas = homeDataCall?.data?.lists ?: mutableListOf()
            // First page: the adapter is emptied before the carousel request, so rows from an
            // earlier refresh do not stay.
            if (paged == DEFAULT_PAGE) {
                // first page
                adapter.setNewInstance(mutableListOf())

                // Same bridging as the home call, sent with the same params, including pagecode.
                val carouselCall: BaseResponseEntity<List<Carousel>>? =
                    suspendCancellableCoroutine { continuation ->
                        OkHttpClientManager.postAsyn(
                            HttpUrl.URL_COMMUNITY_SLIDE_URL,
                            object :
                                OkHttpClientManager.ResultCallback<BaseResponseEntity<List<Carousel>>>() {
                                override fun beforeCall(call: Call) {
                                    continuation.invokeOnCancellation {
                                        it?.printStackTrace()
                                        call.cancel()
                                    }
                                }

                                override fun onError(request: Request, e: java.lang.Exception) {
                                    e.printStackTrace()
                                    continuation.resume(null)
                                }

                                override fun onResponse(response: BaseResponseEntity<List<Carousel>>) {
                                    if (response.code == 1000) {
                                        continuation.resume(response)
                                    } else {
                                        Toast.makeText(
                                            MyApplication.context,
                                            response.msg,
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        continuation.resume(null)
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

                // Type 256 is inserted at index 0, and a carousel inserted next at index 0 pushes
                // it to index 1. The result is carousel, menu, then home rows; with no carousel
                // data, the menu comes first.
                datas.add(0, HomeItem(256))// menu
                // The carousel row is added only for a non-empty list. Its _data holds the list
                // directly, so convert can cast it without parsing JSON.
                if (carouselCall?.data?.isNotEmpty() == true) {
                    datas.add(
                        0,
                        HomeItem(512).apply { this._data = carouselCall.data })
                }
            }
            // Even on failure, datas is still added, so on the first page the carousel and menu
            // rows appear; loadMoreFail lets the user retry the same page.
            if (homeDataCall == null) {
                adapter.addData(datas)
                adapter.loadMoreModule.loadMoreFail()
            } else {
                // Advancing only here means refresh loads page 0 and moves paging to 1, then the
                // next loadMore loads page 1 and moves it to 2.
                paging.incrementAndGet()
                adapter.addData(datas)
                // homeDataCall is non-null here, and it was only resumed when code was 1000; a
                // missing data ends loading, as the lists line above tolerates it.
                if (homeDataCall.data?.hasNext() == true) {
                    // More pages remain: the load-more footer is rearmed for the next scroll.
                    adapter.loadMoreModule.loadMoreComplete()
                } else {
                    // No further pages, or no data at all: load-more stops.
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
            // Runs after both branches, so the spinner stops whether the load succeeded or failed.
            mBinding.swiperefresh.isRefreshing = false
        }
    }

    /**
     * Resets the counter before loading, so the first-page branch in loadData clears and rebuilds
     * the list.
     */
    fun refresh() {
        paging.set(DEFAULT_PAGE)
        loadData(paging.get())
    }

    /**
     * LoadMoreModule gives the adapter the loadMoreModule used by the fragment; view types come
     * from getDefItemViewType and layouts from onCreateDefViewHolder.
     */
    class HomeAdapter(val fragment: Home1Fragment) :
        BaseQuickAdapter<HomeItem, ViewHolder<ViewDataBinding>>(R.layout.a1activity_example),
        LoadMoreModule {

        /**
         * Read from the adapter's context on first use instead of at construction. It drives the
         * side inset of rows and, scaled by 3/4, the carousel holder.
         */
        val d15: Float by lazy { context.resources.getDimension(R.dimen.rt_dimen_15) }

        /**
         * Dispatches on the binding class, which onCreateDefViewHolder chose from the item's type.
         */
        override fun convert(holder: ViewHolder<ViewDataBinding>, item: HomeItem) {
            item.let {
                val bd = holder.mBinding
                when (bd) {
                    is RecyclerItemCarouselLayoutBinding -> {
                        // Carousel items carry the list in _data, set by loadData.
                        val carouselDatas = it._data as List<Carousel>
                        // Rebinds only when the list differs from the one already on the banner,
                        // so rebinding the same row does not reset its pages or restart the 2000
                        // ms auto-turn.
                        if (carouselDatas != bd.carousel.datas) {
                            // Clicks index into the same list to get the gid to open.
                            val carousel = bd.carousel.setPages({ CarouselHolder(d15 * 3 / 4) }, carouselDatas)
                                .setOnItemClickListener { pos ->
                                    fragment.toGame(carouselDatas[pos].gid)
                                }.startTurning(2000L)
                            // A single page cannot loop, so looping is turned off.
                            if (carouselDatas.size < 2) {
                                carousel.setCanLoop(false)
                            } else {
                                // With two or more pages, 16dp side padding and clipToPadding off
                                // let the edges of the neighbouring pages show, with an 8dp gap
                                // and a zoom-out transform.
                                val pager = bd.carousel.viewPager
                                bd.carousel.clipChildren = false
                                pager.clipToPadding = false
                                pager.setPadding(
                                    Util.dpToPx(context, 16f),
                                    0,
                                    Util.dpToPx(context, 16f),
                                    0
                                )
                                pager.pageMargin = Util.dpToPx(context, 8f)
                                pager.setPageTransformer(true, ZoomOutPageTransformer())
                            }
                        }
                    }
                    is RecyclerItemHomeMenuLayoutBinding -> {
                        // The coupon hall opens directly; the task screen goes through
                        // skipWithLogin.
                        bd.tvCoupon.setOnClickListener {
                            Util.skip(
                                it.context,
                                CouponHallActivity::class.java
                            )
                        }

                        bd.tvTask.setOnClickListener {
                            Util.skipWithLogin(
                                it.context, TaskActivity::class.java
                            )
                        }

                        // Goes through the fragment so the rank screen receives edition.
                        bd.tvRank.setOnClickListener {
                            fragment.toRank()
                        }

                        bd.tvGameOpening.setOnClickListener {
                            val i = Intent(
                                it.context,
                                GameOpeningListActivity::class.java
                            )
                            it.context.startActivity(i)
                        }
                    }

                    is RecyclerItemTitleLayoutBinding -> {
                        // The JSON is parsed only on the first bind and cached in _data; later
                        // binds reuse the HomeTitle.
                        val title =
                            if (it._data != null) it._data as HomeTitle else (Gson().fromJson<HomeTitle>(
                                it.jsonData,
                                object : TypeToken<HomeTitle>() {}.type
                            ).also { homeTitle -> it._data = homeTitle })
                        bd.title.text = title.title
                    }
                    is RecyclerItemTitleSubtitleLayoutBinding -> {
                        val title =
                            if (it._data != null) it._data as HomeTitle else (Gson().fromJson<HomeTitle>(
                                it.jsonData,
                                object : TypeToken<HomeTitle>() {}.type
                            ).also { homeTitle -> it._data = homeTitle })
                        // The subtitle shows title2 and opens the quick-booking screen through
                        // skipWithLogin.
                        bd.title.text = title.title
                        bd.subtitle.text = title.title2
                        bd.subtitle.setOnClickListener {
                            Util.skipWithLogin(
                                it.context,
                                BookGameFastActivity::class.java
                            )
                        }
                    }
                    is RecyclerItem1LayoutBinding -> {
                        // Same parse-once-and-cache pattern, here for a single HomeGame.
                        val data =
                            if (it._data != null) it._data as HomeGame else (Gson().fromJson<HomeGame>(
                                it.jsonData,
                                object : TypeToken<HomeGame>() {}.type
                            ).also { homeGame -> it._data = homeGame })
                        // Fills the shared game-card views; a tap anywhere on the row opens the
                        // game.
                        covert(bd, data)
                        bd.root.setOnClickListener {
                            fragment.toGame(data.id)
                        }
                    }

                    is RecyclerItem2LayoutBinding -> {
                        // Type 1280 rows hold one HomeGame, like type 1024, plus a video or cover
                        // image.
                        val data = if (it._data != null) it._data as HomeGame else (Gson().fromJson<HomeGame>(
                            it.jsonData,
                            object : TypeToken<HomeGame>() {}.type
                        ).also { homeGame -> it._data = homeGame })
                        // bd.top is the same card binding that covert fills for type 1024 rows.
                        covert(bd.top, data)
                        bd.root.setOnClickListener {
                            fragment.toGame(data.id)
                        }
                        // The cover image is loaded whether or not a video exists; it is used
                        // either standalone or as the player's thumbnail.
                        Glide.with(bd.root.context).load(data.video_pic)
                            .placeholder(R.drawable.ic_placeholder)
                            .into(bd.cover)

                        // Without a video the player is hidden and the cover is moved back into
                        // wrapper if it sits in the player's thumbnail layout.
                        if (data.video.isNullOrEmpty()) {
                            bd.player.visibility = View.GONE
                            // A view can have only one parent, so the cover is removed from the
                            // thumbnail layout before addView. The parent check skips the move
                            // when the cover is already in wrapper.
                            if (bd.player.getThumbImageView() != null && bd.cover.parent != bd.wrapper) {
                                bd.player.getThumbImageViewLayout().removeView(bd.cover)
                                bd.wrapper.addView(bd.cover)
                            }
                        } else {
                            // With a video, the cover is taken out of wrapper and handed to the
                            // player as its thumbnail before setUp receives the video URL.
                            bd.player.visibility = View.VISIBLE
                            if (bd.wrapper != bd.player) {
                                bd.wrapper.removeView(bd.cover)
                                bd.player.setThumbImageView(bd.cover)
                                bd.player.setUp(data.video, true, "")
                            }
                        }
                    }
                    is RecyclerItem3LayoutBinding -> {
                        // Type 1536 rows hold a list of games, parsed once and cached like the
                        // others.
                        val data = if (it._data != null) it._data as List<HomeGame> else (Gson().fromJson<List<HomeGame>>(
                            it.jsonData,
                            object : TypeToken<List<HomeGame>>() {}.type
                        ).also { homeGame -> it._data = homeGame })

                        // At most three games are shown; for example, five games bind only the
                        // first three.
                        val games =
                            data.subList(0, if (data.size > 3) 3 else data.size)
                        // Game n fills wrapper child n and makes that slot visible again after an
                        // earlier bind may have hidden it.
                        games.onEachIndexed { index, game ->
                            val root = bd.wrapper[index]
                            root.visibility = View.VISIBLE
                            root.findViewById<TextView>(R.id.name).text = game.gamename
                            root.findViewById<TextView>(R.id.region).text = game.servername
                            root.findViewById<TextView>(R.id.open_service).text =
                                game.start_time
                            Glide.with(root.context).load(game.pic1)
                                .error(R.drawable.ic_image)
                                .into(root.findViewById(R.id.icon))
                            root.setOnClickListener {
                                fragment.toGame(game.id)
                            }
                        }

                        // Hides the slots with no game: one game leaves slots 1 and 2 invisible,
                        // and three or more make the range empty. INVISIBLE keeps the row's
                        // height.
                        for (i in data.size until 2 + 1) {
                            bd.wrapper[i].visibility = View.INVISIBLE
                        }
                    }

                    is RecyclerItem4LayoutBinding -> {
                        // Shows a window of six games chosen by the item's index. With 14 games,
                        // index 0 gives 0..6, 1 gives 6..12 and 2 gives 12..14.
                        val data = (if (it._data != null) it._data as List<HomeGame> else (Gson().fromJson<List<HomeGame>>(
                            it.jsonData,
                            object : TypeToken<List<HomeGame>>() {}.type
                        ).also { homeGame -> it._data = homeGame })).let { list ->
                            list.subList(
                                if (list.size <= (it.index) * 6) {
                                    // Past the end, index resets to 0 inside the first argument.
                                    // Kotlin evaluates arguments left to right, so the end bound
                                    // then uses index 0 and yields 6, or the size if it is
                                    // smaller. Index 3 on 14 games therefore wraps to 0..6.
                                    it.index = 0
                                    0
                                } else
                                    it.index * 6,
                                if (list.size <= ((it.index + 1) * 6))
                                    list.size
                                else
                                    ((it.index + 1) * 6)
                            )
                        }

                        // The window never holds more than six games, which matches the six tagged
                        // slots.
                        fillItems(bd, data)

                        // The button's first, left-side compound drawable must be Animatable, or
                        // this cast fails.
                        bd.refresh.setOnClickListener { v ->
                            val drawable = ((v as TextView).compoundDrawables[0]) as Animatable
                            // The listener is removed to block repeat taps during the animation;
                            // the rebind from notifyItemChanged sets it again through convert.
                            v.setOnClickListener(null)
                            // The fragment's scope stops the delayed step if the fragment goes
                            // away.
                            fragment.lifecycleScope.launch {
                                drawable.start()
                                delay(1500)
                                // After 1500 ms the next window of six is selected and the row is
                                // rebound at its current adapter position.
                                it.index++
                                notifyItemChanged(holder.bindingAdapterPosition)
                                // The animation stops after the rebind is requested.
                                drawable.stop()
                            }
                        }
                    }
                    else -> {
                        // nothing......
                    }
                }
            }
        }

        /**
         * Fills slots tagged linear1 to linear6, whose child 0 is the icon and child 1 the name;
         * game n goes to tag n+1.
         */
        fun fillItems(binding: RecyclerItem4LayoutBinding, data: List<HomeGame>) {
            data.onEachIndexed { index, game ->
                // game item index start: 1
                val root =
                    binding.wrapper.findViewWithTag<ViewGroup>("linear" + (index + 1))
                root.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(game.pic1)
                    .error(R.drawable.ic_image)
                    .into(root[0] as ImageView)
                (root[1] as TextView).text = game.gamename
                root.setOnClickListener {
                    fragment.toGame(game.id)
                }
            }

            // Hides the slots with no game: four games leave linear5 and linear6 invisible, and
            // six make the range empty.
            for (i in data.size + 1 until 6 + 1) {
                binding.wrapper.findViewWithTag<ViewGroup>("linear" + i).visibility =
                    View.INVISIBLE
            }
        }

        /**
         * Binds the game-card views shared by type 1024 rows and the top part of type 1280 rows.
         */
        fun covert(binding: RecyclerItem1LayoutBinding, data: HomeGame) {
            binding.title.text = data.gamename
            // The score is hidden when scoreavg is null or empty.
            binding.score.visibility = if (data.scoreavg.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.score.text = data.scoreavg
            // The mark is shown only when isStart is true.
            binding.mark.visibility = if (data.isStart) View.VISIBLE else View.GONE
            binding.summary.text = data.gametype
            binding.welfare.visibility =
                if (data.welfare.isNullOrEmpty()) View.GONE else View.VISIBLE
            // INVISIBLE rather than GONE keeps the card's layout steady when there is no start
            // time.
            binding.openService.visibility =
                if (data.start_time.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            binding.openService.text = data.start_time
            // Up to three welfare labels fill the first three children of welfare; empty strings
            // are hidden.
            data.welfare?.take(3)?.forEachIndexed { index, s ->
                binding.welfare[index].visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                (binding.welfare[index] as TextView).text = s
            }
            // Hides the children with no label: one label hides children 1 and 2. When welfare is
            // null the range is 3 until 3 and hides nothing, since the whole group is already
            // GONE.
            for (i in (data.welfare?.size
                ?: 3) until 3) {
                binding.welfare[i].visibility = View.GONE
            }

            // A failed icon load falls back to ic_image.
            Glide.with(binding.root.context).load(data.pic1)
                .error(R.drawable.ic_image)
                .into(binding.icon)
        }

        /**
         * Maps view types to layouts: 256 menu, 768 title, 769 title with subtitle, 1024 to 1792
         * the four game layouts, 512 carousel, and any other value the line layout.
         */
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<ViewDataBinding> {
            val bd = when (viewType) {
                256 -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_home_menu_layout,
                        parent,
                        false
                    )
                }
                768 -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_title_layout,
                        parent,
                        false
                    )
                }
                769 -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_title_subtitle_layout,
                        parent,
                        false
                    )
                }
                1024 -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_1_layout,
                        parent,
                        false
                    )
                }
                1280 -> {
                    DataBindingUtil.inflate<RecyclerItem2LayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_2_layout,
                        parent,
                        false
                    ).also {
                        // The embedded card's background is cleared.
                        it.top.root.background = null
                    }
                }
                1536 -> {
                    DataBindingUtil.inflate<RecyclerItem3LayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_3_layout,
                        parent,
                        false
                    )
                }
                1792 -> {
                    DataBindingUtil.inflate<RecyclerItem4LayoutBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_4_layout,
                        parent,
                        false
                    )
                }
                512 -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_carousel_layout,
                        parent,
                        false
                    )
                }
                else -> {
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.recycler_item_line_layout,
                        parent,
                        false
                    )
                }
            }
            if (bd is RecyclerItemCarouselLayoutBinding) {
                // the carousel keeps its full width
            } else if (bd is RecyclerItem4LayoutBinding || bd is RecyclerItemLineLayoutBinding) {
                // Type 1792 rows and line rows get side margins through their layout params; the
                // cast relies on RecyclerView's layout params extending MarginLayoutParams.
                val p = bd.root.layoutParams as ViewGroup.MarginLayoutParams
                p.leftMargin = d15.toInt()
                p.rightMargin = d15.toInt()
            } else {
                // Other rows are inset with horizontal padding, keeping their own top and bottom
                // padding.
                bd.root.setPadding(
                    d15.toInt(),
                    bd.root.paddingTop,
                    d15.toInt(),
                    bd.root.paddingBottom
                )
            }
            // The holder keeps the binding, so convert can dispatch on its class.
            return ViewHolder(bd)
        }

        /**
         * Uses the type stored on each HomeItem, which onCreateDefViewHolder maps to a layout.
         */
        override fun getDefItemViewType(position: Int): Int {
            return getItem(position).type
        }
    }

    /**
     * Games open as H5 by default only when edition is 2.
     */
    fun toGame(gid: String, isH5: Boolean = edition == 2) {
        Util.skipGame(context, gid, isH5)
    }

    /**
     * The rank screen receives edition under the extra "position".
     */
    fun toRank() {
        val i = Intent(getAttachActivity(), RankActivity::class.java)
        i.putExtra("position", edition)
        startActivity(i)
    }

}
