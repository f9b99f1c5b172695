/*
 * Routes a Barista launch once the serial code check returns. A pending serial registration comes
 * first. Next, a registered serial code starts a Barista user lookup that BaristaAuthCallback
 * handles. In every other case a dialog is shown whose button opens HomeActivity in BARISTA_LOGIN
 * mode.
 */
package com.nortafen.media.questionbank.ui

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.BaristaUseCase
import com.nortafen.media.questionbank.data.preference.SerialRegisterPref
import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class BaristaSerialCallback(
    private val activity: MainActivity,
    private val code: String,
    private val sessionState: String
) : (Boolean) -> Unit {
    override fun invoke(isRegisteredSerialCode: Boolean) {
        // A pending registeringSerialCode overrides the flag: a pending code with true still opens
        // SERIAL_REGISTRATION_BY_QR.
        if (SerialRegisterPref.registeringSerialCode != null) {
            activity.startActivity(
                HomeActivity.createIntent(
                    activity, HomeActivity.StartMode.SERIAL_REGISTRATION_BY_QR
                )
            )
        } else if (isRegisteredSerialCode) {
            BaristaUseCase.getUser(BaristaAuthCallback(code, sessionState, activity))
        } else {
            activity.showModalDialog(
                activity, R.string.barista_dialog_title,
                R.string.barista_dialog_message, R.string.barista_dialog_go_login,
                BaristaModalCallback(activity)
            )
        }
    }
}
