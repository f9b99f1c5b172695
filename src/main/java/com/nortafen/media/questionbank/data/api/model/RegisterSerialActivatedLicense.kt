/*
 * One activated license from a serial registration reply, with its code and validity dates kept as
 * raw strings.
 */
package com.nortafen.media.questionbank.data.api.model

data class RegisterSerialActivatedLicense(
    var license_class: String? = null,
    var license_name: String? = null,

    val license_code: String? = null,
    val expire_start_date: String? = null,
    val expire_end_date: String? = null
)
