/*
 * Realm-stored pair of nullable Question references plus middleItemId, rank and id numbers.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject

import org.parceler.Parcel

@Parcel
open class Similarity : RealmObject() {
    var originalQuestion: Question? = null
    var rank: Long = 0
    var middleItemId: Int = 0
    var id: Long = 0

    var question: Question? = null
}
