package com.nortafen.media.questionbank.ui.dialog

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.nortafen.media.questionbank.databinding.DialogLoginBinding

/**
 * Lets the user choose the new (Barista) login or the old account login. Each choice reports to
 * the callback and closes the dialog; close only closes it.
 */
class LoginDialog {

    interface DialogCallback {
        fun onNewLogin()
        fun onOldLogin()
    }

    companion object {
        fun showDialog(activity: FragmentActivity, callback: DialogCallback) {
            val binding = DialogLoginBinding.inflate(LayoutInflater.from(activity))
            val dialog = AlertDialog.Builder(activity)
                    .setView(binding.root)
                    .create()
            binding.newLoginButton.setOnClickListener {
                callback.onNewLogin()
                dialog.dismiss()
            }
            binding.oldLoginButton.setOnClickListener {
                callback.onOldLogin()
                dialog.dismiss()
            }
            binding.closeBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }
    }
}
