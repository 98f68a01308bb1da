/*
 * A game entry shown in the editor, identified by id and name, with type tag "game".
 */
package com.elririx.richeditor.model

/*
 * 编辑器中显示的view
 */
data class GameVm(val id: Long, val name: String): IBlockImageSpanObtainObject {

    override val type: String
        get() = "game"

}
