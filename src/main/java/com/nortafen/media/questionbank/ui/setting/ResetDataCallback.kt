/*
 * A completion callback that takes a Boolean result and does nothing with it.
 */
package com.nortafen.media.questionbank.ui.setting

internal object ResetDataCallback : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        // Result is ignored
    }
}
