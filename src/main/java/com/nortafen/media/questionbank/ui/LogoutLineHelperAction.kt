/*
 * Stateless object that ignores its a_2 argument and returns LineHelper.logout().
 */
package com.nortafen.media.questionbank.ui

import P9.g_2
import com.nortafen.media.questionbank.util.LineHelper
import r6.a_2

internal object LogoutLineHelperAction : (a_2) -> g_2 {
    override fun invoke(it: a_2): g_2 = LineHelper.logout()
}
