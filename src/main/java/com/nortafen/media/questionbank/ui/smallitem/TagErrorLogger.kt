/*
 * Accepts a Throwable, ignores it, and only reads SmallItemFragment.TAG, discarding the value.
 */
package com.nortafen.media.questionbank.ui.smallitem

internal object TagErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable): Unit {
        SmallItemFragment.TAG
    }
}
