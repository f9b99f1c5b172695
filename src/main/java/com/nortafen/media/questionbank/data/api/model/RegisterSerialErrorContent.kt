/*
 * Error code and message sent when serial registration fails; either may be null.
 */
package com.nortafen.media.questionbank.data.api.model

data class RegisterSerialErrorContent(
    var code: String? = null,
    var message: String? = null
)
