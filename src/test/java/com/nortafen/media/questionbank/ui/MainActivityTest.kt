/*
 * Points Firebase Storage and Remote Config at local files through system properties.
 * publishDbVersion writes the Remote Config values, and publishDatabase puts a zipped copy of the
 * bundled database under the storage folder. start builds MainActivity and lets its background
 * work finish, and next reads what it launched. So each test publishes, starts, then checks
 * UserPref and the next screen. Preferences are cleared before each test and the properties after
 * it, so no test inherits another's server or install state.
 */
package com.nortafen.media.questionbank.ui

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.dialog.TermsOfServiceDialog
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.ui.setting.SettingActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.ui.web.WebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.threeten.bp.LocalDate
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J1–J5: the app's start, from the Application through MainActivity's download and terms to Home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var storage: File

    @Before
    fun setUp() {
        // the preference objects outlive each test's Application: start every test as a first install
        UserPref.clear()
        BaristaPref.clear()
        storage = folder.newFolder("storage")
        // A fresh empty folder per test: nothing can be downloaded until publishDatabase writes
        // into it.
        System.setProperty("firebase.storage.dir", storage.path)
    }

    @After
    fun tearDown() {
        System.clearProperty("firebase.storage.dir")
        // Cleared, so a test that publishes nothing sees Remote Config's defaults, such as the "0"
        // version that applicationStartsWhole expects.
        System.clearProperty("firebase.remoteconfig.values")
    }

    /** Remote Config on the server: the app (2.14.2) should use database [dbVersion]. */
    private fun publishDbVersion(dbVersion: Int) {
        val versions = """{"appversions": [{"appversion": "2.14.0", "dbversion": "$dbVersion"}]}"""
        val values = folder.newFile()
        // The versions list is itself a JSON string stored under one key, hence the quoting.
        values.writeText("""{"Questions_db_versions": ${org.json.JSONObject.quote(versions)}}""")
        System.setProperty("firebase.remoteconfig.values", values.path)
    }

    private fun publishDatabase(version: Int) {
        // The zip is named after the version and holds a single default.realm entry copied from
        // the bundled asset.
        val zip = File(storage, "storage-bucket.example/questions_db/realm$version.zip")
        zip.parentFile!!.mkdirs()
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("default.realm"))
            it.write(app.assets.open("data/default.realm").readBytes())
        }
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }

    /**
     * Idling alone does not wait for other threads. Twenty rounds of advancing the looper 500 ms
     * and sleeping 100 ms let background work such as the download post back to the main thread.
     */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    /**
     * as? gives null when no terms dialog was shown, which several tests assert.
     */
    private fun termsDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(TermsOfServiceDialog.getTAG()) as? TermsOfServiceDialog

    /**
     * nextStartedActivity removes the intent it returns, so a second call gives the next one, or
     * null.
     */
    private fun next(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun applicationStartsWhole() {
        val notificationManager = app.getSystemService(NotificationManager::class.java)
        assertNotNull(notificationManager.getNotificationChannel(app.getString(R.string.notification_channel_id)))
        assertEquals("0", RemoteConfigManager.getQuestionsDbVersions())
        // The Application registers at least one observer on the process lifecycle.
        assertTrue((ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).observerCount > 0)
        assertNotNull(LocalDate.now())
    }

    @Test
    fun firstStartDownloadsTheDatabaseAndLandsOnHomeAfterTheTerms() {
        publishDbVersion(3)
        publishDatabase(3)
        val activity = start()
        // The version is saved before the terms are agreed; only the click leads on to Home.
        assertEquals(3L, UserPref.questionsDbVersion)
        termsDialog(activity)!!.binding.button.performClick()
        settle()
        assertEquals(HomeActivity::class.java.name, next(activity)?.component?.className)
    }

    @Test
    fun failingDownloadShowsRetryAndKeepsTheOldVersion() {
        // Version 4 is published with no zip behind it, so the download fails. A retry dialog
        // shows, the version stays 0, and startup stops before the terms.
        publishDbVersion(4)
        val activity = start()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(0L, UserPref.questionsDbVersion)
        assertNull(termsDialog(activity))
        assertNull(next(activity))
    }

    @Test
    fun termsAgreedOnceAreNotShownAgain() {
        val first = start()
        termsDialog(first)!!.binding.button.performClick()
        settle()
        assertTrue(UserPref.isTermsOfServiceRead)
        assertTrue(File(app.filesDir, "terms_of_service.html").length() > 0)
        // A second start sees isTermsOfServiceRead and goes to Home with no dialog.
        val second = start()
        assertNull(termsDialog(second))
        assertEquals(HomeActivity::class.java.name, next(second)?.component?.className)
    }

    /** The screen HomeActivity opens for the start mode that MainActivity gives it. */
    private fun screenFor(intent: Intent): Intent? {
        // Null if MainActivity started nothing; otherwise Home is built from its intent, and
        // whatever Home opened is returned.
        val home = next(start(intent)) ?: return null
        return shadowOf(Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()).nextStartedActivity
    }

    private fun link(uri: String) = Intent(app, MainActivity::class.java).setData(Uri.parse(uri))

    @Test
    fun eachLinkLandsOnItsScreen() {
        UserPref.isTermsOfServiceRead = true
        // Theme_mode is on here; the similarity test below runs without it and gets a plain Home.
        System.setProperty("firebase.remoteconfig.values", folder.newFile().apply { writeText("""{"Theme_mode": "true"}""") }.path)
        assertEquals(SmallItemActivity::class.java.name, screenFor(link("https://deeplink.example/search?q=heart"))?.component?.className)
        assertEquals(WebActivity::class.java.name, screenFor(link("https://deeplink.example/inner_web?iu=https://example.com/a"))?.component?.className)
        // The u parameter hands the page to another app through ACTION_VIEW, while iu opens it in
        // WebActivity.
        assertEquals(Intent.ACTION_VIEW, screenFor(link("https://deeplink.example/inner_web?u=https://example.com/b"))?.action)
        assertEquals(SettingActivity::class.java.name, screenFor(link("https://deeplink.example/app_start"))?.component?.className)
        assertEquals(LargeItemActivity::class.java.name, screenFor(link("https://deeplink.example/list?m=ruidai&b=1"))?.component?.className)
        assertEquals(LargeItemActivity::class.java.name, screenFor(link("https://deeplink.example/ruidai?b=1"))?.component?.className)
        // A push carrying an inner web URL opens WebActivity, just as the iu link does.
        val push = Intent(app, MainActivity::class.java).putExtra(MainActivity.KEY_PUSH_INNER_WEB_URL, "https://example.com/c")
        assertEquals(WebActivity::class.java.name, screenFor(push)?.component?.className)

        // a home recreated (a rotation) with the same intent does not open its screen again
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app, HomeActivity.StartMode.SEARCH, "heart")).setup()
        assertEquals(SmallItemActivity::class.java.name, shadowOf(home.get()).nextStartedActivity?.component?.className)
        assertNull(shadowOf(home.recreate().get()).nextStartedActivity)

        // a link to a section also leaves the splash behind
        assertTrue(start(link("https://deeplink.example/list?m=ruidai&mid=9012")).isFinishing)
    }

    @Test
    fun leavingDuringTheSplashStillLandsOnHomeOnReturn() {
        UserPref.isTermsOfServiceRead = true
        // The splash is stopped before its work settles, yet Home is still launched after it
        // restarts and resumes.
        val splash = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().pause().stop()
        settle()
        splash.restart().start().resume()
        settle()
        assertEquals(HomeActivity::class.java.name, next(splash.get())?.component?.className)
    }

    @Test
    fun similarityLinkWithoutThemeModeOpensPlainHomeAndMarksTheUser() {
        UserPref.isTermsOfServiceRead = true
        val home = next(start(link("https://deeplink.example/select_ruidai?b=1")))
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        // No start mode extra, so Home opens plainly and the similarity link is recorded in
        // UserPref instead.
        assertNull(home?.extras?.get(HomeActivity.KEY_START_MODE))
        assertTrue(UserPref.fromDynamicLinkSimilarSelect)
    }

    @Test
    fun wrongOAuthStateIsRefused() {
        UserPref.isTermsOfServiceRead = true
        // The state in the callback differs from the stored one, so the callback is refused: Home
        // opens with no start mode and authType is not set.
        BaristaPref.baristaState = "expected"
        val home = next(start(link("qbkango://auth_callback?code=c&session_state=s&state=forged")))
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertNull(home?.extras?.get(HomeActivity.KEY_START_MODE))
        assertFalse(UserPref.authType == "BARISTA")
    }
}
