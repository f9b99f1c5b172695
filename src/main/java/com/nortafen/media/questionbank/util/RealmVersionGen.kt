/*
 * Turns an app version and the Remote Config JSON into one database version number, using Gson to
 * parse and Version to order; the result is fixed once the object is built.
 */
package com.nortafen.media.questionbank.util

import com.google.gson.Gson
import com.nortafen.media.questionbank.RemoteConfigManager

/**
 * Picks the question database version this app may use from the Remote Config value
 * Questions_db_versions, a JSON object such as
 * {"appversions":[{"appversion":"2.0.0","dbversion":"3"},{"appversion":"2.14.0","dbversion":"7"}]}.
 * Each entry gives the database version for apps from its appversion on: the entry with the highest
 * appversion not above this app's version wins. limitDbVersion is 0 (the bundled database) when the
 * value is "0", is not that JSON, or no entry applies.
 */
class RealmVersionGen(appVersionName: String?, questionsDbVersions: String) {

    val limitDbVersion: Long

    init {
        val appVersion = Version(appVersionName)
        // Gson throws on text that is not the expected JSON object, such as "{broken", and that
        // becomes null here.
        val versions = try {
            Gson().fromJson(questionsDbVersions, RemoteConfigManager.QuestionsDbVersions::class.java)
        } catch (e: Exception) {
            null
        }
        // With app 2.14.2 and entries 2.0.0→2, 2.14.0→3, 2.14.10→4, the filter drops 2.14.10 (10
        // is above 2), the highest remaining entry is 2.14.0, and its dbversion gives 3. An empty
        // app version keeps no entry, a dbversion that is not a number gives 0, and among equal
        // appversions the first one listed wins.
        limitDbVersion = versions?.appversions.orEmpty()
            .filter { !appVersion.isEmpty() && Version(it.appversion) <= appVersion }
            .maxWithOrNull { a, b -> Version(a.appversion).compareTo(Version(b.appversion)) }
            ?.dbversion?.toLongOrNull() ?: 0L
    }
}
