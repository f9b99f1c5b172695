/*
 * Stateless predicate object that returns d() of the given a_2 value.
 */
package com.nortafen.media.questionbank.ui

import r6.a_2

internal object LogoutAuthCheck : (a_2) -> Boolean {
    override fun invoke(taskSnapshot: a_2): Boolean {
        return taskSnapshot.d()
    }
}
