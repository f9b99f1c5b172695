/*
 * Action given to RemoteConfigManager.goFetch that calls activity.setup() when invoked.
 */
package com.nortafen.media.questionbank.ui

internal class RemoteConfigFetchAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.setup()
    }
}
