/*
 * Checks the once-in-five-minutes throttle on restoring a serial and the stored serial limit date.
 * The last restore time is kept in UserPref as a string in SERIAL_AVAILABLE_LIMIT_DATE_FORMAT. The
 * limit date is read back as a string, and an empty string means there is no value.
 */
package com.nortafen.media.questionbank.data

import com.nortafen.media.questionbank.data.SharedPreferenceUseCase.Companion.SERIAL_AVAILABLE_LIMIT_DATE_FORMAT
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase.Companion.canExecuteRestoreSerial
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase.Companion.getSerialAvailableLimitDate
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase.Companion.setNowToRestoreSerialExecutedDate
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase.Companion.setSerialAvailableLimitDate
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.util.extension.dateToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SharedPreferenceUseCaseTest {
    /**
     * Back-dates the last run by formatting a past time the way the use case stores it; negative
     * seconds give a future time.
     */
    private fun restoreExecutedSecondsAgo(seconds: Long) {
        UserPref.restoreSerialExecutedDate =
            Date(System.currentTimeMillis() - seconds * 1000).dateToString(SERIAL_AVAILABLE_LIMIT_DATE_FORMAT)
    }

    @Test
    fun restoreSerialRunsAtMostOnceInFiveMinutes() {
        // An empty stored date counts as never run.
        UserPref.restoreSerialExecutedDate = ""
        assertTrue(canExecuteRestoreSerial())
        setNowToRestoreSerialExecutedDate()
        assertFalse(canExecuteRestoreSerial())
        // 299 and 302 seconds bracket the 300-second window, with a margin for the time that
        // passes between formatting and checking.
        restoreExecutedSecondsAgo(299)
        assertFalse(canExecuteRestoreSerial())
        restoreExecutedSecondsAgo(302)
        assertTrue(canExecuteRestoreSerial())
        // a last run dated in the future refuses too
        restoreExecutedSecondsAgo(-60)
        assertFalse(canExecuteRestoreSerial())
    }

    @Test
    fun serialLimitDateIsKeptToTheSecondAndNullClearsIt() {
        // Milliseconds are dropped: 1_700_000_123_456 reads back as the string for
        // 1_700_000_123_000.
        setSerialAvailableLimitDate(Date(1_700_000_123_456L))
        assertEquals(Date(1_700_000_123_000L).dateToString("yyyyMMddHHmmss"), getSerialAvailableLimitDate())
        // null clears the value, which then reads back as an empty string.
        setSerialAvailableLimitDate(null)
        assertEquals("", getSerialAvailableLimitDate())
    }
}
