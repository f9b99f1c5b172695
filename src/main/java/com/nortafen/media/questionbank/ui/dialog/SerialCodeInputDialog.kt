package com.nortafen.media.questionbank.ui.dialog

import android.app.AlertDialog
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.nortafen.media.questionbank.databinding.DialogSerialCodeInputBinding

/**
 * シリアルコード入力用ダイアログ. Run reports the entered code to the callback; No closes the
 * dialog.
 */
class SerialCodeInputDialog {

    companion object {
        fun showDialog(activity: FragmentActivity, callback: (String) -> Unit) {
            val binding = DialogSerialCodeInputBinding.inflate(LayoutInflater.from(activity))
            AlertDialog.Builder(activity)
                    .setTitle("シリアルコードの入力")
                    .setView(binding.root)
                    .setPositiveButton("実行") { _, _ -> callback(binding.editTextSerial.text.toString()) }
                    .setNegativeButton("いいえ") { dialog, _ -> dialog.cancel() }
                    .create()
                    .show()
        }
    }
}
