/*
 * Drives Barista sign-in, sign-out, start-up recovery and serial registration end to end under
 * Robolectric, starting real activities from links and following the intents they start. Every
 * test begins signed out with AppServerStandIn running. The helpers chain together: launch runs
 * MainActivity until it starts a screen or shows a dialog, and start takes the intent it started.
 * screenOf runs HomeActivity with that intent and reads the screen it opens, and returnFrom reads
 * the redirect a server page answers with. Preferences, Firestore and the server are shared by all
 * steps of a test, so order matters: sign in before opening settings, and publish remote config
 * before settings reads it.
 */
package com.nortafen.media.questionbank.ui.setting

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.firebase.firestore.SetOptions
import com.linecorp.linesdk.internal.AccessTokenCache
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.BaristaUseCase
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.SerialRegisterPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.signOutWithAFreshKey
import com.nortafen.media.questionbank.ui.MainActivity
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.qrcodeReader.QrcodeReaderActivity
import com.nortafen.media.questionbank.util.Constants
import com.nortafen.media.questionbank.util.LineHelper
import com.nortafen.media.questionbank.util.extension.dateToString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import server.AppServerStandIn
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.Date

/** J21 Barista login, J22 logout on the logout page's return and at start, J26 serial via the web page. */
@RunWith(RobolectricTestRunner::class)
class BaristaJobsTest {
    /**
     * A fresh directory per test for the remote-config values file; JUnit deletes it after each
     * test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A getter, so each use reads the application Robolectric created for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Puts every test in the same start state: terms marked read, signed out with a fresh key,
     * Barista and serial-registration preferences cleared, and the server started. idle() then
     * drains what those resets queued on the main looper.
     */
    @Before
    fun signedOut() {
        UserPref.isTermsOfServiceRead = true
        signOutWithAFreshKey()
        BaristaPref.clear()
        SerialRegisterPref.clear()
        AppServerStandIn.start()
        idle()
    }

    @After
    fun tearDown() {
        // The property cleared here is the one publishRemoteConfig sets, so a later test cannot
        // read this test's values file.
        AppServerStandIn.stop()
        System.clearProperty("firebase.remoteconfig.values")
    }

    /**
     * Runs every task already due on Robolectric's paused main looper; tasks scheduled for a later
     * clock time stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): SettingFragment {
        // Built through SettingActivity's own intent; the cast below throws if no fragment is
        // registered under SettingFragment.TAG.
        val activity = Robolectric.buildActivity(SettingActivity::class.java, SettingActivity.createIntent(app)).setup().get()
        idle()
        return activity.supportFragmentManager.findFragmentByTag(SettingFragment.TAG) as SettingFragment
    }

    /** The app started from a link (or the launcher), run until it starts a screen or shows a dialog. */
    private fun launch(link: Uri?): MainActivity {
        // Drops intents left by earlier launches, so the peek below sees only what this launch
        // starts.
        shadowOf(app).clearNextStartedActivities()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).setData(link)).setup().get()
        // Polls up to 100 rounds. While nothing has been started and no alert dialog owned by this
        // activity shows, it advances the looper clock 500 ms and sleeps 100 ms of real time so
        // background calls can post back. Once either appears, the remaining rounds do nothing, so
        // the wait is capped at about 10 s real time and 50 s of looper time.
        repeat(100) {
            if (shadowOf(activity).peekNextStartedActivity() == null && ShadowAlertDialog.getLatestAlertDialog()?.ownerActivity != activity) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                Thread.sleep(100)
            }
        }
        return activity
    }

    /**
     * Takes and removes the started intent; null if nothing started within the polling limit.
     */
    private fun start(link: Uri?): Intent? = shadowOf(launch(link)).nextStartedActivity

    /** The screen HomeActivity opens for the start mode MainActivity gives it. */
    private fun screenOf(home: Intent?): String? =
        shadowOf(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()).nextStartedActivity?.component?.className

    /** The browser: the page at [url] (on the stand-in server) sends the app back to this address. */
    private fun returnFrom(url: String): Uri =
        Uri.parse((URL(url).openConnection() as HttpURLConnection).run { instanceFollowRedirects = false; getHeaderField("Location") })

    /** J21 as the account row starts it: the member signs in on the login page and the app takes the return. */
    private fun signIn(): Intent? {
        // Stores the state before the page is fetched, as the account row does; the first test
        // shows the login page's state parameter equals this stored value.
        BaristaPref.baristaState = BaristaUseCase.baristaState
        // Fetches the authorize page without following redirects and launches MainActivity with
        // the Location it answers.
        return start(returnFrom(BaristaUseCase.baristaAuthorizeUri.toString()))
    }

    @Test
    fun loginFromSettingsStoresTheTokenFetchesTheUserAndLandsOnSettings() {
        // Clicking the account row while signed out must open the login page in a browser,
        // carrying the stored state.
        val settings = openSettings()
        settings.binding.layoutAccount.performClick()
        val loginPage = shadowOf(settings.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, loginPage.action)
        assertEquals(BaristaPref.baristaState, loginPage.data!!.getQueryParameter("state"))

        val home = start(returnFrom(loginPage.data.toString()))
        assertEquals(SettingActivity::class.java.name, screenOf(home))
        assertNotNull(BaristaPref.baristaToken?.access_token)
        val member = BaristaPref.baristaUser!!
        // The member's sub becomes the app's auth key, and member_id is written to the Firestore
        // user record.
        assertEquals(member.sub, UserPref.authKey)
        assertEquals(member.member_id, FirestoreUseCase.getUser()?.memberid)
        // A new settings screen is opened, because the first one was built before the sign-in.
        assertEquals(app.getString(R.string.setting_login_status), openSettings().binding.textLoginStatus.text.toString())
    }

    @Test
    fun returnFromTheLogoutPageLandsOnSettingsSignedOut() {
        signIn()
        val settings = openSettings()
        settings.binding.layoutAccount.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits up to 100 rounds of 100 ms for the sign-out to move authType off "BARISTA", before
        // the started logout page is read.
        repeat(100) { if (UserPref.authType == "BARISTA") { Thread.sleep(100); idle() } }
        val logoutPage = shadowOf(settings.requireActivity()).nextStartedActivity

        val back = returnFrom(logoutPage.data.toString())
        // The logout page returns with state=logout, which the start flow routes to settings.
        assertEquals("logout", back.getQueryParameter("state"))
        assertEquals(SettingActivity::class.java.name, screenOf(start(back)))
        assertEquals(app.getString(R.string.setting_not_login_status), openSettings().binding.textLoginStatus.text.toString())
    }

    @Test
    fun startWhoseUserFetchFailsLogsOutOfLineAndGoesHome() {
        // signed in once, but no token that the login server honours is kept
        UserPref.authType = "BARISTA"
        // A saved LINE token, so the final assertion shows that this start cleared it.
        AccessTokenCache(app, Constants.LINE_CHANNEL_ID).saveAccessToken("line-token")
        val home = start(null)
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        // A failed user fetch leads to HomeActivity with no start mode, unlike the sign-in cases.
        assertNull(home?.extras?.get(HomeActivity.KEY_START_MODE))
        assertFalse(LineHelper.verifyToken().toBlocking().single().isSuccess)
    }

    private fun publishRemoteConfig(json: String) {
        // Writes the JSON to a temp file and points the property at it before goFetch runs;
        // tearDown clears the property.
        val values = folder.newFile()
        values.writeText(json)
        System.setProperty("firebase.remoteconfig.values", values.path)
        RemoteConfigManager.goFetch { }
        idle()
    }

    @Test
    fun serialBoughtOnThePublisherPageShowsInSettingsOnReturn() {
        // Serial_code_mode turned on is what makes the serial rows appear.
        publishRemoteConfig("""{"Serial_code_mode": true, "Select_SimilarMode": true}""")
        signIn()
        val settings = openSettings()
        assertEquals(app.getString(R.string.setting_item_serial_not_regsterd), settings.binding.textSerialRegistrationExpirationDate.text.toString())
        settings.binding.layoutBrowseSerialRegistration.performClick()
        val page = shadowOf(settings.requireActivity()).nextStartedActivity
        // The publisher page is addressed by the user's auth key as uid.
        assertEquals("https://${Constants.SERIAL_REGISTER_URL_DOMAIN}/qb/top?uid=${UserPref.authKey}", page.data.toString())

        // the publisher's server registers the serial on the user's record, then its page sends the app back
        val limit = Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
        // The merge sets only serialAvailableLimitDate and leaves the rest of the user document as
        // it is.
        AppController.getInstance().firebaseFirestore.collection("users").document(UserPref.authKey)
            .set(mapOf("serialAvailableLimitDate" to limit), SetOptions.merge())
        idle()
        // A fresh start of the app is what reads the new date from the user record.
        assertEquals(SettingActivity::class.java.name, screenOf(start(Uri.parse("https://deeplink.example/app_start"))))
        // The date is kept as a string in SERIAL_AVAILABLE_LIMIT_DATE_FORMAT, not as a Date.
        assertEquals(limit.dateToString(SharedPreferenceUseCase.SERIAL_AVAILABLE_LIMIT_DATE_FORMAT), SharedPreferenceUseCase.getSerialAvailableLimitDate())
        assertEquals(app.getString(R.string.setting_item_serial_expiration_date, limit.dateToString(SettingFragment.SERIAL_EXPIRATION_DATE_FORMAT)),
            openSettings().binding.textSerialRegistrationExpirationDate.text.toString())
    }

    @Test
    fun codeTheLoginServerRefusesAsksToLogInAgainThenOpensSettings() {
        BaristaPref.baristaState = BaristaUseCase.baristaState
        // The state matches the stored one, so only the code is refused.
        val activity = launch(Uri.parse("qbkango://auth_callback?code=unknown&session_state=s&state=${BaristaPref.baristaState}"))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.barista_dialog_message), shadowOf(dialog).message.toString())
        // A refused code leaves no token stored.
        assertNull(BaristaPref.baristaToken)
        // The negative button leads to settings through HomeActivity.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(SettingActivity::class.java.name, screenOf(shadowOf(activity).nextStartedActivity))
    }

    @Test
    fun pendingQrSerialResumesInTheQrReaderAfterLogin() {
        // the QR reader sent the user to the login page with a serial code still to register
        SerialRegisterPref.registeringSerialCode = "SERIAL-1"
        val home = signIn()
        // A serial code left in SerialRegisterPref turns the post-login start into
        // SERIAL_REGISTRATION_BY_QR.
        assertEquals(HomeActivity.StartMode.SERIAL_REGISTRATION_BY_QR, home?.extras?.get(HomeActivity.KEY_START_MODE))
        val screens = shadowOf(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get())
        // the latest first: the QR reader on top of settings
        assertEquals(QrcodeReaderActivity::class.java.name, screens.nextStartedActivity?.component?.className)
        assertEquals(SettingActivity::class.java.name, screens.nextStartedActivity?.component?.className)
    }

    @Test
    fun serialRowsAreShownToSignedInUsersOnly() {
        publishRemoteConfig("""{"Serial_code_mode": true}""")
        // Each auth type is checked on a newly opened settings screen. The authType string is the
        // assertion message, so a failure names the case that broke.
        for ((authType, visibility) in listOf("NONE" to View.GONE, "FIRE_AUTH_ANONYMOUS" to View.GONE, "BARISTA" to View.VISIBLE)) {
            UserPref.authType = authType
            val binding = openSettings().binding
            assertEquals(authType, visibility, binding.layoutSerialRegistrationStatus.visibility)
            assertEquals(authType, visibility, binding.layoutRestoreSerial.visibility)
        }
    }
}
