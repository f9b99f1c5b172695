/*
 * Drives FirestoreUseCase's writes, then idles the main looper so the snapshot listeners deliver
 * their results before each assertion. Every read goes through the use case's getters, never a
 * direct query. Each test starts signed out under a new key, so histories, searches and the user
 * written by earlier tests stay out of its lists. The notice test is the only one that writes
 * straight to a shared collection, and it deletes what it wrote.
 */
package com.nortafen.media.questionbank.data

import android.os.Looper
import com.google.firebase.firestore.FirebaseFirestore
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.signOutWithAFreshKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/**
 * Study history, search history, notices and the serial link as the app writes and reads them through
 * Firestore: each write comes back through FirestoreUseCase's snapshot listeners into the lists the
 * screens show.
 */
@RunWith(RobolectricTestRunner::class)
class FirestoreUseCaseTest {

    @Before
    fun signedOutUserWithItsOwnKey() {
        // Runs before every test. The idle lets any callbacks queued by the sign-out finish before
        // the test starts writing.
        signOutWithAFreshKey()
        idle()
    }

    /**
     * Listener results are posted to the Robolectric main looper and arrive only when it runs, so
     * every assertion follows an idle.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun historiesComeBackNewestFirstAndAnAnswerReplacesTheOldOne() {
        FirestoreUseCase.updateHistory(History(History.ANSWER_OK, "1", "112A1", Date(1_000)))
        FirestoreUseCase.updateHistory(History(History.ANSWER_REVIEW, "2", "112A2", Date(3_000)))
        // The third write leaves answer and updateAt null, yet the expected order puts it first,
        // so its filled-in date must be later than 3_000 ms.
        FirestoreUseCase.updateHistory(History(History.ANSWER_UNANSWERED, null, "112A3", null))
        idle()
        // updateAt left null is filled in by the server, so it is the newest
        assertEquals(listOf("112A3", "112A2", "112A1"), FirestoreUseCase.getHistories().map { it.questionCode })
        assertNotNull(FirestoreUseCase.getHistories()[0].updateAt)

        // Writing 112A1 again keeps the count at 3 and replaces its status and answer, so a
        // question code keys one history.
        FirestoreUseCase.updateHistory(History(History.ANSWER_REVIEW, "4", "112A1", Date()))
        idle()
        assertEquals(3, FirestoreUseCase.getHistories().size)
        val answered = FirestoreUseCase.getHistories().first { it.questionCode == "112A1" }
        assertEquals(History.ANSWER_REVIEW, answered.answerStatus)
        assertEquals("4", answered.answer)
    }

    @Test
    fun moreHistoriesThanOneBatchHoldsAreAllWritten() {
        // Firestore batches hold at most 500 writes, so 1001 histories need at least three. Q1001
        // has the latest date and so comes first.
        val histories = (1..1001).map { History(History.ANSWER_OK, "1", "Q$it", Date(it * 1_000L)) }
        FirestoreUseCase.updateHistory(histories.toMutableList())
        idle()
        assertEquals(1001, FirestoreUseCase.getHistories().size)
        assertEquals("Q1001", FirestoreUseCase.getHistories().first().questionCode)
    }

    @Test
    fun searchHistoryIsAddedUpdatedByItsDocumentIdAndDeleted() {
        FirestoreUseCase.addSearchHistory(SearchHistory(mode = SearchHistory.MODE_KEYWORD, keyword = "heart", updateAt = Date(5_000)))
        idle()
        val added = FirestoreUseCase.getSearches().single()
        assertEquals("heart", added.keyword)
        // The id is assigned on add and read back from the listener; the update and delete below
        // are addressed by it.
        val documentId = added.documentId!!

        FirestoreUseCase.updateSearchHistory(documentId, "112B7")
        idle()
        val updated = FirestoreUseCase.getSearches().single()
        assertEquals("112B7", updated.accessQuestionCode)
        // The keyword set at add time survives and updateAt moves forward, so the update changes
        // fields rather than replacing the document.
        assertEquals("heart", updated.keyword)
        assertTrue(updated.updateAt!!.after(Date(5_000)))

        FirestoreUseCase.deleteSearchHistory(documentId)
        idle()
        assertTrue(FirestoreUseCase.getSearches().isEmpty())
    }

    @Test
    fun deleteAllClearsBothHistoriesAndKeepsTheUser() {
        FirestoreUseCase.updateHistory(History(History.ANSWER_OK, "1", "112A1", Date()))
        // This overload takes a whole SearchHistory carrying its own documentId, unlike the
        // id-and-code form above.
        FirestoreUseCase.updateSearchHistory(SearchHistory(keyword = "lung", documentId = "s1", updateAt = Date()))
        idle()
        assertEquals(1, FirestoreUseCase.getSearches().size)

        // Unlike deleteUser, deleteAll empties both lists but leaves the user document in place
        // and unmarked.
        FirestoreUseCase.deleteAll()
        idle()
        assertTrue(FirestoreUseCase.getHistories().isEmpty())
        assertTrue(FirestoreUseCase.getSearches().isEmpty())
        assertEquals(UserPref.authKey, FirestoreUseCase.getUser()!!.uid)
        assertFalse(FirestoreUseCase.getUser()!!.deleteFlag)
    }

    @Test
    fun deletingTheUserMarksItAndAMissingUserCannotBeMarked() {
        // No user document exists yet, so getUser stays null: deleteUser creates nothing.
        FirestoreUseCase.deleteUser()
        idle()
        assertNull("no user document yet: the update fails", FirestoreUseCase.getUser())

        FirestoreUseCase.updateUser("device-fid")
        idle()
        assertEquals("device-fid", FirestoreUseCase.getUser()!!.fid)
        // After updateUser creates the document, deleting sets deleteFlag and keeps the fid, so
        // the user is marked rather than removed.
        FirestoreUseCase.deleteUser()
        idle()
        assertTrue(FirestoreUseCase.getUser()!!.deleteFlag)
        assertEquals("device-fid", FirestoreUseCase.getUser()!!.fid)
    }

    @Test
    fun aRegisteredSerialIsLinkedToTheUser() {
        val limit = Date(2_000_000_000_000L)
        // Starts non-null, so a callback that never runs fails the assertNull; on success the
        // callback receives null.
        var result: Exception? = Exception("not called")
        FirestoreUseCase.addSerial("QB-SERIAL-1", limit) { result = it }
        idle()
        assertNull(result)
        assertEquals(limit, FirestoreUseCase.getUser()!!.serialAvailableLimitDate)
    }

    @Test
    fun onlyNoticesAlreadyPostedAreListedNewestFirst() {
        val news = FirebaseFirestore.getInstance().collection("news")
        news.document("old").set(mapOf("title" to "old", "post_date" to "2020-01-01 09:00:00"))
        news.document("new").set(mapOf("title" to "new", "post_date" to "2021-06-01 09:00:00"))
        // A post_date far in the future is left out of the list, so only dates already reached are
        // shown, newest first.
        news.document("later").set(mapOf("title" to "later", "post_date" to "2999-01-01 09:00:00"))
        idle()
        assertEquals(listOf("new", "old"), FirestoreUseCase.getNotices().map { it.title })
        assertEquals("2021-06-01 09:00:00", FirestoreUseCase.getNotices()[0].postDate)
        assertEquals("new", FirestoreUseCase.getNotices()[0].documentId)
        // The news collection does not depend on the test's key, so these documents are removed to
        // keep them out of later tests.
        listOf("old", "new", "later").forEach { news.document(it).delete() }
        idle()
    }
}
