/*
 * Stateless callback that ignores isUpdate and does nothing.
 */
package com.nortafen.media.questionbank.ui

internal object SetupCompleteCallback : (Boolean) -> Unit {
    override fun invoke(isUpdate: Boolean) {
    }
}
