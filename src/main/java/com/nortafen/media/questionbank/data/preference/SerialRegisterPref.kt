/*
 * Persists one nullable serial code string across app restarts through Kotpref.
 */
package com.nortafen.media.questionbank.data.preference

import com.chibatching.kotpref.KotprefModel

object SerialRegisterPref : KotprefModel() {
    var registeringSerialCode: String? by nullableStringPref()
}
