/*
 * Handles the answer from BaristaUseCase.getUser for a Barista launch. For a registered user it
 * ends the current sign-in in a way that depends on UserPref.authType, restarts the Firestore
 * snapshot listeners, saves the Barista code and session state, opens HomeActivity in
 * BARISTA_LOGIN mode and finishes MainActivity. A named user goes through activity.logout first,
 * and BaristaFidCallback then finishes that same sequence with the saved uid. An unregistered user
 * gets a modal dialog instead.
 */
package com.nortafen.media.questionbank.ui

import com.google.firebase.auth.FirebaseAuth
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class BaristaAuthCallback(
    private val code: String, private val sessionState: String, private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isRegisteredUser: Boolean) {
        if (isRegisteredUser) {
            var fid: String? = null
            val authType = UserPref.authType
            if (authType == "FIRE_AUTH_ANONYMOUS") {
                // Anonymous: the listener is finalized and signOut() is called here directly, with no
                // logout flow and no user update; the listeners start again on the Barista user's key.
                FirestoreUseCase.finalizeSnapshotListener()
                FirebaseAuth.getInstance().signOut()
                UserPref.clearAuth()
                FirestoreUseCase.initSnapshotListener()
                BaristaPref.baristaCode = code
                BaristaPref.baristaSessionState = sessionState
                activity.startActivity(
                    HomeActivity.createIntent(
                        activity, HomeActivity.StartMode.BARISTA_LOGIN
                    )
                )
                activity.finish()
            } else if (authType == "FIRE_AUTH_NAMED") {
                // The named user's id is kept so it can be passed on after logout
                val authCurrentUser = FirebaseAuth.getInstance().currentUser
                if (authCurrentUser != null) {
                    // With no current user, fid stays null and logout still runs.
                    fid = authCurrentUser.uid
                }
                activity.logout(BaristaFidCallback(fid, code, sessionState, activity))
            } else {
                // Any other authType, including an unset one, skips both signOut and logout: auth
                // is cleared and the listeners are restarted directly.
                FirestoreUseCase.finalizeSnapshotListener()
                UserPref.clearAuth()
                FirestoreUseCase.initSnapshotListener()
                FirestoreUseCase.updateUser(fid)
                // On every registered path the code and session state are saved before
                // HomeActivity starts.
                BaristaPref.baristaCode = code
                BaristaPref.baristaSessionState = sessionState
                activity.startActivity(
                    HomeActivity.createIntent(
                        activity, HomeActivity.StartMode.BARISTA_LOGIN
                    )
                )
                activity.finish()
            }
        } else {
            // The dialog button opens HomeActivity in BARISTA_LOGIN mode too, through
            // BaristaLoginStartCallback.
            activity.showModalDialog(
                activity, R.string.barista_dialog_title,
                R.string.barista_dialog_message, R.string.barista_dialog_go_login,
                BaristaLoginStartCallback(activity)
            )
        }
    }
}
