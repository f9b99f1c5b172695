/*
 * Accepts an optional string and does nothing with it, returning Unit.
 */
package com.nortafen.media.questionbank.ui.smallitem

internal object SearchHistoryCompletedCallback : (String?) -> Unit {
    override fun invoke(it: String?): Unit {
    }
}
