/*
 * Shared helpers that turn callback-based networking and layout inflation into suspend functions,
 * plus small conveniences for activities, fragments and WebViews. doPost and postImages never
 * throw on failure. They resume with null instead and cancel the underlying HTTP call if the
 * coroutine is cancelled, so callers test for null. navigatorTo swaps fragments inside one
 * container by hiding the visible ones. buildWebView configures a WebView and installs the page
 * client and a JavaScript bridge.
 */
package com.qualara.gamebox.base

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.fragment.app.Fragment

import com.qualara.gamebox.R
import com.qualara.gamebox.dialog.WaitDialog
import com.qualara.gamebox.domain.BaseResponseEntity
import com.qualara.gamebox.network.API
import com.qualara.gamebox.network.OkHttpClientManager
import com.qualara.gamebox.util.APPUtil
import com.qualara.gamebox.util.MyApplication

import id.zelory.compressor.Compressor

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Resumes with the entity only when its code is 1000; a network error or any other code gives
 * null. The identity fields are merged after the caller's params, so on a duplicate key the
 * identity value wins.
 */
suspend inline fun <reified T> doPost(
    url: String, params: Map<String, String>? = null
): BaseResponseEntity<T>? =
    suspendCancellableCoroutine { c ->
        OkHttpClientManager.postAsyn(url, object : OkHttpClientManager.ResultCallback<BaseResponseEntity<T>>() {
            override fun beforeCall(call: okhttp3.Call) {
                // Registered here because the okhttp Call exists only once the manager has created
                // it; cancelling the coroutine then aborts the request.
                c.invokeOnCancellation { it?.printStackTrace();call.cancel() }
            }

            override fun onError(request: Request, e: Exception) {
                e.printStackTrace()
                c.resume(null)
            }

            override fun onResponse(response: BaseResponseEntity<T>) {
                if (response.code == 1000) {
                    c.resume(response)
                } else {
                    // Shows the server's msg for any code other than 1000, so callers need not
                    // report that failure themselves.
                    Toast.makeText(MyApplication.context, response.msg, Toast.LENGTH_SHORT).show()
                    c.resume(null)
                }
            }

        }, (params ?: emptyMap()) + mapOf(
            "uid" to MyApplication.id,
            "cpsId" to APPUtil.getAgentId(MyApplication.getContext()),
            "appId" to MyApplication.appId,
            "mType" to "android"
        ))
    }

/**
 * Compresses every file first, then sends each one as a "personal_image[]" part alongside the uid.
 * The JSON field "c" is split on commas, so "a.jpg,b.jpg" becomes ["a.jpg", "b.jpg"].
 */
suspend fun postImages(originFiles: List<File>): List<String>? {
    val files = originFiles.map { Compressor.compress(MyApplication.context, it) }
    val parts = Array(files.size) {
        val file = files[it]
        MultipartBody.Part.createFormData("personal_image[]", file.name, RequestBody.create(MediaType.parse("multipart/form-data"), file))
    }
    val call = API.Retrofit().uploadPostPic(RequestBody.create(null, MyApplication.id), parts)
    return suspendCancellableCoroutine { c ->
        c.invokeOnCancellation { it?.printStackTrace();call.cancel() }
        call.enqueue(object : Callback<String> {
            override fun onFailure(call: Call<String>, t: Throwable) {
                t.printStackTrace()
                c.resume(null)
            }

            override fun onResponse(call: Call<String>, response: Response<String>) {
                val body = response.body()
                // An unparsable body or a missing "c" field lands in the catch and resumes with
                // null.
                try {
                    val urls = JSONObject(body).getString("c").split(",")
                    c.resume(urls)
                } catch (e: Exception) {
                    e.printStackTrace()
                    c.resume(null)
                }
            }

        })
    }
}

/**
 * Each access builds a new WaitDialog, so the instance that is shown must be kept to dismiss it
 * later.
 */
val AppCompatActivity.waitDialog: WaitDialog
    get() = WaitDialog(this)

fun <T : Activity> View.getCurrentActivity(): T = context as T
fun <T : Activity> Fragment.getCurrentActivity(): T = requireActivity() as T
/**
 * The JvmName keeps this function's JVM signature from colliding with the property getter
 * generated for waitDialog.
 */
@JvmName("waitDialogOf") fun AppCompatActivity.getWaitDialog() = waitDialog
@get:JvmName("currentActivityOf") val Fragment.currentActivity: Activity get() = getCurrentActivity()
/**
 * Suspends until the async inflater's callback delivers the view, then returns it cast to T.
 */
suspend fun <T : View> AsyncLayoutInflater.inflateSync(
    resid: Int,
    viewParent: ViewGroup?
): T = suspendCancellableCoroutine { c ->
    inflate(resid, viewParent) { view, _, _ ->
        c.resume(view as T)
    }
}

/**
 * Returns false and does nothing if the fragment is already visible, otherwise commits the switch
 * and returns true.
 */
fun AppCompatActivity.navigatorTo(fragment: Fragment, frameLayoutIdRes: Int = R.id.framelayout, hideOthers: Boolean = true): Boolean {
    if (fragment.isVisible) return false
    val fragmentManager = supportFragmentManager
    val fragmentTransaction = fragmentManager.beginTransaction()
    if (hideOthers) fragmentManager.fragments.filter { it.isVisible }.forEach {
        // onPause and onResume are invoked directly, because hide and show do not move fragments
        // through those lifecycle states.
        it.onPause()
        fragmentTransaction.hide(it)
    }
    if (fragment.isAdded) {
        fragmentTransaction.show(fragment)
        fragment.onResume()
    } else {
        // Flushes earlier commits so the tag lookup sees fragments they added, which prevents
        // adding the same class twice under its simple-name tag.
        fragmentManager.executePendingTransactions()
        if (fragmentManager.findFragmentByTag(fragment.javaClass.simpleName) == null)
            fragmentTransaction.add(frameLayoutIdRes, fragment, fragment.javaClass.simpleName)
    }
    // Lets the switch commit even after the activity's state is saved, at the cost of the change
    // not being restored.
    fragmentTransaction.commitAllowingStateLoss()
    return true
}

fun WebView.buildWebView() {
    settings.apply {
        javaScriptEnabled = true
        loadsImagesAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        defaultZoom = WebSettings.ZoomDensity.CLOSE
        setSupportZoom(false)
        setAppCacheEnabled(true)
        setDatabaseEnabled(true)
        domStorageEnabled = true
        allowFileAccess = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        setDisplayZoomControls(false)//不显示webview缩放按钮
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets HTTPS pages load some HTTP content; the setting exists only on API 21 and
            // above.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
    webViewClient = InnerWebView()
    // Exposes WebviewInterface to page scripts under the name jsInterface.
    addJavascriptInterface(WebviewInterface(context),"jsInterface")
}
