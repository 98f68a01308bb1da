/*
 * Adapts an OkHttp result callback for a topic's header data to a suspended coroutine, following
 * the same cancel-then-resume path as the comment-page callback.
 */
package com.qualara.gamebox.ui.community

import android.widget.Toast
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.InvitationTop
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume

// Resumes the coroutine with the response, or with null on error
class LoadTopInfoResultCallback(
        private val coroutine: CancellableContinuation<BaseResponseEntity<InvitationTop>?>
) : OkHttpClientManager.ResultCallback<BaseResponseEntity<InvitationTop>>() {

    override fun beforeCall(call: Call) {
        // Registered before the call runs, so cancelling the waiting coroutine also cancels the
        // request.
        coroutine.invokeOnCancellation {
            it?.printStackTrace()
            call.cancel()
        }
    }

    override fun onResponse(response: BaseResponseEntity<InvitationTop>) {
        // Any code besides 1000 toasts the server message and resumes with null, the same result a
        // network error gives.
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
