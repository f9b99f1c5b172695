/*
 * Checks the rules behind the app's downloads: how Version orders versions, which database version
 * RealmVersionGen allows, and when FirebaseStorageUseCase says the database, the image packs or
 * the full image pack must be fetched. publish writes Remote Config values to a temporary file,
 * then fetches and activates them, so each check reads freshly published values; tearDown clears
 * the property afterwards. The app runs with AppController as its Application.
 */
package com.nortafen.media.questionbank.data

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.util.RealmVersionGen
import com.nortafen.media.questionbank.util.Version
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** When the app downloads a database or images: versions, Remote Config values and what is stored. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class DownloadVersionRulesTest {
    @get:Rule
    val folder = TemporaryFolder()

    @After
    fun tearDown() {
        System.clearProperty("firebase.remoteconfig.values")
    }

    /**
     * Every value is written as a JSON string, so a number such as 5 arrives as "5".
     */
    private fun publish(vararg values: Pair<String, String>) {
        val file = folder.newFile()
        file.writeText(values.joinToString(",", "{", "}") { (key, value) -> "\"$key\": ${org.json.JSONObject.quote(value)}" })
        System.setProperty("firebase.remoteconfig.values", file.path)
        // fetch(0) allows no cached result, and activate makes the fetched values the ones the
        // getters return.
        FirebaseRemoteConfig.getInstance().fetch(0)
        FirebaseRemoteConfig.getInstance().activate()
    }

    @Test
    fun versionsCompareByNumberPerPart() {
        assertTrue(Version("2.10.0") > Version("2.9.9"))
        assertEquals(0, Version("2.1").compareTo(Version("2.1.0")))
        assertTrue(Version("").isEmpty())
        assertFalse(Version("2.14.2").isEmpty())
    }

    @Test
    fun theDatabaseVersionIsTheOneOfTheNewestEntryNotAboveTheApp() {
        val versions = """{"appversions": [{"appversion": "2.0.0", "dbversion": "2"}, {"appversion": "2.14.0", "dbversion": "3"}, {"appversion": "2.14.10", "dbversion": "4"}]}"""
        // 2.14.10 is above 2.14.2, so the newest entry not above the app is 2.14.0, with database
        // 3.
        assertEquals(3L, RealmVersionGen("2.14.2", versions).limitDbVersion)
        // 3.0 is above every entry, so the last entry, 2.14.10, gives 4.
        assertEquals(4L, RealmVersionGen("3.0", versions).limitDbVersion)
        // The app is below the first entry, so no database version applies and the result is 0.
        assertEquals(0L, RealmVersionGen("1.9.9", versions).limitDbVersion)
        assertEquals(0L, RealmVersionGen("2.14.2", "0").limitDbVersion)
        assertEquals(0L, RealmVersionGen("2.14.2", "{broken").limitDbVersion)
        // An empty app version picks no entry.
        assertEquals(0L, RealmVersionGen("", versions).limitDbVersion)

        val limit3 = RealmVersionGen("2.14.2", versions)
        // With a limit of 3, a stored 3 needs nothing, while a stored 0 or 4 differs and is
        // downloaded; with a limit of 0, the stored 3 triggers no download.
        assertFalse(FirebaseStorageUseCase.needDownloadDataFile(limit3, 3L))
        assertTrue(FirebaseStorageUseCase.needDownloadDataFile(limit3, 0L))
        assertTrue(FirebaseStorageUseCase.needDownloadDataFile(limit3, 4L))
        assertFalse(FirebaseStorageUseCase.needDownloadDataFile(RealmVersionGen("2.14.2", "0"), 3L))
    }

    @Test
    fun imagePacksDownloadWhileTheStoredVersionIsBehind() {
        publish("Questions_image_version" to "5")
        UserPref.questionsImageVersion = 3L
        // The published 5 is above the stored 3; once the two match, or both are 0, nothing is
        // downloaded.
        assertTrue(FirebaseStorageUseCase.needDownloadImageFile())
        UserPref.questionsImageVersion = 5L
        assertFalse(FirebaseStorageUseCase.needDownloadImageFile())
        publish("Questions_image_version" to "0")
        UserPref.questionsImageVersion = 0L
        assertFalse(FirebaseStorageUseCase.needDownloadImageFile())
    }

    @Test
    fun theFullImagePackDownloadsWhenNewerAndMeantForThisApp() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With no full pack stored yet, a download is due.
        UserPref.questionsAllImageVersion = ""
        assertTrue(FirebaseStorageUseCase.needDownloadAllImageFile(activity))
        // the app is 2.14.2
        UserPref.questionsAllImageVersion = "2.14.0"
        publish("Questions_all_image_version" to "2.14.2")
        // The published 2.14.2 is newer than the stored 2.14.0, so it is downloaded.
        assertTrue(FirebaseStorageUseCase.needDownloadAllImageFile(activity))
        publish("Questions_all_image_version" to "2.14.0")
        // The published pack equals the stored one, so nothing is downloaded.
        assertFalse(FirebaseStorageUseCase.needDownloadAllImageFile(activity))
        publish("Questions_all_image_version" to "2.13.0")
        UserPref.questionsAllImageVersion = "2.12.0"
        // 2.13.0 is newer than the stored 2.12.0 but is still not downloaded; it differs from the
        // app's 2.14.2.
        assertFalse(FirebaseStorageUseCase.needDownloadAllImageFile(activity))
    }
}
