/*
 * Parcelable holder for current position, total count and document id.
 */
package com.nortafen.media.questionbank.ui.answer

import org.parceler.Parcel

@Parcel
data class PositionInfoEntity(var currentPosition: Int = 0, var totalCount: Int = 0, var documentId: String? = null)
