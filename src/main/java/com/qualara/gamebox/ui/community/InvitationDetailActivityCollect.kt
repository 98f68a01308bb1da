/*
 * Sends a collect request for an invitation post and applies the result to the post and its
 * collect button. The OkHttp callback is wrapped in a suspend function. Errors and responses with
 * a code other than 1000 resume with null, so only a successful reply changes state. Cancelling
 * the coroutine also cancels the HTTP call.
 */
package com.qualara.gamebox.ui.community

import android.widget.Toast
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.domain.InvitationTop
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request
import kotlin.coroutines.resume

internal suspend fun InvitationDetailActivity.updateCollectState(top: InvitationTop) {
    val hashMap = mapOf("cid" to top.id.toString())
    val entity = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { cont ->
        OkHttpClientManager.postAsyn(HttpUrl.URL_COMMUNITY_INVITATION_COLLECT_URL, object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
            override fun beforeCall(call: Call) {
                // The cancel hook can only be registered here, because beforeCall is where the
                // OkHttp Call object first becomes available.
                cont.invokeOnCancellation {
                    call.cancel()
                }
            }

            override fun onError(request: Request, e: Exception) {
                e.printStackTrace()
                cont.resume(null)
            }

            override fun onResponse(response: BaseResponseEntity<Int>) {
                // Only code 1000 counts as success; any other code shows the server's msg as a
                // toast and resumes with null.
                if (response.code == 1000) {
                    cont.resume(response)
                } else {
                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                    cont.resume(null)
                }
            }
        }, hashMap + mapOf(
            "uid" to MyApplication.id, "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
            "appId" to MyApplication.appId, "mType" to "android"
        ))
    }
    // On a null result (a network error or a rejected request), the post and the button are left
    // as they were.
    entity ?: return
    // The server's Int becomes the post's collect flag, and the button's selected state is then
    // read back from it.
    top.setIscollect(entity.data!!)
    mBinding.collect.isSelected = top.isCollect()
}
