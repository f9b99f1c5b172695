/*
 * Wraps a WebView inside a frame view so that rendered HTML behaves as one clickable, selectable
 * button. Styled XML attributes, or the Res and pixel setters later, set the padding, margins and
 * backgrounds of both the frame and the WebView. loadData hides the frame, and the WebViewClient
 * shows it again and relayouts once a page finishes or fails, so the frame only appears around
 * loaded content. Touches on the WebView go through onTouch, which feeds the frame and turns short
 * presses into performClick on this view. Selection, clickability and enablement are mirrored onto
 * the inner views.
 */
package com.nortafen.media.questionbank.ui.customview

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.content.res.ResourcesCompat
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.CustomWebViewButtonBinding
import com.nortafen.media.questionbank.util.extension.invisible
import com.nortafen.media.questionbank.util.extension.loadWithZoomImageScript
import com.nortafen.media.questionbank.util.extension.visible
import java.util.Calendar

/**
 * Acts as the touch listener for its own inner WebView, so gestures reach onTouch instead of the
 * page.
 */
class WebViewButton : RelativeLayout, View.OnTouchListener {
    companion object {
        val TAG = "WebViewButton"
        /**
         * Upper bound, in milliseconds, between ACTION_DOWN and ACTION_UP for a touch to count as
         * a click.
         */
        private const val MAX_CLICK_DURATION = 1000
    }

    private lateinit var binding: CustomWebViewButtonBinding
    /**
     * When false, onTouch swallows every event without feeding the frame or clicking. It is set
     * from the isTouchEnable attribute, default true, or at runtime.
     */
    var isTouchEnable = true

    /**
     * Time of the last ACTION_DOWN in epoch milliseconds; zero until the first press.
     */
    private var startClickTime: Long = 0

    constructor (context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    /**
     * Every constructor routes here. The binding is inflated without a parent, and its root is
     * added only at the end, after attributes, settings and the client are in place.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        binding = CustomWebViewButtonBinding.inflate(inflater, null, false)
        // Default transparent WebView background; a webViewBackground attribute read below
        // replaces it.
        setWebViewBackgroundColorRes(android.R.color.transparent)

        // With no attribute set (code construction), padding and margins keep their layout
        // defaults and touch stays enabled.
        attrs?.also {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.WebViewButton)
            try {
                isTouchEnable = typedArray.getBoolean(R.styleable.WebViewButton_isTouchEnable, true)

                // Each missing padding or margin attribute becomes 0 px. Margins are applied only
                // if the frame's layout params are MarginLayoutParams; otherwise they are skipped.
                binding.viewFrame.apply {
                    setPadding(
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFramePaddingLeft, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFramePaddingTop, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFramePaddingRight, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFramePaddingBottom, 0))
                    // If the attribute is absent, getDrawable returns null, which clears any
                    // background the layout gave the frame.
                    background = typedArray.getDrawable(R.styleable.WebViewButton_viewFrameBackground)

                    (layoutParams as? MarginLayoutParams)?.setMargins(
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFrameMarginLeft, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFrameMarginTop, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFrameMarginRight, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_viewFrameMarginBottom, 0))
                }

                binding.webViewItem.apply {
                    setPadding(
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewPaddingLeft, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewPaddingTop, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewPaddingRight, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewPaddingBottom, 0))

                    // Resolves to this class's setter, not to a WebView method; a missing
                    // attribute falls back to transparent.
                    setWebViewBackgroundColorRes(
                        typedArray.getResourceId(
                            R.styleable.WebViewButton_webViewBackground,
                            android.R.color.transparent))

                    (layoutParams as? MarginLayoutParams)?.setMargins(
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewMarginLeft, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewMarginTop, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewMarginRight, 0),
                        typedArray.getDimensionPixelSize(R.styleable.WebViewButton_webViewMarginBottom, 0))
                }
            } finally {
                // Recycled in finally, so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }

        // Hidden until the first page finishes or fails, so an empty frame is not drawn.
        binding.viewFrame.invisible()
        binding.webViewItem.apply {
            settings.apply {
                setSupportZoom(false)
                builtInZoomControls = false
            }

            // Every WebView touch goes to onTouch, which consumes it on all paths, so the page
            // itself does not scroll or take taps.
            setOnTouchListener(this@WebViewButton)

            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false

            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    Log.d(TAG, "onPageStarted: ")
                    super.onPageStarted(view, url, favicon)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    Log.d(TAG, "onPageFinished: ")
                    super.onPageFinished(view, url)

                    // Shows the frame now that the content has rendered, and asks this whole view
                    // to re-measure around it.
                    binding.viewFrame.visible()
                    this@WebViewButton.requestLayout()
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    Log.d(TAG, "onReceivedError: $error")
                    super.onReceivedError(view, request, error)

                    // A failed load also shows the frame, so the button does not stay hidden after
                    // an error.
                    binding.viewFrame.visible()
                    this@WebViewButton.requestLayout()
                }
            }
        }

        // The root joins this RelativeLayout only after it is fully configured.
        addView(binding.root)
    }

    /**
     * Replaces the shown HTML and hides the frame until the new page's onPageFinished or
     * onReceivedError shows it again.
     */
    fun loadData(html: String) {
        binding.viewFrame.invisible()

        binding.webViewItem.apply {
            // Halts any load still in progress and drops back history before the new content goes
            // in.
            stopLoading()
            clearAnimation()
            clearHistory()

            settings.apply {
                allowContentAccess = true
                allowFileAccess = true
            }

            // Loading goes through the loadWithZoomImageScript extension rather than a plain
            // loadData call.
            loadWithZoomImageScript(html)
        }
    }

    /**
     * Tears down the WebView when this view leaves the window. It stops loading, clears state,
     * drops the chrome client and then destroys the WebView, all before the superclass handler
     * runs.
     */
    override fun onDetachedFromWindow() {
        binding.webViewItem.apply {
            stopLoading()
            clearAnimation()
            clearHistory()
            webChromeClient = null
            destroy()
        }
        super.onDetachedFromWindow()
    }

    /**
     * Returns true on every path, so the WebView never handles touches itself. With the 1000 ms
     * limit, a down at 5000 ms and an up at 5400 ms give 400 < 1000, which calls performClick. An
     * up at 6200 ms gives 1200, and no click follows. Moves in between are ignored.
     */
    override fun onTouch(view: View?, e: MotionEvent?): Boolean {
        if (!isTouchEnable) {
            return true
        }

        // The frame gets each event too, so the frame's onTouchEvent sees the same gesture.
        binding.viewFrame.onTouchEvent(e)

        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = Calendar.getInstance().timeInMillis
            }
            MotionEvent.ACTION_UP -> {
                if ((Calendar.getInstance().timeInMillis - startClickTime) < MAX_CLICK_DURATION) {
                    // Fires this view's click listener, not the WebView's.
                    performClick()
                }
            }
        }
        return true
    }

    /**
     * Dimension ids are converted with getDimensionPixelSize, and a null id becomes 0 px. For
     * example, (R.dimen.x, null, null, null) pads only the left side.
     */
    fun setFramePaddingRes(pLeft: Int?, pTop: Int?, pRight: Int?, pBottom: Int?) {
        val left = if (pLeft != null) resources.getDimensionPixelSize(pLeft) else 0
        val top = if (pTop != null) resources.getDimensionPixelSize(pTop) else 0
        val right = if (pRight != null) resources.getDimensionPixelSize(pRight) else 0
        val bottom = if (pBottom != null) resources.getDimensionPixelSize(pBottom) else 0
        setFramePadding(left, top, right, bottom)
    }

    fun setFramePadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.viewFrame.setPadding(left, top, right, bottom)
    }

    fun setFrameMarginRes(marginLeft: Int?, marginTop: Int?, marginRight: Int?, marginBottom: Int?) {
        val left = if (marginLeft != null) resources.getDimensionPixelSize(marginLeft) else 0
        val top = if (marginTop != null) resources.getDimensionPixelSize(marginTop) else 0
        val right = if (marginRight != null) resources.getDimensionPixelSize(marginRight) else 0
        val bottom = if (marginBottom != null) resources.getDimensionPixelSize(marginBottom) else 0
        setFrameMargin(left, top, right, bottom)
    }

    /**
     * Changes the existing layout params only when they are MarginLayoutParams; any other type
     * leaves the margins unchanged.
     */
    fun setFrameMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        (binding.viewFrame.layoutParams as? MarginLayoutParams)?.setMargins(marginLeft, marginTop, marginRight, marginBottom)
    }

    /**
     * A null id leaves the current frame background in place.
     */
    fun setFrameBackgroundRes(backgroundRes: Int?) {
        if (backgroundRes != null)
            binding.viewFrame.background = ResourcesCompat.getDrawable(resources, backgroundRes, null)
    }

    /**
     * Same null-to-0 rule as setFramePaddingRes, applied to the WebView's padding.
     */
    fun setWebViewPaddingRes(pLeft: Int?, pTop: Int?, pRight: Int?, pBottom: Int?) {
        val left = if (pLeft != null) resources.getDimensionPixelSize(pLeft) else 0
        val top = if (pTop != null) resources.getDimensionPixelSize(pTop) else 0
        val right = if (pRight != null) resources.getDimensionPixelSize(pRight) else 0
        val bottom = if (pBottom != null) resources.getDimensionPixelSize(pBottom) else 0
        setWebViewPadding(left, top, right, bottom)
    }

    fun setWebViewPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.webViewItem.setPadding(left, top, right, bottom)
    }

    /**
     * Null ids become 0 px margins; the pixel values then go through setWebViewMargin, with its
     * MarginLayoutParams check.
     */
    fun setWebViewMarginRes(marginLeft: Int?, marginTop: Int?, marginRight: Int?, marginBottom: Int?) {
        val left = if (marginLeft != null) resources.getDimensionPixelSize(marginLeft) else 0
        val top = if (marginTop != null) resources.getDimensionPixelSize(marginTop) else 0
        val right = if (marginRight != null) resources.getDimensionPixelSize(marginRight) else 0
        val bottom = if (marginBottom != null) resources.getDimensionPixelSize(marginBottom) else 0
        setWebViewMargin(left, top, right, bottom)
    }

    fun setWebViewMargin(marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
        (binding.webViewItem.layoutParams as? MarginLayoutParams)?.setMargins(marginLeft, marginTop, marginRight, marginBottom)
    }

    /**
     * A null id leaves the background unchanged; the colour is resolved with no theme.
     */
    fun setWebViewBackgroundColorRes(backgroundRes: Int?) {
        if (backgroundRes != null) {
            val color = ResourcesCompat.getColor(resources, backgroundRes, null)
            binding.webViewItem.setBackgroundColor(color)
        }
    }

    /**
     * The frame shares this view's selected state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        binding.viewFrame.isSelected = selected
    }

    /**
     * The WebView's clickable flag follows this view's.
     */
    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        binding.webViewItem.isClickable = clickable
    }

    /**
     * The WebView's enabled flag follows this view's.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.webViewItem.isEnabled = enabled
    }
}
