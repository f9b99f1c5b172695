/*
 * Holds one question's answer state and answer text for Firestore, which fills a null updateAt
 * with the server time on write.
 */
package com.nortafen.media.questionbank.data.firestore

import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

import org.parceler.Parcel

@Parcel
data class History (
    var answerStatus: Int = ANSWER_UNANSWERED,
    var answer: String ? = null,
    var questionCode: String? = null,
    @field:ServerTimestamp
    var updateAt: Date? = null
){
    /**
     * answerStatus takes one of these codes, and new History objects start unanswered.
     */
    companion object {
        const val ANSWER_UNANSWERED = 0
        const val ANSWER_REVIEW = 1
        const val ANSWER_OK = 2
    }
}
