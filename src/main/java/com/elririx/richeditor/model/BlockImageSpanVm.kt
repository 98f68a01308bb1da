/*
 * RichEditText sizes each image's drawable from width and maxHeight, and takes the block's type
 * and object from spanObject.
 */
package com.elririx.richeditor.model

/*
 * 插入编辑器的整行图片：显示的对象，以及显示宽度和最大高度（像素）
 */
class BlockImageSpanVm(
    val spanObject: IBlockImageSpanObtainObject,
    val width: Int,
    val maxHeight: Int
) {
    // 是否来自草稿箱
    private var fromDraft = false

    fun setFromDraft(fromDraft: Boolean) {
        this.fromDraft = fromDraft
    }
}
