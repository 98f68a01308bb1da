/*
 * One page of list results, where next == 1 means more pages remain.
 */
package com.qualara.gamebox.domain

class ResponsePageEntity<T> {
    var next = 0
    fun hasNext(): Boolean = next == 1
    var lists: MutableList<T>? = null
}
