/*
 * Stores one SearchHistory for a signed-out user, opens HistoryActivity, and checks that its only
 * row reopens QuestionActivity on that session. The snapshot listener is stopped before sign-out
 * and restarted after UserPref.clearAuth, so that the stored session and the listed histories
 * belong to the user that is current now.
 */
package com.nortafen.media.questionbank.ui.history

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.question.QuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aStoredSearchIsListedAndATapResumesItAtItsQuestion() {
        UserPref.questionsDbVersion = 0L
        RealmUseCase.setup(RuntimeEnvironment.getApplication().filesDir)
        FirestoreUseCase.finalizeSnapshotListener()
        FirebaseAuth.getInstance().signOut()
        UserPref.clearAuth()
        FirestoreUseCase.initSnapshotListener()
        // accessQuestionCode 112A002 is the second of the two random start codes, so resuming is
        // expected at position 1.
        FirestoreUseCase.addSearchHistory(SearchHistory(
                selectedFilterRequired = true, selectedFilterGeneral = true, selectedFilterSituation = true,
                accessQuestionCode = "112A002", randomStartQuestionCodes = arrayListOf("112A001", "112A002"),
                mode = SearchHistory.MODE_QB, largeId = 1L, middleId = 11L, updateAt = Date()))
        idle()
        // single() fails unless this session is the only one the user has.
        val documentId = FirestoreUseCase.getSearches().single().documentId

        Robolectric.buildActivity(HistoryActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            idle()
            val grid = activity.findViewById<RecyclerView>(R.id.historyItemGrid)
            assertEquals(1, grid.adapter!!.itemCount)

            // The click goes to itemContainer inside the row, not to the row's root view.
            grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.itemContainer).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(QuestionActivity::class.java.name, started.component!!.className)
            // Position 1 comes from finding accessQuestionCode in randomStartQuestionCodes, as set
            // up above.
            assertEquals(1, started.getIntExtra("key_questions_position", -1))
            assertEquals(documentId, started.getStringExtra("key_search_history_id"))
            assertTrue(started.getBooleanExtra("key_from_history", false))
        }
    }
}
