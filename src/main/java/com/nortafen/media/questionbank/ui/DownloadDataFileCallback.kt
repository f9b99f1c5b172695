/*
 * One step of the download chain. In image mode it reports false to the next callback at once;
 * otherwise downloadDataFileIfNeeded takes over the callback.
 */
package com.nortafen.media.questionbank.ui

internal class DownloadDataFileCallback(
    private val callback: (Boolean) -> Unit,
    private val activity: MainActivity
) : (Boolean) -> Unit {
    override fun invoke(isImageMode: Boolean) {
        if (isImageMode) {
            callback.invoke(false)
        } else {
            activity.downloadDataFileIfNeeded(callback)
        }
    }
}
