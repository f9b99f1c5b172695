package com.nortafen.media.questionbank.data.firestore

import W4.y_2
import java.util.Date

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor.
 */
data class Serial(
    var serialCode: String? = null,
    var userId: String? = null,
    @field:y_2 var registeredDate: Date? = null,
    @field:y_2 var serialAvailableLimitDate: Date? = null
)
