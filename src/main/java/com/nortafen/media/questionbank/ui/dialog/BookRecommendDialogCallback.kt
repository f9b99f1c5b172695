/*
 * Gets the recommendation dialog's answer: onPositive for OK and onNegative for close.
 */
package com.nortafen.media.questionbank.ui.dialog

interface BookRecommendDialogCallback {
    fun onPositive()
    fun onNegative()
}
