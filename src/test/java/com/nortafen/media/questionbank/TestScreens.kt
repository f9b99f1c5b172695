/*
 * Helpers shared by the screen tests: resetting the sign-in state, giving the Auth in use a set of
 * e-mail accounts, choosing a chapter in the study schedule's dialog, and collecting the texts a
 * screen shows. They work directly on static instances, preferences and the main looper, so what
 * one call sets stays in place for later calls in the same JVM.
 */
package com.nortafen.media.questionbank

import android.view.View
import android.view.ViewGroup
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.field.ChapterListDialogFragment
import com.nortafen.media.questionbank.ui.field.FieldListFragment
import org.jsoup.Jsoup
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Signs the user out and gives a fresh auth key, with the Firestore listeners on it, so no test sees another's documents. */
fun signOutWithAFreshKey() {
    // The listeners come off before the sign-out and go back on only after the stored auth is
    // cleared, so none stays attached while the signed-in user changes.
    FirestoreUseCase.finalizeSnapshotListener()
    FirebaseAuth.getInstance().signOut()
    UserPref.clearAuth()
    FirestoreUseCase.initSnapshotListener()
}

/**
 * Gives the Auth stand-in the e-mail accounts [accounts] (a properties text), or none with null, through a new
 * instance, since the accounts file is read when the instance is made.
 */
fun authAccounts(accounts: String?) {
    if (accounts == null) System.clearProperty("firebase.auth.accounts")
    else System.setProperty("firebase.auth.accounts", File.createTempFile("accounts", ".properties").apply {
        writeText(accounts)
        deleteOnExit()
    }.path)
    // Clearing FirebaseAuth's static instance field makes the next getInstance build a new
    // instance, which reads the accounts file just set.
    FirebaseAuth::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
}

/** On the study menu [fragment], the study schedule's chapter picker [container] tapped and its row [chapter] chosen. */
fun pickChapter(fragment: FieldListFragment, container: Int, chapter: Int) {
    fragment.requireActivity().findViewById<View>(container).performClick()
    // Idling lets the click show and lay out the dialog before its list is searched.
    shadowOf(Looper.getMainLooper()).idle()
    val dialog = fragment.childFragmentManager.findFragmentByTag(ChapterListDialogFragment.TAG) as ChapterListDialogFragment
    // The row must already be laid out: findViewHolderForAdapterPosition gives null for a row off
    // screen, and the !! then throws.
    dialog.binding.list.findViewHolderForAdapterPosition(chapter)!!.itemView.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The texts a user sees under [view]: each shown TextView, and the text of the page each shown WebView was given. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    // WebView is tested before ViewGroup because a WebView is a ViewGroup. Its text is that of the
    // page last loaded with a base URL, or else the last plain load, or an empty page when neither
    // exists.
    view is WebView -> listOf(Jsoup.parse(shadowOf(view).lastLoadDataWithBaseURL?.data ?: shadowOf(view).lastLoadData?.data ?: "").text())
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    // Unlike the texts function in AppStart, this keeps blank texts and line breaks as they are.
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}
