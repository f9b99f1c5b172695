/*
 * Holds one history row: mode, item hierarchy, examination, keyword, small item entries, question
 * code and document reference. HistoryAdapterEntity$$Parcelable writes and reads it.
 */
package com.nortafen.media.questionbank.ui.history

import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import java.util.Date
import org.parceler.Parcel

/**
 * Every property has a default, so the no-argument constructor used by read exists. Data class
 * equality compares all nine properties.
 */
@Parcel
data class HistoryAdapterEntity(
    var mode:Int=9,
    var largeItem: LargeItem? = null,
    var middleItem: MiddleItem? = null,
    var examination: Examination? = null,
    var keyword:String?=null,
    var entities: MutableList<SmallItemAdapterEntity> = mutableListOf(),
    var accessQuestionCode:String?= null,
    var documentId:String?=null,
    var updateAt: Date?=null
)
