/*
 * All fields start null: RichEditText fills text and an empty inlineStyleEntityList for text
 * blocks, and only blockType and blockImageSpanObtainObject for object blocks.
 */
package com.elririx.richeditor.model

/*
 * 编辑器内容的一块：一段文字（blockType "block_normal_text"），或一个整行对象（blockType 为其 type）
 */
class RichEditorBlock {
    var blockType: String? = null
    var text: String? = null
    var inlineStyleEntityList: List<InlineStyleEntity>? = null
    var blockImageSpanObtainObject: IBlockImageSpanObtainObject? = null

    /**
     * A style over part of a text block. The editor offers no inline styles, so text blocks carry
     * an empty list.
     */
    class InlineStyleEntity
}
