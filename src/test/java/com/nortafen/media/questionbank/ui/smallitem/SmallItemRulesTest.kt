/*
 * Checks two rules with no server. The first is SmallItemAdapterEntity's class filter and its
 * session ordering, tested as plain data. The second is FieldListFragment's checking of a
 * study-schedule range, read back from the Snackbar it shows. The schedule test sets up Realm in
 * the app's files directory, then drives the chapter pickers, page fields and update button in
 * sequence. Each step depends on the picks and the update made before it.
 */
package com.nortafen.media.questionbank.ui.smallitem

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.pickChapter
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.ui.field.FieldListActivity
import com.nortafen.media.questionbank.ui.field.FieldListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the question list (J13) and the study schedule (J10) rest on. */
@RunWith(RobolectricTestRunner::class)
class SmallItemRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun classFiltersKeepTheCheckedClassesAndTheSessionOrder() {
        // Class ids 1, 2, 3, 1 give codes Q0 to Q3, so each filter result can be checked by code.
        val entities = listOf("1", "2", "3", "1").mapIndexed { i, classId ->
            SmallItemAdapterEntity(Question().apply { this.classId = classId; questionCode = "Q$i" })
        }
        // When order is given, it is copied into randomStartQuestionCodes as the stored session
        // order.
        fun codes(required: Boolean, general: Boolean, situation: Boolean, order: List<String>? = null) =
            SmallItemAdapterEntity.getFilteredSmallItemAdapterEntities(entities, SearchHistory(
                    selectedFilterRequired = required, selectedFilterGeneral = general, selectedFilterSituation = situation,
                    randomStartQuestionCodes = order?.let { ArrayList(it) })).map { it.question?.questionCode }
        // The asserts tie required to class 1 (Q0, Q3), general to class 2 (Q1) and situation to
        // class 3 (Q2). Without a session, list order is kept. For example, turning off general
        // drops only Q1.
        assertEquals(listOf("Q0", "Q1", "Q2", "Q3"), codes(true, true, true))
        assertEquals(listOf("Q1", "Q2"), codes(false, true, true))
        assertEquals(listOf("Q0", "Q2", "Q3"), codes(true, false, true))
        assertEquals(listOf("Q0", "Q1", "Q3"), codes(true, true, false))
        assertEquals(listOf("Q0", "Q3"), codes(true, false, false))
        assertEquals(listOf("Q1"), codes(false, true, false))
        assertEquals(listOf("Q2"), codes(false, false, true))
        // All filters off keeps nothing, not everything.
        assertEquals(emptyList<String>(), codes(false, false, false))
        // a stored session gives the order; codes the filter dropped are skipped
        assertEquals(listOf("Q3", "Q1", "Q0"), codes(true, true, false, listOf("Q3", "Q2", "Q1", "Q0")))
    }

    @Test
    fun studyScheduleTellsWhatIsWrongBeforeWritingAnything() {
        UserPref.questionsDbVersion = 0L
        RealmUseCase.setup(context.filesDir)
        val menu = Robolectric.buildActivity(FieldListActivity::class.java, FieldListActivity.createIntent(context)).setup().get()
        idle()
        val fragment = menu.supportFragmentManager.findFragmentByTag(FieldListFragment.TAG) as FieldListFragment
        // Sets both page fields, presses update and returns the text of the one Snackbar in the
        // window; single() fails if there is none or more than one.
        fun message(fromPage: String, toPage: String): String {
            // the last Snackbar times out first: a queued one is held only weakly and a GC may drop it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            fragment.binding.fromPageEditText.setText(fromPage)
            fragment.binding.toPageEditText.setText(toPage)
            fragment.binding.updateHistoryButton.performClick()
            idle()
            // Walks the view tree depth-first, keeping only TextViews with Material's
            // snackbar_text id.
            fun snackbars(view: View): List<TextView> = when (view) {
                is TextView -> if (view.id == com.google.android.material.R.id.snackbar_text) listOf(view) else emptyList()
                is ViewGroup -> (0 until view.childCount).flatMap { snackbars(view.getChildAt(it)) }
                else -> emptyList()
            }
            return snackbars(menu.window.decorView).single().text.toString()
        }
        // With only the from chapter picked (index 1), any pages give alert01.
        pickChapter(fragment, R.id.selectFromChapterContainer, 1)
        assertEquals(context.getString(R.string.message_update_history_alert01), message("10", "20"))
        // To chapter index 0 is now picked as well. A missing to page still gives alert01, from
        // page "00" gives alert02, and pages 10 to 20 give alert03.
        pickChapter(fragment, R.id.selectToChapterContainer, 0)
        assertEquals(context.getString(R.string.message_update_history_alert01), message("10", ""))
        assertEquals(context.getString(R.string.message_update_history_alert02), message("00", "20"))
        assertEquals(context.getString(R.string.message_update_history_alert03), message("10", "20"))
        // Both chapters at index 1: from page 20 after to page 10 gives alert04.
        pickChapter(fragment, R.id.selectToChapterContainer, 1)
        assertEquals(context.getString(R.string.message_update_history_alert04), message("20", "10"))
        // the form cleared after an update asks for its chapters again
        assertEquals(context.getString(R.string.message_update_history_complete), message("10", "20"))
        // The update cleared the chapter picks, so the same pages are refused with alert01 again.
        assertEquals(context.getString(R.string.message_update_history_alert01), message("10", "20"))
    }
}
