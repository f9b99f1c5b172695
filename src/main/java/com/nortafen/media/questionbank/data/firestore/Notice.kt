package com.nortafen.media.questionbank.data.firestore

import W4.u_2

import org.parceler.Parcel

@Parcel
data class Notice(
    var body: String? = null,
    @get:u_2("post_date")
    @set:u_2("post_date")
    var postDate: String ? = null,
    var title: String? = null,
    var url: String ? =null,
    var documentId: String ? = null
) {
    /**
     * Year, month and day, dash-separated and zero-padded; postDate itself stays a String.
     */
    companion object{
        const val POST_DATE_FORMAT = "yyyy-MM-dd"
    }
}
