package com.nortafen.media.questionbank.ui.dialog

import option.ChoiceOption
import choice.ChoiceFragment
import android.content.DialogInterface
import androidx.fragment.app.Fragment

class ConfirmDialogClickListener(val fragment: Fragment, val type: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        if (type == 0) {
            ConfirmDialog.onOkClicked((fragment as ConfirmDialog), dialog, i)
        } else if (type == 1) {

            ConfirmDialog.onCancelClicked((fragment as ConfirmDialog), dialog, i)
        } else {
            // Any type other than 0 or 1 needs the fragment to be a ChoiceFragment, or the cast
            // throws.
            val b = fragment as ChoiceFragment
            val array = ChoiceOption.values()
            // An index outside ChoiceOption, such as a negative button code, maps to NotSelected.
            b.viewModel.selectedChoice.value = if (i in 0..array.size - 1) array[i] else ChoiceOption.NotSelected
        }
    }

}
