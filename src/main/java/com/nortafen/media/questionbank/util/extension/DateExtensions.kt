package com.nortafen.media.questionbank.util.extension

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A receiver later than the argument is FUTURE and an earlier one is PAST; EQUAL needs the exact
 * same millisecond.
 */
infix fun Date.compareResultTo(date: Date): DateCompareResult =
    compareTo(date).let {
        if (it == 0) DateCompareResult.EQUAL
        else {
            if (it > 0) DateCompareResult.FUTURE
            else DateCompareResult.PAST
        }
    }

/**
 * Compares against the current instant, taken at call time.
 */
fun Date.compareResultToNow(): DateCompareResult =
        compareResultTo(Date())

/**
 * Convert DateTime to String
 *
 * @param date
 * @param format
 * @return formatted String date
 */
fun dateToString(date: Date, format: String): String = SimpleDateFormat(format, Locale.JAPAN).format(date)

/**
 * Convert String to DateTime
 *
 * @param dateStr
 * @param format
 * @return parsed Date, or null when parsing fails
 */
fun stringToDate(dateStr: String, format: String): Date? {
    var date: Date? = null
    try {
        // A new formatter per call; the Japanese locale governs month and day names in the
        // pattern.
        val dateFormat = SimpleDateFormat(format, Locale.JAPAN)
        date = dateFormat.parse(dateStr)
    } catch (e: ParseException) {
        e.printStackTrace()
        date = null
    }

    return date
}

/**
 * Convert this DateTime to String, as dateToString(date, format)
 */
@JvmName("formatDate")
fun Date.dateToString(format: String): String = dateToString(this, format)

/**
 * Convert this String to DateTime, as stringToDate(dateStr, format); null when parsing fails
 */
@JvmName("parseDate")
fun String.stringToDate(format: String): Date? = stringToDate(this, format)
