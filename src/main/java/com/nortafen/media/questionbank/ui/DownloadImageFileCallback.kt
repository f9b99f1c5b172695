/*
 * One step of the download chain. In image mode it reports false to the next callback at once;
 * otherwise downloadImageFileIfNeeded takes over the callback.
 */
package com.nortafen.media.questionbank.ui

internal class DownloadImageFileCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isImageMode: Boolean) {
        if (isImageMode) {
            callback.invoke(false)
        } else {
            activity.downloadImageFileIfNeeded(callback)
        }
    }
}
