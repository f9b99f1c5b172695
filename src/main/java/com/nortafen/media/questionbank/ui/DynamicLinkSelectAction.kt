/*
 * Runs for a select dynamic link. It marks the user as coming from such a link, records that flag
 * as an analytics user property and logs the launch route with the full URL. Then it opens
 * HomeActivity and finishes MainActivity.
 */
package com.nortafen.media.questionbank.ui

import android.net.Uri
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.ui.home.HomeActivity

internal class DynamicLinkSelectAction(
    private val activity: MainActivity, private val intentUrl: Uri
) : () -> Unit {
    override fun invoke() {
        // The flag is set before it is read back, so the user property is always sent as true.
        UserPref.fromDynamicLinkSimilarSelect = true
        FirebaseAnalytics.setUserPropertyDLinkSelectCompulsory(UserPref.fromDynamicLinkSimilarSelect)
        FirebaseAnalytics.sendLaunchRoute(
            activity, "dynamic_links", intentUrl.toString()
        )
        // In similarity mode, query parameter b goes to HomeActivity in SELECT mode, and is null
        // if the link lacks it; otherwise HomeActivity opens with its default start.
        if (RemoteConfigManager.isSimilarityMode()) {
            activity.startActivity(
                HomeActivity.createIntent(
                    activity, HomeActivity.StartMode.SELECT, intentUrl.getQueryParameter("b")
                )
            )
        } else {
            activity.startActivity(HomeActivity.createIntent(activity))
        }
        activity.finish()
    }
}
