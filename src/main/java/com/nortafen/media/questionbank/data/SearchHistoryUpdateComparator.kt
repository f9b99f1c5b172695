/*
 * Reversed arguments to compareValues sort descending by updateAt, so any null updateAt, counted
 * smallest, sorts last.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.firestore.SearchHistory

// Most recently updated first.
class SearchHistoryUpdateComparator : Comparator<SearchHistory> {

    override fun compare(o1: SearchHistory, o2: SearchHistory): Int {
        return compareValues(o2.updateAt, o1.updateAt)
    }
}
