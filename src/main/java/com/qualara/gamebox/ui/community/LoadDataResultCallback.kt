/*
 * Adapts an OkHttp result callback for a page of invitation comments to a suspended coroutine.
 * beforeCall ties the continuation's cancellation to the call, and onResponse or onError then
 * resumes the continuation.
 */
package com.qualara.gamebox.ui.community

import android.widget.Toast
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.InvitationComment
import com.qualara.gamebox.domain.ResponsePageEntity
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume

// Resumes the coroutine with the response, or with null on error
class LoadDataResultCallback(
        private val coroutine: CancellableContinuation<BaseResponseEntity<ResponsePageEntity<InvitationComment>>?>
) : OkHttpClientManager.ResultCallback<BaseResponseEntity<ResponsePageEntity<InvitationComment>>>() {

    override fun beforeCall(call: Call) {
        // Cancelling the coroutine cancels this HTTP call, and the cause, if any, is printed
        // first.
        coroutine.invokeOnCancellation {
            it?.printStackTrace()
            call.cancel()
        }
    }

    override fun onResponse(response: BaseResponseEntity<ResponsePageEntity<InvitationComment>>) {
        // Only code 1000 counts as success; any other code shows the server message as a toast
        // before resuming with null.
        if (response.code == 1000) {
            coroutine.resume(response)
        } else {
            Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
            coroutine.resume(null)
        }
    }

    override fun onError(request: Request, e: Exception) {
        e.printStackTrace()
        coroutine.resume(null)
    }
}
