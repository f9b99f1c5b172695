package com.nortafen.media.questionbank.data

import android.text.TextUtils
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.util.extension.stringToDate
import java.util.Date

// Newest post date first; a notice without a date counts as posted now.
class NoticeDateComparator : Comparator<Notice> {

    override fun compare(o1: Notice, o2: Notice): Int {

        // A null or empty postDate is replaced by the current time, read once so that two undated
        // notices compare equal.
        val now = Date()
        // Dates are swapped on purpose: d1 comes from o2, which gives newest first.
        val d1 = if (!TextUtils.isEmpty(o2.postDate)) o2.postDate!!.stringToDate("yyyy-MM-dd HH:mm:ss") else now
        val d2 = if (!TextUtils.isEmpty(o1.postDate)) o1.postDate!!.stringToDate("yyyy-MM-dd HH:mm:ss") else now

        return compareValues(d1, d2)
    }
}
