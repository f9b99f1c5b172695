package com.nortafen.media.questionbank.data.realm

import io.realm.J_2

import org.parceler.Parcel

/**
 * Kept open with defaults for every field, because the generated reader builds it with
 * Immediate().
 */
@Parcel
open class Immediate : J_2() {
    var category: Long = 0
    var rank: Long = 0

    var id: Long = 0

    var question: Question? = null
}
