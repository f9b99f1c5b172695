/*
 * Shows an embedded YouTube player with a description, inflated from layout_youtube into this
 * vertical layout. init starts with the header line and header text hidden and the bottom spacer
 * shown; setHeader and setFooter flip those. setYoutubeData builds iframe HTML whose 16:9 height
 * comes from the screen width, loads it into the player WebView and fills in the comment text.
 */
package com.nortafen.media.questionbank.ui.customview

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.YoutubeData
import com.nortafen.media.questionbank.data.videoId
import com.nortafen.media.questionbank.databinding.LayoutYoutubeBinding

class YoutubeView : LinearLayout {

    companion object {
        val TAG = "YoutubeView"
    }

    private lateinit var binding: LayoutYoutubeBinding

    /**
     * The only constructor, for creation from code; attrs is passed as null.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * Screen width in density-independent units, found as pixel width divided by density. For
     * example, 1080 px at density 3.0 gives 360.0.
     */
    private fun displayWidth(): Double {
        val metrics = resources.displayMetrics
        val density = metrics.density
        val size = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)

        return size.x / density.toDouble()
    }

    private fun init(context: Context?, attrs: AttributeSet?) {

        // The last argument, true, attaches the inflated layout to this view, so no addView call
        // follows.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_youtube, this, true)

        binding.youtubeTopLine.visibility = View.GONE
        binding.youtubeHeaderText.visibility = View.GONE
        binding.youtubeBottomSpacer.visibility = View.VISIBLE

    }

    /**
     * Removes the bottom spacer; no method here restores it.
     */
    fun setFooter() {
        binding.youtubeBottomSpacer.visibility = View.GONE
    }

    fun setHeader() {
        binding.youtubeTopLine.visibility = View.VISIBLE
        binding.youtubeHeaderText.visibility = View.VISIBLE
    }

    fun setYoutubeData(youtubeData: YoutubeData) {

        // The height is 9/16 of displayWidth, truncated: 360.0 / 16 * 9 = 202.5 becomes 202px. The
        // width is 100% of the page.
        val frameResource = "<iframe src=\"https://www.youtube.com/embed/" + youtubeData.videoId() +
                "\" frameborder=\"0\" allow=\"accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen style=\"width:100%;height:" +
                (displayWidth() / 16 * 9).toInt() + "px\"></iframe>"

        // Loads with a null base URL; JavaScript is enabled on the same settings right after this
        // call.
        binding.youtubePlayerWebview.loadDataWithBaseURL(null, frameResource, "text/html", "UTF-8", null)
        binding.youtubePlayerWebview.settings.javaScriptEnabled = true

        // Fills the comment text view with the video's description.
        binding.youtubeComment.text = youtubeData.description

    }
}
