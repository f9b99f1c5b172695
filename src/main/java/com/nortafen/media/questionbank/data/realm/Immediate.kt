/*
 * Realm-stored record tying a nullable Question to category, rank and id numbers.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject

import org.parceler.Parcel

@Parcel
open class Immediate : RealmObject() {
    var category: Long = 0
    var rank: Long = 0

    var id: Long = 0

    var question: Question? = null
}
