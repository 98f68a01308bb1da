/*
 * Cancels an OkHttp call when invoked, printing any supplied cause first.
 */
package com.qualara.gamebox.ui.community

import okhttp3.Call

internal class CallCanceller(
    private val call: Call
) : (Throwable?) -> Unit {
    override fun invoke(th: Throwable?) {
        th?.printStackTrace()
        call.cancel()
    }

}
