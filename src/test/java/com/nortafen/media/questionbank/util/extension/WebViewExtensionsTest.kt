/*
 * A bare FragmentActivity hosts an empty headless fragment, which gives convertImgTagAssets a
 * fragment to work from. The test writes the file that placeholder 0 of question Q1 maps to,
 * converts a parsed paragraph and loads it with loadWithZoomImageScript. It then calls the
 * registered Android bridge directly and reads the started intent from the Robolectric shadow.
 */
package com.nortafen.media.questionbank.util.extension

import android.graphics.Bitmap
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nortafen.media.questionbank.ui.zoom.ImageZoomActivity
import com.nortafen.media.questionbank.ui.zoom.ImageZoomFragment
import org.jsoup.Jsoup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * J29: an <img0> placeholder becomes an <img> on the image file that calls zoomImage, and the page's
 * Android.zoomImage bridge opens the zoom screen on that file.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewExtensionsTest {
    @Test
    fun aTappedImageOpensTheZoomScreenOnItsFile() {
        Robolectric.buildActivity(FragmentActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fragment = Fragment()
            activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
            val file = File(activity.filesDir, "images/Q1-0.png")
            file.parentFile!!.mkdirs()
            file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

            // No file is written for <img1>; the assertions below show that it is removed and
            // yields no <img>.
            val item = Jsoup.parse("<p>Look<img0></img0><img1></img1></p>").body()
            fragment.convertImgTagAssets(item, "Q1")
            val img = item.getElementsByTag("img").single()
            assertEquals("file:///" + file.path, img.attr("src"))
            assertEquals("zoomImage('" + file.path + "')", img.attr("onClick"))
            assertTrue(item.getElementsByTag("img1").isEmpty())

            val webView = WebView(activity)
            webView.loadWithZoomImageScript(item.html())
            // The shadow records the HTML given to loadDataWithBaseURL instead of rendering it, so
            // the page text can be searched for the script and the converted tag.
            val page = shadowOf(webView).lastLoadDataWithBaseURL.data
            assertTrue(page, page.contains("Android.zoomImage(imgPath)") && page.contains(img.outerHtml()))

            // what the page's onClick runs: zoomImage(path) -> Android.zoomImage(path)
            val bridge = shadowOf(webView).getJavascriptInterface("Android")
            // No JavaScript runs here, so the bridge method is called by reflection with the path
            // the onClick would pass.
            bridge.javaClass.getMethod("zoomImage", String::class.java).invoke(bridge, file.path)
            // This takes the intent the bridge passed to startActivity, or null if none was
            // started.
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(ImageZoomActivity::class.java.name, opened.component!!.className)
            assertEquals(file.path, opened.getStringExtra(ImageZoomFragment.KEY_IMG_PATH))
        }
    }
}
