/*
 * Holds a Jackson-mapped video URL and description, and derives a video ID from that URL.
 */
package com.nortafen.media.questionbank.data

import android.net.Uri
import com.fasterxml.jackson.annotation.JsonProperty

data class YoutubeData constructor(
        @JsonProperty("movie")
        val movie: String,
        @JsonProperty("description")
        val description: String
)

fun YoutubeData.videoId(): String {
    val uri = Uri.parse(movie)
    return if (uri.host == "www.youtube.com" && uri.getQueryParameter("v") != null) {
        // 一般的なYouTubeのURL形式（https://www.youtube.com/watch?v=●●●●●）
        uri.getQueryParameter("v")!!
    } else if (uri.host == "youtu.be" && uri.lastPathSegment != uri.host) {
        // 共有ボタンから取得したショートURL形式（https://youtu.be/●●●●●）
        uri.lastPathSegment!!
    } else {
        // 想定していない形式
        ""
    }
}
