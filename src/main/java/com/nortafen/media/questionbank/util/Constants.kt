/*
 * Gathers values that the rest of the app reads: a client secret taken from a system property on
 * every read, fixed host and channel strings, and helpers that report the installed app's
 * versionName and the Android release string.
 */
package com.nortafen.media.questionbank.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

object Constants {

    /**
     * The Barista client secret is a setting (system property), not a key kept in the code; the
     * default is a placeholder that the local stand-in server accepts.
     */
    val BARISTA_CLIENT_SECRET: String
        get() = System.getProperty("questionbank.barista.clientSecret", "stand-in-client-secret")

    /** Host of the publisher's serial registration pages (/qb/top, /qb/serial_code). */
    const val SERIAL_REGISTER_URL_DOMAIN = "serial.publisher.example"

    /**
     * LineHelper builds every LINE client with this channel id.
     */
    const val LINE_CHANNEL_ID = "1000000000"

    /** The app's versionName, or "" when it can't be read. */
    fun getAppVersionName(context: Context): String {
        // Any failure, including a missing package or a null versionName reaching the !!, falls
        // back to the empty string.
        return try {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName!!
        } catch (e: Exception) {
            ""
        }
    }

    fun getOsVersionName(context: Context): String = Build.VERSION.RELEASE
}
