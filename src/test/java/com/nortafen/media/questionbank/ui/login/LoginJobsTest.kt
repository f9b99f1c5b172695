/*
 * Covers logging in on LoginActivity with mail and password and through the LINE and Apple
 * buttons, and the guide dialog that Home shows to a user signed in with a named account. Each
 * test starts from an anonymous Firebase user, with one account registered through authAccounts
 * and the guide preferences reset. signedInAgain rebinds the app's Firestore user record to
 * whoever is signed in now, and it must follow every sign-in a test does itself. Results that come
 * from background threads are awaited with until, which polls for up to ten seconds.
 */
package com.nortafen.media.questionbank.ui.login

import android.app.Activity
import android.os.Looper
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.linesdk.auth.internal.LineAuthenticationActivity
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.authAccounts
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.firestore.User
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.dialog.BaristaGuideDialog
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.setting.SettingActivity
import com.nortafen.media.questionbank.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AppServerStandIn

/**
 * J23 legacy login (e-mail/password, LINE, Apple) on LoginActivity, and J32 the guide that Home shows a
 * user of the old account system once.
 */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun anonymousUserWithOneAccountOnTheOldSystem() {
        // Registers a single mail=password account for the tests, and noAccounts clears it with
        // null afterwards.
        authAccounts("user@example.com=secret\n")
        FirebaseAuth.getInstance().signInAnonymously()
        // the app's preferences outlive a test in this process
        UserPref.isBaristaUsed = false
        UserPref.baristaGuidDialogDisplayedTime = 0L
        signedInAgain()
    }

    @After
    fun noAccounts() {
        authAccounts(null)
    }

    /** The app's user record follows the current Firebase user, as after a start. */
    private fun signedInAgain() {
        // The listener stops before the stored auth is cleared and restarts after, then updateUser
        // writes the record for the current Firebase user.
        FirestoreUseCase.finalizeSnapshotListener()
        UserPref.clearAuth()
        FirestoreUseCase.initSnapshotListener()
        FirestoreUseCase.updateUser()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Checks before each sleep, so a condition that is already met costs no wait. 100 tries of 100
     * ms give the ten-second limit.
     */
    private fun until(done: () -> Boolean) {
        repeat(100) { if (!done()) { Thread.sleep(100); idle() } }
        assertTrue("timed out", done())
    }

    private fun openLogin(): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(context)).setup().get()
        idle()
        return activity
    }

    private fun fragment(activity: LoginActivity) =
        activity.supportFragmentManager.findFragmentByTag(LoginFragment.TAG) as LoginFragment

    /**
     * Drains the looper once after listening, and returns null if no snapshot arrived by then or
     * the document does not exist.
     */
    private fun userRecord(uid: String): User? {
        var user: User? = null
        AppController.getInstance().firebaseFirestore.collection("users").document(uid)
            .addSnapshotListener { snapshot, _ -> user = snapshot?.toObject(User::class.java) }
        idle()
        return user
    }

    @Test
    fun mailLoginSwitchesToTheAccountAndMarksTheOldUserDeleted() {
        // The anonymous uid is kept so that its record can be checked after the switch.
        val oldUid = UserPref.authKey
        val activity = openLogin()
        val binding = fragment(activity).binding
        println("J23 login: ${visibleTexts(activity.window.decorView)}")
        assertEquals(context.getString(R.string.title_login), activity.supportActionBar!!.title)

        binding.editTextMail.setText("user@example.com")
        binding.editTextPassword.setText("secret")
        binding.buttonLogin.performClick()
        idle()

        assertEquals(context.getString(R.string.login_completed), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        // The old anonymous record gets deleteFlag true, while authKey moves to a new uid whose
        // record has deleteFlag false.
        assertTrue(userRecord(oldUid)!!.deleteFlag)
        assertNotEquals(oldUid, UserPref.authKey)
        assertEquals("FIRE_AUTH_NAMED", UserPref.authType)
        assertEquals(false, userRecord(UserPref.authKey)!!.deleteFlag)
    }

    @Test
    fun eachWrongInputMarksItsField() {
        val activity = openLogin()
        val binding = fragment(activity).binding
        // Each call sets both fields, clicks and expects the login_failed toast. It returns the
        // mail and password error texts that are shown, with null for a hidden one.
        fun login(mail: String, password: String): Pair<String?, String?> {
            binding.editTextMail.setText(mail)
            binding.editTextPassword.setText(password)
            binding.buttonLogin.performClick()
            idle()
            assertEquals(context.getString(R.string.login_failed), ShadowToast.getTextOfLatestToast())
            return Pair(binding.textMailError.takeIf { it.isShown }?.text?.toString(),
                binding.textPasswordError.takeIf { it.isShown }?.text?.toString())
        }
        val badMail = context.getString(R.string.LoginActivity_error_incorrect_mail_id)
        // An empty mail and an unknown or malformed address all mark the mail field. An empty or
        // wrong password marks only the password field, with different texts.
        assertEquals(Pair(badMail, null), login("", "secret"))
        assertEquals(Pair(null, context.getString(R.string.LoginActivity_error_empty_password)), login("user@example.com", ""))
        assertEquals(Pair(null, context.getString(R.string.LoginActivity_error_incorrect_password)), login("user@example.com", "wrong"))
        assertEquals(Pair(badMail, null), login("nobody@example.com", "secret"))
        assertEquals(Pair(badMail, null), login("not-an-address", "secret"))
        println("J23 errors: ${visibleTexts(activity.window.decorView)}")
        assertTrue(!activity.isFinishing)

        // a screen left before the refusal comes shows nothing, and nothing fails
        Robolectric.buildActivity(LoginActivity::class.java, LoginActivity.createIntent(context)).setup().apply {
            // This screen is destroyed right after the click, before the refusal arrives. The idle
            // below delivers the refusal to the destroyed screen, and the test passes as long as
            // nothing throws.
            fragment(get()).binding.run { editTextMail.setText("user@example.com"); editTextPassword.setText("wrong"); buttonLogin.performClick() }
            pause().stop().destroy()
        }
        idle()
    }

    @Test
    fun lineAndAppleSignInThroughTheirStandIns() {
        // AppServerStandIn is started before the login screen opens and stopped in finally, even
        // when an assertion fails.
        AppServerStandIn.start()
        try {
            val activity = openLogin()
            fragment(activity).binding.buttonLine.performClick()
            var lineScreen: android.content.Intent? = null
            // The intent can appear only after background work, so it is polled. The elvis keeps
            // the first intent found, because reading the queue removes it.
            until { lineScreen = lineScreen ?: shadowOf(activity).nextStartedActivityForResult?.intent; lineScreen != null }
            // the LINE login screen signs in at once and returns its access token
            val line = Robolectric.buildActivity(LineAuthenticationActivity::class.java, lineScreen).create().get()
            // The LINE activity is only created, and its result code and intent are passed back to
            // the login screen by hand.
            shadowOf(activity).receiveResult(lineScreen, shadowOf(line).resultCode, shadowOf(line).resultIntent)
            until { activity.isFinishing }
            assertEquals(context.getString(R.string.login_completed), ShadowToast.getTextOfLatestToast())
            val lineUid = FirebaseAuth.getInstance().currentUser!!.uid
            assertEquals("FIRE_AUTH_NAMED", UserPref.authType)

            val apple = openLogin()
            fragment(apple).binding.buttonApple.performClick()
            idle()
            assertTrue(apple.isFinishing)
            // The Apple sign-in ends with a Firebase uid other than the LINE one, and again with a
            // named auth type.
            assertNotEquals(lineUid, FirebaseAuth.getInstance().currentUser!!.uid)
            assertEquals("FIRE_AUTH_NAMED", UserPref.authType)
        } finally {
            AppServerStandIn.stop()
        }
    }

    /** Opens Home, hands it and the guide it shows (if any) to [block], then closes it. */
    private fun <T> onHome(block: (HomeActivity, BaristaGuideDialog?) -> T): T =
        Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(context)).setup().use {
            // Drained before the lookup so that the guide, which is added by a posted transaction,
            // can be found by its tag. use closes the controller once block returns.
            idle()
            val home = it.get()
            block(home, home.supportFragmentManager.findFragmentByTag(BaristaGuideDialog.TAG) as BaristaGuideDialog?)
        }

    @Test
    fun homeGuidesAnOldSystemUserOnceToTheLoginInSettings() {
        // Signing in with the registered account and rebinding makes the user a named one, which
        // is the case the guide is for.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("user@example.com", "secret")
        signedInAgain()
        onHome { home, guide ->
            println("J32 guide: ${visibleTexts(guide!!.binding.root)}")
            guide.binding.settingButton.performClick()
            idle()
            assertEquals(SettingActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
            assertNull(home.supportFragmentManager.findFragmentByTag(BaristaGuideDialog.TAG))
        }
        // A second Home shows no guide, so the first showing was recorded.
        assertNull("shown once", onHome { _, guide -> guide })
    }

    @Test
    fun theGuideIsForOldSystemUsersWhoNeverUsedTheNewOne() {
        // An anonymous user gets no guide.
        assertEquals("FIRE_AUTH_ANONYMOUS", UserPref.authType)
        assertNull(onHome { _, guide -> guide })

        // With isBaristaUsed set, a named user gets no guide either.
        UserPref.isBaristaUsed = true
        FirebaseAuth.getInstance().signInWithEmailAndPassword("user@example.com", "secret")
        signedInAgain()
        assertNull(onHome { _, guide -> guide })

        // With the flag cleared again, the guide appears, and closeBtn removes it without starting
        // anything.
        UserPref.isBaristaUsed = false
        onHome { home, guide ->
            guide!!.binding.closeBtn.performClick()
            idle()
            assertNull(home.supportFragmentManager.findFragmentByTag(BaristaGuideDialog.TAG))
        }
    }
}
