/*
 * Holds one block of a saved draft: a block type string, plus nullable fields for text, inline
 * styles and embedded objects.
 */
package com.elririx.richeditor.model

//草稿箱实体
class DraftEditorBlock {
    var blockType: String? = null
    var text: String? = null
    var image: ImageVm? = null
    var video: VideoVm?= null
    var divider: DividerVm? = null
    var game: GameVm? = null
    var inlineStyleEntities: List<RichEditorBlock.InlineStyleEntity>? = null
}
