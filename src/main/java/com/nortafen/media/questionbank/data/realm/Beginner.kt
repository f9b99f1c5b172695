/*
 * Realm-stored entry linking a Question to a middle item id and a rank; @Parcel marks it for
 * Parceler.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject
import org.parceler.Parcel

@Parcel
open class Beginner : RealmObject() {
    var id: Long = 0
    var middleItemId: Int = 0
    var question: Question? = null
    var rank: Long = 0
}
