/*
 * Stores Barista sign-in data in a private SharedPreferences file through Kotpref delegates. Three
 * values are plain nullable strings. The token and the user are kept as Gson JSON strings behind
 * typed properties, which convert on every read and write. clear() empties the stored values.
 */
package com.nortafen.media.questionbank.data.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nortafen.media.questionbank.data.api.model.BaristaTokenResponse
import com.nortafen.media.questionbank.data.api.model.BaristaUserResponse

object BaristaPref : KotprefModel() {
    override val kotprefMode: Int = Context.MODE_PRIVATE

    override val kotprefName: String
        get() = "pref_barista"

    var baristaCode by nullableStringPref()
    var baristaState by nullableStringPref()
    var baristaSessionState by nullableStringPref()

    /**
     * JSON backing for baristaToken, kept private so callers only see the typed property.
     */
    private var baristaTokenData by nullableStringPref()
    private var baristaUserData by nullableStringPref()

    /**
     * After super.clear(), both JSON backings are set to null as well, so baristaToken and
     * baristaUser then read null.
     */
    override fun clear() {
        super.clear()
        baristaTokenData = null
        baristaUserData = null
    }

    /**
     * Reads null when nothing is stored or the stored JSON is empty, instead of handing that to
     * Gson. Setting null removes the stored token, so it then reads null.
     */
    var baristaToken: BaristaTokenResponse?
        get() = if (baristaTokenData.isNullOrEmpty()) {
            null
        } else {
            // The anonymous TypeToken subclass captures BaristaTokenResponse as the target type,
            // and a new Gson instance is built on each read.
            Gson().fromJson(baristaTokenData, object : TypeToken<BaristaTokenResponse>() {}.type)
        }
        set(response) {
            baristaTokenData = null
            if (response != null) {
                baristaTokenData = Gson().toJson(response)
            }
        }

    /**
     * Works like baristaToken: missing or empty JSON reads null, setting null removes the stored
     * user, and each access builds a new Gson.
     */
    var baristaUser: BaristaUserResponse?
        get() = if (baristaUserData.isNullOrEmpty()) {
            null
        } else {
            Gson().fromJson(baristaUserData, object : TypeToken<BaristaUserResponse>() {}.type)
        }
        set(response) {
            baristaUserData = null
            if (response != null) {
                baristaUserData = Gson().toJson(response)
            }
        }
}
