/*
 * Shows one community post: a collapsing header with the author and game, the post body in a web
 * view, and a paged, sortable list of comments with reply previews. init wires the listeners and
 * then, in a coroutine, checks the post ID, loads the header through loadTopInfo and clicks the
 * descending button, which makes switchOrder clear the list and load the first page. loadMore
 * fetches later pages using the last loaded comment's id as a cursor. The header entity is kept in
 * appbarWrapper.tag, and the tag click and increateComment read it, so both depend on loadTopInfo
 * having finished. The sort order lives only in the selected states of the desc and asc buttons.
 */
package com.qualara.gamebox.ui.community

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.google.android.material.appbar.AppBarLayout
import com.qualara.gamebox.R
import com.qualara.gamebox.base.ViewHolder
import com.qualara.gamebox.base.buildWebView
import com.qualara.gamebox.base.doPost
import com.qualara.gamebox.base.getCurrentActivity
import com.qualara.gamebox.base.getWaitDialog
import com.qualara.gamebox.databinding.ActivityInvitationDetailBinding
import com.qualara.gamebox.databinding.CommunityInvitationCommentItemLayoutBinding
import com.qualara.gamebox.dialog.InvitationCommentsDialog
import com.qualara.gamebox.dialog.InvitationReplyDialog
import com.qualara.gamebox.dialog.ReportDialog
import com.qualara.gamebox.dialog.ShareDialog
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.InvitationComment
import com.qualara.gamebox.domain.InvitationCommentReply
import com.qualara.gamebox.domain.InvitationTop
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.ui.BaseDataBindingActivity
import com.qualara.gamebox.util.MyApplication
import com.qualara.gamebox.util.Util
import com.qualara.gamebox.view.BasePopupWindow

import kotlinx.coroutines.launch

class InvitationDetailActivity : BaseDataBindingActivity<ActivityInvitationDetailBinding>() {

    /**
     * Read lazily from the launching intent; it is -1 when the extra is missing, and init rejects
     * any negative value before making a request.
     */
    internal val invitationId: Int by lazy {
        intent.getIntExtra("invitationId",-1)
    }

    companion object{
        /**
         * Uses the same "invitationId" extra key that invitationId reads back, so the two must
         * stay in step.
         */
        fun toInvitationDetail(context: Context, cid:Int){
            val intent = Intent(context,InvitationDetailActivity::class.java)
            intent.putExtra("invitationId",cid)
            context.startActivity(intent)
        }
    }

    /**
     * The game image and name show only once the bar has collapsed farther than the title's
     * height. For example, with a 120px title an offset of -150 gives 150 > 120, so they become
     * visible; at -100 they stay invisible but keep their space.
     */
    private val offsetChangedListener = AppBarLayout.OnOffsetChangedListener{ layout, i ->
        if (Math.abs(i) > mBinding.title.height){
            mBinding.img.visibility = View.VISIBLE
            mBinding.text.visibility = View.VISIBLE
        }else{
            mBinding.img.visibility = View.INVISIBLE
            mBinding.text.visibility = View.INVISIBLE
        }
    }

    override fun init() {

        mBinding.ivBack.setOnClickListener { finish() }

        // Removed again in onDestroy.
        mBinding.appBarLayout.addOnOffsetChangedListener(offsetChangedListener)

        mBinding.recyclerview.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerview.adapter = adapter

        mBinding.webview.buildWebView()

        mBinding.menu.setOnClickListener { ShareDialog(this).setTitle("").setDescribe("")
            .setImgUrl("").setUrl("").show() }

        mBinding.commentText.setOnClickListener {
            // The callback posts a top-level comment, because doComment is called without an item.
            InvitationReplyDialog(it.getCurrentActivity() as AppCompatActivity,mBinding.commentText.text.toString()) { dialog, content ->
                adapter.doComment(dialog,invitationId,content)
            }.show()
        }


        adapter.setEmptyView(R.layout.layout_empty)
        adapter.loadMoreModule.setOnLoadMoreListener(this::loadMore)

        // Selected here means "not the active order". Both buttons start selected so that the
        // performClick below passes switchOrder's guard.
        mBinding.desc.isSelected = true
        mBinding.asc.isSelected = true

        mBinding.desc.setOnClickListener(::switchOrder)
        mBinding.asc.setOnClickListener(::switchOrder)

        // The ID check, the header and the first page run in this order in one coroutine, so the
        // comment list loads only after the header request returns.
        lifecycleScope.launch {

            if (invitationId < 0){
                Toast.makeText(context,"帖子ID不小于0",Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }

            loadTopInfo()

            // Goes through switchOrder: desc becomes unselected, so order() then returns desc.tag
            // and the first page loads sorted that way.
            mBinding.desc.performClick()
        }

    }

    /**
     * Clicking the button that is already active (unselected) does nothing. Any other click makes
     * the clicked button active and reselects the other one.
     */
    fun switchOrder(view:View){
        if (!view.isSelected) return

        if (view == mBinding.desc){
            mBinding.asc.isSelected = true
            view.isSelected = false
        }else{
            mBinding.desc.isSelected = true
            view.isSelected = false
        }
        // The list is emptied first so that the new order's first page does not get appended under
        // rows sorted the old way.
        adapter.setNewInstance(mutableListOf())
        lifecycleScope.launch {
            loadData(0,view.tag as String)
        }
    }

    // The unselected button holds the active sort order
    fun order():String{
        val order = if (!(mBinding.desc.isSelected)) mBinding.desc.tag else mBinding.asc.tag
        return order as String
    }

    /**
     * A null response closes the screen. A response with null data leaves the header blank, does
     * not set appbarWrapper.tag and loads no web content.
     */
    suspend fun loadTopInfo(){

        val url = HttpUrl.URL_COMMUNITY_INVITATION_TOP_DETAIL
        val p = mapOf("cid" to "$invitationId")
        val response = doPost<InvitationTop>(url,p)
        response ?: run {
            Toast.makeText(context,"获取帖子信息失败",Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        response.data?.let {
            Glide.with(context).load(it.avatar)
                .placeholder(R.drawable.ic_user)
                .into(mBinding.icon)
            Glide.with(context).load(it.pic1)
                .placeholder(R.drawable.ic_image)
                .into(mBinding.img)
            mBinding.name.text = it.nick
            mBinding.title.text = it.title
            mBinding.text.text = it.gamename
            mBinding.tag.text = it.gamename
            mBinding.tag.tag = it.gid
            mBinding.time.text = it.losttime
            mBinding.setLevel(it.level)
            // Fills both comment count views from comments_num.
            it.updateComment()

            with(mBinding.collect){
                isSelected = it.isCollect
                setOnClickListener { }
            }

            with(mBinding.like){
                text = it.good.toString()
                isSelected = it.isGood
                setOnClickListener { view ->
                    (view.getCurrentActivity() as LifecycleOwner).lifecycleScope.launch {
                        updateLikeState(it,this@InvitationDetailActivity)
                    }
                }
            }
            updateFollow(it)
            mBinding.follow.setOnClickListener { view ->
                if (TextUtils.equals(it.uid,MyApplication.id)){
                    Toast.makeText(view.context,"不能关注自己",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                lifecycleScope.launch {
                    updateFollowState(it,this@InvitationDetailActivity)
                }
            }

            mBinding.tag.setOnClickListener {
                // Reads the header saved at the end of this block; gid!!.toInt() throws if gid is
                // null or not numeric.
                val top = (mBinding.appbarWrapper.tag as InvitationTop)
                GameCommunityActivity.toGameCenter(it.context,top.gid!!.toInt())
            }

            with(mBinding.collect){
                isSelected = it.isCollect
                setOnClickListener { view ->
                    (view.getCurrentActivity() as LifecycleOwner).lifecycleScope.launch {
                        updateCollectState(it)
                    }
                }
            }

            with( mBinding.webview){
                loadUrl(it.content_url!!)
            }

            // Saved here so that later handlers, such as the game tag click and increateComment,
            // can reach and change the same object.
            mBinding.appbarWrapper.tag = it
        }
    }

    /**
     * The follow button's selected state and its label both follow isFocus.
     */
    internal fun updateFollow(item: InvitationTop){
        mBinding.follow.isSelected = item.isFocus
        if (item.isFocus){
            mBinding.follow.setText(R.string.followed)
        }else{
            mBinding.follow.setText(R.string.follow)
        }
    }

    val adapter: InvitationAdapter by lazy {
        InvitationAdapter(this)
    }

    fun loadMore(){
        lifecycleScope.launch {
            // When the list is empty, lastIndex is -1 and the cursor falls back to 0, the same
            // value switchOrder uses for the first page.
            val lastId = if (adapter.data.lastIndex > -1) adapter.data.last().id else 0
            loadData(lastId)
        }
    }

    /**
     * Pages are chosen by lastId rather than by page number. The order defaults to whichever
     * button is unselected at call time.
     */
    suspend fun loadData(lastId:Int, order:String = order()){

        val url = HttpUrl.URL_COMMUNITY_INVITATION_COMMENTS_LIST
        val p = mapOf("lastId" to "$lastId","cid" to "$invitationId","order" to "$order")

        val response = doPost<ResponsePageEntity<InvitationComment>>(url,p)

        response ?: run {
            // Marks the load as failed without touching the rows already loaded, so load-more can
            // be tried again.
            adapter.loadMoreModule.loadMoreFail()
            return
        }
        adapter.addData(response.data?.lists ?: mutableListOf())
        // When the response is not null but data is, the line above adds an empty list and
        // load-more ends.
        if(response.data?.hasNext() == true){
            adapter.loadMoreModule.loadMoreComplete()
        }else{
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Binds each comment row and handles the row's actions: liking, opening replies, replying,
     * copying and reporting. It also posts new comments through doComment.
     */
    class InvitationAdapter(val activity: InvitationDetailActivity) : BaseQuickAdapter<InvitationComment, ViewHolder<CommunityInvitationCommentItemLayoutBinding>>(R.layout.community_invitation_comment_item_layout), LoadMoreModule {

        override fun convert(holder: ViewHolder<CommunityInvitationCommentItemLayoutBinding>, item: InvitationComment) {

            val replys = holder.mBinding.replys
            replyConvert(replys,item.sub,item.count)

            holder.mBinding.setLevel(item.level)
            holder.mBinding.comment.text = item.count.toString()
            holder.mBinding.name.text = "${item.nick}"
            holder.mBinding.content.text = "${item.content}"
            holder.mBinding.time.text = "${item.losttime}"
            Glide.with(context).load(item.avatar)
                .placeholder(R.drawable.ic_user)
                .into(holder.mBinding.icon)
            val like = holder.mBinding.like
            updateLike(like,item)
            holder.mBinding.like.setOnClickListener {
                (it.getCurrentActivity() as LifecycleOwner).lifecycleScope.launch {
                    likeComment(item,it)
                }
            }

            holder.mBinding.replys.setOnClickListener {
                // The floor is computed when the click happens, so it matches the row's position
                // at that moment rather than at bind time.
                item.floor = holder.bindingAdapterPosition + 1
                InvitationCommentsDialog(it.getCurrentActivity() as AppCompatActivity,item, NotifyItemChanged(this@InvitationAdapter,holder)).show()
            }
            // Floors are 1-based: position 0 is shown as floor 1.
            holder.mBinding.tag.text = "${holder.bindingAdapterPosition+1}楼"
            holder.mBinding.root.setOnClickListener {
                // Handing the item to CommentReplyHandler makes this a reply to this comment,
                // unlike the top-level comment started from the activity.
                InvitationReplyDialog(it.getCurrentActivity() as AppCompatActivity,"回复${item.nick}",CommentReplyHandler(this@InvitationAdapter, item)).show()
            }

            holder.mBinding.menu.setOnClickListener {

                // The popup's first entry copies the comment text and the second opens a report
                // for this comment's id. Each one closes the popup afterwards.
                BasePopupWindow.Builder<BasePopupWindow.Builder<*>>(context).setContentView(R.layout.pop_invitation_reply)
                    .setOnClickListener(R.id.tv1){dialog,view ->
                        Util.copyString(view.context,item.content)
                        dialog.dismiss()
                    }.setOnClickListener(R.id.tv2){dialog,view ->
                        ReportDialog(activity,item.id).show()
                        dialog.dismiss()
                    }.addOnDismissListener {  }
                    .showAsDropDown(it)
            }

        }

        /**
         * Inflates the row through DataBindingUtil so that the ViewHolder gets a binding object
         * and convert can use holder.mBinding.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<CommunityInvitationCommentItemLayoutBinding> {
            val layoutInflater = LayoutInflater.from(parent.context)
            return ViewHolder(DataBindingUtil.inflate(layoutInflater,R.layout.community_invitation_comment_item_layout,parent,false))
        }

        /**
         * Empty content shows a toast and sends nothing. A null item means a top-level comment,
         * while a given item means a reply to that comment.
         */
        fun doComment(dialog: InvitationReplyDialog, cid:Int,content:String,item: InvitationComment? = null){
            if (content.isEmpty()){
                Toast.makeText(activity,"请输入评论内容",Toast.LENGTH_SHORT).show()
                return
            }
            // The wait dialog is shown before the request and handed to postComment, which is
            // expected to close it.
            val waitDialog = activity.getWaitDialog()
            waitDialog.setText("发表评论")
            waitDialog.show()
            activity.lifecycleScope.launch {
                postComment(cid,content,item,dialog,waitDialog)
            }
        }

        fun updateLike(like:TextView,item: InvitationComment){
            like.text = item.good.toString()
            like.isSelected = item.isGood
        }

        /**
         * Shows at most two reply lines and, when count reaches 3, a "view all count replies"
         * line. Indices from 3 upward add no view. For example, count 5 with two replies gives two
         * lines plus "查看全部5条回复 >". If fewer replies than needed are present, the method returns at
         * the first missing one, so count 5 with one reply shows that single line and no summary.
         */
        fun replyConvert(view: LinearLayout, replys: List<InvitationCommentReply>?, count:Int){
            if(replys.isNullOrEmpty()){
                view.visibility = View.GONE
                return
            }
            view.visibility = View.VISIBLE
            // Recycled rows may still hold lines from an earlier comment, so they are cleared
            // before new ones are added.
            view.removeAllViews()

            if (count <= 0){
                return
            }
            for (index in 0 until count){
                val tvReply = replys.getOrNull(index)

                val tv = TextView(view.context)
                tv.maxLines = 2
                tv.textSize = 10f
                tv.setLineSpacing(5f,1f)
                tv.setTextColor(ContextCompat.getColor(view.context,R.color.rt_grey_1))
                val buffer = StringBuffer()
                when(index){
                    0,1->{
                        tvReply ?: return
                        buffer.append(tvReply.nick)
                        buffer.append("：")
                        buffer.append(tvReply.content)

                        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        if(index > 0){
                            // MarginLayoutParams values are in pixels, so this gap is 5px on every
                            // screen density.
                            params.topMargin = 5
                        }
                        view.addView(tv,params)

                        val builder = SpannableStringBuilder(buffer)
                        val span = ForegroundColorSpan(ContextCompat.getColor(view.context, R.color.rt_yellow))
                        // The colour covers the nickname plus the "：" separator. For nick "abc"
                        // that is characters 0 to 3, and the content stays grey.
                        builder.setSpan(span,0,tvReply.nick!!.length+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        tv.text = builder
                    }
                    2 ->{
                        buffer.append("查看全部").append(count).append("条回复 >")
                        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.topMargin = 5
                        view.addView(tv,params)
                        tv.text = buffer
                    }
                }
            }
        }

    }

    override fun onDestroy() {
        // Detaches the listener added in init before the binding goes away.
        mBinding.appBarLayout.removeOnOffsetChangedListener(offsetChangedListener)
        super.onDestroy()
    }

    /**
     * Declared inside the activity so that it can write to mBinding; both comment count views show
     * the same number.
     */
    fun InvitationTop.updateComment(){
        mBinding.comment.text = "$comments_num"
        mBinding.commentNum.text = this.comments_num.toString()
    }

    /**
     * Bumps the saved header's count and redraws it. This requires loadTopInfo to have stored the
     * header in appbarWrapper.tag; otherwise the cast throws.
     */
    fun increateComment(){
        val top = mBinding.appbarWrapper.tag as InvitationTop
        top.comments_num++
        top.updateComment()
    }

    override fun getLayoutId(): Int  = R.layout.activity_invitation_detail
}
