/*
 * Checks ProgressData's counts, which combine the question codes RealmUseCase gives for a chapter
 * or mode with the answer statuses saved through FirestoreUseCase. Nothing is hard-coded about the
 * chapter's size: the expected numbers come from the bundled data itself.
 */
package com.nortafen.media.questionbank.data

import android.os.Looper
import com.nortafen.media.questionbank.data.firestore.History
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProgressDataTest {
    @Before
    fun setUp() {
        // the bundled question data (no downloaded version yet)
        RealmUseCase.setup(RuntimeEnvironment.getApplication().filesDir)
    }

    @Test
    fun countsSavedAnswersOfTheChapterAndLeavesTheRestUnanswered() {
        // Takes the first chapter of mode 1 and its codes, so the test needs at least three
        // questions in that chapter.
        val largeItem = RealmUseCase.getLargeItem(1).first()
        val codes = RealmUseCase.getQuestionCodeListByLargeItemId(1, largeItem.id)
        FirestoreUseCase.updateHistory(History(History.ANSWER_REVIEW, "1", codes[0]))
        FirestoreUseCase.updateHistory(History(History.ANSWER_OK, "2", codes[1]))
        // neither reviewed nor right, and a question of another chapter: no count
        FirestoreUseCase.updateHistory(History(History.ANSWER_UNANSWERED, null, codes[2]))
        FirestoreUseCase.updateHistory(History(History.ANSWER_OK, "3", "999Z999"))
        shadowOf(Looper.getMainLooper()).idle()

        val progress = ProgressData.getLargeItemProgress(1, largeItem)
        assertEquals(codes.size, progress.countTotal)
        assertEquals(1, progress.countReview)
        assertEquals(1, progress.countOk)
        // Unanswered is the total minus reviewed and right answers: one of each leaves codes.size
        // - 2.
        assertEquals(codes.size - 2, progress.countUnanswered)
    }

    @Test
    fun aQuestionOfSeveralModesCountsOnceAndAnUnknownModeCountsNothing() {
        val total = ProgressData.getAllLargeItemProgress(1).countTotal
        assertTrue(total > 0)
        // Listing mode 1 twice gives the same total as listing it once, so each code is counted
        // only once.
        assertEquals(total, ProgressData.getAllLargeItemProgress(listOf(1, 1)).countTotal)
        // getExaminationProgress(5) returns four zeros rather than failing.
        val none = ProgressData.getExaminationProgress(5)
        assertEquals(listOf(0, 0, 0, 0), listOf(none.countTotal, none.countUnanswered, none.countReview, none.countOk))
    }
}
