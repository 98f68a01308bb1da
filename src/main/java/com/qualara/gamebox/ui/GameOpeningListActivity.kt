/*
 * Shows a list of game server openings grouped by start time, with one tab per request type. init
 * sets up the title bar and tabs, attaches the adapter and starts the first fetch, and each tab
 * switch clears the list and fetches again. getData sends the request type for the selected tab
 * and shows a wait dialog. On a response it flattens each server group into a start-time header
 * row followed by that group's game rows for ServerAdapter. Both callbacks dismiss the shared
 * waitDialog, whichever way the request ends.
 */
package com.qualara.gamebox.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.qualara.gamebox.R
import com.qualara.gamebox.databinding.FragmentServerBinding
import com.qualara.gamebox.dialog.WaitDialog
import com.qualara.gamebox.domain.ServerList
import com.qualara.gamebox.domain.ServiceListResult
import com.qualara.gamebox.network.NetWork
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.DataBindingHelper
import com.qualara.gamebox.util.Util
import okhttp3.Request

class GameOpeningListActivity : BaseDataBindingActivity<FragmentServerBinding>() {

    private var waitDialog: WaitDialog? = null
    /**
     * This is a val, so every request asks for page 1 only.
     */
    private val page = 1
    private val serverAdapter by lazy { ServerAdapter(null) }
    // request type for each tab position
    private val types = intArrayOf(3, 2, 4)
    override fun init() {
        setViewFitsSystemWindows(mBinding.navigation)
        mBinding.navigation.findViewById<TextView>(R.id.navigation_title).text = "开服表"
        mBinding.navigation.findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        Util.initWancmsTab(mBinding.tab, 15, 15)
        initRv()
        getData()
    }

    private fun initRv() {
        mBinding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Clears the previous tab's empty view and rows before fetching, so the old tab's
                // data is not shown while the new request is loading.
                serverAdapter.removeEmptyView()
                serverAdapter.setNewInstance(null)
                getData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })
        mBinding.rv.adapter = serverAdapter
        // Rows whose game is null are ignored on click; any other row opens that game's page by
        // its gid.
        serverAdapter.setOnItemClickListener { _, _, position ->
            if (serverAdapter.getItem(position).game != null) {
                Util.skipGame(this@GameOpeningListActivity, serverAdapter.getItem(position).game.gid, false)
            }
        }
    }


    override fun getLayoutId() = R.layout.fragment_server

    private fun getData() {
        // A new dialog is created for each fetch and stored in the field that the callbacks below
        // dismiss.
        waitDialog = WaitDialog(this@GameOpeningListActivity)
        waitDialog?.show()
        // The types array is indexed by tab position, so position 1 sends type 2. A position
        // outside 0..2 throws ArrayIndexOutOfBoundsException.
        NetWork.getInstance().getServiceList(page, types[mBinding.tab.selectedTabPosition],
            object : OkHttpClientManager.ResultCallback<ServiceListResult>() {
                override fun onError(request: Request, e: Exception) {
                    // The dialog is dismissed only if it is still showing, so a dialog that is
                    // already closed is left alone.
                    if (waitDialog != null && waitDialog!!.isShowing) {
                        waitDialog!!.dismiss()
                    }
                    log(e.localizedMessage)
                    serverAdapter.setEmptyView(R.layout.layout_empty)
                }

                override fun onResponse(response: ServiceListResult) {
                    if (waitDialog != null && waitDialog!!.isShowing) {
                        waitDialog!!.dismiss()
                    }
                    // A group with two games yields three rows: its start-time header, then the
                    // two game rows. The header gets the extra true argument only when the group's
                    // code equals SUCCESS.
                    val list = ArrayList<ServerList>()
                    for (s in response.server) {
                        if (s.code == SUCCESS)
                            list.add(ServerList(true, s.startTime, true))
                        else {
                            list.add(ServerList(true, s.startTime))
                        }
                        s.game.forEach {
                            list.add(ServerList(it))
                        }
                    }

                    serverAdapter.setNewInstance(list)

                    // An empty response shows layout_empty instead of a blank list.
                    if (list.size == 0) {
                        serverAdapter.setEmptyView(R.layout.layout_empty)
                    }

                    //直接让第一个header滚动到顶部
                    if (mBinding.tab.selectedTabPosition == 0) {
                        run {
                            // return@run leaves the whole loop, so only the first row with isTime
                            // set is scrolled to.
                            list.forEachIndexed { index, it ->
                                if (it.isTime) {
                                    mBinding.rv.scrollToPosition(index)
                                    return@run
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Header rows use item_server_time and are bound by convertHeader; all other rows use
     * item_server and are bound by convert.
     */
    class ServerAdapter(data: MutableList<ServerList>?) :
        BaseSectionQuickAdapter<ServerList, BaseViewHolder>(R.layout.item_server_time, R.layout.item_server, data) {
        override fun convert(baseViewHolder: BaseViewHolder, serverList: ServerList) {
            // Loads the game's pic1 into iv_game, with ic_placeholder passed as the placeholder
            // drawable.
            DataBindingHelper.setImg(
                baseViewHolder.getView<ImageView>(R.id.iv_game), serverList.game.pic1,
                ContextCompat.getDrawable(baseViewHolder.itemView.context, R.drawable.ic_placeholder), 0, false
            )
            baseViewHolder.setText(R.id.tv_game, serverList.game.gamename)
                .setText(R.id.tv_type, serverList.game.typeword)
                .setText(R.id.tv_server_name, serverList.game.servername)
        }

        override fun convertHeader(baseViewHolder: BaseViewHolder, serverList: ServerList) {
            baseViewHolder.setText(R.id.tv_time, serverList.time)
        }
    }

}
