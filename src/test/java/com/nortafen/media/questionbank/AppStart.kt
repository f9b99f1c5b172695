/*
 * Drives the app from its launcher intent through up to four activities under Robolectric and
 * reports on each one. start brings up AppServerStandIn and builds each activity from the intent
 * the previous one started. It then lets the looper run with settle, prints and captures the
 * windows with show, and taps agree on the terms dialog when one is present. The loop ends when an
 * activity starts nothing more or the fourth screen has been shown, and the server is then
 * stopped.
 */
package com.nortafen.media.questionbank

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import com.nortafen.media.questionbank.ui.dialog.TermsOfServiceDialog
import server.AppServerStandIn
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the launcher activity that the manifest names under Robolectric, the
 * host here, with the stand-ins pointed at this checkout (stand-in server on 127.0.0.1, Storage folder
 * `storage/`), and follows the screens it opens. For each screen it prints the visible texts and saves a
 * PNG under target/screens/. Not a test: surefire runs it only when named (`-Dtest=AppStart`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppServerStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen = 1
        // At most four screens are shown, so the loop ends even if the app keeps starting
        // activities.
        while (intent != null && screen <= 4) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            // setup() takes the activity through create, start, resume and visible, as a launch
            // would.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            show(screen++, activity)
            // The terms dialog is found by its tag and agreed to before nextStartedActivity is
            // read, so an activity started by agreeing is the one followed next.
            val terms = (activity as? FragmentActivity)?.supportFragmentManager
                ?.findFragmentByTag(TermsOfServiceDialog.getTAG()) as? TermsOfServiceDialog
            if (terms != null) {
                println("   (tap: agree)")
                terms.binding.button.performClick()
                settle()
            }
            // This is the intent the activity last started, or null, which ends the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        AppServerStandIn.stop()
    }

    /** Lets the app's timers, downloads and listeners run, as the seconds after a tap would. */
    private fun settle() {
        // Twenty rounds move the main looper's clock ahead by 10 seconds in all. The short real
        // sleeps give background threads about one second to post their results onto the looper.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
    }

    private fun show(screen: Int, activity: Activity) {
        val windows = mutableListOf<Pair<String, View>>(activity.javaClass.simpleName to activity.window.decorView)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView }
            ?.forEach { windows += "dialog" to it }
        // This catches a plain Dialog shown outside any DialogFragment; a window found both ways
        // is dropped once by distinctBy below.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { windows += "dialog" to it }
        val dir = File("target/screens").apply { mkdirs() }
        windows.distinctBy { it.second }.forEachIndexed { index, (name, root) ->
            println("== screen $screen: $name")
            texts(root).forEach { println("   $it") }
            // For example, screen 2's second window, a dialog, is saved as 02-1-dialog.png.
            val file = File(dir, "%02d-%d-%s.png".format(screen, index, name))
            // A window that has not been laid out has no size to draw, so only its texts are
            // printed.
            if (root.width > 0 && root.height > 0) {
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("   (screenshot: ${file.path})")
            }
        }
    }

    private fun texts(view: View): List<String> = when {
        // isShown also checks ancestors, so a hidden parent removes its whole subtree.
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are skipped and line breaks become spaces, so each text prints as one
        // indented line.
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString().replace('\n', ' '))
        else -> emptyList()
    }
}
