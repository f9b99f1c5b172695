/*
 * Drives the notice list and notice detail screens under Robolectric against the Firestore `news`
 * collection, writing notice documents and checking what the screens show. Each test first writes
 * documents with `notice`, then idles the main looper so the snapshot listener's callbacks reach
 * the views, and only then asserts. Setup stops any listener left from an earlier test, clears the
 * auth state and starts a new listener, in that order. Teardown deletes every id the test may have
 * written, idles so the listener sees the removals, and then stops listening. The detail check
 * also reads the log for the analytics event.
 */
package com.nortafen.media.questionbank.ui.noticelist

import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.notice.NoticeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * J19: the notice list shows the posted `news` documents newest first as "MM/dd　title", follows
 * changes, and a tap opens the detail with title, date and body and reports news_opened. The
 * documents carry post_date as "yyyy-MM-dd HH:mm:ss", the format FirestoreUseCase filters and sorts
 * by; the screens read its date part.
 */
@RunWith(RobolectricTestRunner::class)
class NoticeListActivityTest {
    /**
     * One collection handle is shared by the writes in the test and the deletes in teardown.
     */
    private val news = FirebaseFirestore.getInstance().collection("news")
    /**
     * Teardown deletes every id in this list, including ids a test never wrote, so the next test
     * starts with no notices.
     */
    private val ids = listOf("old", "new", "later", "newest")

    @Before
    fun listening() {
        FirebaseAnalytics.configure(RuntimeEnvironment.getApplication())
        // The old listener is stopped before auth is cleared and the new one is created, so no
        // subscription from an earlier test stays attached.
        FirestoreUseCase.finalizeSnapshotListener()
        UserPref.clearAuth()
        FirestoreUseCase.initSnapshotListener()
        // Idling lets the new listener deliver its first snapshot before the test writes anything.
        idle()
    }

    @After
    fun noNews() {
        ids.forEach { news.document(it).delete() }
        // The idle between the deletes and the stop lets the removals reach the listener while it
        // is still attached.
        idle()
        FirestoreUseCase.finalizeSnapshotListener()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each document also gets an HTML body and a per-id url, which the detail checks compare
     * against.
     */
    private fun notice(id: String, title: String, postDate: String) = news.document(id).set(
        mapOf("title" to title, "post_date" to postDate, "body" to "<p>$title <b>body</b></p>", "url" to "https://example.com/$id")
    )

    /**
     * Reads the title text of the rows that are laid out now, in display order, which is the order
     * the screen shows.
     */
    private fun rows(grid: RecyclerView) =
        (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.textViewTitle).text.toString() }

    @Test
    fun postedNoticesNewestFirstFollowChangesAndATapOpensTheDetail() {
        notice("old", "Old", "2020-01-02 09:00:00")
        notice("new", "New", "2021-06-01 09:00:00")
        // This post date lies far in the future, and the expected rows leave it out, so the list
        // shows only notices that are already posted.
        notice("later", "Later", "2999-01-01 09:00:00")
        idle()
        val context = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(NoticeListActivity::class.java, NoticeListActivity.createIntent(context)).setup().use { controller ->
            idle()
            val activity = controller.get()
            assertEquals(context.getString(R.string.news_list_action_bar), activity.supportActionBar!!.title)
            val grid = activity.findViewById<RecyclerView>(R.id.notice_item_grid)
            // The rows are sorted newest first, and each one is built from the date part of
            // post_date: "2021-06-01 09:00:00" becomes "06/01", then a full-width space, then the
            // title.
            assertEquals(listOf("06/01　New", "01/02　Old"), rows(grid))

            // This notice is written while the screen is open, so the assertion that follows shows
            // that the list updates without being recreated.
            notice("newest", "Newest", "2022-03-04 10:00:00")
            idle()
            assertEquals(listOf("03/04　Newest", "06/01　New", "01/02　Old"), rows(grid))

            // After the update, child 1 is the "New" row, so the detail should show that document.
            grid.getChildAt(1).performClick()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(NoticeActivity::class.java.name, opened.component!!.className)

            // Clearing the log here means the analytics assertion can only match an event logged
            // while the detail opens.
            ShadowLog.clear()
            Robolectric.buildActivity(NoticeActivity::class.java, opened).setup().use { detail ->
                idle()
                val screen = detail.get()
                assertEquals("New", screen.findViewById<TextView>(R.id.text_notice_title).text.toString())
                // The detail formats the same date part with slashes and the full year.
                assertEquals("2021/06/01", screen.findViewById<TextView>(R.id.text_notice_subtitle).text.toString())
                val body = shadowOf(screen.findViewById<WebView>(R.id.notice_web_view)).lastLoadDataWithBaseURL
                assertTrue(body.data, body.data.contains("<p>New <b>body</b></p>"))
                // Analytics was configured in setup, so events appear in the log under this tag.
                // The check needs both the event name and the tapped document's url.
                assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any {
                    it.msg.startsWith("event news_opened") && it.msg.contains("url=https://example.com/new")
                })
            }
        }
    }
}
