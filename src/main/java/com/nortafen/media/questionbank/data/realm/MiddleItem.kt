/*
 * Holds one stored record: a primary key, a link to a large item by its id, a name, a rank, a
 * validFlag and five Long display-mode fields, plus three fields kept out of Realm. @Parcel lets
 * the wrapper class beside it carry an instance through a Parcel.
 */
package com.nortafen.media.questionbank.data.realm

import io.realm.RealmObject
import io.realm.annotations.Ignore
import io.realm.annotations.PrimaryKey
import org.parceler.Parcel

@Parcel
open class MiddleItem : RealmObject() {

    @PrimaryKey
    var id: Long = 0

    var largeItemId: Long = 0

    var name: String = ""

    var rank: Long = 0

    var validFlag: Long = 0

    var displayCompulsoryMode: Long = 0

    var displayQbMode: Long = 0

    var displaySimilarityMode: Long = 0

    var displayBeginnerMode: Long = 0

    var displaySelectSimilarityMode: Long = 0

    // Not stored in Realm; only carried in memory and through the parcel
    @Ignore
    var chapter: String = ""

    @Ignore
    var pageFrom: Int = 0

    @Ignore
    var pageTo: Int = 0


    /**
     * Prints all thirteen fields, the ignored ones included, as {name:value} pieces joined by
     * commas.
     */
    override fun toString(): String {
        return "{id:$id}," +
                "{largeItemId:$largeItemId}," +
                "{name:$name}," +
                "{rank:$rank}," +
                "{validFlag:$validFlag}," +
                "{displayCompulsoryMode:$displayCompulsoryMode}," +
                "{displayQbMode:$displayQbMode}," +
                "{displaySimilarityMode:$displaySimilarityMode}," +
                "{displayBeginnerMode:$displayBeginnerMode}, " +
                "{displaySelectSimilarityMode:$displaySelectSimilarityMode}," +
                "{chapter:$chapter}," +
                "{pageFrom:$pageFrom}," +
                "{pageTo:$pageTo}"

    }
}
