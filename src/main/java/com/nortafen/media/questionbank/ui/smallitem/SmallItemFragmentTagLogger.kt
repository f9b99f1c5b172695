/*
 * Invoking it only reads SmallItemFragment.TAG, discarding the value.
 */
package com.nortafen.media.questionbank.ui.smallitem

internal object SmallItemFragmentTagLogger : () -> Unit {
    override fun invoke(): Unit {
        SmallItemFragment.TAG
    }
}
