/*
 * Loads an HTML fragment into a WebView inside a page whose script forwards zoomImage calls to a
 * Kotlin bridge that opens ImageZoomActivity.
 */
package com.nortafen.media.questionbank.util.extension

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.nortafen.media.questionbank.ui.zoom.ImageZoomActivity
import org.jsoup.Jsoup

fun WebView.loadWithZoomImageScript(contents: String) {
    val doc = Jsoup.parse("""
                <html><head><script type="text/javascript">function zoomImage(imgPath) { Android.zoomImage(imgPath); }</script></head></html>
                """.trimIndent())
    // The fragment is appended to the body, after the head that defines zoomImage.
    doc.body().append(contents)
    loadDataWithBaseURL(null, doc.outerHtml(), "text/html", "UTF-8", null)
    settings.javaScriptEnabled = true

    class WebAppInterface(private val mContext: Context) {
        @JavascriptInterface
        fun zoomImage(imgPath: String) {
            if (imgPath.isNotEmpty()) {
                val intent = ImageZoomActivity.createIntent(mContext, imgPath)
                mContext.startActivity(intent)
            }
        }
    }
    // The name "Android" must match the object the page script calls; empty paths start no
    // activity.
    addJavascriptInterface(WebAppInterface(context), "Android")
}
