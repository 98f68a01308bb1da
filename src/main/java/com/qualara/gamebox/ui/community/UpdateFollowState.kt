/*
 * Sends a follow toggle for the topic author, suspends until the server replies, then writes the
 * returned state back into the detail screen. The request callback resumes the coroutine with the
 * response only for code 1000 and with null otherwise, and cancelling the coroutine cancels the
 * HTTP call.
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

// Toggles following the topic's author and refreshes the follow state
internal suspend fun updateFollowState(
        invitation: InvitationTop,
        activity: InvitationDetailActivity) {
    val url = HttpUrl.URL_COMMUNITY_USER_LIKE_URL
    // to_uid is the author being followed; the shared uid, cpsId, appId and mType fields are added
    // when posting.
    val params = mapOf("to_uid" to invitation.uid.toString())
    val response = suspendCancellableCoroutine<BaseResponseEntity<Int>?> { coroutine ->
        OkHttpClientManager.postAsyn(
                url,
                object : OkHttpClientManager.ResultCallback<BaseResponseEntity<Int>>() {
                    override fun beforeCall(call: Call) {
                        coroutine.invokeOnCancellation {
                            it?.printStackTrace()
                            call.cancel()
                        }
                    }

                    override fun onResponse(response: BaseResponseEntity<Int>) {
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
                },
                params + mapOf("uid" to MyApplication.id, "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                        "appId" to MyApplication.appId, "mType" to "android"))
    }
    // A null response leaves the screen unchanged. Otherwise the returned Int is written to the
    // InvitationTop held in appbarWrapper.tag, not to the invitation argument, and data!! throws
    // if the data is absent.
    if (response != null) {
        (activity.getMBinding().appbarWrapper.tag as InvitationTop).isfocus = response.data!!
        // Passes the same tagged object, so the button reflects the server value.
        activity.updateFollow(activity.getMBinding().appbarWrapper.tag as InvitationTop)
    }
}
