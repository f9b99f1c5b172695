/*
 * Each test opens the database through RealmUseCase.setup. With questionsDbVersion at 0 it reads
 * the bundled data; once a version is set, it reads the file under filesDir/realm. The tests then
 * check the questions, sections and chapters each mode returns. The expected codes and ids are
 * those of the bundled data, so editing that database changes these lists.
 */
package com.nortafen.media.questionbank.data

import org.robolectric.RuntimeEnvironment
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.data.preference.UserPref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The queries the screens rest on, against the bundled database (assets/data/default.realm). */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppController::class)
class RealmUseCaseTest {
    /**
     * A getter, so each use reads the current test's Application rather than one captured earlier.
     */
    private val filesDir: File get() = RuntimeEnvironment.getApplication().filesDir

    @Before
    fun openBundledDatabase() {
        // Preferences can outlive a test, so the version is reset; otherwise the 300-row test's
        // version would point setup at its written file.
        UserPref.questionsDbVersion = 0L
        RealmUseCase.setup(filesDir)
    }

    /**
     * Every keyword search here runs in mode 3, reduced to question codes so the order can be
     * compared.
     */
    private fun search(keyword: String?) = RealmUseCase.getQuestions(3, keyword = keyword).map { it.questionCode }

    @Test
    fun keywordSearchOrsWordsOverFieldsExpandsCodesAndKeepsSearchableOnly() {
        // "浮腫" is in 112A002's keyword and body and in 112A001's explanation; "黄疸" in 111B001's situation:
        // any word in any field, ordered by categoryRank descending, then rank
        assertEquals(listOf("112A001", "112A002", "111B001"), search("浮腫 黄疸"))
        assertEquals(listOf("112A001"), search("起坐呼吸"))
        // spaces around or between the words add no empty word, which would match every row
        assertEquals(listOf("112A001"), search(" 起坐呼吸  "))
        // a code typed short is also searched in its stored form, ignoring case: 112a2 -> 112a002
        assertEquals(listOf("112A002"), search("112a2"))
        // 111A010 holds the word but is not searchable
        assertEquals(emptyList<String>(), search("安静時"))
        // no keyword: every searchable question
        assertEquals(9, search(null).size)
    }

    @Test
    fun keywordSearchReturnsAtMost300Rows() {
        // 301 rows share one keyword, with categoryRank equal to id. The highest rank, 301, sorts
        // first, and the cap drops one row.
        val rows = (1..301).joinToString(",") { """{"id": $it, "questionCode": "900A$it", "keyword": "共通", "isSearch": true, "categoryRank": $it}""" }
        File(filesDir, "realm").mkdirs()
        File(filesDir, "realm/default.realm").writeText("""{"Question": [$rows]}""")
        // A nonzero version makes setup open the written file instead of the bundled data.
        UserPref.questionsDbVersion = 1L
        RealmUseCase.setup(filesDir)

        val found = search("共通")
        assertEquals(300, found.size)
        assertEquals("900A301", found.first())
    }

    @Test
    fun modesReadTheirOwnTables() {
        // Modes filter differently: 2 and 9 by exam number, 1, 7, 8 and 10 by section id, and 4
        // and 5 by nothing.
        fun codes(mode: Int, number: String? = null, middleItemId: Long? = null) =
            RealmUseCase.getQuestions(mode, number = number, middleItemId = middleItemId).map { it.questionCode }
        // question bank: the small items of the section whose year is valid, by qbRank
        assertEquals(listOf("112A001", "112A002", "111A001", "111A010"), codes(1, middleItemId = 11))
        // A section with no matching small items gives an empty list, not an error.
        assertEquals(emptyList<String>(), codes(1, middleItemId = 31))
        assertEquals(listOf("112A001", "112A002", "112A003", "112B001", "112B002"), codes(2, number = "112"))
        // compulsory: the exam's required questions only (link path question.classId)
        assertEquals(listOf("112A001", "112B001"), codes(9, number = "112"))
        assertEquals(listOf("112A001", "111A001"), codes(4))
        assertEquals(listOf("112A002", "111A002"), codes(5))
        assertEquals(listOf("112A002"), codes(7, middleItemId = 11))
        assertEquals(listOf("111A001"), codes(10, middleItemId = 11))
        assertEquals(listOf("111A010", "112A001"), codes(8, middleItemId = 11))
        // The compulsory list spans both exams, 112 then 111, whereas mode 9 is limited to one
        // number.
        assertEquals(listOf("112A001", "112B001", "111A001", "111A010"), RealmUseCase.getQuestionCodeListModeCompulsory())
    }

    @Test
    fun sectionsCarryTheirModeFlagsAndPageRanges() {
        // Chapter 1 has sections 11 and 12 in mode 1, only 11 in mode 7 and none in mode 2: each
        // section's mode flags decide where it appears.
        val sections = RealmUseCase.getMiddleItemFromLargeId(1, 1L)
        assertEquals(listOf(11L, 12L), sections.map { it.id })
        assertEquals(listOf("A-1", "A-2"), sections.map { it.chapter })
        assertEquals(listOf(12 to 14, 20 to 22), sections.map { it.pageFrom to it.pageTo })
        assertEquals(listOf(11L), RealmUseCase.getMiddleItemFromLargeId(7, 1L).map { it.id })
        assertEquals(emptyList<Long>(), RealmUseCase.getMiddleItemFromLargeId(2, 1L).map { it.id })
        assertEquals(listOf(1L, 2L), RealmUseCase.getLargeItem(7).map { it.id })
        assertEquals(listOf(1L), RealmUseCase.getLargeItem(10).map { it.id })
        // The original id 9012 maps to section 12; the link with mid=9012 in MainActivityTest
        // relies on this lookup.
        assertEquals(12L, RealmUseCase.getMiddleItemFromOriginalMiddleItemId(9012L)!!.id)
        // The cast selects the Long overload, and a null id returns null instead of throwing.
        assertNull(RealmUseCase.getLargeItem(null as Long?))
        assertEquals(listOf("112A003", "111A002", "111B002"), RealmUseCase.getQuestionCodeListByLargeItemId(1, 2L))
        // a chapter with no sections queries with an empty id list and finds nothing
        assertEquals(emptyList<String>(), RealmUseCase.getQuestionCodeListByLargeItemId(1, 99L))
        // a mode without a table of its own reads the questions through their small items
        assertEquals(listOf("112A001", "112A002", "112A003", "112B001", "112B002", "111A001", "111A002", "111B002", "111A010"),
            RealmUseCase.getQuestionCodeListByMode(0))
    }
}
