/*
 * Continues startup once the questions are prepared. On success it sends the current image and DB
 * versions to analytics and hands RemoteConfigFetchAction to RemoteConfigManager.goFetch, and that
 * action runs activity.setup(). On failure MainActivity is finished.
 */
package com.nortafen.media.questionbank.ui

import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.UserPref

internal class OnCreateQuestionsCallback(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            FirebaseAnalytics.sendCurrentQuestions(
                activity, UserPref.questionsImageVersion, UserPref.questionsDbVersion
            )
            RemoteConfigManager.goFetch(RemoteConfigFetchAction(activity))
        } else {
            activity.finish()
        }
    }
}
