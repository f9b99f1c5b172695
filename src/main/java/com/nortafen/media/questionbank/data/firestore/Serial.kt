/*
 * A Firestore-mapped record linking a serial code to a user, whose two dates are filled with
 * server timestamps when written as null.
 */
package com.nortafen.media.questionbank.data.firestore

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Serial(
    var serialCode: String? = null,
    var userId: String? = null,
    @field:ServerTimestamp var registeredDate: Date? = null,
    @field:ServerTimestamp var serialAvailableLimitDate: Date? = null
)
