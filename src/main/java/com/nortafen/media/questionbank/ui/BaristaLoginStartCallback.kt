/*
 * Dialog callback: whatever the retry flag says, it opens HomeActivity in BARISTA_LOGIN mode and
 * finishes MainActivity.
 */
package com.nortafen.media.questionbank.ui

import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class BaristaLoginStartCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(retry: Boolean) {
        activity.startActivity(
            HomeActivity.createIntent(
                activity, HomeActivity.StartMode.BARISTA_LOGIN
            )
        )
        activity.finish()
    }
}
