package com.elririx.richeditor.model

/*
 * 编辑器中以整行图片显示的对象（图片、视频、游戏、分割线）
 */
interface IBlockImageSpanObtainObject {

    /**
     * The type string identifies this block kind; it becomes the block's blockType.
     */
    val type: String

}
