/*
 * Serial registration reply holding member, serial, activated licenses or an error, all nullable.
 */
package com.nortafen.media.questionbank.data.api.model

data class RegisterSerialResponse(
    var member_id: String? = null,
    var serial_code: String? = null,
    
    val activated: List<RegisterSerialActivatedLicense>? = null,
    val error: RegisterSerialErrorContent? = null
)
