/*
 * Checks how AnswerPattern turns an answer string into a type, a count and a list of answers, and
 * how getJudge compares a comma-separated entry against an answer string. Both are called directly
 * with fixed strings. The cases cover unordered choices, calculations judged by position, digit
 * strings without commas, repeated or extra entries, answers with no proper form and empty
 * entries.
 */
package com.nortafen.media.questionbank.ui.question

import com.nortafen.media.questionbank.ui.question.AnswerPattern.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerPatternTest {
    @Test
    fun parsesEachAnswerForm() {
        assertEquals(AnswerPattern(Type.CHOICES, 3, mutableListOf("1", "2", "3")), AnswerPattern.getAnswerPattern("1,2,3"))
        // A calculation answer is listed in the order of its circled marks, so "②3①2" becomes
        // ["2", "3"] with a count of 2.
        assertEquals(AnswerPattern(Type.CALCULATION, 2, mutableListOf("2", "3")), AnswerPattern.getAnswerPattern("②3①2"))
        assertEquals(AnswerPattern(Type.INAPPROPRIATE_CHOICES_NO_ANSWER, 2), AnswerPattern.getAnswerPattern("2inなし"))
        // The number before "in" becomes the count, and the alternatives joined by "or" become the
        // answers.
        assertEquals(AnswerPattern(Type.INAPPROPRIATE_CHOICES, 2, mutableListOf("1", "2")), AnswerPattern.getAnswerPattern("2in1or2"))
        // A null answer gives the default pattern.
        assertEquals(AnswerPattern(), AnswerPattern.getAnswerPattern(null))
    }

    @Test
    fun judgesChoicesInAnyOrderAndCalculationsByPosition() {
        assertTrue(AnswerPattern.getJudge("3,1,2", "1,2,3"))
        assertFalse(AnswerPattern.getJudge("1,2", "1,2,3"))
        assertTrue(AnswerPattern.getJudge("2,3", "①2②3"))
        // The same values in the wrong positions are rejected for a calculation answer.
        assertFalse(AnswerPattern.getJudge("3,2", "①2②3"))
        // digits without commas: every digit, in its place
        assertTrue(AnswerPattern.getJudge("1,2,3", "123"))
        // each answer once, and no more entries than the answer has
        assertFalse(AnswerPattern.getJudge("1,1,1", "1,2,3"))
        assertFalse(AnswerPattern.getJudge("1,2,3,4", "1,2,3"))
        // an answer with no proper form accepts any entry, but never an empty one
        assertTrue(AnswerPattern.getJudge("4", "なし"))
        assertFalse(AnswerPattern.getJudge("", "3"))
    }
}
