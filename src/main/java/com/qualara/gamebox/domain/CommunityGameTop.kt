/*
 * Data holder for a community game's header content, notices and focus flag.
 */
package com.qualara.gamebox.domain

/**
 * 社区游戏指定显示内容
 */
class CommunityGameTop{
    var id : String? = null
    var gamename: String? = null
    var pic1 : String? = null
    var notice : List<String>? = null
    var isfocus = 0
    var banner : String? = null

    /**
     * Only isfocus == 1 counts as focused.
     */
    val isFocus: Boolean
        get() = isfocus == 1
}
