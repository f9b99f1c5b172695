package com.nortafen.media.questionbank.ui.dialog

import android.content.DialogInterface

/**
 * Type 0 is OK and 1 is Cancel. ConfirmDialog is the only creator and passes no other type.
 */
class ConfirmDialogClickListener(val fragment: ConfirmDialog, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        if (type == 0) {
            ConfirmDialog.onOkClicked(fragment, dialog, i)
        } else if (type == 1) {

            ConfirmDialog.onCancelClicked(fragment, dialog, i)
        }
    }

}
