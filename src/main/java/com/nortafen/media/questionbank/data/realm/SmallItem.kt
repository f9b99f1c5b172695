/*
 * A Realm-persisted record with a rank, links to a middle item, a name, an optional Question and a
 * validity flag, annotated so Parceler can carry it in a Parcel.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject
import org.parceler.Parcel

@Parcel
open class SmallItem : RealmObject() {
    var id: Long = 0

    var rank: Long = 0

    var middleItemId: Long = 0

    var originalMiddleItemId: Long = 0

    var name: String = ""

    var question: Question? = null

    var validFlag: Long = 0

    override fun toString(): String {
        // The question code prints as null when there is no question.
        return "{id:$id},{middleItemId:$middleItemId},{originalMiddleItemId:$originalMiddleItemId},{name:$name},{rank:$rank},{validFlag:$validFlag},{questionCode:${question?.questionCode}}"
    }
}
