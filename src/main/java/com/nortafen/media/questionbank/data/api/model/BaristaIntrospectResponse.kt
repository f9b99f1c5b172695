/*
 * Carries the result of an OAuth token introspection call, with active as the only required field.
 */
package com.nortafen.media.questionbank.data.api.model

/**
 * Every field except active defaults to null.
 */
data class BaristaIntrospectResponse(
    var active: Boolean,
    var client_id: String? = null,
    var exp: Int? = null,
    var iss: String? = null,
    var scope: String? = null,
    var sub: String? = null,
    var token_type: String? = null,
    var username: String? = null,
    val authorities: List<String>? = null
)
