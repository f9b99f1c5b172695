/*
 * Exercises serial registration on the QR reader under Robolectric, with Barista login and the
 * registration server answered by AppServerStandIn. Setup starts that server and loads the serial
 * prefix from a Remote Config values file before any activity is built. Teardown stops the server
 * and clears both system properties so later tests start clean. Camera frames come from a PNG file
 * named by the `mlkit.camera.frameFile` property. Scanning and network calls finish off the main
 * thread, so the tests poll with `until` and then check the refusal dialog, the spinner, the
 * intents started and the serial kept in SerialRegisterPref while the login is renewed.
 */
package com.nortafen.media.questionbank.ui.qrcodeReader

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.BaristaUseCase
import com.nortafen.media.questionbank.data.api.model.BaristaTokenResponse
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.SerialRegisterPref
import com.nortafen.media.questionbank.ui.MainActivity
import com.nortafen.media.questionbank.ui.home.HomeActivity
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.shadows.ShadowAlertDialog
import server.AppServerStandIn
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

/**
 * J25 serial registration on the QR reader: the camera permission, a QR from the camera, a dynamic link,
 * the manual input; the serial's format and Remote Config prefix; the registration server (which always
 * refuses) and the serial kept while the login is renewed.
 */
@RunWith(RobolectricTestRunner::class)
class SerialJobsTest {
    /**
     * The folder holds the config file and the QR frames, and it is deleted after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the server's refusal text. Any serial that passes the local format and prefix checks
     * ends up showing it.
     */
    private val refusal = "This serial code cannot be registered."

    @Before
    fun serialPrefixPublished() {
        // The server is started before the config fetch and before any login or registration call
        // can reach it.
        AppServerStandIn.start()
        val values = folder.newFile("remote-config.json")
        values.writeText("""{"Serial_prefix": "QB"}""")
        // The fetch reads its values from the file this property names, so the prefix "QB" is in
        // place before the fetch runs.
        System.setProperty("firebase.remoteconfig.values", values.path)
        RemoteConfigManager.goFetch {}
        // Idling lets the fetch complete on the main looper before a test opens the reader.
        idle()
    }

    @After
    fun tearDown() {
        AppServerStandIn.stop()
        System.clearProperty("firebase.remoteconfig.values")
        // Clearing the frame property means the camera in the next test sees nothing unless that
        // test sets a frame.
        System.clearProperty("mlkit.camera.frameFile")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 100 times, sleeping 100 ms and idling each time the condition is still false,
     * which allows about ten seconds in all. The last assert fails with "timed out" if the
     * condition never held.
     */
    private fun until(done: () -> Boolean) {
        repeat(100) { if (!done()) { Thread.sleep(100); idle() } }
        assertTrue("timed out", done())
    }

    /** Logs in to Barista through the stand-in as the settings login does (J21). */
    private fun loggedIn() {
        // The stored state must match the state in the authorize URI, so it is saved before that
        // URI is requested.
        BaristaPref.baristaState = BaristaUseCase.baristaState
        // With redirects turned off, the response keeps the Location header that carries the code,
        // instead of following it.
        val response = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(BaristaUseCase.baristaAuthorizeUri.toString()).build()).execute()
        response.close()
        val callback = Uri.parse(response.header("Location"))
        var done: Boolean? = null
        // The callback stores whether the token request succeeded. The wait ends on either
        // outcome, because done is only null until the callback runs.
        BaristaUseCase.requestToken(callback.getQueryParameter("code")!!, callback) { done = it }
        until { done != null }
    }

    /** Puts a QR code of [text] in front of the camera. */
    private fun cameraSees(text: String) {
        // The QR code is encoded into a 240×240 matrix. Set modules are drawn black (0) and the
        // rest white.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val file = folder.newFile()
        ImageIO.write(image, "png", file)
        // The camera reads frames from the file this property names. Clearing the property
        // elsewhere stops further scans.
        System.setProperty("mlkit.camera.frameFile", file.path)
    }

    private fun openReader(): QrcodeReaderActivity {
        // The permission is granted before the activity is built, so setup starts the camera
        // without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(QrcodeReaderActivity::class.java, QrcodeReaderActivity.createIntent(app)).setup().get()
        idle()
        return activity
    }

    /**
     * single() throws unless exactly one reader fragment is attached, so calling this also checks
     * that the fragment exists.
     */
    private fun fragment(activity: QrcodeReaderActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<QrcodeReaderFragment>().single()

    /**
     * Returns a message only when the latest dialog is showing and its message is not empty.
     * Otherwise it returns null, so `until { latestMessage() != null }` waits for a real message.
     */
    private fun latestMessage(): String? =
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).message?.toString() }?.takeIf { it.isNotEmpty() }

    /** Help → manual input → the code typed → Run. */
    private fun typeSerial(activity: QrcodeReaderActivity, code: String) {
        fragment(activity).binding.helpBtn.performClick()
        idle()
        // Item 0 of the help list opens the manual serial input dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        idle()
        val input = ShadowAlertDialog.getLatestAlertDialog()
        input.findViewById<EditText>(R.id.edit_text_serial).setText(code)
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aScannedSerialGoesToTheRegistrationServerAndItsRefusalIsShown() {
        // Logging in first means the scanned serial goes straight to the registration server
        // instead of to the login page.
        loggedIn()
        cameraSees("QB12345")
        val home = Robolectric.buildActivity(HomeActivity::class.java, HomeActivity.createIntent(app)).setup().get()
        idle()
        shadowOf(home).clickMenuItem(R.id.miQrCode)
        val activity = Robolectric.buildActivity(QrcodeReaderActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The permission is not granted yet, so the reader must have asked for the camera and
        // nothing else.
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The grant is delivered by calling the result callback directly, as the system would
        // after the user allows it.
        activity.onRequestPermissionsResult(QrcodeReaderActivity.CAMERA_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))

        until { latestMessage() != null }
        println("J25 scanned: ${ShadowAlertDialog.getLatestAlertDialog().let { "${shadowOf(it).title} / ${shadowOf(it).message}" }}")
        assertEquals(refusal, latestMessage())
        // While the refusal dialog is showing, the spinner stays visible.
        assertEquals(View.VISIBLE, fragment(activity).binding.spinner.visibility)

        // The frame is removed before the dialog is dismissed, so the camera cannot scan the same
        // serial again once the dialog closes.
        System.clearProperty("mlkit.camera.frameFile")
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Dismissing the refusal hides the spinner and leaves the reader open.
        assertEquals(View.GONE, fragment(activity).binding.spinner.visibility)
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun aScannedDynamicLinkRestartsTheApp() {
        val link = "https://deeplink.example/list?m=ruidai&b=1"
        cameraSees(link)
        val activity = openReader()
        var started: Intent? = null
        // nextStartedActivity consumes the intent it returns, so the first one found is kept in
        // started rather than being read again.
        until { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(MainActivity::class.java.name, started!!.component!!.className)
        // The scanned link is passed on unchanged as the intent's data, and the reader closes
        // itself.
        assertEquals(Uri.parse(link), started!!.data)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun onlyAWellFormedSerialWithThePrefixIsSentAlsoWhenTyped() {
        loggedIn()
        val activity = openReader()
        val badFormat = app.getString(R.string.invalid_need_qr_code_error)
        // All of these fail locally. "QB12" is too short, "QB-12345" contains a non-digit,
        // "XX12345" lacks the prefix, and "QB" followed by 19 ones is 21 characters, one more than
        // the 20 that are accepted below.
        for (code in listOf("QB12", "QB-12345", "XX12345", "QB" + "1".repeat(19))) {
            typeSerial(activity, code)
            // The code is used as the assertion message, so a failure names the serial that was
            // let through.
            assertEquals(code, badFormat, latestMessage())
            // The error dialog is dismissed so the next typed serial starts from the reader
            // itself.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            idle()
        }
        // "QB" followed by 18 ones is 20 characters, which passes the local checks and reaches the
        // server.
        typeSerial(activity, "QB" + "1".repeat(18))
        until { latestMessage() != null }
        assertEquals(refusal, latestMessage())
    }

    @Test
    fun aSerialIsKeptUntilTheLoginThenSent() {
        // no Barista login yet, or one that can no longer be renewed: the login page opens
        for (token in listOf(null, BaristaTokenResponse(access_token = "expired", token_type = "bearer", refresh_token = "stale", expires_in = 3600))) {
            BaristaPref.baristaToken = token
            // The stored serial is cleared on each pass, so the assertion below shows that this
            // scan stored it.
            SerialRegisterPref.registeringSerialCode = null
            cameraSees("QB12345")
            val activity = openReader()
            var started: Intent? = null
            until { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
            assertEquals(Intent.ACTION_VIEW, started!!.action)
            // Only the path is compared, because the query of the authorize URI carries the state.
            assertEquals(BaristaUseCase.baristaAuthorizeUri.path, started!!.data!!.path)
            assertEquals("QB12345", SerialRegisterPref.registeringSerialCode)
        }

        // back from the login: the kept serial is sent without scanning again
        loggedIn()
        // With no frame, the only serial that can be sent is the one that was kept.
        System.clearProperty("mlkit.camera.frameFile")
        openReader()
        // The kept serial has already been taken by the time the reader opens, so it cannot be
        // sent twice.
        assertNull(SerialRegisterPref.registeringSerialCode)
        until { latestMessage() != null }
        assertEquals(refusal, latestMessage())
    }

    @Test
    fun backFromTheLoginPageTheSameReaderTriesTheKeptSerial() {
        BaristaPref.baristaToken = null
        cameraSees("QB12345")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val reader = Robolectric.buildActivity(QrcodeReaderActivity::class.java, QrcodeReaderActivity.createIntent(app)).setup()
        // peek leaves the intent in place, so polling for the login page does not consume it.
        until { shadowOf(reader.get()).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        System.clearProperty("mlkit.camera.frameFile")
        // The same reader instance comes back from the login page. With the frame cleared, the
        // dialog it waits for comes from the kept serial, and that serial is then removed.
        reader.pause().stop().restart().start().resume()
        until { latestMessage() != null }
        assertNull(SerialRegisterPref.registeringSerialCode)
    }

    @Test
    fun theCameraAllowedAfterARotationOpensTheReader() {
        // The activity is recreated before the permission result arrives, so the grant is
        // delivered to the new instance.
        val reader = Robolectric.buildActivity(QrcodeReaderActivity::class.java, QrcodeReaderActivity.createIntent(app)).setup().recreate()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        reader.get().onRequestPermissionsResult(QrcodeReaderActivity.CAMERA_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        // The call fails unless the new instance has attached the reader fragment.
        fragment(reader.get())
    }

    @Test
    fun withoutTheCameraTheReaderSaysSoAndCloses() {
        val activity = Robolectric.buildActivity(QrcodeReaderActivity::class.java, QrcodeReaderActivity.createIntent(app)).setup().get()
        // When the camera is denied, the reader shows a message, and confirming that message
        // closes the reader.
        activity.onRequestPermissionsResult(QrcodeReaderActivity.CAMERA_PERMISSION_REQUEST_CODE,
            arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals(app.getString(R.string.qrcode_error_no_permission), latestMessage())
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
    }
}
