/*
 * Runs the database and image-pack downloads end to end against a Storage rooted in a temporary
 * folder, which the firebase.storage.dir property points at. Each test publishes zipped objects
 * under storage-bucket.example and publishes Remote Config values that choose the version. It then
 * runs the download through await, with a callback that records progress and completion, and
 * checks the version stored in UserPref and what ended up in filesDir. setUp and tearDown set and
 * clear both properties, and setUp resets the stored database version to 0.
 */
package com.nortafen.media.questionbank.data

import android.app.Activity
import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.data.preference.UserPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** J3: the question database download, from the Storage object to the Realm the app opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class FirebaseStorageUseCaseTest {
    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var activity: Activity
    private lateinit var storage: File
    /**
     * The app's files folder, where the downloads install the database and the images.
     */
    private val filesDir: File get() = RuntimeEnvironment.getApplication().filesDir

    @Before
    fun setUp() {
        storage = folder.newFolder("storage")
        // The property is set before the activity is built, so the Storage used by the download
        // finds the temporary folder.
        System.setProperty("firebase.storage.dir", storage.path)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each test starts with no database version recorded.
        UserPref.questionsDbVersion = 0L
    }

    @After
    fun tearDown() {
        System.clearProperty("firebase.storage.dir")
        System.clearProperty("firebase.remoteconfig.values")
    }

    /** Remote Config says which database each app version uses; the app is 2.14.2 (the manifest's). */
    private fun publishDbVersions(json: String) {
        val values = folder.newFile()
        // The versions JSON is itself a string value, so it is quoted into the Remote Config file.
        values.writeText("""{"Questions_db_versions": ${org.json.JSONObject.quote(json)}}""")
        System.setProperty("firebase.remoteconfig.values", values.path)
        FirebaseRemoteConfig.getInstance().fetch(0)
        FirebaseRemoteConfig.getInstance().activate()
    }

    private fun publish(objectPath: String, entryName: String, content: ByteArray) {
        // Objects sit under the bucket's folder inside the storage folder, at the same path the
        // app asks Storage for.
        val zip = File(storage, "storage-bucket.example/$objectPath")
        zip.parentFile!!.mkdirs()
        ZipOutputStream(zip.outputStream()).use {
            // Each archive begins with a __MACOSX entry like those that macOS archivers add, and
            // the checks below show that it does not end up among the installed files.
            it.putNextEntry(ZipEntry("__MACOSX/._$entryName"))
            it.write(byteArrayOf(0, 5, 22, 7))
            it.putNextEntry(ZipEntry(entryName))
            it.write(content)
        }
    }

    /**
     * The database content is JSON text, the form in which RealmUseCase.setup reads default.realm
     * here, as aMissingObjectFailsAndKeepsTheInstalledDatabase also shows by writing one by hand.
     */
    private fun publishDatabase(version: Int, realmJson: String) =
        publish("questions_db/realm$version.zip", "default.realm", realmJson.toByteArray())

    /**
     * Passes UserPref.questionsDbVersion as the version currently installed.
     */
    private fun downloadDataFile(reported: MutableList<Int>) = await(reported) { callback ->
        FirebaseStorageUseCase.downloadDataFile(activity, filesDir.toString(), UserPref.questionsDbVersion, callback)
    }

    /**
     * Progress reports go into reported as they arrive. Completion ends the polling, which idles
     * the main looper every 10 ms for up to 30 s; after a timeout, result is still null and the !!
     * throws.
     */
    private fun await(reported: MutableList<Int>, download: (IDownloadCallback) -> Unit): Pair<Boolean, String> {
        var result: Pair<Boolean, String>? = null
        download(object : IDownloadCallback {
            override fun onProgress(progress: Int) {
                reported.add(progress)
            }

            override fun onComplete(isSuccess: Boolean, errorCode: String) {
                result = isSuccess to errorCode
            }
        })
        val deadline = System.currentTimeMillis() + 30_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    /**
     * The question codes that RealmUseCase returns from the installed database.
     */
    private fun searchAll() = RealmUseCase.getQuestions(3).map { it.questionCode }

    @Test
    fun downloadsUnzipsAndInstallsTheDatabaseForThisAppVersion() {
        publishDatabase(3, """{"Question": [{"id": 1, "questionCode": "113A001", "isSearch": true}]}""")
        // The app is 2.14.2, so 2.14.0's database 3 is chosen and questions_db/realm3.zip is
        // fetched; 3.0.0 is above the app.
        publishDbVersions("""{"appversions": [{"appversion": "2.0.0", "dbversion": "2"}, {"appversion": "2.14.0", "dbversion": "3"}, {"appversion": "3.0.0", "dbversion": "4"}]}""")
        val progress = mutableListOf<Int>()

        // Success reports an empty error code.
        assertEquals(true to "", downloadDataFile(progress))

        assertEquals(3L, UserPref.questionsDbVersion)
        // Every progress report is a percentage from 0 to 100.
        assertTrue(progress.isNotEmpty() && progress.all { it in 0..100 })
        RealmUseCase.setup(filesDir)
        assertEquals(listOf("113A001"), searchAll())
    }

    @Test
    fun aMissingObjectFailsAndKeepsTheInstalledDatabase() {
        // Database 3 is already installed by hand in realm/default.realm.
        File(filesDir, "realm").mkdirs()
        File(filesDir, "realm/default.realm").writeText("""{"Question": [{"id": 1, "questionCode": "113A001", "isSearch": true}]}""")
        UserPref.questionsDbVersion = 3L
        // Remote Config asks for database 4, but realm4.zip was never published.
        publishDbVersions("""{"appversions": [{"appversion": "2.14.0", "dbversion": "4"}]}""")

        val (isSuccess, errorCode) = downloadDataFile(mutableListOf())

        assertFalse(isSuccess)
        // The Storage error message is passed through as the error code.
        assertEquals("Object does not exist at location.", errorCode)
        // The failed download leaves both the recorded version and the installed file as they
        // were.
        assertEquals(3L, UserPref.questionsDbVersion)
        RealmUseCase.setup(filesDir)
        assertEquals(listOf("113A001"), searchAll())
    }

    @Test
    fun imagePacksFetchOnlyTheMissingOnesAndThenStoreTheVersion() {
        publish("questions_image/images4.zip", "112A001-0.png", byteArrayOf(4))
        publish("questions_image/images5.zip", "112A002-0.png", byteArrayOf(5))
        val values = folder.newFile()
        values.writeText("""{"Questions_image_version": "5"}""")
        System.setProperty("firebase.remoteconfig.values", values.path)
        FirebaseRemoteConfig.getInstance().fetch(0)
        FirebaseRemoteConfig.getInstance().activate()
        // The stored version is 3 and the published one is 5, so packs 4 and 5 are fetched and
        // nothing earlier.
        UserPref.questionsImageVersion = 3L

        assertEquals(true to "", await(mutableListOf()) { FirebaseStorageUseCase.downloadImageFile(activity, filesDir.toString(), it) })

        assertEquals(5L, UserPref.questionsImageVersion)
        // Each pack's png lands directly in images, and the __MACOSX entries are not among the
        // files.
        assertEquals(listOf("112A001-0.png", "112A002-0.png"), File(filesDir, "images").list()!!.sorted())

        // a pack that fails keeps the stored version, also when a later pack succeeds
        publish("questions_image/images7.zip", "112A003-0.png", byteArrayOf(7))
        // images6.zip was never published, so pack 6 fails even though pack 7 exists.
        values.writeText("""{"Questions_image_version": "7"}""")
        FirebaseRemoteConfig.getInstance().fetch(0)
        FirebaseRemoteConfig.getInstance().activate()
        assertEquals(false to "Object does not exist at location.",
            await(mutableListOf()) { FirebaseStorageUseCase.downloadImageFile(activity, filesDir.toString(), it) })
        // The version is still 5 after the failed pack 6, even with pack 7 published.
        assertEquals(5L, UserPref.questionsImageVersion)
    }
}
