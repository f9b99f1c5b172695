package com.nortafen.media.questionbank.util.event

import com.nortafen.media.questionbank.data.firestore.SearchHistory

/**
 * Searches default to null, so receivers must handle a missing list.
 */
class UpdateSearchesEvent(val searches: List<SearchHistory>? = null)
