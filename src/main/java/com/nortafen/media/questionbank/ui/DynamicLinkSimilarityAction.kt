/*
 * The counterpart of DynamicLinkSelectAction for similarity links. It sets
 * fromDynamicLinkSimilarQb, sends it as a user property and logs the launch route. It then opens
 * HomeActivity in SIMILARITY mode with parameter b, or with its default start when similarity mode
 * is off, and finishes MainActivity.
 */
package com.nortafen.media.questionbank.ui

import android.net.Uri
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class DynamicLinkSimilarityAction(
    private val intentUrl: Uri, private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        UserPref.fromDynamicLinkSimilarQb = true
        FirebaseAnalytics.setUserPropertyDLinkQB(UserPref.fromDynamicLinkSimilarQb)
        // Host similarity is logged as route normal with an empty value; any other host is logged
        // as dynamic_links with the whole URL.
        if (intentUrl.host == "similarity") {
            FirebaseAnalytics.sendLaunchRoute(activity, "normal", "")
        } else {
            FirebaseAnalytics.sendLaunchRoute(activity, "dynamic_links", intentUrl.toString())
        }
        if (RemoteConfigManager.isSimilarityMode()) {
            activity.startActivity(
                HomeActivity.createIntent(
                    activity, HomeActivity.StartMode.SIMILARITY, intentUrl.getQueryParameter("b")
                )
            )
        } else {
            activity.startActivity(HomeActivity.createIntent(activity))
        }
        activity.finish()
    }
}
