package com.nortafen.media.questionbank.data.preference

import com.chibatching.kotpref.c_2

object SerialRegisterPref : c_2() {
    /**
     * Nullable, so it stays null until a code is stored.
     */
    var registeringSerialCode: String? by nullableStringPref()
}
