/*
 * Hosts WebActivity with a URL and an optional serial code through its own intent. No page really
 * loads, so each test calls the WebView client's callbacks by hand through Robolectric's
 * ShadowWebView. onScreen builds and sets up the activity, gives the test the activity and its
 * WebView, and closes the controller afterwards. request and hostNotFound supply the request and
 * error objects those callbacks take.
 */
package com.nortafen.media.questionbank.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.util.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J28: the in-app web view loads its url, takes the page title, shows the error view with a
 * reload, sends dynamic links out as ACTION_VIEW and fills the serial code on the serial page only.
 */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The serial-registration page; the code is filled only at this exact path.
     */
    private val serialPage = "https://" + Constants.SERIAL_REGISTER_URL_DOMAIN + "/qb/serial_code"

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A minimal GET request. mainFrame sets whether an error on it counts as the page's own or as
     * a resource's.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A host-lookup failure, passed to onReceivedError.
     */
    private val hostNotFound = object : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
    }

    /** What the WebView calls once the page is in; the page title is its url here. */
    private fun pageFinished(webView: WebView) = shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)

    private fun <T> onScreen(url: String, serialCode: String?, block: (WebActivity, WebView) -> T): T =
        Robolectric.buildActivity(WebActivity::class.java, WebActivity.createIntent(context, url).putExtra(WebFragment.KEY_SERIAL_CODE, serialCode)).setup().use {
            idle()
            block(it.get(), it.get().findViewById(R.id.webView))
        }

    @Test
    fun loadsTheUrlTakesThePageTitleAndReloadsFromTheErrorView() = onScreen("https://example.com/page", null) { activity, webView ->
        val shadow = shadowOf(webView)
        // The URL from the intent is loaded when the activity is set up.
        assertEquals("https://example.com/page", shadow.lastLoadedUrl)
        pageFinished(webView)
        assertTrue(webView.title!!.isNotEmpty())
        // The action bar shows the page title taken in onPageFinished.
        assertEquals(webView.title, activity.supportActionBar!!.title)

        // an image that fails leaves the page up
        shadow.webViewClient.onReceivedError(webView, request("https://example.com/a.png", mainFrame = false), hostNotFound)
        // A failed sub-resource (mainFrame false) leaves the page visible.
        assertEquals(View.VISIBLE, webView.visibility)
        shadow.webViewClient.onReceivedError(webView, request("https://example.com/page"), hostNotFound)
        val errorView = activity.findViewById<View>(R.id.errorView)
        assertEquals(View.VISIBLE, errorView.visibility)
        // A main-frame error swaps in the error view and makes the WebView INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, webView.visibility)

        activity.findViewById<View>(R.id.webReloadButton).performClick()
        assertEquals(View.INVISIBLE, errorView.visibility)
        assertEquals(View.VISIBLE, webView.visibility)
        // The reload button restores the WebView and reloads it exactly once.
        assertEquals(1, shadow.reloadInvocations)
    }

    @Test
    fun onlyDynamicLinksAreHandedOutAsActionView() = onScreen("https://example.com/page", null) { activity, webView ->
        val client = shadowOf(webView).webViewClient
        client.shouldInterceptRequest(webView, request("https://example.com/other"))
        // An ordinary link is left to the WebView; nothing is started.
        assertNull(shadowOf(activity).nextStartedActivity)

        // A page.link URL is handed out.
        client.shouldInterceptRequest(webView, request("https://questionbankkango.page.link/abc"))
        idle()
        val handedOut = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, handedOut.action)
        // It goes out as ACTION_VIEW with the same URL unchanged.
        assertEquals("https://questionbankkango.page.link/abc", handedOut.dataString)
    }

    @Test
    fun theSerialCodeIsFilledOnlyOnTheSerialPage() {
        onScreen(serialPage, "AB12345") { activity, webView ->
            pageFinished(webView)
            // On the serial page with a code, the first serial_code field is set to the code in
            // double quotes, and the title is left blank.
            assertEquals("document.getElementsByName('serial_code')[0].value = \"AB12345\"", shadowOf(webView).lastEvaluatedJavascript)
            assertEquals("", activity.supportActionBar!!.title)
        }
        onScreen("https://" + Constants.SERIAL_REGISTER_URL_DOMAIN + "/qb/other", "AB12345") { _, webView ->
            pageFinished(webView)
            // The same domain at another path gets no script.
            assertNull(shadowOf(webView).lastEvaluatedJavascript)
        }
        onScreen(serialPage, null) { _, webView ->
            pageFinished(webView)
            // The serial page with no code gets no script.
            assertNull(shadowOf(webView).lastEvaluatedJavascript)
        }
    }
}
