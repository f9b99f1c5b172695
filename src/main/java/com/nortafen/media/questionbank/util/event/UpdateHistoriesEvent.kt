package com.nortafen.media.questionbank.util.event

import com.nortafen.media.questionbank.data.firestore.History

/**
 * Histories come newest first, so the question code defaults to that of the latest history.
 */
class UpdateHistoriesEvent(
    val histories: List<History>? = null,
    val questionCode: String? = histories?.firstOrNull()?.questionCode
)
