/*
 * Shows a Material alert with an optional title, a message, an OK button and, if asked, a Cancel
 * button, and reports the user's answer through the callback given to setCallBack. newInstance
 * stores the texts and the cancel flag in the fragment arguments. The lazy properties read them
 * back when onCreateDialog builds the dialog. Taps reach onOkClicked or onCancelClicked through
 * ConfirmDialogClickListener, which pass false for OK and true for Cancel. setCallBack must be
 * called before the dialog can answer, since the default callback ignores the result.
 */
package com.nortafen.media.questionbank.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.nortafen.media.questionbank.R

class ConfirmDialog : DialogFragment() {
    /**
     * Read lazily on first use, so the arguments set by newInstance must be in place before
     * onCreateDialog runs.
     */
    private val title: String? by lazy { arguments!!.getString(KEY_TITLE) }
    private val message: String? by lazy { arguments!!.getString(KEY_MESSAGE) }
    private val hasCancel: Boolean by lazy { arguments!!.getBoolean(KEY_HAS_CANCEL) }

    private var callback: (Boolean) -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext(), R.style.DialogTheme)

        // A null or empty title is skipped, so newInstance's default title gives a dialog showing
        // only the message.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title)
        }

        builder.setMessage(message)

        // Type 0 routes to onOkClicked and type 1 to onCancelClicked.
        builder.setPositiveButton("OK", ConfirmDialogClickListener(this, 0))
        if (hasCancel) {
            builder.setNegativeButton("Cancel", ConfirmDialogClickListener(this, 1))

        }
        return builder.create()
    }

    /**
     * Any pause before a button is tapped counts as Cancel: it reports true and closes the dialog.
     */
    override fun onPause() {
        super.onPause()
        callback(true)
        dismiss()
    }

    fun setCallBack(callback: (Boolean) -> Unit) {
        this.callback = callback
    }

    companion object {
        val TAG = ConfirmDialog::class.java.simpleName

        private const val KEY_TITLE = "key_title"
        private const val KEY_MESSAGE = "key_message"
        private const val KEY_HAS_CANCEL = "key_has_cancel"

        fun newInstance(
                title: String? = null,
                message: String,
                hasCancel: Boolean = false
        ): ConfirmDialog {
            val fragment = ConfirmDialog()
            val bundle = Bundle()
            bundle.putString(KEY_TITLE, title)
            bundle.putString(KEY_MESSAGE, message)
            bundle.putBoolean(KEY_HAS_CANCEL, hasCancel)
            fragment.arguments = bundle
            return fragment
        }

        internal fun onOkClicked(dialog: ConfirmDialog, di: DialogInterface, i: Int) {
            dialog.callback(false)
            // The button has answered: the pause that follows as the dialog closes reports nothing.
            dialog.callback = {}
        }

        internal fun onCancelClicked(dialog: ConfirmDialog, di: DialogInterface, i: Int) {
            dialog.callback(true)
            dialog.callback = {}
        }
    }
}
