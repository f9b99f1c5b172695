package com.nortafen.media.questionbank.data

internal object UpdateUserCallback : (Void?) -> Unit {
    /**
     * Success handler with no completion to notify; the Void result is ignored.
     */
    override fun invoke(result: Void?) {
        // Only reads the tag; nothing else is done on success.
        FirestoreUseCase.TAG
    }
}
