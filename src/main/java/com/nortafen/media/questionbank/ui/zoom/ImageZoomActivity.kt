/*
 * Reads an image path from its intent and passes it to an ImageZoomFragment placed in the layout's
 * fragment container.
 */
package com.nortafen.media.questionbank.ui.zoom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.ActivityZoomImageBinding

/**
 * Shows one image of a question or answer over the whole screen.
 */
class ImageZoomActivity : AppCompatActivity() {

    /**
     * An empty string when the extra is missing, and the fragment gets that empty path.
     */
    private val imgPath: String by lazy { intent.getStringExtra(ImageZoomFragment.KEY_IMG_PATH) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the transaction so that fragment_container exists.
        DataBindingUtil.setContentView<ActivityZoomImageBinding>(this, R.layout.activity_zoom_image)
        // After recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            // commitAllowingStateLoss lets the add go through even after state has been saved.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, ImageZoomFragment.newInstance(imgPath), ImageZoomFragment.TAG)
                    .commitAllowingStateLoss()
        }
    }

    companion object {
        fun createIntent(context: Context, imgPath: String): Intent {
            val intent = Intent(context, ImageZoomActivity::class.java)
            // Stored under ImageZoomFragment's key, the same key imgPath is read with.
            intent.putExtra(ImageZoomFragment.KEY_IMG_PATH, imgPath)
            return intent
        }
    }
}
