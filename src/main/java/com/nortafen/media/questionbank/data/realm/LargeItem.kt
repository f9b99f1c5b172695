/*
 * Realm-stored item holding a name, abbreviation, class id, rank, id, a numeric validFlag and two
 * boolean flags. toString joins every field as comma-separated {key:value} groups in a fixed
 * order, for example {id:5},{name:Foo},…
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject

import org.parceler.Parcel

@Parcel
open class LargeItem : RealmObject() {
    var classId: Long = 0
    var name: String = ""
    var rank: Long = 0
    var id: Long = 0
    var abbr: String = ""

    var validFlag: Long = 0
    var similarFlag: Boolean = false
    var selectSimilarFlag: Boolean = false

    override fun toString(): String {
        return "{id:$id}," +
                "{name:$name}," +
                "{abbr:$abbr}," +
                "{classId:$classId}," +
                "{rank:$rank}," +
                "{validFlag:$validFlag}," +
                "{similarFlag:$similarFlag}," +
                "{selectSimilarFlag:$selectSimilarFlag}"
    }
}
