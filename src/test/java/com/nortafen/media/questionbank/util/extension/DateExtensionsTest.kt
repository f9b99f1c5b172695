/*
 * Checks that the extension and top-level forms of dateToString and stringToDate agree, that a
 * round trip keeps only whole seconds, and that text not matching the pattern gives null.
 */
package com.nortafen.media.questionbank.util.extension

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.Date

class DateExtensionsTest {
    @Test
    fun formatsAndParsesBackToTheSameSecond() {
        val date = Date(1_700_000_123_456L)
        val text = date.dateToString("yyyyMMddHHmmss")
        assertEquals(text, dateToString(date, "yyyyMMddHHmmss"))
        // The pattern has no milliseconds, so 1_700_000_123_456 parses back as 1_700_000_123_000.
        assertEquals(1_700_000_123_000L, text.stringToDate("yyyyMMddHHmmss")!!.time)
        assertEquals("2023-11-15", "2023-11-15".stringToDate("yyyy-MM-dd")!!.dateToString("yyyy-MM-dd"))
    }

    @Test
    fun unparsableTextGivesNull() {
        assertNull("".stringToDate("yyyyMMddHHmmss"))
        assertNull("2023-11-15".stringToDate("yyyy-MM-dd HH:mm:ss"))
        assertNull(stringToDate("15/11/2023", "yyyy-MM-dd"))
    }
}
