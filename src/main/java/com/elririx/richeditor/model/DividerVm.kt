/*
 * Marks a divider block in the editor by reporting the fixed type tag "divider".
 */
package com.elririx.richeditor.model

/*
 * 编辑器中显示的view
 */
class DividerVm: IBlockImageSpanObtainObject {

    override val type: String
        get() = "divider"

}
