/*
 * Realm-stored link between two nullable Questions, with middleItemId, rank and id values.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject

import org.parceler.Parcel

@Parcel
open class SelectSimilarity : RealmObject() {
    var originalQuestion: Question? = null
    var rank: Long = 0
    var middleItemId: Int = 0
    var id: Long = 0

    var question: Question? = null
}
