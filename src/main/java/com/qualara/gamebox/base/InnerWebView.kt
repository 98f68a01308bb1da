/*
 * WebViewClient that reloads tenpay checkout URLs with a Referer header and hands app, mail and
 * phone links to an ACTION_VIEW intent. Every other URL is loaded by the view itself, and every
 * branch returns true.
 */
package com.qualara.gamebox.base

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

class InnerWebView : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        if (url.contains("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
            var header = HashMap<String, String>()
            header.put("Referer", "https://www.vendor.example:447")
            // Returning true after this keeps the WebView from also loading the URL without the
            // header.
            view.loadUrl(url, header)
            return true
        } else if (url.contains("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto:") || url.startsWith("tel:")) {
            try {
                try {
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url));
                    // If no app handles the intent, the error is printed and the link is still
                    // consumed.
                    view.context.startActivity(intent);
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }catch (e: Throwable){

            }
            return true
        }
        // Any other link is loaded here, so it is consumed rather than loaded again by the WebView.
        view.loadUrl(url)
        return true
    }
}
