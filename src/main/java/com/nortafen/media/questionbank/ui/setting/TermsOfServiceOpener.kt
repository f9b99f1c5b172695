/*
 * When invoked, opens WebActivity on terms_of_service.html, a file expected in the app's internal
 * files directory, since the path is built from filesDir.
 */
package com.nortafen.media.questionbank.ui.setting

import com.nortafen.media.questionbank.ui.web.WebActivity

internal class TermsOfServiceOpener(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        openTermsOfService()
    }

    /**
     * WebViewを表示
     */
    private fun openTermsOfService() {
        val context = fragment.requireContext()
        fragment.startActivity(
            WebActivity.createIntent(
                context, fragment.requireContext().filesDir.toString() + "/terms_of_service.html"

            )
        )

    }


}
