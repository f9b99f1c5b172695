/*
 * When the terms of service dialog is dismissed, MainActivity carries on through showHomeActivity.
 */
package com.nortafen.media.questionbank.ui

import com.nortafen.media.questionbank.ui.dialog.TermsOfServiceDialog

class TermsDismissCallback(private val activity: MainActivity) :
    TermsOfServiceDialog.DialogCallback {
    override fun onDismiss() {
        activity.showHomeActivity()
    }
}
