package com.nortafen.media.questionbank.data.realm

import io.realm.J_2

import org.parceler.Parcel

@Parcel
open class SelectSimilarity : J_2() {
    var originalQuestion: Question? = null
    var rank: Long = 0
    /**
     * An Int, so it is parcelled with writeInt and readInt. Changing its type means changing both
     * sides.
     */
    var middleItemId: Int = 0
    var id: Long = 0

    var question: Question? = null
}
