/*
 * Three-way result of comparing a date with a reference date.
 */
package com.nortafen.media.questionbank.util.extension

enum class DateCompareResult {
    PAST, EQUAL, FUTURE
}
