/*
 * On error, it passes false to the wrapped callback and stops; otherwise it hands that same
 * callback to the fragment's downloadImageFile, so the next step continues the chain.
 */
package com.nortafen.media.questionbank.ui.setting

internal class DownloadImageFileOnComplete(
    private val callback: (Boolean) -> Unit,
    private val fragment: SettingFragment
) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        if (error) {
            callback(false)
            return
        }
        fragment.downloadImageFile(callback)
    }
}
