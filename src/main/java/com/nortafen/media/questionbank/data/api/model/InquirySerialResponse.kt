/*
 * Serial inquiry result: active flag plus activation start and end as raw strings.
 */
package com.nortafen.media.questionbank.data.api.model

data class InquirySerialResponse(
    var is_active: Boolean? = false,
    var activate_started_at: String? = null,
    var activate_ended_at: String? = null
)
