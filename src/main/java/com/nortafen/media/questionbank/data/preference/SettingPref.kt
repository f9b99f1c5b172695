/*
 * Private Kotpref settings file with two flags: isPushed reads true and isExercise reads false
 * until another value is stored.
 */
package com.nortafen.media.questionbank.data.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel

object SettingPref : KotprefModel() {
    override val kotprefMode: Int = Context.MODE_PRIVATE

    override val kotprefName: String
        get() = "pref_setting_config"

    var isPushed by booleanPref(default = true)
    var isExercise by booleanPref(default = false)
}
