/*
 * Drives the settings screen through its own activity and checks what the user sees: the login
 * label, the push switch, history reset after confirmation, the terms page, the serial restore
 * inquiry and logout. Every test starts signed out. open() builds SettingActivity and returns its
 * fragment. Dialogs are read back as the latest dialog, so each check must directly follow the
 * click that opened its dialog. Only the restore test starts AppServerStandIn, and it stops the
 * server in finally.
 */
package com.nortafen.media.questionbank.ui.setting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.api.model.BaristaUserResponse
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.signOutWithAFreshKey
import com.nortafen.media.questionbank.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.AppServerStandIn
import java.util.Date

/** The settings screen (J20) and the serial restore on it (J27), run as the user sees them. */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {

    @Before
    fun signedOut() {
        // The fresh signed-out key and idle() give every test the same start state; authType is
        // then set per test where needed.
        signOutWithAFreshKey()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(): SettingFragment {
        // The cast throws if SettingActivity registered no fragment under SettingFragment.TAG.
        val activity = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag(SettingFragment.TAG) as SettingFragment
    }

    /**
     * Reads the message view of the most recent dialog; it throws if that dialog is not an
     * AlertDialog or has no message.
     */
    private fun latestDialogMessage(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun settingsShowLoginStatusSavePushAndResetHistoryAfterConfirm() {
        // One answered history entry, so the reset has something to clear.
        FirestoreUseCase.updateHistory(History(History.ANSWER_OK, "1", "112A1", Date()))
        idle()
        val fragment = open()
        val binding = fragment.binding
        assertEquals(fragment.getString(R.string.setting_not_login_status), binding.textLoginStatus.text.toString())

        // Flipping the switch writes straight through to SettingPref.isPushed, with no save step.
        binding.switchPushStatus.isChecked = !SettingPref.isPushed
        assertEquals(binding.switchPushStatus.isChecked, SettingPref.isPushed)

        binding.layoutHistoryReset.performClick()
        idle()
        assertEquals(fragment.getString(R.string.message_confirm_reset_history), latestDialogMessage())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(FirestoreUseCase.getHistories().isEmpty())
        // With no history left, the reset row is disabled.
        assertFalse(binding.layoutHistoryReset.isEnabled)

        // the terms are fetched in the background (or the bundled copy taken), then shown from the local file
        binding.layoutTermsOfService.performClick()
        var started: android.content.Intent? = null
        // Polls up to 300 rounds of 100 ms (about 30 s) for the background fetch to post back and
        // start WebActivity.
        repeat(300) { if (started == null) { Thread.sleep(100); idle(); started = shadowOf(fragment.requireActivity()).nextStartedActivity } }
        assertEquals(WebActivity::class.java.name, started!!.component!!.className)
    }

    @Test
    fun restoreIsShownToSignedInUsersWithoutSerialAndTheRefusedInquiryIsToldThenThrottled() {
        AppServerStandIn.start()
        try {
            UserPref.authType = "BARISTA"
            // A signed-in Barista member with no stored serial date; that pairing is what makes
            // the restore row show.
            BaristaPref.baristaUser = BaristaUserResponse(member_id = 7, sub = "user7")
            val fragment = open()
            assertEquals(View.VISIBLE, fragment.binding.layoutRestoreSerial.visibility)

            fragment.binding.layoutRestoreSerial.performClick()
            // The spinner stays visible while the inquiry is in flight; the loop waits up to about
            // 10 s for it to hide.
            repeat(100) { if (fragment.binding.spinnerRestoreSerial.visibility == View.VISIBLE) { Thread.sleep(100); idle() } }
            idle()
            assertEquals(fragment.getString(R.string.setting_no_serial_info), latestDialogMessage())
            // A refused inquiry stores no date, so the stored limit stays an empty string.
            assertEquals("", SharedPreferenceUseCase.getSerialAvailableLimitDate())

            // a second try within five minutes is not sent
            fragment.binding.layoutRestoreSerial.performClick()
            // The throttled second try answers at once, with no server round trip to wait for.
            idle()
            assertEquals(fragment.getString(R.string.setting_cant_restore_serial), latestDialogMessage())
        } finally {
            AppServerStandIn.stop()
        }
    }

    @Test
    fun logoutFromSettingsAsksThenSignsOut() {
        UserPref.authType = "BARISTA"
        // authType alone set to BARISTA is enough for the logged-in label.
        val fragment = open()
        assertEquals(fragment.getString(R.string.setting_login_status), fragment.binding.textLoginStatus.text.toString())

        fragment.binding.layoutAccount.performClick()
        idle()
        assertEquals(fragment.getString(R.string.setting_confirm_logout), latestDialogMessage())
        // a button answers once: the pause as the dialog closes is no second answer (Cancel)
        val answers = mutableListOf<Boolean>()
        (fragment.parentFragmentManager.findFragmentByTag(ConfirmDialog.TAG) as ConfirmDialog).setCallBack { answers += it }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf(false), answers)

        // The confirm dialog is opened again, now with the fragment's own callback, and its
        // positive button signs out.
        fragment.binding.layoutAccount.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls up to 100 rounds of 100 ms for authType to leave BARISTA.
        repeat(100) { if (UserPref.authType == "BARISTA") { Thread.sleep(100); idle() } }
        idle()
        assertEquals(fragment.getString(R.string.setting_not_login_status), fragment.binding.textLoginStatus.text.toString())
    }
}
