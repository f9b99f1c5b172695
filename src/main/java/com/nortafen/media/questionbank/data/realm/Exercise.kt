/*
 * Realm-stored exercise pairing a Question with a number string and a rank; @Parcel marks it for
 * Parceler.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject
import org.parceler.Parcel

@Parcel
open class Exercise : RealmObject() {
    var id: Long = 0
    var number: String = ""
    var question: Question? = null
    var rank: Long = 0
}
