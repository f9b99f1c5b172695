/*
 * Checks how the push service turns message extras into a notification. A push with
 * notification_title shows that title as the big text; tapping it opens WebActivity when an iu
 * page is given and HomeActivity otherwise. deliver runs the service once per push, and
 * openedActivity reads the notification with id 1, the id that every push here is shown under.
 */
package com.nortafen.media.questionbank

import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationMessagingServiceTest {
    private val notifications
        get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

    private fun deliver(vararg extras: Pair<String, String>) {
        // The extras travel on the start intent, and create() followed by startCommand runs the
        // service's handling as one delivery.
        Robolectric.buildService(PushNotificationMessagingService::class.java, Intent().putExtras(bundleOf(*extras)))
            .create().startCommand(0, 1)
    }

    private fun openedActivity() =
        shadowOf(notifications.getNotification(1).contentIntent).savedIntent.component?.className

    /** The preference objects outlive each test's Application: start from a first install. */
    @Before
    fun setUp() = SettingPref.clear()

    @Test
    fun aTitledPushIsShownAndOpensItsPageOrHome() {
        deliver("notification_title" to "New questions", "iu" to "https://www.example.com/news/1")
        assertEquals("New questions", shadowOf(notifications.getNotification(1)).bigText.toString())
        assertEquals(WebActivity::class.java.name, openedActivity())

        // the next push replaces it
        deliver("notification_title" to "Schedule")
        // There is still one notification, because the second push reused id 1; without iu it
        // opens HomeActivity.
        assertEquals(1, notifications.size())
        assertEquals(HomeActivity::class.java.name, openedActivity())
    }

    @Test
    fun nothingIsShownForADataOnlyPushOrWithPushOff() {
        // There is no notification_title, so nothing is shown even though a page is given.
        deliver("iu" to "https://www.example.com/news/1")
        assertEquals(0, notifications.size())
        // With push turned off in settings, even a titled push is hidden; setUp clears the setting
        // again before the next test.
        SettingPref.isPushed = false
        deliver("notification_title" to "New questions")
        assertEquals(0, notifications.size())
    }
}
