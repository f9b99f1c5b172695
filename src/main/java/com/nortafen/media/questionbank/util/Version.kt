/*
 * Orders version strings numerically, part by part, for RealmVersionGen and the download rules.
 */
package com.nortafen.media.questionbank.util

/**
 * A dotted version such as "2.14.2", compared part by part as numbers, so "2.10" is above "2.9".
 * Missing parts count as 0 ("2.1" equals "2.1.0"); a part that is not a number counts by its leading
 * digits.
 */
class Version(private val version: String?) : Comparable<Version> {

    private val parts: List<Int> = if (version.isNullOrEmpty()) {
        emptyList()
    } else {
        // Each part keeps only its leading digits: "14rc" gives 14, while a part with no leading
        // digit, or one too long for an Int, gives 0.
        version.split(".").map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
    }

    fun isEmpty(): Boolean = version.isNullOrEmpty()

    override operator fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            // The shorter list is padded with 0, so comparing "2.1" with "2.1.0" runs three steps
            // and ends at 0.
            val result = parts.getOrElse(i) { 0 }.compareTo(other.parts.getOrElse(i) { 0 })
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    override fun toString(): String = version ?: ""
}
