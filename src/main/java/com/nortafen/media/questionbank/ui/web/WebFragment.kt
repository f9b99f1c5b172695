/*
 * Shows a URL in a WebView, mirroring the page title into the action bar and swapping to an error
 * view with a reload button when the main page fails. newInstance packs the URL and an optional
 * serial code into arguments, which are read lazily. onViewCreated configures the WebView and
 * cookies, then loads the URL. After each finished page, the serial code is filled into the
 * registration form when the fragment's URL points at the serial-code page.
 */
package com.nortafen.media.questionbank.ui.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.FragmentWebBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.util.Constants
import com.nortafen.media.questionbank.util.extension.activityOrNull
import org.json.JSONObject
import org.parceler.Parcels

class WebFragment : BaseFragment() {

    lateinit var binding: FragmentWebBinding

    /**
     * Unwrapped from the Parceler wrapper that newInstance stored; the fragment must have
     * arguments, or !! throws on first use.
     */
    private val url: String by lazy { Parcels.unwrap<String>(arguments!!.getParcelable<Parcelable>(KEY_URL)) }

    /**
     * Null when no serial code was passed, which turns off form filling.
     */
    private val serialCode: String? by lazy { arguments!!.getString(KEY_SERIAL_CODE) }

    private val client = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        // A null view or a null title both give an empty action bar title.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            val title = view?.title ?: ""
            setActionBarTitle(title)
            // The check uses the fragment's starting URL, not the finished page's URL, so it runs
            // after each page finish while that URL matches.
            writeSerialCodeToInputFormIfNeeded()
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val uri = request?.url
            // Requests to this host are handed to an ACTION_VIEW intent and the WebView stops
            // loading; stopLoading is posted to the UI thread because this callback is not called
            // on it.
            if (uri?.scheme == "https" && uri.host == "questionbankkango.page.link") {
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
                activity?.runOnUiThread { view?.stopLoading() }
            }
            return super.shouldInterceptRequest(view, request)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Only a failed main page switches to the error view, as for HTTP errors below.
            super.onReceivedError(view, request, error)
            if (request != null && request.isForMainFrame) {
                setErrorViewVisible(true)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            // Subresource HTTP errors are ignored so one failing image or script does not hide the
            // page.
            if (request != null && request.isForMainFrame) {
                setErrorViewVisible(true)
            }
            super.onReceivedHttpError(view, request, errorResponse)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, container, false)
        return binding.root
    }

    override fun onDestroy() {
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActionBarTitle("")

        setErrorViewVisible(false)

        (activityOrNull() as? BaseActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
        }

        binding.webReloadButton.setOnClickListener {
            // Hides the error view before retrying; a repeated failure shows it again through the
            // client callbacks.
            setErrorViewVisible(false)
            binding.webView.reload()
        }

        binding.webView.apply {
            this.webViewClient = client

            settings.apply {
                javaScriptEnabled = true

                useWideViewPort = true
                loadWithOverviewMode = true
                // Pages are fetched from the network instead of the cache, and clearCache empties
                // what is stored.
                cacheMode = WebSettings.LOAD_NO_CACHE

                // make ZOOM-IN/ZOOM-OUT
                setSupportZoom(true)
                builtInZoomControls = true
                displayZoomControls = false

                allowContentAccess = true
                allowFileAccess = true
                clearCache(true)
                // Cookie settings
                with(CookieManager.getInstance()) {
                    setAcceptCookie(true)
                    // The CookieManager is process-wide, so accepting cookies here applies to
                    // every WebView in the app; third-party cookies are allowed only for this
                    // WebView.
                    setAcceptThirdPartyCookies(binding.webView, true)
                }
            }

            loadUrl(this@WebFragment.url)
        }
    }

    private fun setActionBarTitle(barTitle: String) {
        (activityOrNull() as? BaseActivity)?.supportActionBar?.apply {
            title = barTitle
        }
    }

    private fun setErrorViewVisible(visible: Boolean) {
        // Exactly one of the two views is visible; INVISIBLE keeps their layout space.
        binding.webView.visibility = if (visible) View.INVISIBLE else View.VISIBLE
        binding.errorView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun writeSerialCodeToInputFormIfNeeded() {
        val parsedUri = Uri.parse(url)
        // Leaves the form alone unless a serial code exists and the URL's host and path both match
        // the registration page.
        val currentSerialCode = serialCode ?: return
        if (parsedUri.host != Constants.SERIAL_REGISTER_URL_DOMAIN) return
        if (parsedUri.path != "/qb/serial_code") return

        // The serial code is quoted as a JS string literal so it cannot break out of the assignment
        val script = "document.getElementsByName('serial_code')[0].value = " + JSONObject.quote(currentSerialCode)
        binding.webView.evaluateJavascript(script, null)
        // Clears the title that onPageFinished just set from the page.
        setActionBarTitle("")
    }

    companion object {
        val TAG = "WebFragment"

        const val KEY_URL = "key_url"
        const val KEY_SERIAL_CODE = "key_serial_code"

        /**
         * The URL goes through Parcels.wrap to match the unwrap in the url property; both keys
         * must stay paired with those readers.
         */
        fun newInstance(url: String, serialCode: String?): WebFragment = WebFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_URL, Parcels.wrap(url))
                putString(KEY_SERIAL_CODE, serialCode)
            }
        }
    }
}
