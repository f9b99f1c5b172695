/*
 * When the current user passes the check, it finalizes the Firestore snapshot listener, calls e()
 * on the FirebaseAuth instance and reports true to the callback.
 */
package com.nortafen.media.questionbank.ui

import com.google.firebase.auth.FirebaseAuth
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.util.extension.isRealAnonymous

internal class LogoutSignOutAction(private val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // Only a signed-in user that is not really anonymous gets signed out here
        val currentUser = FirebaseAuth.getInstance().f
        // If this check fails, nothing below runs: the listener is left as is and the callback is
        // never invoked.
        if (currentUser != null && !currentUser.isRealAnonymous) {
            val callback = callback
            FirestoreUseCase.finalizeSnapshotListener()
            FirebaseAuth.getInstance().e()
            callback.invoke(true)
        }
    }
}
