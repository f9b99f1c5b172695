/*
 * Drives the study list screens end to end under Robolectric. Each test opens an activity, clicks
 * rows or buttons, takes the intent that the shadow recorded as next started, and opens that
 * intent as the following activity. Before every test the question DB version is zeroed, Realm is
 * set up over the app files directory and signOutWithAFreshKey runs. Remote Config flags come from
 * a temporary JSON file named by a system property, which is cleared after each test. Screens
 * finish their loading on io threads, so every read goes through settle, which sleeps and drains
 * the main looper in turns.
 */
package com.nortafen.media.questionbank.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.pickChapter
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.signOutWithAFreshKey
import com.nortafen.media.questionbank.ui.field.FieldListActivity
import com.nortafen.media.questionbank.ui.field.FieldListFragment
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.ui.middleitem.MiddleItemActivity
import com.nortafen.media.questionbank.ui.question.QuestionActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.visibleTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The study list jobs J8, J9, J10, J12 and J13, each started from the screen that opens it, on the bundled data. */
@RunWith(RobolectricTestRunner::class)
class StudyListJobsTest {
    /**
     * TemporaryFolder deletes its files after each test, so a flag file written by remoteConfig
     * lives only for the test that wrote it.
     */
    @get:Rule
    val folder = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun signedOutOnTheBundledData() {
        // UserPref values outlive a test in this process, so the version is reset here before
        // Realm is set up.
        UserPref.questionsDbVersion = 0L
        RealmUseCase.setup(context.filesDir)
        signOutWithAFreshKey()
        // Delivers the callbacks posted by the sign-out, so that a test starts after they have
        // run.
        idle()
    }

    @After
    fun tearDown() {
        // Keeps one test's flag file out of the next. For tests that never set the property,
        // clearing it changes nothing.
        System.clearProperty("firebase.remoteconfig.values")
    }

    /**
     * Points firebase.remoteconfig.values at a fresh file that holds json. It must run before the
     * screen that reads the flags is opened, as both callers do.
     */
    private fun remoteConfig(json: String) {
        val values = folder.newFile()
        values.writeText(json)
        System.setProperty("firebase.remoteconfig.values", values.path)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the io-thread work of a screen come back to the main thread. */
    private fun settle() = repeat(10) { Thread.sleep(50); idle() }

    /**
     * Puts the action bar title and subtitle ahead of the view texts. A screen that is not an
     * AppCompatActivity, or that has no title, adds nothing because of the safe cast and
     * listOfNotNull.
     */
    private fun shown(activity: Activity): List<String> {
        settle()
        val toolbar = (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar
        return listOfNotNull(toolbar?.title?.toString(), toolbar?.subtitle?.toString()) + visibleTexts(activity.window.decorView)
    }

    /**
     * Settles after setup, so that io-thread loads have reached the views before the caller reads
     * or clicks them.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).setup().get().also { settle() }

    /**
     * The shadow queue gives each started intent once, so successive calls return successive
     * starts. The !! fails the test at once if a click started nothing.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity!!

    /** The row at [position], scrolled into the list's view first. */
    private fun row(activity: Activity, grid: Int, position: Int): View {
        val list = activity.findViewById<RecyclerView>(grid)
        list.scrollToPosition(position)
        // Measuring at the list's own size and laying it out again binds view holders for the
        // range that was scrolled to. Without this, findViewHolderForAdapterPosition can return
        // null for a row that was just scrolled into view, and the !! would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The section list of chapter A, opened from the chapter list as a user does. */
    private fun sectionsOfTheFirstChapter(): MiddleItemActivity {
        // Extra 1 opens the chapter list, and row 0 of that list is chapter A.
        val chapters = open(LargeItemActivity::class.java, LargeItemActivity.createIntent(context, 1))
        row(chapters, R.id.largeItemGrid, 0).performClick()
        return open(MiddleItemActivity::class.java, next(chapters))
    }

    @Test
    fun keywordSearchFromHomeListsTheQuestionsOfAnyWord() {
        val home = open(HomeActivity::class.java, HomeActivity.createIntent(context))
        home.findViewById<View>(R.id.layoutSearch).performClick()
        val opened = shown(home)
        println("J8 search box open: $opened")
        assertTrue(opened.contains(context.getString(R.string.home_searchview_length_alert)))
        // Submitting the query (the second argument is true) makes Home start SmallItemActivity.
        // The query mixes a partial question code with a plain word.
        home.findViewById<SearchView>(R.id.searchView).setQuery("112A2 黄疸", true)
        val search = next(home)
        assertEquals(SmallItemActivity::class.java.name, search.component!!.className)

        val list = open(SmallItemActivity::class.java, search)
        // Matches full question codes of three digits, a capital letter and three digits, so that
        // titles and counters drop out of the comparison.
        val codes = Regex("\\d{3}[A-Z]\\d{3}")
        val shown = shown(list)
        println("J8 search: $shown")
        // 112A2 is found as 112A002, 黄疸 in 111B001's situation; counts required/general/situation
        assertEquals(listOf("112A002", "111B001"), shown.filter { it.matches(codes) })
        // Reads the counters from their own views rather than from shown, so each digit is tied to
        // its category.
        assertEquals(listOf("0", "1", "1"), listOf(R.id.textViewRequired, R.id.textViewGeneral, R.id.textViewSituation).map { list.findViewById<TextView>(it).text.toString() })

        // Unticking the situation box drops 111B001, which matched only through its situation
        // text, and sets the situation counter to 0.
        list.findViewById<View>(R.id.checkBoxSituation).performClick()
        val filtered = shown(list)
        println("J8 without situation questions: $filtered")
        assertEquals(listOf("112A002"), filtered.filter { it.matches(codes) })
        assertEquals("0", list.findViewById<TextView>(R.id.textViewSituation).text.toString())

        // closing the search box takes its alert away
        home.findViewById<SearchView>(R.id.searchView).apply { setQuery("", false); isIconified = true }
        // Emptying the query without submitting it and iconifying the view is how the box is
        // closed here.
        assertFalse(shown(home).contains(context.getString(R.string.home_searchview_length_alert)))
    }

    @Test
    fun studyMenuFromHomeShowsTheModesRemoteConfigTurnsOnAndOpensTheChapters() {
        remoteConfig("""{"Beginner_mode": true}""")
        val home = open(HomeActivity::class.java, HomeActivity.createIntent(context))
        row(home, R.id.homeGridView, 2).performClick()
        val menu = open(FieldListActivity::class.java, next(home))
        val shown = shown(menu)
        println("J9 study menu: $shown")
        // QB (with its progress), beginner, similar; no select-similar row, no schedule while its flags are off
        val labels = listOf(R.string.field_desc_qb, R.string.field_desc_accuracy, R.string.field_desc_similar).map { context.getString(it) }
        assertEquals(labels, shown.filter { it in labels })
        // The QB row's progress line is large_item_total formatted with 9.
        assertTrue(shown.contains(context.getString(R.string.large_item_total, 9)))
        // isShown is false when the view or any ancestor is not visible, so the view only has to
        // be hidden somewhere in its parent chain.
        assertFalse(menu.findViewById<View>(R.id.studyScheduleLayout).isShown)
        assertFalse(menu.findViewById<View>(R.id.fieldSelectGrid).isShown)

        // The second mode row opens LargeItemActivity, and key_mode 8 carries the mode into the
        // chapter list.
        row(menu, R.id.fieldItemGrid, 1).performClick()
        val chapters = next(menu)
        assertEquals(LargeItemActivity::class.java.name, chapters.component!!.className)
        assertEquals(8, chapters.getIntExtra("key_mode", -1))
    }

    @Test
    fun studyScheduleMarksThePickedPageRangeDone() {
        remoteConfig("""{"Select_SimilarMode": true, "Study_schedule_enabled": true}""")
        val menu = open(FieldListActivity::class.java, FieldListActivity.createIntent(context))
        val fragment = menu.supportFragmentManager.findFragmentByTag(FieldListFragment.TAG) as FieldListFragment
        // no serial date: the schedule shows the promotion link to the book
        fragment.binding.linkPromotion.apply { assertTrue(isShown); performClick() }
        // The promotion link starts an intent whose data is url_study_schedule, with no serial
        // date stored.
        assertEquals(context.getString(R.string.url_study_schedule), next(menu).dataString)
        // The from and to chapter selectors get index arguments 0 and 1. Together with pages 14 to
        // 30, the range marks exactly the four codes asserted below.
        pickChapter(fragment, R.id.selectFromChapterContainer, 0)
        pickChapter(fragment, R.id.selectToChapterContainer, 1)
        fragment.binding.fromPageEditText.setText("14")
        fragment.binding.toPageEditText.setText("30")
        println("J10 schedule: ${shown(menu)}")
        fragment.binding.updateHistoryButton.performClick()
        val shown = shown(menu)
        println("J10 done: $shown")
        assertTrue(shown.contains(context.getString(R.string.message_update_history_complete)))
        // Only OK histories are compared, and they are sorted, so the order in which the button
        // writes them does not matter.
        assertEquals(listOf("112A002", "112A003", "112B001", "112B002"),
                FirestoreUseCase.getHistories().filter { it.answerStatus == History.ANSWER_OK }.mapNotNull { it.questionCode }.sorted())
    }

    @Test
    fun sectionListShowsProgressPerRowAndTheCrumbGoesBack() {
        // Seeds the single OK answer before the list opens, and it shows up as the 1 in the
        // section row.
        FirestoreUseCase.updateHistory(History(History.ANSWER_OK, null, "112A001", Date()))
        idle()
        val sections = sectionsOfTheFirstChapter()
        val shown = shown(sections)
        println("J12 sections: $shown")
        // 心不全 (A-1, pages 12-14) has 4 QB questions: 1 OK, 0 review, 3 unanswered
        val row = listOf("心不全", "循環器 p.A-1-12〜14", context.getString(R.string.total_question_text, 4), "1", "0", "3")
        // indexOfSubList needs all six texts to appear next to each other in this order, which
        // ties the counts to the 心不全 row and not to a neighbouring row.
        assertTrue(java.util.Collections.indexOfSubList(shown, row) >= 0)

        // On the section list the chapterList crumb finishes the screen. On the question list it
        // starts LargeItemActivity instead.
        sections.findViewById<View>(R.id.chapterList).performClick()
        assertTrue(sections.isFinishing)
    }

    @Test
    fun questionListCyclesStatusSwitchesExerciseAndStartsSessions() {
        // Marks 112A002 for review, so that the Review button has exactly one question to start
        // with.
        FirestoreUseCase.updateHistory(History(History.ANSWER_REVIEW, null, "112A002", Date()))
        idle()
        val sections = sectionsOfTheFirstChapter()
        row(sections, R.id.middleItemGrid, 0).performClick()
        val list = open(SmallItemActivity::class.java, next(sections))
        println("J13 list: ${shown(list)}")

        // SettingPref persists, so the toggle is checked against the value it had before, not
        // against a fixed value.
        val exercise = SettingPref.isExercise
        list.findViewById<View>(R.id.layoutExercise).performClick()
        assertEquals(!exercise, SettingPref.isExercise)

        // 112A001 has no history yet: its icon cycles unanswered -> OK -> review -> unanswered in Firestore
        val statuses = (1..3).map {
            // Row 0 is 112A001. Each click changes the same history record, and single() fails if
            // a click adds a second record.
            row(list, R.id.smallItemGrid, 0).findViewById<View>(R.id.answer_class).performClick()
            settle()
            // Read after settle, because the status write reaches Firestore off the main thread.
            FirestoreUseCase.getHistories().single { it.questionCode == "112A001" }.answerStatus
        }
        assertEquals(listOf(History.ANSWER_OK, History.ANSWER_REVIEW, History.ANSWER_UNANSWERED), statuses)

        // Review, Unanswered and a row tap each store a session and open its first question with the session's id
        val starts = listOf<() -> View>({ list.findViewById(R.id.buttonReview) }, { list.findViewById(R.id.buttonUnanswered) }, { row(list, R.id.smallItemGrid, 3) })
        // Each start is a lambda, so its view is found, and its row scrolled, only after the
        // previous session has opened.
        val opened = starts.map { start ->
            start().performClick()
            settle()
            val question = next(list)
            assertEquals(QuestionActivity::class.java.name, question.component!!.className)
            // Uses first() as the session just stored. The id check against the intent extra fails
            // if it is an older one.
            val session = FirestoreUseCase.getSearches().first()
            assertEquals(session.documentId, question.getStringExtra("key_search_history_id"))
            session.accessQuestionCode to session.randomStartQuestionCodes
        }
        // Review starts at 112A002 alone, as the only review history. Unanswered lists 112A001,
        // which the cycle left unanswered, then 111A001 and 111A010, and skips 112A002. Tapping
        // row 3 starts at 111A010 with all four codes in list order.
        assertEquals(listOf("112A002" to listOf("112A002"), "112A001" to listOf("112A001", "111A001", "111A010"),
                "111A010" to listOf("112A001", "112A002", "111A001", "111A010")), opened)
        // Three starts leave three stored sessions, so none replaced another.
        assertEquals(3, FirestoreUseCase.getSearches().size)

        list.findViewById<View>(R.id.chapterList).performClick()
        assertEquals(LargeItemActivity::class.java.name, next(list).component!!.className)
    }
}
