/*
 * Generic response wrapper: an int code, an optional message and nullable data of type T.
 */
package com.qualara.gamebox.domain

class BaseResponseEntity<T> {
    var code = 0
    var msg: String? = null
    var data: T? = null
}
