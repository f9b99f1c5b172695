/*
 * Holds a JSON response whose fields Gson maps by SerializedName keys: a message, a Firebase
 * token, a uid and a conflict flag that defaults to false.
 */
package com.nortafen.media.questionbank.data.api.model

import com.google.gson.annotations.SerializedName

data class LineCustomTokenResponse(

    @field:SerializedName("message")
    var message: String ? = null,

    @field:SerializedName("firebase_token")
    var firebaseToken: String ? = null,


    @field:SerializedName("uid")
    val uid: String ? = null,

    @field:SerializedName("conflict")
    val conflict: Boolean = false
)
