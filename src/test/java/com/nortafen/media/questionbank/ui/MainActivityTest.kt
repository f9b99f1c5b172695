package com.nortafen.media.questionbank.ui

import android.content.Intent
import android.os.Looper
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.dialog.TermsOfServiceDialog
import com.nortafen.media.questionbank.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J2/J3: MainActivity's start and its database download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class MainActivityTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var storage: File

    @Before
    fun setUp() {
        storage = folder.newFolder("storage")
        System.setProperty("firebase.storage.dir", storage.path)
    }

    @After
    fun tearDown() {
        System.clearProperty("firebase.storage.dir")
        System.clearProperty("firebase.remoteconfig.values")
    }

    /** Remote Config on the server: the app (2.14.2) should use database [dbVersion]. */
    private fun publishDbVersion(dbVersion: Int) {
        val versions = """{"appversions": [{"appversion": "2.14.0", "dbversion": "$dbVersion"}]}"""
        val values = folder.newFile()
        values.writeText("""{"Questions_db_versions": ${org.json.JSONObject.quote(versions)}}""")
        System.setProperty("firebase.remoteconfig.values", values.path)
    }

    private fun publishDatabase(version: Int) {
        val zip = File(storage, "storage-bucket.example/questions_db/realm$version.zip")
        zip.parentFile!!.mkdirs()
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("default.realm"))
            it.write(app.assets.open("data/default.realm").readBytes())
        }
    }

    private fun start(intent: Intent = Intent(app, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { settle() }

    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        Thread.sleep(100)
    }

    private fun termsDialog(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentByTag(TermsOfServiceDialog.getTAG()) as? TermsOfServiceDialog

    private fun next(activity: MainActivity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun failingDownloadShowsRetryAndKeepsTheOldVersion() {
        publishDbVersion(4)
        val activity = start()
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing)
        assertEquals(0L, UserPref.questionsDbVersion)
        assertNull(termsDialog(activity))
        assertNull(next(activity))
    }

}
