/*
 * Holds a notice's title, body, link, document id and post date. Firestore maps postDate to the
 * post_date field, and POST_DATE_FORMAT holds a yyyy-MM-dd pattern.
 */
package com.nortafen.media.questionbank.data.firestore

import com.google.firebase.firestore.PropertyName

import org.parceler.Parcel

@Parcel
data class Notice(
    var body: String? = null,
    @get:PropertyName("post_date")
    @set:PropertyName("post_date")
    var postDate: String ? = null,
    var title: String? = null,
    var url: String ? =null,
    var documentId: String ? = null
) {
    companion object{
        const val POST_DATE_FORMAT = "yyyy-MM-dd"
    }
}
