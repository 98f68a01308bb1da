/*
 * A video entry keyed by local path and id, reporting the type tag "video".
 */
package com.elririx.richeditor.model

/*
 * 编辑器中显示的view
 */
data class VideoVm(val path: String, val id: String) : IBlockImageSpanObtainObject {

    override val type: String
        get() = "video"

}
