package com.nortafen.media.questionbank.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JsonProperty fixes the JSON keys, so renaming these properties keeps the wire format.
 */
data class YoutubeData constructor(
        @JsonProperty("movie")
        val movie: String,
        @JsonProperty("description")
        val description: String
)
