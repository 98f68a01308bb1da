/*
 * Home list entry keyed by type, holding raw JSON for later typed parsing.
 */
package com.qualara.gamebox.domain

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

class HomeItem(val type: Int) {
    /**
     * Gson accepts either the "JSON" or "data" key here.
     */
    @SerializedName(value = "JSON", alternate = ["data"])
    var jsonData: JsonElement? = null
    var index : Int = 0
    var _data: Any? = null
}
