/*
 * Orders questions by qbPage ascending; compareValues puts any null qbPage first.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.realm.Question

class QbPageComparator : Comparator<Question> {

    override fun compare(o1: Question, o2: Question): Int {
        return compareValues(o1.qbPage, o2.qbPage)
    }
}
