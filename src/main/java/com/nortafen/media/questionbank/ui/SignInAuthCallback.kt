/*
 * Passes true on to the wrapped callback, whatever isSuccessful is.
 */
package com.nortafen.media.questionbank.ui

internal class SignInAuthCallback(private val callback: (Boolean) -> Unit) : (Boolean) -> Unit {
    override fun invoke(isSuccessful: Boolean) {
        callback.invoke(true)
    }
}
