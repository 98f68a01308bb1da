/*
 * Data holder for one carousel slide: game id, image address, game name.
 */
package com.qualara.gamebox.domain

class Carousel {
    var gid: String = "" //游戏id
    var slide_pic : String? = null //轮播图地址
    var gamename : String? = null
}
