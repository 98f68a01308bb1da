/*
 * Shows a two-column, paged list of game trade listings with pull-to-refresh and load-more, and
 * links to the sell, record, dynamic and service screens. Every load goes through getDealList,
 * which reads the game-name filter from the binding, the sort code chosen by index and the page
 * counter. Refresh, a sort change, clearing and a filter result each reset page to 1 before
 * calling it. Page 1 replaces the list and later pages append unseen items; then page advances and
 * the load-more module learns whether more pages remain.
 */
package com.qualara.gamebox.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.qualara.gamebox.R
import com.qualara.gamebox.adapter.DealAdapter
import com.qualara.gamebox.databinding.FragmentDealBinding
import com.qualara.gamebox.domain.DealBean
import com.qualara.gamebox.network.NetWork
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.LogUtils
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import com.qualara.gamebox.view.BasePopupWindow
import okhttp3.Request

/**
 * 游戏交易平台
 */
class DealActivity : BaseDataBindingActivity<FragmentDealBinding>(), View.OnClickListener {

    /**
     * Assigned in initViews before the first getDealList, which is why the network callbacks
     * dereference it with !!.
     */
    private var dealAdapter: DealAdapter? = null

    /**
     * Position in sortWay set by the sort popup, so 0, 1 and 2 send the codes "0", "1" and "2".
     */
    private var index: Int = 0 //排序方式
    private val TYPE_SELLING = "0" //热卖中
    private val TYPE_SELLOUT = "1" //已售出
    private val TIME_NAVIGATION = "0" //默认排序
    private val PRICE_NAVIGATION = "1" //价格降序
    private val PRICE_POSITIVE = "2" //价格升序
    private val GAME_NAME = "gameName"//游戏名字
    private val sortWay = arrayOf(TIME_NAVIGATION, PRICE_NAVIGATION, PRICE_POSITIVE)
    private val currentType: String = TYPE_SELLING//当前所处的界面
    /**
     * One-based number of the next page to request. Only a successful response increments it, so a
     * failed load retries the same page.
     */
    private var page = 1

    override fun getLayoutId(): Int
        = R.layout.fragment_deal

    override fun setSlideExit() {}

    override fun init() {
        // Set before getDealList because the request reads its filter from the binding.
        mBinding.gameName = ""
        mBinding.clickListener = this
        initViews()
        getDealList()
    }

    private fun initViews() {
        ImmersionBar.with(this).statusBarColor(R.color.common_transparent).statusBarDarkFont(false).init()
        setViewFitsSystemWindows(mBinding.tvNotice)
        setViewFitsSystemWindows(mBinding.bar)
        setViewFitsSystemWindows(mBinding.title)

        mBinding.bar.setNavigationOnClickListener { finish() }

        //发布动态
        mBinding.tvDynamic.setOnClickListener(this)
        //我要出售
        mBinding.tvSell.setOnClickListener(this)
        //交易记录
        mBinding.tvRecord.setOnClickListener(this)
        //客服
        mBinding.tvService.setOnClickListener(this)
        //筛选游戏
        mBinding.ivSearch.setOnClickListener(this)
        //选择排序
        mBinding.tvSort.setOnClickListener(this)
        //我要出售
        mBinding.btnSell.setOnClickListener(this)
        //清屏
        mBinding.ivClear.setOnClickListener(this)
        //刷新
        mBinding.refreshLayout.setOnRefreshListener { getDealList_refresh() }

        val adapter = DealAdapter(R.layout.item_deal_market, null)
        // Opens the detail screen with the item id and a mode matching currentType.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { item ->
                if (currentType == TYPE_SELLING) {
                    DealDetailActivity.startSelf(context, item.id, DealDetailActivity.DD_ALL_SELLING)
                } else if (currentType == TYPE_SELLOUT) {
                    DealDetailActivity.startSelf(context, item.id, DealDetailActivity.DD_ALL_SELLOUT)
                }
            }
        }
        // Requests the page that was already advanced by the last successful response.
        adapter.loadMoreModule.setOnLoadMoreListener { getDealList() }
        adapter.setEmptyView(R.layout.layout_empty)
        dealAdapter = adapter

        mBinding.rv.layoutManager = GridLayoutManager(context, 2)
        mBinding.rv.adapter = dealAdapter

        // The sell button shows only while the app bar is fully expanded, at offset 0. Any
        // collapse hides it.
        mBinding.appBar.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            //折叠状态为0时，表示appbar处于完全展开显示状态
            if (verticalOffset == 0) {
                mBinding.btnSell.visibility = View.VISIBLE
            } else {
                mBinding.btnSell.visibility = View.GONE
            }
        }

    }
    /**
     * 刷新
     */
    private fun getDealList_refresh() {
        // Clears the game filter as well as the page, so both pull-to-refresh and the clear button
        // reload the unfiltered first page.
        page = 1
        mBinding.gameName = ""
        getDealList()
    }

    /***
     * 获取商品列表
     */
    private fun getDealList() {
        // The page is sent as a string, and the sort code comes from sortWay[index].
        NetWork.getInstance().requestDealList(mBinding.gameName, MyApplication.id, sortWay[index], currentType, page.toString(), object : OkHttpClientManager.ResultCallback<DealBean>() {
            override fun onError(request: Request, e: Exception) {
                // Stops the refresh spinner too, so a failure during pull-to-refresh does not
                // leave it spinning.
                dealAdapter!!.loadMoreModule.loadMoreFail()//加载失败
                mBinding.refreshLayout.isRefreshing = false
                LogUtils.e(e.message)
            }

            override fun onResponse(response: DealBean) {
                mBinding.refreshLayout.isRefreshing = false
                // Only a positive a counts as success. Anything else goes to the failure branch
                // below.
                if (response.a.toInt() > 0) {
                    val list = ArrayList<DealBean.CBean.ListsBean>()
                    for (item in response.c.lists) {
                        // Keeps only items whose id is not already shown. If the adapter holds ids
                        // 1 to 10 and the page returns 9 to 18, only 11 to 18 are kept.
                        if(!dealAdapter!!.data.any { it.id == item.id } ) {
                            list.add(item)
                        }
                    }
                    if (page == 1) {
                        // The first page replaces all rows with the full response list, not the
                        // filtered one. Later pages append only new items and add nothing when
                        // every item is a duplicate.
                        dealAdapter!!.setNewInstance(response.c.lists)
                    } else if (list.size != 0) {
                        dealAdapter!!.addData(list)
                    }
                    page++

                    if (response.c.now_page >= response.c.total_page) {
                        dealAdapter!!.loadMoreModule.loadMoreEnd()//加载完毕
                    } else
                        dealAdapter!!.loadMoreModule.loadMoreComplete()//加载完成
                } else {
                    dealAdapter!!.loadMoreModule.loadMoreFail()//加载失败
                    LogUtils.e("获取商品列表返回数据失败")
                }
            }
        })
    }

    /***
     * 筛选框
     */
    private fun filtrateGameInputListenerImpl() {
        val intent = Intent(context, DealGameFilterActivity::class.java)
        // The chosen game comes back through onActivityResult.
        this.startActivityForResult(intent, DealGameFilterActivity.REQUEST_CODE)
    }

    /**
     * 排序
     */
    private fun ascendingOrderWayChangedListenerImpl() {
        // Shown as selected while the popup is open. The dismiss listener clears it.
        mBinding.tvSort.isSelected = true
        // Each option sets index and the label, then dismisses. The dismiss listener reloads page
        // 1 even when the popup closes with no option chosen, so the current sort is fetched
        // again.
        BasePopupWindow.Builder<BasePopupWindow.Builder<*>>(context)
            .setContentView(R.layout.pop_deal_sort)
            .setOnClickListener(R.id.tv1){ popupWindow, _ ->
                index = 0
                mBinding.tvSort.text = "默认排序"
                popupWindow.dismiss()
            }
            .setOnClickListener(R.id.tv2){ popupWindow, _ ->
                index = 1
                mBinding.tvSort.text = "价格降序"
                popupWindow.dismiss()
            }
            .setOnClickListener(R.id.tv3){ popupWindow, _ ->
                index = 2
                mBinding.tvSort.text = "价格升序"
                popupWindow.dismiss()
            }
            .addOnDismissListener {
                mBinding.tvSort.isSelected = false
                page = 1
                getDealList()
            }
            .showAsDropDown(mBinding.tvSort)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_notice -> Util.skip(context, DealNoticeActivity::class.java)
            R.id.tv_dynamic -> Util.skip(context, DealDynamicActivity::class.java)
            // Both sell controls lead to the same login-gated screen.
            R.id.btn_sell, R.id.tv_sell -> Util.skipWithLogin(context, DealSellActivity::class.java)
            R.id.tv_record -> Util.skipWithLogin(context, DealRecordActivity::class.java)
            R.id.tv_service -> Util.skip(context, ServiceActivity::class.java)
            R.id.iv_search -> filtrateGameInputListenerImpl()
            R.id.tv_sort -> ascendingOrderWayChangedListenerImpl()
            R.id.iv_clear -> getDealList_refresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_CODE carrying data applies a game filter. Other results leave the list
        // unchanged.
        data?.let {
            if (resultCode == DealGameFilterActivity.RESULT_CODE) {
                // Applies the returned game name as the filter and restarts from page 1.
                mBinding.gameName = data.getStringExtra(GAME_NAME)
                page = 1
                getDealList()
            }
        }
    }
}
