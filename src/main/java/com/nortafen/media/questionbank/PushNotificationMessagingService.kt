/*
 * Turns incoming push messages into a single tappable notification when the user has pushes
 * enabled. onMessageReceived drops any message without a title, then picks the tap target from the
 * data keys. A link opens in a viewer; failing that, an image address opens in WebActivity;
 * failing both, the home screen opens. getPendingIntent wraps that target with flags that depend
 * on the Android version.
 */
package com.nortafen.media.questionbank

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.text.TextUtils

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.web.WebActivity
import com.nortafen.media.questionbank.util.extension.applicationName


class PushNotificationMessagingService : FirebaseMessagingService() {
    companion object {
        private val TAG = PushNotificationMessagingService::class.java.simpleName
        fun getTAG(): String = TAG
    }

    /**
     * From Android 12 the caller's flag is kept and FLAG_IMMUTABLE is added. Below that the flag
     * is ignored, so a link on Android 11 gets IMMUTABLE or UPDATE_CURRENT rather than ONE_SHOT.
     * Request code 0 means intents that compare equal share one PendingIntent.
     */
    private fun getPendingIntent(intent: Intent, flag: Int): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                applicationContext,
                0, intent, flag or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                applicationContext,
                0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // Send a notification only if it is pushed
        val isPushed = SettingPref.isPushed
        if (!isPushed)
            return;

        // Only the notification payload's title is read, so a data-only message or a blank title
        // produces nothing.
        val title = remoteMessage.notification?.title
        if (TextUtils.isEmpty(title))
            return;

        val url = data.getOrDefault("u", null)
        val imageUrl = data.getOrDefault("iu", null)

        val builder = NotificationCompat.Builder(
            applicationContext,
            getString(R.string.notification_channel_id)
        )
            .setColor(ContextCompat.getColor(applicationContext, R.color.app_red))
            .setContentTitle(applicationContext.applicationName)
            .setContentText(title)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.app_icon))
            .setSmallIcon(R.drawable.ic_app_small_icon)
            .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setAutoCancel(true)

        // The checks run in order, so a message carrying both keys opens the link and ignores the
        // image address.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            val pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_ONE_SHOT)
            builder.setContentIntent(pendingIntent)
        } else if (!TextUtils.isEmpty(imageUrl)) {
            // The non-null assertion holds because TextUtils.isEmpty treats null as empty.
            val intent = WebActivity.createIntent(applicationContext, imageUrl!!)
            val pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setContentIntent(pendingIntent)
        } else {
            val intent = HomeActivity.createIntent(applicationContext)
            val pendingIntent = getPendingIntent(intent, PendingIntent.FLAG_UPDATE_CURRENT)
            builder.setContentIntent(pendingIntent)
        }

        // init NotificationCompat style
        val mStyle = NotificationCompat.BigTextStyle()

        // Attach the style to the builder, which also makes it the builder's style
        mStyle.setBuilder(builder)
        // The collapsed view shows the app name over the title, and the expanded view shows the
        // full title text.
        mStyle.setBigContentTitle(applicationContext.applicationName)
        mStyle.bigText(title)
        val notification = mStyle.build()
        if (notification != null) {
            // Fixed ID 1 means each new notification replaces the one before it instead of
            // stacking.
            NotificationManagerCompat.from(applicationContext).notify(1, notification)
        }
    }

    override fun onNewToken(token: String) {

    }
}
