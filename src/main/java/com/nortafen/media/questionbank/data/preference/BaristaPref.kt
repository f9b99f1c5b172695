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

    private var baristaTokenData by nullableStringPref()
    private var baristaUserData by nullableStringPref()

    /**
     * The base clear empties the preference file. The two private JSON fields are then reset here
     * too, so both getters return null afterwards.
     */
    override fun clear() {
        super.clear()
        baristaTokenData = null
        baristaUserData = null
    }

    /**
     * Returns null when nothing is stored or the stored JSON is empty, instead of handing that to
     * Gson.
     */
    fun getBaristaToken(): BaristaTokenResponse? {
        return if (baristaTokenData.isNullOrEmpty()) {
            null
        } else {
            (Gson().fromJson(baristaTokenData, object : TypeToken<BaristaTokenResponse>() {}.type) as BaristaTokenResponse?)
        }
    }

    fun getBaristaUser(): BaristaUserResponse? {
        return if (baristaUserData.isNullOrEmpty()) {
            null
        } else {
            (Gson().fromJson(baristaUserData, object : TypeToken<BaristaUserResponse>() {}.type) as BaristaUserResponse?)
        }
    }

    /**
     * The field is nulled first, so passing null removes the stored token and getBaristaToken then
     * returns null.
     */
    fun setBaristaToken(response: BaristaTokenResponse?) {
        baristaTokenData = null
        if (response != null) {
            baristaTokenData = Gson().toJson(response)
        }
    }

    fun setBaristaUser(response: BaristaUserResponse?) {
        baristaUserData = null
        if (response != null) {
            baristaUserData = Gson().toJson(response)
        }
    }
}
