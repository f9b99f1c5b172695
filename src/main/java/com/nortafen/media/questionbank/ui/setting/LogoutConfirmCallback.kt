/*
 * Asks the fragment to log out only when the Boolean result reports no error.
 */
package com.nortafen.media.questionbank.ui.setting

internal class LogoutConfirmCallback(private val fragment: SettingFragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        if (!error) {
            fragment.logout()
        }
    }
}
