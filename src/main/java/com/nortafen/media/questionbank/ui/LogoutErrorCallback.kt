/*
 * Error step: passes the throwable to y4.b_2.a().b, then reports false to the wrapped callback.
 */
package com.nortafen.media.questionbank.ui

internal class LogoutErrorCallback(private val callback: (Boolean) -> Unit) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        y4.b_2.a()
            .b(it)
        callback.invoke(false)
    }
}
