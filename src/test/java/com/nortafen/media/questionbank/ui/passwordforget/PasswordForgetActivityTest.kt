/*
 * Runs the password reset screen under Robolectric with one registered Firebase Auth account and
 * checks its success dialog, the field error and whether the screen closes. `send` builds the
 * activity, types the address and taps send. It then idles the main looper so the reset result is
 * delivered before the checks run, and closes the controller when the block returns. Setup
 * registers the account before each test, and teardown removes it so other test classes see none.
 */
package com.nortafen.media.questionbank.ui.passwordforget

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.authAccounts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * J24: the reset mail goes out through Firebase Auth for a registered address and the success
 * dialog leads back; an empty, malformed or unknown address marks the field instead.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordForgetActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun oneRegisteredAccount() {
        // The account is given as an "address=password" line. Passing null in teardown leaves no
        // accounts.
        authAccounts("user@example.com=secret\n")
    }

    @After
    fun noAccounts() {
        authAccounts(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun send(mail: String, block: (PasswordForgetActivity) -> Unit) =
        Robolectric.buildActivity(PasswordForgetActivity::class.java, PasswordForgetActivity.createIntent(context)).setup().use {
            val activity = it.get()
            activity.findViewById<EditText>(R.id.editTextMail).setText(mail)
            activity.findViewById<Button>(R.id.buttonSend).performClick()
            // The reset result is delivered on the main looper, so the dialog or the error only
            // exists after this idle.
            idle()
            block(activity)
        }

    @Test
    fun aRegisteredAddressGetsTheMailAndTheDialogLeadsBack() {
        send("user@example.com") { activity ->
            assertEquals(context.getString(R.string.resend_password), activity.supportActionBar!!.title)
            val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            assertEquals(context.getString(R.string.cert_message_28),
                dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            // The dialog's positive button closes the screen, which is the way back the success
            // case expects.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
            assertTrue(activity.isFinishing)
        }

        // a screen left before the answer comes shows nothing, and nothing fails
        Robolectric.buildActivity(PasswordForgetActivity::class.java, PasswordForgetActivity.createIntent(context)).setup().apply {
            get().findViewById<EditText>(R.id.editTextMail).setText("user@example.com")
            get().findViewById<Button>(R.id.buttonSend).performClick()
            // The screen is destroyed while the reset request is still pending. The idle
            // afterwards delivers the late result, and the test passes as long as nothing throws.
            pause().stop().destroy()
        }
        idle()
    }

    /**
     * Empty, malformed and unknown addresses all produce the same visible message on the field,
     * and none of them closes the screen.
     */
    private fun assertFieldError(activity: PasswordForgetActivity) {
        val error = activity.findViewById<TextView>(R.id.textMailError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals(context.getString(R.string.mail_address_is_not_registered), error.text.toString())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun anEmptyAddressIsAskedForAndMarked() = send("") { activity ->
        assertEquals(context.getString(R.string.empty_mail), ShadowToast.getTextOfLatestToast())
        assertFieldError(activity)
        // typing clears the mark
        activity.findViewById<EditText>(R.id.editTextMail).setText("u")
        assertEquals(View.GONE, activity.findViewById<View>(R.id.textMailError).visibility)
    }

    @Test
    fun aMalformedOrUnknownAddressIsMarked() {
        send("not-an-address") { assertFieldError(it) }
        // This address is well formed but not registered, so the refusal comes from Auth rather
        // than from a local check.
        send("nobody@example.com") { assertFieldError(it) }
    }
}
