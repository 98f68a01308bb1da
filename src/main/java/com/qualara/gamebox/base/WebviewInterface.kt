/*
 * Bridge object for a WebView's JavaScript: it can open an image viewer over a list of image URLs
 * at a start index, or show a short toast.
 */
package com.qualara.gamebox.base

import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.qualara.gamebox.domain.ImageBean
import com.qualara.gamebox.util.Util
import kotlinx.coroutines.launch

class WebviewInterface(val context: Context) {
    @JavascriptInterface
    fun showImages(images: Array<String>, position: Int = 0) {
        (context as AppCompatActivity).lifecycleScope.launch {
            Util.skipImage(context, images.map { ImageBean(it) }, position)
        }
    }

    @JavascriptInterface
    fun toast(content: String) {
        Toast.makeText(context, content, Toast.LENGTH_SHORT).show()
    }
}
