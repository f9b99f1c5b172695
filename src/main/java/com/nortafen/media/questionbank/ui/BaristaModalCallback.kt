/*
 * Does the same as BaristaLoginStartCallback: ignores retry, starts HomeActivity in BARISTA_LOGIN
 * mode and finishes MainActivity, for BaristaSerialCallback's dialog.
 */
package com.nortafen.media.questionbank.ui

import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class BaristaModalCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        activity.startActivity(
            HomeActivity.createIntent(
                activity, HomeActivity.StartMode.BARISTA_LOGIN
            )
        )
        activity.finish()
    }
}
