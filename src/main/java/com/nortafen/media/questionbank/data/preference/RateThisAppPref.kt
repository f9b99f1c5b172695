/*
 * Declares a private Kotpref SharedPreferences file named "RateThisApp", with no properties of its
 * own here.
 */
package com.nortafen.media.questionbank.data.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel

object RateThisAppPref : KotprefModel() {
    override val kotprefMode: Int = Context.MODE_PRIVATE

    override val kotprefName: String
        get() = "RateThisApp"
}
