/*
 * Finishes a serial-restore request. The spinner is hidden on both outcomes. A non-null error
 * shows a network error dialog. Success saves the limit date held in the shared reference and then
 * redraws the fragment's serial section.
 */
package com.nortafen.media.questionbank.ui.setting

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss

import java.util.Date

import kotlin.jvm.internal.Ref

internal class RestoreSerialCallback(
    private val fragment: SettingFragment,
    private val activateEndedAt: Ref.ObjectRef<Date>
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        fragment.binding.spinnerRestoreSerial.gone()
        if (error != null) {
            ConfirmDialog.newInstance(null, fragment.getString(R.string.title_error_message_network), false)
                .showAllowingStateLoss(fragment.requireFragmentManager(), ConfirmDialog.TAG)
        } else {
            // The date is read from the Ref only at this point, so whatever was stored there after
            // construction is the value saved.
            SharedPreferenceUseCase.setSerialAvailableLimitDate(activateEndedAt.element)
            fragment.drawSerialRestore()
        }
    }
}
