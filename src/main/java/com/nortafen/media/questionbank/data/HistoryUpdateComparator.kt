/*
 * Swapping o1 and o2 in compareValues yields descending updateAt; a null updateAt sorts last.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.firestore.History

// Most recently updated first.
class HistoryUpdateComparator : Comparator<History> {

    override fun compare(o1: History, o2: History): Int {
        return compareValues(o2.updateAt, o1.updateAt)
    }
}
