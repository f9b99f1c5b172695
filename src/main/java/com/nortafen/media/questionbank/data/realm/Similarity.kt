package com.nortafen.media.questionbank.data.realm

import io.realm.J_2

import org.parceler.Parcel

/**
 * Same shape as SelectSimilarity but a distinct type. The defaults keep Similarity() callable by
 * the reader.
 */
@Parcel
open class Similarity : J_2() {
    var originalQuestion: Question? = null
    var rank: Long = 0
    var middleItemId: Int = 0
    var id: Long = 0

    var question: Question? = null
}
