/*
 * Keeps one string preference, josns, in its own private preferences file named
 * pref_histories_json.
 */
package com.nortafen.media.questionbank.data.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel

object HistoriesJsonPref : KotprefModel() {
    override val kotprefName: String = "pref_histories_json"

    override val kotprefMode: Int = Context.MODE_PRIVATE

    var josns by stringPref()
}
