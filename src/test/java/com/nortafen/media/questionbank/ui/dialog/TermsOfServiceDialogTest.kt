/*
 * Shows TermsOfServiceDialog in a plain AppCompatActivity with the read flag cleared, and checks
 * that the dialog cannot be cancelled. Clicking its button must set the flag, run the callback
 * exactly once and remove the dialog from the fragment manager. The looper is drained after show
 * and after the click because both fragment transactions are committed asynchronously.
 */
package com.nortafen.media.questionbank.ui.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.preference.UserPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TermsOfServiceDialogTest {
    @Test
    fun agreeStoresTheReadFlagClosesAndMovesOn() {
        UserPref.isTermsOfServiceRead = false
        // Counts the callback runs, so that a second run would fail the equality below.
        var dismissed = 0
        Robolectric.buildActivity(AppCompatActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            TermsOfServiceDialog.newInstance { dismissed++ }
                    .show(activity.supportFragmentManager, TermsOfServiceDialog.getTAG())
            shadowOf(Looper.getMainLooper()).idle()
            val dialog = activity.supportFragmentManager.findFragmentByTag(TermsOfServiceDialog.getTAG()) as TermsOfServiceDialog
            assertFalse(dialog.isCancelable)

            dialog.requireView().findViewById<android.view.View>(R.id.button).performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(UserPref.isTermsOfServiceRead)
            assertEquals(1, dismissed)
            assertNull(activity.supportFragmentManager.findFragmentByTag(TermsOfServiceDialog.getTAG()))
        }
    }
}
