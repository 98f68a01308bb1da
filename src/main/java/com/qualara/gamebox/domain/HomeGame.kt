package com.qualara.gamebox.domain

/**
 * 游戏搜索与开服列表
 */
class HomeGame {
    var pic1: String? = null // 游戏icon
    var id: String = "" // 游戏id
    var gamename: String? = null // 游戏名称
    var gametype: String? = null // 游戏类型
    var fuli: String? = null // 福利
    var isstart: Int = 0  // 是否已开服
    var start_time : String? = null // 开服时间
    var servername : String? = null // 开服名
    var scoreavg : String? = null // 评分
    var video : String? = null // 视频
    var video_pic: String? = null

    // 福利按 "|" 拆分
    val welfare: List<String>? by lazy {
        // Null fuli gives null, while an empty string gives a list holding one empty entry.
        fuli?.split("|")
    }

    /**
     * Only isstart == 1 counts as started, so any other value reads as not started.
     */
    val isStart: Boolean
        get() = isstart == 1
}
