/*
 * Robolectric test that writes a 4×4 PNG under the app's files directory and starts
 * ImageZoomActivity with the intent from createIntent for that path. It then finds the fragment
 * under ImageZoomFragment.TAG and checks that its image view has a drawable and that tapping close
 * finishes the activity.
 */
package com.nortafen.media.questionbank.ui.zoom

import android.graphics.Bitmap
import android.widget.ImageButton
import android.widget.ImageView
import com.nortafen.media.questionbank.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ImageZoomActivityTest {
    @Test
    fun showsTheImageAtThePathAndCloseEndsTheScreen() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.filesDir, "images/Q1-0.png")
        // The images folder must exist before the stream opens, or opening the output stream
        // throws FileNotFoundException.
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        Robolectric.buildActivity(ImageZoomActivity::class.java, ImageZoomActivity.createIntent(context, file.path)).setup().use { controller ->
            val activity = controller.get()
            val view = activity.supportFragmentManager.findFragmentByTag(ImageZoomFragment.TAG)!!.requireView()
            assertNotNull(view.findViewById<ImageView>(R.id.imageView).drawable)

            view.findViewById<ImageButton>(R.id.closeBtn).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
