/*
 * Accepts an optional string and ignores it; invoking it has no effect.
 */
package com.nortafen.media.questionbank.ui.smallitem

internal object SearchesUpdatedCallback : (String?) -> Unit {
    override fun invoke(it: String?): Unit {
    }
}
