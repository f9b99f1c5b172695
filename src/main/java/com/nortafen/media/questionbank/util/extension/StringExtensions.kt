/*
 * String helpers for date prefixes, regex searches and truncation; each call compiles its pattern
 * anew.
 */
package com.nortafen.media.questionbank.util.extension

import java.util.Date

fun String.addPrefix(date: Date?): String {
    val prefix = date?.run { dateToString(this, "MM/dd") + " " } ?: ""
    return prefix + this
}

fun String.firstMatched(pattern: String): MatchResult? {
    return Regex(pattern).find(this)
}

fun String.isPatternMatch(pattern: String) = firstMatched(pattern) != null

/**
 * Blank or short strings are returned unchanged; "abcdef" with endIndex 3 gives "abc".
 */
fun String.substringEndIndex(endIndex: Int) =
        if (!this.isBlank() && this.length > endIndex) this.substring(0, endIndex) else this
