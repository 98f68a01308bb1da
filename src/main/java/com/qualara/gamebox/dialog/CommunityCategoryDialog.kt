/*
 * A bottom sheet fetches community categories from the server and shows each one as a clickable
 * chip. It then loads the item list for the selected chip into a list adapter. onCreate starts
 * loadCategory, which builds the chips and clicks the first one. onClick keeps the selected id in
 * the tag of categoryWrapper and calls loadList, which applies a response only if that tag still
 * holds the same id. Every request runs in uiScope, which dismiss cancels before it reports
 * DISMISS through the callback. Rows report BODY_CLICK and close the sheet, and their follow
 * button toggles the follow state on the server.
 */
package com.qualara.gamebox.dialog

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.qualara.gamebox.R
import com.qualara.gamebox.base.BottomSheetBindingDialog
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.base.inflateSync
import com.qualara.gamebox.databinding.CommunityItemLayoutBinding
import com.qualara.gamebox.databinding.DialogCommunityTagBinding
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.CommunityCategory
import com.qualara.gamebox.domain.MyCommunityItem
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.LiveEventBus
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume

/**
 * The callback receives this dialog, one of the companion codes and the related item, or null for
 * DISMISS. When followEnabel is false, an id 0 "my follows" chip is added at the front and the
 * follow buttons on the rows are hidden.
 */
class CommunityCategoryDialog constructor(val activity: AppCompatActivity,val callback: (CommunityCategoryDialog, Int, MyCommunityItem?) -> Unit,val followEnabel:Boolean = false) : BottomSheetBindingDialog<DialogCommunityTagBinding>(activity),View.OnClickListener {


    /**
     * The SupervisorJob makes this scope independent of sibling failures, and it is cancelled in
     * dismiss, so pending requests stop when the dialog closes even while the activity lives on.
     * As a child of the activity's job, it is also cancelled when the activity is destroyed.
     */
    private val uiScope: CoroutineScope = activity.lifecycleScope + SupervisorJob(activity.lifecycleScope.coroutineContext[Job])

    /**
     * The adapter holds the dialog so that row clicks can launch requests in uiScope and call
     * dismiss.
     */
    private val adapter:CommunityAdapter by lazy {
        CommunityAdapter(callback,this,followEnabel)
    }

    override val layoutId: Int get() = R.layout.dialog_community_tag

    /**
     * The display metrics are read through the dialog's window, and the wrapper's minimum height
     * is set to the screen height minus 20 pixels, so the sheet opens close to full height.
     */
    override fun initBind(bind: DialogCommunityTagBinding) {
        val dm = DisplayMetrics();
        window?.windowManager?.defaultDisplay?.getMetrics(dm);
        bind.wrapper.minimumHeight = dm.heightPixels - 20
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        uiScope.launch {
            loadCategory()
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        // The empty layout shows whenever the adapter has no rows, including after a failed list
        // request.
        adapter.setEmptyView(R.layout.empty_community_3_layout)
    }


    /**
     * The function only launches a child coroutine in uiScope and returns, so callers do not wait
     * for the categories to load.
     */
    suspend fun loadCategory() { uiScope.launch{
        // The callback-based post becomes a suspension here. It resumes with the response only
        // when code is 1000. Otherwise it shows the server msg and resumes with null, and a
        // transport error also resumes with null. beforeCall ties the HTTP call to the
        // continuation, so cancelling uiScope also cancels the request.
        suspend fun loadData() = suspendCancellableCoroutine<BaseResponseEntity<MutableList<CommunityCategory>>?> {
            OkHttpClientManager.postAsyn(
                HttpUrl.URL_COMMUNITY_CATEGORY,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<MutableList<CommunityCategory>>>() {
                    override fun beforeCall(call: Call) {
                        it.invokeOnCancellation {
                            it?.printStackTrace()
                            call.cancel()
                        }
                    }

                    override fun onError(request: Request, e: Exception) {
                        e.printStackTrace()
                        it.resume(null)
                    }

                    override fun onResponse(response: BaseResponseEntity<MutableList<CommunityCategory>>) {
                        if(response.code == 1000){
                            it.resume(response)
                        }else{
                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                            it.resume(null)
                        }
                    }

                }, emptyMap<String, String>() + mapOf(
                    "uid" to MyApplication.id,
                    "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                    "appId" to MyApplication.appId,
                    "mType" to "android"
                )

            )
        }
        // A null result shows a toast and closes the sheet. dismiss cancels uiScope, and the
        // return skips the chip building that would use the missing data.
        var response = loadData()
        if(response == null){
            Toast.makeText(context, "获取分类失败", Toast.LENGTH_SHORT).show()
            dismiss()
            return@launch
        }

        if(!followEnabel){
            response.data?.let {
                val tmp = CommunityCategory()
                tmp.id = 0
                tmp.name = "我的关注"
                it.add(0,tmp)
            }
        }

        // Each category becomes a TextView chip whose tag is the category id. onClick casts that
        // tag to Int and finds the previous chip by it.
        response.data!!.forEach {
            val inflater = AsyncLayoutInflater(context)
            inflater.inflateSync<TextView>(R.layout.community_category_layout,binding.categoryWrapper).apply{
                text = it.name
                tag = it.id
                binding.categoryWrapper.addView(this)
                setOnClickListener(this@CommunityCategoryDialog)
            }
        }
        // Selecting the first chip starts the first list load; with followEnabel false that chip
        // is the id 0 "my follows" entry. If the server returns an empty list, categoryWrapper has
        // no child and nothing is selected.
        if (binding.categoryWrapper.childCount > 0) binding.categoryWrapper[0].performClick()

    } }



    override fun onClick(view: View) {
        // The tag of categoryWrapper holds the currently selected id, and -1 stands for nothing
        // selected yet. Example: with chip 0 selected, a tap on chip 5 gives oldTag 0 and newTag
        // 5. Chip 0 is deselected, chip 5 is selected and loadList(5) runs.
        val oldTag = binding.categoryWrapper.tag ?: -1
        val newTag = view.tag as Int
        // The new tag is stored before findViewWithTag(oldTag). findViewWithTag checks the view
        // itself first, so if the wrapper still carried oldTag, the lookup would match the wrapper
        // instead of the old chip.
        binding.categoryWrapper.tag = newTag

        // Tapping the chip that is already selected returns early, so no duplicate request is
        // sent.
        if (oldTag is Int && newTag == oldTag) return

        val oldCategory = binding.categoryWrapper.findViewWithTag<View?>(oldTag)
        oldCategory?.isSelected = false
        view.isSelected = true
        loadList(newTag)

    }

    /**
     * The category id is sent as gType, and the response is parsed the same way as in
     * loadCategory.
     */
    fun loadList(id:Int) { uiScope.launch{
        val url = HttpUrl.URL_COMMUNITY_CATEGORY_LIST
        val params = mutableMapOf("gType" to id.toString())

        val entity = suspendCancellableCoroutine<BaseResponseEntity<MutableList<MyCommunityItem>>?> {
            OkHttpClientManager.postAsyn(
                url,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<MutableList<MyCommunityItem>>>() {
                    override fun beforeCall(call: Call) {
                        it.invokeOnCancellation {
                            it?.printStackTrace()
                            call.cancel()
                        }
                    }

                    override fun onError(request: Request, e: Exception) {
                        e.printStackTrace()
                        it.resume(null)
                    }

                    override fun onResponse(response: BaseResponseEntity<MutableList<MyCommunityItem>>) {
                        if(response.code == 1000){
                            it.resume(response)
                        }else{
                            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                            it.resume(null)
                        }
                    }

                }, params + mapOf(
                    "uid" to MyApplication.id,
                    "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                    "appId" to MyApplication.appId,
                    "mType" to "android"
                )

            )
        }

        // The result is applied only if this id is still selected. Example: the user taps 3 and
        // then 7, and the response for 3 arrives last; the tag is 7, which differs from 3, so that
        // response is dropped. A failed request gives null, which clears the list for the current
        // chip.
        val category = binding.categoryWrapper.tag
        if(category is Int){
            if(id  == category){
                adapter.setNewInstance(entity?.data)
            }
        }
    } }


    /**
     * uiScope is cancelled first, so pending responses never reach the views. The callback then
     * gets DISMISS. A row click calls BODY_CLICK and then this method, so the callback sees both
     * codes in that order.
     */
    override fun dismiss() {
        uiScope.cancel()
        callback(this,DISMISS,null)
        super.dismiss()
    }


    /**
     * Each row shows an item's picture and game name with a follow toggle, and it reports clicks
     * through the dialog's callback.
     */
    class CommunityAdapter(val callback: (CommunityCategoryDialog,Int,MyCommunityItem?) -> Unit,val dialog:CommunityCategoryDialog,private val followEnabel: Boolean) :
        BaseQuickAdapter<MyCommunityItem, ViewHolder<CommunityItemLayoutBinding>>(R.layout.community_item_layout){


        /**
         * The follow button's text and selected state come from item.isRec.
         */
        fun updateFollow(like:TextView,item:MyCommunityItem) {
            like.setText (if (item.isRec) R.string.followed else R.string.follow)
            like.isSelected = item.isRec
        }

        override fun convert(holder: ViewHolder<CommunityItemLayoutBinding>, item: MyCommunityItem) {
            holder.mBinding.follow.setOnClickListener{
                dialog.callback(dialog,FOLLOWING,item)
            }
            // A row click reports BODY_CLICK with the item and then closes the sheet.
            holder.mBinding.root.setOnClickListener {
                dialog.callback(dialog, BODY_CLICK,item);
                dialog.dismiss();
            }
            Glide.with(context).load(item.pic1).into(holder.mBinding.img)
            holder.mBinding.text.text = item.gamename
            updateFollow(holder.mBinding.follow,item)

            // The request runs in the dialog's uiScope, so it is cancelled when the sheet closes.
            // A null response leaves the item and the button unchanged.
            holder.mBinding.follow.setOnClickListener {
                dialog.uiScope.launch {
                    val params = mapOf("gid" to item.gid.toString())
                    val entity = suspendCancellableCoroutine<BaseResponseEntity<Int>?> {
                        OkHttpClientManager.postAsyn(
                            HttpUrl.URL_COMMUNITY_GAME_LIKE_URL,
                            object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                                override fun beforeCall(call: Call) {
                                    it.invokeOnCancellation {
                                        it?.printStackTrace()
                                        call.cancel()
                                    }
                                }

                                override fun onError(request: Request, e: Exception) {
                                    e.printStackTrace()
                                    it.resume(null)
                                }

                                override fun onResponse(response: BaseResponseEntity<Int>) {
                                    if(response.code == 1000){
                                        it.resume(response)
                                    }else{
                                        Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                        it.resume(null)
                                    }
                                }

                            }, params + mapOf(
                                "uid" to MyApplication.id,
                                "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                                "appId" to MyApplication.appId,
                                "mType" to "android"
                            )
                        )
                    }
                    entity ?: return@launch
                    // A server value of 1 sets rec to 0, and any other value sets it to 1. The
                    // button is then redrawn from the item.
                    item.rec = if(entity.data!! == 1) 0 else 1

                    updateFollow(holder.mBinding.follow,item)

                    //更新“我的关注”数据列表
                    val followEvent = LiveEventBus.get().with("follow", Boolean::class.java)
                    // Each toggle posts true and then false on the "follow" channel, so the event
                    // is sent again on every toggle instead of only once.
                    followEvent.value = true
                    followEvent.value = false
                }
            }
            holder.mBinding.follow.setText(if(item.isRec) R.string.followed else R.string.follow)
            holder.mBinding.follow.isSelected = item.isRec
        }


        /**
         * Rows are built with data binding, so ViewHolder can expose the binding as mBinding.
         */
        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder<CommunityItemLayoutBinding> {
            return ViewHolder(
                DataBindingUtil.inflate<CommunityItemLayoutBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.community_item_layout,
                    parent,
                    false
                )!!
            ).apply {
                // The follow button's visibility is set once when the holder is created, so rows
                // recycled by convert keep it.
                mBinding.follow.visibility = if(!followEnabel) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * These are the codes passed as the callback's second argument.
     */
    companion object{
        const val FOLLOWING = 0x01
        const val BODY_CLICK = 0x02
        const val DISMISS = 0x03
    }
}
