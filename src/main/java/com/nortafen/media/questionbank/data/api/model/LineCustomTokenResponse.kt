package com.nortafen.media.questionbank.data.api.model

import G5.b_2

/**
 * Fields absent from the response stay null, and conflict stays false.
 */
data class LineCustomTokenResponse(

    @field:b_2("message")
    var message: String ? = null,

    @field:b_2("firebase_token")
    var firebaseToken: String ? = null,


    @field:b_2("uid")
    val uid: String ? = null,

    @field:b_2("conflict")
    val conflict: Boolean = false
)
