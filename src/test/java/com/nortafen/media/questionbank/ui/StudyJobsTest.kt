/*
 * Opens Home and the exam list under Robolectric on the bundled data, and checks that each screen
 * shows one localized label. shown drains the main looper before it collects the visible texts, so
 * labels that are set by posted work are included.
 */
package com.nortafen.media.questionbank.ui

import android.app.Activity
import android.os.Looper
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.visibleTexts
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The study jobs (J7–J17) run from their Activity intents on the bundled question data. */
@RunWith(RobolectricTestRunner::class)
class StudyJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun shown(activity: Activity): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return visibleTexts(activity.window.decorView)
    }

    @Test
    fun homeRowShowsItsLabel() {
        // setup() runs the activity through create, start and resume, and use closes the
        // controller when the block ends.
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(context)).setup().use { controller ->
            val shown = shown(controller.get())
            println("J7 Home: $shown")
            // The first row (home_btn_9) carries the past-exams label; it was blank before C8.
            assertTrue(shown.contains(context.getString(R.string.examined)))
        }
    }

    @Test
    fun examListShowsTheBundledExams() {
        // Passes 2, where the chapter list in StudyListJobsTest passes 1, and the exam title
        // asserted below depends on that value.
        Robolectric.buildActivity(LargeItemActivity::class.java, LargeItemActivity.createIntent(context, 2)).setup().use { controller ->
            val shown = shown(controller.get())
            println("J11 exams: $shown")
            assertTrue(shown.contains(context.getString(R.string.examination_largeitem_title)))
        }
    }
}
