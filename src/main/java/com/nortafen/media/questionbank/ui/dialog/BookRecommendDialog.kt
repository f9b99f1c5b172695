/*
 * Shows the book recommendation layout in a plain AlertDialog and passes its two buttons on to a
 * BookRecommendDialogCallback.
 */
package com.nortafen.media.questionbank.ui.dialog

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.nortafen.media.questionbank.databinding.DialogBookRecommendBinding

/**
 * The book recommendation. OK and close each report to the callback and close the dialog.
 */
class BookRecommendDialog {

    companion object {
        fun showDialog(activity: FragmentActivity, callback: BookRecommendDialogCallback) {
            val binding = DialogBookRecommendBinding.inflate(LayoutInflater.from(activity))
            // The dialog is built before the listeners so each lambda can dismiss it. Nothing
            // makes it non-cancelable, so closing it with back calls neither callback method.
            val dialog = AlertDialog.Builder(activity)
                    .setView(binding.root)
                    .create()
            binding.okBtn.setOnClickListener {
                // The callback runs before the dialog is dismissed.
                callback.onPositive()
                dialog.dismiss()
            }
            binding.closeBtn.setOnClickListener {
                callback.onNegative()
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
