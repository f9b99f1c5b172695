/*
 * No-op handler that takes an a_2 value and ignores it.
 */
package com.nortafen.media.questionbank.ui

import r6.a_2

internal object LogoutTraceCallback : (a_2) -> Unit {
    override fun invoke(it: a_2) {
    }
}
