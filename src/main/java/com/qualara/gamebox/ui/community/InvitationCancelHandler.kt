/*
 * Cancellation handler that prints any cause and cancels the wrapped OkHttp call.
 */
package com.qualara.gamebox.ui.community

import okhttp3.Call

class InvitationCancelHandler(private val call: Call) : Function1<Throwable?, Unit> {
    override fun invoke(it: Throwable?) {
        it?.printStackTrace()
        call.cancel()
    }

}
