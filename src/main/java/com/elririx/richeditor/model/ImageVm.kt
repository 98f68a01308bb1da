/*
 * An image entry keyed by local path and id; remoteUri starts as an empty string and can be
 * reassigned later.
 */
package com.elririx.richeditor.model

/*
 * 编辑器中显示的view
 */
data class ImageVm(val path: String, val id: String, var remoteUri: String? = ""): IBlockImageSpanObtainObject{
    override val type: String
        get() = "image"
}
