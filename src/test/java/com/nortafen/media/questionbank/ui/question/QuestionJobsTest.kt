/*
 * Walks through the study screens (question, answer, finish and history) on the bundled Realm
 * data. Each test starts from the small-item list for large item 1 and middle item 11. Setup
 * resets the question DB version, sets up Realm in the app's files directory, signs out with a
 * fresh key, turns exercise mode off and configures analytics so events appear in the log. Each
 * next screen is built by hand from the intent the previous one recorded. Stored histories and
 * searches are read back through FirestoreUseCase after an idle.
 */
package com.nortafen.media.questionbank.ui.question

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.signOutWithAFreshKey
import com.nortafen.media.questionbank.ui.answer.AnswerActivity
import com.nortafen.media.questionbank.ui.finish.FinishActivity
import com.nortafen.media.questionbank.ui.history.HistoryActivity
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.visibleTexts
import org.jsoup.Jsoup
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
import org.robolectric.shadows.ShadowLog

/** The study jobs J14–J17, started from the question list (chapter A, section 心不全) on the bundled data. */
@RunWith(RobolectricTestRunner::class)
class QuestionJobsTest {
    /**
     * A getter, so every use reads the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signedOut() {
        UserPref.questionsDbVersion = 0L
        RealmUseCase.setup(app.filesDir)
        signOutWithAFreshKey()
        // Exercise mode starts off. Tests that need local judging switch it on themselves.
        SettingPref.isExercise = false
        FirebaseAnalytics.configure(app) // as MainActivity does at the start
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** What a web-view button was given to show (its frame stays hidden until a page load ends, which Robolectric never signals). */
    private fun loaded(view: View): String = when (view) {
        is WebView -> Jsoup.parse(shadowOf(view).lastLoadDataWithBaseURL?.data ?: shadowOf(view).lastLoadData?.data ?: "").text()
        is ViewGroup -> (0 until view.childCount).joinToString("") { loaded(view.getChildAt(it)) }
        else -> ""
    }

    /**
     * The idle runs before the texts are collected, so pending layout and posted updates are
     * already shown.
     */
    private fun shown(activity: Activity): List<String> = visibleTexts(activity.window.decorView.also { idle() })

    /**
     * The idle before the click makes sure the dialog opened by the previous action exists. The
     * idle after it lets the button's action run.
     */
    private fun confirm(button: Int) {
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        idle()
    }

    /** The list's row [row] tapped: the session is stored and the question screen opens at that row. */
    private fun openQuestion(row: Int = 0): QuestionActivity {
        val list = Robolectric.buildActivity(SmallItemActivity::class.java,
                SmallItemActivity.createIntent(app, 1, RealmUseCase.getLargeItem(1L)!!, RealmUseCase.getMiddleItem(11L)!!)).setup().get()
        idle()
        list.findViewById<RecyclerView>(R.id.smallItemGrid).findViewHolderForAdapterPosition(row)!!
                .itemView.findViewById<View>(R.id.itemContainer).performClick()
        idle()
        // The question screen is built from the intent the list recorded for the tapped row.
        return Robolectric.buildActivity(QuestionActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    private fun choices(question: QuestionActivity) = question.findViewById<ViewGroup>(R.id.layoutAnswerSelect)

    /**
     * single() fails unless exactly one history exists for the code. The idle first lets pending
     * writes land.
     */
    private fun history(code: String) = idle().let { FirestoreUseCase.getHistories().single { it.questionCode == code } }

    @Test
    fun questionScreenSendsAnAnswerToTheAnswerScreenAndJudgesLocallyInExerciseMode() {
        val question = openQuestion()
        val first = shown(question)
        println("J14 first: $first")
        // The session has four questions: 112A001, 112A002, 111A001 and 111A010, in that order.
        assertTrue(first.containsAll(listOf("1", "問/4問", "112A001", "心不全でみられる症状はどれか。")))
        assertFalse(first.contains("/"))
        // the answer button belongs to the number fields, which a choice question hides
        assertFalse(first.contains(app.getString(R.string.question_solve_button)))
        // The first question offers five choices.
        assertEquals(5, choices(question).childCount)

        // Outside exercise mode, one tap sends the answer to the answer screen and waits for its
        // result.
        choices(question).getChildAt(2).performClick()
        val answer = shadowOf(question).nextStartedActivityForResult
        assertEquals(AnswerActivity::class.java.name, answer.intent.component!!.className)
        // A RESULT_OK from the answer screen moves the session on to question 2.
        shadowOf(question).receiveResult(answer.intent, Activity.RESULT_OK, null)
        val second = shown(question)
        println("J14 second: $second")
        assertTrue(second.containsAll(listOf("2", "112A002")))

        // exercise mode: two choices, confirmed, are judged here (1,4 is right) and the next question follows
        SettingPref.isExercise = true
        choices(question).getChildAt(0).performClick()
        choices(question).getChildAt(3).performClick()
        // With two choices picked, a confirmation is needed. 1,4 is right and is stored with
        // status 2.
        confirm(AlertDialog.BUTTON_POSITIVE)
        assertEquals("1,4", history("112A002").answer)
        assertEquals(2, history("112A002").answerStatus)
        // On a single-answer question one tap is judged at once, with no dialog. This wrong choice
        // is stored with status 1.
        choices(question).getChildAt(0).performClick()
        assertEquals(1, history("111A001").answerStatus)
        val last = shown(question)
        println("J14 last: $last")
        // The last question uses the number fields, so the solve button shows.
        assertTrue(last.containsAll(listOf("4", "111A010", app.getString(R.string.question_solve_button))))

        // Answering the last question opens the finish screen, logs list_completed and closes the
        // question screen.
        choices(question).getChildAt(1).performClick()
        val finish = shadowOf(question).nextStartedActivityForResult
        assertEquals(FinishActivity::class.java.name, finish.intent.component!!.className)
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("event list_completed") })
        assertTrue(question.isFinishing)
    }

    @Test
    fun answerScreenShowsTheJudgementRateAndExplanationsAndReportsByMail() {
        val question = openQuestion()
        // Outside exercise mode, a wrong tap on 112A001 opens the answer screen. The test builds
        // that screen from the recorded intent.
        choices(question).getChildAt(0).performClick()
        val answer = Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(question).nextStartedActivityForResult.intent).setup().get()
        val screen = shown(answer)
        println("J15 answer: $screen")
        assertTrue(screen.containsAll(listOf(app.getString(R.string.answer_wrong), "82%", "112A001", "心不全でみられる症状はどれか。")))
        // The explanations are read from the web views' loaded data, because their frames stay
        // hidden under Robolectric.
        val explanations = answer.findViewById<ViewGroup>(R.id.layoutAnswer).let { layout -> (0 until layout.childCount).map { loaded(layout.getChildAt(it)) } }
        println("J15 point: ${loaded(answer.findViewById(R.id.layoutPoint))} explanations: $explanations")
        assertEquals(5, explanations.size)
        assertTrue(explanations[0].startsWith("発熱") && explanations[0].endsWith("心不全に特有ではない。"))
        assertEquals(1, history("112A001").answerStatus)

        // Earlier starts are cleared, so the assertNull after the cancelled report can only see
        // intents from the report flow.
        shadowOf(answer).clearNextStartedActivities()
        answer.findViewById<View>(R.id.buttonReport).performClick()
        confirm(AlertDialog.BUTTON_NEGATIVE)
        assertNull(shadowOf(answer).nextStartedActivity)
        answer.findViewById<View>(R.id.buttonReport).performClick()
        confirm(AlertDialog.BUTTON_POSITIVE)
        val mail = shadowOf(answer).nextStartedActivity
        println("J15 report: $mail ${mail?.extras}")
        // The mail intent is wrapped in a chooser. The scheme-specific part of its data is the
        // feedback address.
        assertEquals(Intent.ACTION_CHOOSER, mail.action)
        assertEquals("feedback@app.example", mail.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.schemeSpecificPart)
        // Only the chooser is started, nothing else.
        assertNull(shadowOf(answer).nextStartedActivity)

        answer.findViewById<View>(R.id.buttonNext).performClick()
        // The next button returns RESULT_OK, which the question screen uses to move on.
        assertEquals(Activity.RESULT_OK, shadowOf(answer).resultCode)
        assertTrue(answer.isFinishing)
    }

    @Test
    fun finishScreenCountsReopensAnAnswerCyclesAStatusAndDeletesTheSession() {
        SettingPref.isExercise = true
        // Starting at row 2 answers 111A001 with choice 4 and 111A010 with choice 0. Answering the
        // last one leads to the finish screen.
        val question = openQuestion(2)
        choices(question).getChildAt(4).performClick()
        choices(question).getChildAt(0).performClick()
        val finish = Robolectric.buildActivity(FinishActivity::class.java, shadowOf(question).nextStartedActivityForResult.intent).setup().get()
        val screen = shown(finish)
        println("J16 finish: $screen")
        assertTrue(screen.containsAll(listOf("1", "4", "112A001", "111A010")))
        val grid = finish.findViewById<RecyclerView>(R.id.smallItemGrid)
        // The finish grid lists all four questions of the session, not only the two answered here.
        assertEquals(4, grid.adapter!!.itemCount)

        // Position 2 is 111A001. Tapping it opens the answer screen in review, with its radio
        // group set and its buttons hidden.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.itemContainer).performClick()
        val review = shadowOf(finish).nextStartedActivityForResult.intent
        assertEquals(AnswerActivity::class.java.name, review.component!!.className)
        val reviewed = Robolectric.buildActivity(AnswerActivity::class.java, review).setup().get()
        assertEquals(R.id.radioButtonCircle, reviewed.findViewById<RadioGroup>(R.id.radioGroup).checkedRadioButtonId)
        assertFalse(reviewed.findViewById<View>(R.id.layoutButton).isShown)

        // Tapping the status area changes the stored status, which reads 1 afterwards.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.answer_class).performClick()
        idle()
        assertEquals(1, history("111A001").answerStatus)

        // The session is stored as one search until the top button deletes it.
        assertEquals(1, FirestoreUseCase.getSearches().size)
        finish.findViewById<View>(R.id.buttonTop).performClick()
        idle()
        assertEquals(HomeActivity::class.java.name, shadowOf(finish).nextStartedActivity.component!!.className)
        assertTrue(FirestoreUseCase.getSearches().isEmpty())
    }

    @Test
    fun stopAndSkipAskFirstAndReturnToTheListOrTheHistory() {
        val question = openQuestion()
        // Stop asks first. The negative answer keeps the question screen and starts nothing.
        shadowOf(question).clickMenuItem(R.id.action_stop)
        confirm(AlertDialog.BUTTON_NEGATIVE)
        assertNull(shadowOf(question).nextStartedActivity)
        shadowOf(question).clickMenuItem(R.id.action_stop)
        confirm(AlertDialog.BUTTON_POSITIVE)
        val list = shadowOf(question).nextStartedActivity
        assertEquals(SmallItemActivity::class.java.name, list.component!!.className)
        // CLEAR_TOP returns to the list already in the stack rather than stacking a new one on top
        // of it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, list.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // resumed from the history: skip on the answer screen moves the session on and returns to the history
        val resumed = Robolectric.buildActivity(QuestionActivity::class.java,
                Intent(question.intent).putExtra("key_from_history", true)).setup().get()
        // The copied intent carries key_from_history. This tap answers 112A001 and opens the
        // answer screen.
        choices(resumed).getChildAt(2).performClick()
        val answer = Robolectric.buildActivity(AnswerActivity::class.java, shadowOf(resumed).nextStartedActivityForResult.intent).setup().get()
        // Skip asks first. Once confirmed, the stored search moves on to 112A002, the history
        // screen opens, and the answer screen is not closed.
        shadowOf(answer).clickMenuItem(R.id.menu_skip)
        confirm(AlertDialog.BUTTON_POSITIVE)
        assertEquals(HistoryActivity::class.java.name, shadowOf(answer).nextStartedActivity.component!!.className)
        assertEquals("112A002", FirestoreUseCase.getSearches().single().accessQuestionCode)
        assertFalse(answer.isFinishing)
    }
}
