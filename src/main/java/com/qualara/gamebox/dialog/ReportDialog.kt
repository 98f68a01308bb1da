/*
 * Shows a dialog with five report reasons over a tappable background, and sends the chosen reason
 * for the item whose id it holds. Tapping the background only dismisses the dialog. Tapping a
 * reason dismisses the dialog, thanks the user at once, and posts the report from a coroutine in
 * the activity's lifecycleScope. The callback-based HTTP post is wrapped in
 * suspendCancellableCoroutine, and the value it resumes with is not used afterward.
 */
package com.qualara.gamebox.dialog

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.qualara.gamebox.R
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.network.HttpUrl
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Request

/**
 * id is sent to the server as the "cid" parameter.
 */
class ReportDialog(activity: FragmentActivity,val id:Int): BaseDialogFragment.Builder<BaseDialogFragment.Builder<*>>(activity), View.OnClickListener {
    init {
        setContentView(R.layout.dialog_report)
        findViewById<View>(R.id.root).setOnClickListener(this)
        findViewById<View>(R.id.r1).setOnClickListener(this)
        findViewById<View>(R.id.r2).setOnClickListener(this)
        findViewById<View>(R.id.r3).setOnClickListener(this)
        findViewById<View>(R.id.r4).setOnClickListener(this)
        findViewById<View>(R.id.r5).setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.root-> dismiss()
            R.id.r1,R.id.r2,R.id.r3,R.id.r4,R.id.r5-> {
                // The reason value comes from the tapped view's tag. A missing tag is sent as the
                // text "null".
                val reportType = v.tag.toString()
                dismiss()
                activity.lifecycleScope.launch {
                    // The thank-you toast is shown before the request is sent, so it appears
                    // whether or not the report succeeds.
                    Toast.makeText(v.context, "感谢您的投诉", Toast.LENGTH_SHORT).show()
                    val url = HttpUrl.URL_COMMUNITY_INVITATION_COMMENT_REPORT
                    // At post time these are merged with uid, cpsId, appId and mType. On duplicate
                    // keys, entries from the later map win.
                    val params = mapOf(
                        "cid" to id.toString(),
                        "reason" to reportType
                    )
                    // Posts the report; resumes with null on failure or a non-success code
                    suspendCancellableCoroutine<BaseResponseEntity<String>?> { coroutine ->
                        OkHttpClientManager.postAsyn(url, object : OkHttpClientManager.ResultCallback<BaseResponseEntity<String>>() {
                            override fun beforeCall(call: Call) {
                                // If the coroutine is cancelled, for example when the activity is
                                // destroyed, the pending OkHttp call is cancelled too.
                                coroutine.invokeOnCancellation { e ->
                                    e?.printStackTrace()
                                    call.cancel()
                                }
                            }

                            override fun onError(request: Request, e: Exception) {
                                e.printStackTrace()
                                coroutine.resume(null)
                            }

                            override fun onResponse(response: BaseResponseEntity<String>) {
                                // Only code 1000 counts as success. Any other code shows the
                                // server's message and resumes with null.
                                if (response.code == 1000) {
                                    coroutine.resume(response)
                                } else {
                                    // The application context is used because the dialog has
                                    // already been dismissed when this callback runs.
                                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                                    coroutine.resume(null)
                                }
                            }
                        }, params + mapOf(
                            "uid" to MyApplication.id,
                            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
                            "appId" to MyApplication.appId,
                            "mType" to "android"
                        ))
                    }
                }
            }
            else-> { }
        }
    }
}
