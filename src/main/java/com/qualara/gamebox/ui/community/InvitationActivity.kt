/*
 * Lets the user compose and publish a community post made of a title, rich-editor content and a
 * chosen forum. The forum comes either from the launching intent or from a category dialog, and in
 * both cases it is stored in mBinding.tag.tag, where the send handler reads it. Media picked in
 * the image selector comes back through onActivityResult and is inserted into the editor. On send,
 * the handler validates the input, converts the editor blocks into draft blocks and uploads any
 * local images. It then turns text and image blocks into an HTML string and posts it inside a
 * coroutine that suspends on an OkHttp callback.
 */
package com.qualara.gamebox.ui.community

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.donkingliang.imageselector.ImageSelectorActivity
import com.qualara.gamebox.R
import com.qualara.gamebox.base.getWaitDialog
import com.qualara.gamebox.base.postImages
import com.qualara.gamebox.databinding.ActivityInvitationBinding
import com.qualara.gamebox.dialog.CommunityCategoryDialog
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.MyCommunityItem
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.ui.BaseDataBindingActivity
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import com.elririx.richeditor.model.BlockImageSpanVm
import com.elririx.richeditor.model.DividerVm
import com.elririx.richeditor.model.DraftEditorBlock
import com.elririx.richeditor.model.GameVm
import com.elririx.richeditor.model.IBlockImageSpanObtainObject
import com.elririx.richeditor.model.ImageVm
import com.elririx.richeditor.model.RichEditorBlock
import com.elririx.richeditor.model.VideoVm
import com.elririx.richeditor.utils.FileUtil
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Request
import java.io.File

class InvitationActivity : BaseDataBindingActivity<ActivityInvitationBinding>() {

    /**
     * Request code for the image selector, matched in onActivityResult; 0xa is 10.
     */
    private val IMAGE_PICK = 0xa

    /**
     * Null when the activity was started without the extra, or when the parcelable is not a
     * MyCommunityItem, because as? yields null instead of throwing.
     */
    val communityItem: MyCommunityItem? by lazy {
        intent.getParcelableExtra<Parcelable>("communityItem") as? MyCommunityItem
    }

    /**
     * Pixel width passed to BlockImageSpanVm for every inserted image or video; imageMaxHeight
     * below caps the height in the same way.
     */
    private val imageWidth: Int by lazy {
        resources.getDimension(R.dimen.rt_dimen_160).toInt()
    }

    private val imageMaxHeight: Int by lazy {
        resources.getDimension(R.dimen.rt_dimen_1000).toInt()
    }

    override fun init() {
        initTitle("发送帖子")
        // The picked paths return to onActivityResult under IMAGE_PICK, which uses only the first
        // path.
        mBinding.selectImage.setOnClickListener {
            ImageSelectorActivity.openActivity(
                mContext, IMAGE_PICK, true, false, false, 1, null
            )
        }

        // With a preset item the tag view gets no click listener, so the forum cannot be changed
        // on this screen.
        if (communityItem != null) {
            Glide.with(context)
                .load(requireNotNull(communityItem).pic1)
                .into(mBinding.icon)

            mBinding.text.text = communityItem?.gamename
            mBinding.tag.isSelected = true
            mBinding.tag.tag = communityItem
            mBinding.icon.visibility = View.VISIBLE
        } else {
            mBinding.tag.setOnClickListener {
                // Only BODY_CLICK events apply the choice, and item!! relies on the dialog passing
                // a non-null item for that event type.
                CommunityCategoryDialog(this, { _, type, item ->
                    if (type == CommunityCategoryDialog.BODY_CLICK) {
                        Glide.with(this.context)
                            .load(item!!.pic1)
                            .into(mBinding.icon)

                        mBinding.text.text = item.gamename
                        mBinding.tag.isSelected = true
                        mBinding.tag.tag = item
                        mBinding.icon.visibility = View.VISIBLE
                    }
                }).show()
            }
        }

        // The checks run in the order title, content, forum, and each failure shows a toast and
        // returns before the wait dialog appears.
        mBinding.send.setOnClickListener { view ->
            val title = requireNotNull(mBinding.etTitle.text)
            // Counts characters, so a 5-character title is rejected and a 6-character one passes.
            if (title.length < 6) {
                Toast.makeText(view.context, "请输入6个字以上的标题", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val list = mBinding.richEdit.content
            if (list.isNullOrEmpty()) {
                Toast.makeText(view.context, "请输入内容", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (mBinding.tag.tag == null) {
                Toast.makeText(view.context, "请选择论坛", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val dialog = getWaitDialog().setText("上传中。。")
            dialog.show()
            val editorList = requireNotNull(mBinding.richEdit.content)
            val draftList = convertEditorContent(editorList)
            val contentSb = StringBuffer("")
            lifecycleScope.launch {
                // Pending uploads are the image blocks whose remoteUri is null or empty; for two
                // images where one already has a URL, only one file is uploaded.
                val waitImages = draftList.filter {
                    it.blockType == "image" && it.image?.remoteUri.isNullOrEmpty()
                }
                if (waitImages.isNotEmpty()) {
                    val files = waitImages.map { block ->
                        File(requireNotNull(block.image).path)
                    }

                    // A null result means the upload failed, so the dialog is dismissed and
                    // nothing is posted. Otherwise the returned URLs are read by index in the same
                    // order as waitImages.
                    val remoteUri = postImages(files)
                    if (remoteUri == null) {
                        Toast.makeText(view.context, "图片上传失败", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                        return@launch
                    }
                    // This writes into the same ImageVm objects that draftList refers to, so the
                    // HTML loop below sees the new URLs.
                    waitImages.forEachIndexed { index, block->
                        block.image?.remoteUri = remoteUri[index]
                    }
                }

                // Only normal-text and image blocks produce HTML, so game, video and divider
                // blocks are left out of the posted content.
                draftList.forEach { block->
                    when(block.blockType) {
                        "block_normal_text" -> {
                            // An empty line becomes a line break; other text is HTML-escaped and
                            // wrapped in a paragraph, for example "a<b" becomes "<p>a&lt;b</p>".
                            val textContent = if (block.text.isNullOrEmpty()) {
                                "<br/>"
                            } else {
                                "<p>${TextUtils.htmlEncode(block.text)}</p>"
                            }

                            contentSb.append(textContent)
                        }

                        "image" -> {
                            val imageContent = "<img src=\"${block.image?.remoteUri}\"/>"
                            contentSb.append(imageContent)
                        }
                    }
                }

                // This cast relies on init storing only MyCommunityItem values in tag.tag.
                val item = mBinding.tag.tag as MyCommunityItem
                // Turns the callback API into a suspending call that resumes with the response on
                // success, or with null after a network error or an unaccepted code.
                val result = suspendCancellableCoroutine<BaseResponseEntity<String>?>{ continuation ->
                    OkHttpClientManager.postAsyn(HttpUrl.URL_COMMUNITY_INVITATION_POSTED, object : OkHttpClientManager.ResultCallback<BaseResponseEntity<String>>() {

                        // Once the call exists, cancelling the coroutine (for example when
                        // lifecycleScope ends with the activity) also cancels the HTTP request.
                        override fun beforeCall(call: Call) {
                            continuation.invokeOnCancellation { throwable ->
                                throwable?.printStackTrace()
                                call.cancel()
                            }
                        }

                        override fun onError(request: Request, e: java.lang.Exception) {
                            e.printStackTrace()
                            continuation.resume(null)
                        }

                        override fun onResponse(it: BaseResponseEntity<String>) {
                            // Only code 1000 counts as success; any other code shows the server
                            // message through the application context and resumes with null.
                            if (it.code == 1000) {
                                continuation.resume(it)
                            } else {
                                Toast.makeText(MyApplication.context, it.msg, Toast.LENGTH_SHORT).show()
                                continuation.resume(null)
                            }
                        }
                    }, mapOf(
                        "gid" to item.gid.toString(),
                        "title" to mBinding.etTitle.text.toString(),
                        "content" to contentSb.toString(),
                        "uid" to MyApplication.id,
                        "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                        "appId" to MyApplication.appId,
                        "mType" to "android"
                    ))
                }

                // On success the activity shows the message and finishes. On failure it stays open
                // with the content intact, and the dialog is dismissed in both cases.
                if (result != null) {
                    Toast.makeText(view.context, result.msg, Toast.LENGTH_SHORT).show()
                    finish()
                }

                dialog.dismiss()
            }


        }
    }

    fun doAddBlockImageSpan(realImagePath: String,
                            blockImageSpanObtainObject: IBlockImageSpanObtainObject,
                            isFromDraft: Boolean = false
    ) {
        // Wraps the media object with the width and height limits and passes on the draft flag
        // before it goes to the editor.
        val blockImageSpanVm = BlockImageSpanVm(blockImageSpanObtainObject, imageWidth, imageMaxHeight)
            .apply { setFromDraft(isFromDraft) }

        // The trailing lambda receives the inserted span once the editor has added the block.
        mBinding.richEdit.insertBlockImage(realImagePath, blockImageSpanVm) {
            // 使用集成类BlockImageSpan时，监听该参数即可
            val spanObject = it.blockImageSpanVm.spanObject

            // 判断插入的是图片还是视频
            val isImage = spanObject is ImageVm // 插入的时候图片而不是视频
            val isVideo = spanObject is VideoVm  // 插入的时候视频而不是图片
        }
    }

    /**
     * Copies each editor block into a DraftEditorBlock in the same order, keeping the type, text
     * and inline styles. The matching media field is filled from blockType. A wrong object type
     * leaves that field null, and an unlisted type gets only the common fields.
     */
    private fun convertEditorContent(editorBlockList: List<RichEditorBlock>): MutableList<DraftEditorBlock> {
        return ArrayList<DraftEditorBlock>().apply {
            editorBlockList.forEach { richEditorBlock ->
                val draftEditorBlock = DraftEditorBlock()
                draftEditorBlock.blockType = richEditorBlock.blockType
                draftEditorBlock.text = richEditorBlock.text
                draftEditorBlock.inlineStyleEntities = richEditorBlock.inlineStyleEntityList

                when (richEditorBlock.blockType) {
                    "image" -> {
                        draftEditorBlock.image = richEditorBlock.blockImageSpanObtainObject as? ImageVm
                    }

                    "game" -> {
                        draftEditorBlock.game = richEditorBlock.blockImageSpanObtainObject as? GameVm
                    }

                    "video" -> {
                        draftEditorBlock.video = richEditorBlock.blockImageSpanObtainObject as? VideoVm
                    }

                    "divider" -> {
                        draftEditorBlock.divider = richEditorBlock.blockImageSpanObtainObject as? DividerVm
                    }
                }

                add(draftEditorBlock)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == IMAGE_PICK && data != null) {
            // A missing result list ends handling silently, and only the first selected path is
            // used.
            val images = data.getStringArrayListExtra("select_result") ?: return
            val filePath = images[0]
            // File types other than gif, static_image and video are ignored, so nothing is
            // inserted for them.
            val fileType = FileUtil.getFileType(filePath) // 获取到文件类型

            when (fileType) {
                "gif", "static_image" -> {  // 静态图，gif
                    this.doAddBlockImageSpan(
                        realImagePath = filePath,
                        blockImageSpanObtainObject = ImageVm(filePath, "2")
                    )
                }

                "video" -> {  // 视频
                    this.doAddBlockImageSpan(
                        realImagePath = filePath,
                        blockImageSpanObtainObject = VideoVm(filePath, "3")
                    )
                }
            }
        }
    }

    /**
     * Layout inflated by the data-binding base class into mBinding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_invitation
    }

    companion object {
        /**
         * Passing an item presets and locks the forum; calling without one makes the user pick a
         * forum from the dialog.
         */
        fun toDispatchInvitation(context: Context, item: MyCommunityItem? = null) {
            val intent = Intent(context, InvitationActivity::class.java)
            if (item != null) {
                intent.putExtra("communityItem", item as Parcelable)
            }

            context.startActivity(intent)
        }
    }
}
