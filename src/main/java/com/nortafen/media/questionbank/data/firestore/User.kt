/*
 * Holds a user record mapped to a Firestore document; both dates are filled in by the server when
 * written as null.
 */
package com.nortafen.media.questionbank.data.firestore

import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

/**
 * Every property has a default, so Kotlin generates the no-argument constructor Firestore uses to
 * turn documents into objects.
 */
data class User(
    var uid: String? = null,
    var fid: String? = null,
    var memberid: Int? = null,
    var deleteFlag: Boolean = false,
    /** 最終更新日時 */
    @ServerTimestamp var updateAt: Date? = null,
    /** プレスクール生が識学生問QB利用可能な日時*/
    @ServerTimestamp var serialAvailableLimitDate: Date? = null
)
