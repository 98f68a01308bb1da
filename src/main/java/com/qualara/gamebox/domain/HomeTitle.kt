/*
 * Holds two nullable title strings, both mutable and null until set.
 */
package com.qualara.gamebox.domain

class HomeTitle {
    var title: String? = null
    var title2: String? = null
}
