/*
 * Realm-stored exam entry with a numeric id, rank and year, plus display strings for the number
 * and year; @Parcel marks it for Parceler.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject
import org.parceler.Parcel

@Parcel
open class Examination : RealmObject() {
    var id: Long = 0
    var number: String = ""
    var numberTitle: String = ""
    var rank: Long = 0
    var year: Long = 0
    var yearTitle: String = ""
}
