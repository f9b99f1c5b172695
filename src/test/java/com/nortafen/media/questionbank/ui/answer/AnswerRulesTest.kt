/*
 * Opens QuestionActivity the way the question list does, with a stored SearchHistory and entities
 * built from Realm questions. It taps choices or buttons and builds AnswerActivity or
 * FinishActivity from the intent the question screen started for a result. It then checks the
 * Firestore history, the screen texts and the visibility of views. Before every test the DB
 * version is zeroed, Realm is set up, signOutWithAFreshKey runs and exercise mode is turned off.
 * Both history() and shown() drain the main looper before they read, so writes and layout changes
 * that are still pending are included.
 */
package com.nortafen.media.questionbank.ui.answer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.signOutWithAFreshKey
import com.nortafen.media.questionbank.ui.finish.FinishActivity
import com.nortafen.media.questionbank.ui.question.QuestionActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** The rules the answer screen (J15) and the question screen's hand-over (J14) rest on, on the bundled questions. */
@RunWith(RobolectricTestRunner::class)
class AnswerRulesTest {
    /**
     * A getter, so every use asks RuntimeEnvironment for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        UserPref.questionsDbVersion = 0L
        RealmUseCase.setup(app.filesDir)
        signOutWithAFreshKey()
        SettingPref.isExercise = false
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun shown(activity: Activity): List<String> = visibleTexts(activity.window.decorView.also { idle() })

    /**
     * single fails if the code has no history or has more than one, so repeated answers must
     * update one record.
     */
    private fun history(code: String) = idle().let { FirestoreUseCase.getHistories().single { it.questionCode == code } }

    /** The question screen on [codes] as the list opens it: a stored session and the entities through HistoriesJsonPref. */
    private fun openQuestion(vararg codes: String): QuestionActivity {
        // The session is stored first because the intent needs its document id. first() below then
        // picks up the session stored here.
        FirestoreUseCase.addSearchHistory(SearchHistory(accessQuestionCode = codes[0], mode = SearchHistory.MODE_QB, largeId = 1L, middleId = 11L, updateAt = Date()))
        idle()
        // Pairs each Realm question with a History that carries only its code and a time, and
        // single() requires each code to exist once in the bundled data.
        val entities = codes.map { SmallItemAdapterEntity(RealmUseCase.getQuestionsWithCode(listOf(it)).single(), History(questionCode = it, updateAt = Date())) }
        // Passes large item 1 and middle item 11, which match the session, start position 0 and
        // the session id.
        val intent = QuestionActivity.createIntent(app, 1, RealmUseCase.getLargeItem(1L)!!, RealmUseCase.getMiddleItem(11L)!!,
                entities, 0, FirestoreUseCase.getSearches().first().documentId!!, "list_item")
        return Robolectric.buildActivity(QuestionActivity::class.java, intent).setup().get()
    }

    private fun choices(question: QuestionActivity) = question.findViewById<ViewGroup>(R.id.layoutAnswerSelect)

    /** The answer screen for the first question with choice [choice] (1-based) tapped. */
    private fun answerWith(choice: Int): AnswerActivity {
        val question = openQuestion("112A001", "112A002")
        // choice - 1 turns the 1-based choice into a child index. With exercise mode off, one tap
        // starts the answer screen.
        choices(question).getChildAt(choice - 1).performClick()
        // The started activity is not run by Robolectric, so the test builds AnswerActivity itself
        // from the recorded intent.
        return Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(question).nextStartedActivityForResult.intent).setup().get()
    }

    @Test
    fun notesStayHiddenWithoutASerialDateOrWithAPastOne() {
        val noDate = answerWith(3)
        // With no serial date stored, both note sections stay GONE.
        assertEquals(View.GONE, noDate.findViewById<View>(R.id.layoutBasic).visibility)
        assertEquals(View.GONE, noDate.findViewById<View>(R.id.layoutSuple).visibility)

        // 86,400,000 ms is 24 hours, so this serial date lies one day in the past.
        FirestoreUseCase.addMockSerial(Date(System.currentTimeMillis() - 86_400_000L)) {}
        idle()
        val pastDate = answerWith(3)
        println("J15 past date: ${shown(pastDate)}")
        assertEquals(View.GONE, pastDate.findViewById<View>(R.id.layoutBasic).visibility)
        assertEquals(View.GONE, pastDate.findViewById<View>(R.id.layoutSuple).visibility)
    }

    @Test
    fun notesShowWithASerialDateInTheFuture() {
        FirestoreUseCase.addMockSerial(Date(System.currentTimeMillis() + 86_400_000L)) {}
        idle()
        val screen = shown(answerWith(3))
        println("J15 future date: $screen")
        // These are the two note texts of 112A001, each with its heading.
        assertTrue(screen.containsAll(listOf("基本事項 左心不全と右心不全の症状を区別する。", "補足事項 NYHA分類も確認する。")))
    }

    @Test
    fun judgementAndSelfAssessmentWriteTheHistoryStatus() {
        val right = answerWith(3)
        assertTrue(shown(right).contains(app.getString(R.string.answer_correct)))
        val explanations = right.findViewById<ViewGroup>(R.id.layoutAnswer)
        // Only the explanation at index 2 is selected, matching the tapped choice 3.
        assertEquals(listOf(false, false, true, false, false), (0 until explanations.childCount).map { explanations.getChildAt(it).isSelected })
        // Choice 3 writes status 2 for 112A001. Checking a radio button then rewrites the status
        // with no further action: gray gives 0, and below, the preselected cross gives 1 and
        // circle gives 2.
        assertEquals(2, history("112A001").answerStatus)
        right.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButtonGray)
        assertEquals(0, history("112A001").answerStatus)

        // A new session and a new question screen, but history("112A001") still finds a single
        // record, which is updated in place.
        val wrong = answerWith(1)
        assertTrue(shown(wrong).contains(app.getString(R.string.answer_wrong)))
        assertEquals(R.id.radioButtonCross, wrong.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        assertEquals(1, history("112A001").answerStatus)
        wrong.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButtonCircle)
        assertEquals(2, history("112A001").answerStatus)

        // the explanation button opens the answer screen unanswered
        val question = openQuestion("112A001", "112A002")
        // buttonExplanation starts the answer screen with no choice made, so the judgement text is
        // answer_unanswered and the gray radio is preselected.
        question.findViewById<View>(R.id.buttonExplanation).performClick()
        val unanswered = Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(question).nextStartedActivityForResult.intent).setup().get()
        assertTrue(shown(unanswered).contains(app.getString(R.string.answer_unanswered)))
        assertEquals(R.id.radioButtonGray, unanswered.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
    }

    @Test
    fun backFromTheAnswerScreenResetsTheQuestion() {
        val question = openQuestion("112A001", "112A002")
        choices(question).getChildAt(0).performClick()
        // Kept so that the same intent can be passed back to receiveResult below.
        val started = shadowOf(question).nextStartedActivityForResult
        val answer = Robolectric.buildActivity(AnswerActivity::class.java, started.intent).setup().get()
        answer.findViewById<View>(R.id.buttonBack).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(answer).resultCode)
        // Robolectric does not hand the result back by itself, so the cancel is delivered to the
        // question screen by hand.
        shadowOf(question).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        // Choice 1 was tapped, yet after the cancelled result the history holds no answer and
        // status 0, and the screen still shows 112A001.
        assertNull(history("112A001").answer)
        assertEquals(0, history("112A001").answerStatus)
        assertTrue(shown(question).contains("112A001"))
    }

    @Test
    fun nextAndBackMoveWithoutAnAnswerAndBackOnTheFirstLeaves() {
        // 112A003 is second here, so buttonNext moves to it without an answer being given.
        val question = openQuestion("112A001", "112A003")
        question.findViewById<View>(R.id.buttonNext).performClick()
        val second = shown(question)
        // "2" is the position shown for the second question, next to its code and prompt.
        assertTrue(second.containsAll(listOf("2", "112A003", "この患者でまず行う検査はどれか。")))
        assertTrue(second.any { it.startsWith("78歳の男性。") })
        question.findViewById<View>(R.id.buttonBack).performClick()
        assertTrue(shown(question).containsAll(listOf("1", "112A001")))
        assertNull(history("112A003").answer)
        // A second back press on the first question finishes the screen, with no earlier question
        // to go to.
        question.findViewById<View>(R.id.buttonBack).performClick()
        assertTrue(question.isFinishing)
    }

    @Test
    fun theFinishScreensQuestionListButtonDeletesTheSession() {
        // With exercise mode on and a single question, one tap starts FinishActivity.
        SettingPref.isExercise = true
        val question = openQuestion("111A010")
        choices(question).getChildAt(1).performClick()
        val finish = Robolectric.buildActivity(FinishActivity::class.java, shadowOf(question).nextStartedActivityForResult.intent).setup().get()
        idle()
        // The session still exists until the finish screen's question-list button is pressed.
        assertEquals(1, FirestoreUseCase.getSearches().size)
        finish.findViewById<View>(R.id.buttonBackToQuestionList).performClick()
        idle()
        assertTrue(FirestoreUseCase.getSearches().isEmpty())
        assertTrue(finish.isFinishing)
    }

    @Test
    fun cancelledChoicesAreClearedAndNumbersAreJoinedInOrder() {
        // With exercise mode on, two choices can be selected. After the second tap a dialog asks
        // for confirmation: its negative button clears all five selections and writes nothing, and
        // its positive button writes status 2.
        SettingPref.isExercise = true
        val question = openQuestion("112A002", "112B001", "111A001")
        choices(question).getChildAt(0).performClick()
        choices(question).getChildAt(3).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        // Reads all five children again after the dialog, so any selection left behind would fail
        // the check.
        assertEquals(List(5) { false }, (0 until choices(question).childCount).map { choices(question).getChildAt(it).isSelected })
        assertNull(history("112A002").answer)

        // Repeats the same two taps on a fresh selection, this time followed by confirming.
        choices(question).getChildAt(0).performClick()
        choices(question).getChildAt(3).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // After confirming, the screen has moved on, and 112B001 below is a number-entry question.
        assertEquals(2, history("112A002").answerStatus)

        // buttonAnswer stays disabled until both number fields have text.
        val numbers = question.findViewById<View>(R.id.buttonAnswer)
        assertTrue(shown(question).contains("112B001"))
        assertFalse(numbers.isEnabled)
        question.findViewById<EditText>(R.id.editTextNumber1).setText("1")
        assertFalse(numbers.isEnabled)
        question.findViewById<EditText>(R.id.editTextNumber2).setText("0")
        numbers.performClick()
        // The fields are joined in order with a comma, so "1" and "0" become "1,0".
        assertEquals("1,0", history("112B001").answer)
        assertEquals(2, history("112B001").answerStatus)
    }
}
