/*
 * Displays a bitmap decoded from the file path passed in its arguments, with a close button that
 * finishes the host activity. newInstance supplies the argument that imgPath reads; the layout is
 * inflated through data binding in onCreateView, and onViewCreated then fills the image and wires
 * the button.
 */
package com.nortafen.media.questionbank.ui.zoom

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.FragmentZoomImageBinding

/**
 * Shows the image file at imgPath; close ends the screen.
 */
class ImageZoomFragment : Fragment() {

    lateinit var binding: FragmentZoomImageBinding

    /**
     * Read once, on first access in onViewCreated; a missing path entry becomes an empty string.
     */
    private val imgPath: String by lazy { arguments!!.getString(KEY_IMG_PATH) ?: "" }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zoom_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BitmapFactory.decodeFile returns null for a path it cannot decode, and the view then
        // shows no image.
        binding.imageView.setImageBitmap(BitmapFactory.decodeFile(imgPath))
        binding.closeBtn.setOnClickListener {
            // Finishes the whole host activity rather than removing this fragment; once the
            // fragment is detached, activity is null and the tap does nothing.
            activity?.finish()
        }
    }

    companion object {
        val TAG = "ImageZoomFragment"

        const val KEY_IMG_PATH = "key_img_path"

        fun newInstance(imgPath: String): ImageZoomFragment = ImageZoomFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_IMG_PATH, imgPath)
            }
        }
    }
}
