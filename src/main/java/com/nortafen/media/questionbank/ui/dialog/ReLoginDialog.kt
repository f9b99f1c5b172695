package com.nortafen.media.questionbank.ui.dialog

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.nortafen.media.questionbank.databinding.DialogReLoginBinding

/**
 * Asks the user to log in again. The login button reports to the callback and closes the dialog;
 * close only closes it.
 */
class ReLoginDialog {

    interface DialogCallback {
        fun onLogin()
    }

    companion object {
        fun showDialog(activity: FragmentActivity, callback: DialogCallback) {
            val binding = DialogReLoginBinding.inflate(LayoutInflater.from(activity))
            val dialog = AlertDialog.Builder(activity)
                    .setView(binding.root)
                    .create()
            binding.reLoginButton.setOnClickListener {
                callback.onLogin()
                dialog.dismiss()
            }
            binding.closeBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
