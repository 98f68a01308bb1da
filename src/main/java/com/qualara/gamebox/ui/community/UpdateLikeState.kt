/*
 * Sends a like toggle for a topic, suspends until the server replies, then updates the topic
 * object and the like button. Only a code 1000 response resumes with data; errors and other codes
 * resume with null, and cancelling the coroutine cancels the HTTP call.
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

// Toggles the like state of the topic and refreshes the like button
internal suspend fun updateLikeState(
        top: InvitationTop,
        activity: InvitationDetailActivity) {
    val url = HttpUrl.URL_COMMUNITY_LIKE_URL
    // cid identifies the topic; the shared uid, cpsId, appId and mType fields are added when
    // posting.
    val params = mapOf("cid" to top.id.toString())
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
    // On null nothing changes, and data!! throws if a success response has no data.
    if (response != null) {
        top.isgood = response.data!!
        // The count is adjusted locally rather than fetched again: with good at 5, it becomes 6 if
        // isGood is true after the update, otherwise 4.
        top.good = top.good + if (top.isGood) 1 else -1
        activity.getMBinding().like.text = "${top.good}"
        // The button's selected state follows the same isGood value used for the count.
        activity.getMBinding().like.isSelected = top.isGood
    }
}
