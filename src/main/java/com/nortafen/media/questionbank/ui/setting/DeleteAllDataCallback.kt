/*
 * Handles a yes/no dialog result: when no error is reported, it shows the settings progress
 * indicator and then calls FirestoreUseCase.deleteAll.
 */
package com.nortafen.media.questionbank.ui.setting

import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.util.extension.visible

internal class DeleteAllDataCallback(private val fragment: SettingFragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        if (!error) {
            fragment.binding.progress.visible()
            FirestoreUseCase.deleteAll()
        }
    }
}
