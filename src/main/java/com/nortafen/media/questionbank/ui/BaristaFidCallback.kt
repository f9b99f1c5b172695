/*
 * Finishes a Barista login once activity.logout reports back, whatever the success flag says. It
 * restarts the Firestore listener around clearAuth, updates the user with the uid saved before
 * logout, stores the Barista code and session state, and then opens HomeActivity in BARISTA_LOGIN
 * mode.
 */
package com.nortafen.media.questionbank.ui

import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class BaristaFidCallback(
    private val fid: String?,
    private val code: String,
    private val sessionState: String,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        FirestoreUseCase.finalizeSnapshotListener()
        UserPref.clearAuth()
        FirestoreUseCase.initSnapshotListener()
        FirestoreUseCase.updateUser(fid)
        BaristaPref.baristaCode = code
        BaristaPref.baristaSessionState = sessionState
        activity.startActivity(
            HomeActivity.createIntent(
                activity, HomeActivity.StartMode.BARISTA_LOGIN
            )
        )
        activity.finish()
    }
}
