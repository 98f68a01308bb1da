/*
 * Category with an int id defaulting to 0 and a nullable name.
 */
package com.qualara.gamebox.domain

class CommunityCategory {
    var id: Int = 0
    var name: String? = null
}
