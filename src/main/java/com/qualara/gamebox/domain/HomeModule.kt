/*
 * Converts a HomeItem's jsonData into any reified type T, generics included, via Gson.
 */
package com.qualara.gamebox.domain

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> HomeItem.jsonToData(): T {
    return Gson().fromJson(jsonData, object : TypeToken<T>() {}.type)
}
