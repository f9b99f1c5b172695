/*
 * Serves as the launch screen that gets the app ready and then routes the user onward. After a 500
 * ms delay it checks sign-in, fetches remote config, downloads the question database and images
 * when needed, and finally calls showHomeActivity. showHomeActivity picks a destination from the
 * intent's link data, the push extras or a pending dynamic link, and almost every branch finishes
 * this activity. Download progress goes to the bound progress views, and retry and network dialogs
 * feed a Boolean back into the same callback chain. The handler and compositeSubscription hold the
 * pending start and the logout stream until onDestroy releases them.
 */
package com.nortafen.media.questionbank.ui

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.BaristaUseCase
import com.nortafen.media.questionbank.data.FirebaseStorageUseCase
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.HtmlUseCase
import com.nortafen.media.questionbank.data.IDownloadCallback
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.databinding.ActivityMainBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.dialog.TermsOfServiceDialog
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.util.LineHelper
import com.nortafen.media.questionbank.util.RealmVersionGen
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.isRealAnonymous
import com.nortafen.media.questionbank.util.extension.onNext
import com.nortafen.media.questionbank.util.extension.visible
import java.util.Date
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class MainActivity: BaseActivity() {

    companion object {
        private val TAG = MainActivity::class.java.simpleName
        fun getTAG() = TAG
        /**
         * Compared against the link's host, so a link with this host takes the similarity route
         * whatever its path.
         */
        const val HOST_SIMILARITY = "similarity"
        /**
         * These keys name intent extras from a push and also the query parameters read on the
         * "/inner_web" link path.
         */
        const val KEY_PUSH_URL = "u"
        const val KEY_PUSH_INNER_WEB_URL = "iu"
        /**
         * The Uri is stored as the intent's data, which showHomeActivity later reads through
         * intent.data to choose a route.
         */
        fun createIntent(context: Context, dynamicLinksUri: Uri): Intent {
            return Intent(context, MainActivity::class.java).also {
                it.data = dynamicLinksUri
            }
        }
    }

    private val compositeSubscription = CompositeSubscription()
    /**
     * Read on first access, and null when the extra is absent; TextUtils.isEmpty treats that null
     * as empty, so a missing extra skips the push branch.
     */
    private val url by lazy {
        intent.getStringExtra(KEY_PUSH_URL)
    }
    private val innerWebUrl by lazy {
        intent.getStringExtra(KEY_PUSH_INNER_WEB_URL)
    }
    /**
     * The binding is created lazily, so the progress views are only looked up when a download
     * first touches them.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ActivityMainBinding>(this, R.layout.activity_main)
    }
    /**
     * A no-argument Handler binds to the looper of the creating thread, so the delayed start runs
     * on the main thread.
     */
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        FirebaseAnalytics.configure(this)
        setContentView(R.layout.activity_main)
        // The whole start chain waits 500 ms. Removing the pending callback in onDestroy stops it
        // from running if the activity is destroyed first.
        handler.postDelayed({
            signInAuthIfNeeded { isSignedIn ->
                if (isSignedIn) RemoteConfigManager.goFetch {
                    downloadDataFileIfNeeded { isDataReady ->
                        if (isDataReady) {
                            // The image step runs only after the data file is ready; a declined
                            // data retry finishes the activity instead.
                            downloadImageFileIfNeeded(OnCreateQuestionsCallback(this))
                        } else {
                            finish()
                        }
                    }
                } else {
                    // When sign-in fails, logout runs and its Boolean result is ignored: the home
                    // route is taken either way.
                    logout { showHomeActivity() }
                }
            }
        }, 500)
    }

    // The start goes on while the screen is paused or stopped, and is released only here.
    override fun onDestroy() {
        // Clearing the subscription drops an in-flight logout, so its callback cannot reach a
        // destroyed activity.
        compositeSubscription.clear()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Routes in a fixed order: link paths on intent.data first, then the push url extra, then
     * innerWebUrl, then a pending dynamic link, then a normal launch. A path that does not return
     * early, such as an unknown path, "/inner_web" without parameters or an auth callback whose
     * state does not match, falls through to the push and normal routing below.
     */
    private fun showHomeActivity() {
        // If the activity is already finishing, nothing is started and no dynamic link lookup is
        // made.
        if (isFinishing) {
            finish()
            return
        }
        // Reads intent.data inside the success listener rather than from pendingDynamicLinkData,
        // so URI-scheme links and createIntent links are handled the same way as resolved dynamic
        // links.
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener { pendingDynamicLinkData: PendingDynamicLinkData? ->
                    val data = intent.data
                    if (data != null) {
                        // The similarity and select routes are handed to actions that run after a
                        // new remote config fetch, and those actions take over finishing the
                        // activity.
                        if (data.path == "/ruidai" || data.host == HOST_SIMILARITY) {
                            RemoteConfigManager.goFetch(DynamicLinkSimilarityAction(data, this))
                            return@addOnSuccessListener
                        }
                        if (data.path == "/select_ruidai") {
                            RemoteConfigManager.goFetch(DynamicLinkSelectAction(this, data))
                            return@addOnSuccessListener
                        }
                        // For "/list", mid takes priority over b. For example, m=ruidai with both
                        // mid and b present opens SIMILARITY_WITH_MID with mid only. Any other m
                        // value, or neither parameter present, reaches the finish below without
                        // starting Home.
                        if (data.path == "/list") {
                            FirebaseAnalytics.sendLaunchRoute(this, "dynamic_links", data.toString())
                            val mode = data.getQueryParameter("m")
                            val bookId = data.getQueryParameter("b")
                            val mid = data.getQueryParameter("mid")
                            if (mode == "ruidai") {
                                UserPref.fromDynamicLinkSimilarQb = true
                                if (mid != null) {
                                    startActivity(HomeActivity.createIntent(this,
                                            HomeActivity.StartMode.SIMILARITY_WITH_MID, mid))
                                    finish()
                                    return@addOnSuccessListener
                                }
                                if (bookId != null) {
                                    startActivity(HomeActivity.createIntent(this,
                                            HomeActivity.StartMode.SIMILARITY, bookId))
                                }
                            } else if (mode == "select_ruidai") {
                                UserPref.fromDynamicLinkSimilarSelect = true
                                if (mid != null) {
                                    startActivity(HomeActivity.createIntent(this,
                                            HomeActivity.StartMode.SELECT_WITH_MID, mid))
                                    finish()
                                    return@addOnSuccessListener
                                }
                                if (bookId != null) {
                                    startActivity(HomeActivity.createIntent(this,
                                            HomeActivity.StartMode.SELECT, bookId))
                                }
                            }
                            finish()
                            return@addOnSuccessListener
                        }
                        // q is passed as read and may be null when the query has no q parameter.
                        if (data.path == "/search") {
                            FirebaseAnalytics.sendLaunchRoute(this, "dynamic_links", data.toString())
                            startActivity(HomeActivity.createIntent(this,
                                    HomeActivity.StartMode.SEARCH, data.getQueryParameter("q")))
                            finish()
                            return@addOnSuccessListener
                        }
                        if (data.path == "/inner_web") {
                            FirebaseAnalytics.sendLaunchRoute(this, "dynamic_links", data.toString())
                            val innerWeb = data.getQueryParameter(KEY_PUSH_INNER_WEB_URL)
                            if (innerWeb != null) {
                                startActivity(HomeActivity.createIntent(this,
                                        HomeActivity.StartMode.INNER_WEB, innerWeb))
                                finish()
                                return@addOnSuccessListener
                            }
                            // An "iu" parameter wins over "u"; with neither present, the code
                            // leaves this block and continues to the checks below.
                            val outerWeb = data.getQueryParameter(KEY_PUSH_URL)
                            if (outerWeb != null) {
                                startActivity(HomeActivity.createIntent(this,
                                        HomeActivity.StartMode.OUTER_WEB, outerWeb))
                                finish()
                                return@addOnSuccessListener
                            }
                        }
                        // The serial-changed event is sent only the first time, while no limit
                        // date is stored yet. The stored date is then overwritten with the current
                        // user's date, which may be null.
                        if (data.path == "/app_start") {
                            FirebaseAnalytics.sendLaunchRoute(this, "dynamic_links", data.toString())
                            if (TextUtils.isEmpty(SharedPreferenceUseCase.getSerialAvailableLimitDate())) {
                                FirebaseAnalytics.sendSerialStatusChanged(this)
                            }
                            FirebaseAnalytics.setUserPropertySerialRegistered(true)
                            SharedPreferenceUseCase.setSerialAvailableLimitDate(FirestoreUseCase.getUser()?.serialAvailableLimitDate)
                            startActivity(HomeActivity.createIntent(this, HomeActivity.StartMode.SERIAL_REGISTRATION))
                            finish()
                            return@addOnSuccessListener
                        }
                        if (urlSchemeIsAuthCallback(data) || dynamicLinkIsAuthCallback(data)) {
                            val code = data.getQueryParameter("code")
                            val sessionState = data.getQueryParameter("session_state")
                            val state = data.getQueryParameter("state")
                            // A logout callback wipes the stored auth and barista prefs, then
                            // restarts the Firestore listener and user before opening the login
                            // screen.
                            if (state == "logout") {
                                UserPref.clearAuth()
                                BaristaPref.clear()
                                FirestoreUseCase.initSnapshotListener()
                                FirestoreUseCase.updateUser()
                                startActivity(HomeActivity.createIntent(this, HomeActivity.StartMode.BARISTA_LOGIN))
                                finish()
                                return@addOnSuccessListener
                            }
                            // The token is requested only when code and session_state are present
                            // and state equals the value saved in BaristaPref.
                            // BaristaSerialCallback then decides when to continue.
                            if (code != null && sessionState != null && state == BaristaPref.baristaState) {
                                BaristaUseCase.requestToken(code, data, BaristaSerialCallback(this, code, sessionState))
                                return@addOnSuccessListener
                            }
                        }
                    }
                    // This runs only for signed-in, non-anonymous users whose Firestore limit date
                    // differs from the stored string, which keeps the stored date in step with
                    // Firestore.
                    if (isSerialStatusChanged()) {
                        if (TextUtils.isEmpty(SharedPreferenceUseCase.getSerialAvailableLimitDate())) {
                            FirebaseAnalytics.sendSerialStatusChanged(this)
                        }
                        SharedPreferenceUseCase.setSerialAvailableLimitDate(FirestoreUseCase.getUser()?.serialAvailableLimitDate)
                    }
                    // The user property is true only when a limit date exists and is not before
                    // now, so a null date reports false.
                    FirebaseAnalytics.setUserPropertySerialRegistered(!isExpiredSerial(FirestoreUseCase.getUser()?.serialAvailableLimitDate))
                    // A non-empty url extra opens outside the app through ACTION_VIEW and takes
                    // priority over innerWebUrl.
                    if (!TextUtils.isEmpty(url)) {
                        FirebaseAnalytics.sendLaunchRoute(this, "push_notify", url ?: "")
                        FirebaseAnalytics.sendPushNotificationOpened(this)
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } else if (!TextUtils.isEmpty(innerWebUrl)) {
                        FirebaseAnalytics.sendLaunchRoute(this, "push_notify", innerWebUrl ?: "")
                        FirebaseAnalytics.sendPushNotificationOpened(this)
                        startActivity(HomeActivity.createIntent(this, HomeActivity.StartMode.INNER_WEB, innerWebUrl))
                    } else {
                        // A pending dynamic link that reached here is only logged as the launch
                        // route; Home opens in its default mode just as in a normal launch.
                        if (pendingDynamicLinkData?.link != null) {
                            FirebaseAnalytics.sendLaunchRoute(this, "dynamic_links", pendingDynamicLinkData.link.toString())
                            startActivity(HomeActivity.createIntent(this))
                        } else {
                            FirebaseAnalytics.sendLaunchRoute(this, "normal", "")
                            startActivity(HomeActivity.createIntent(this))
                        }
                    }
                    finish()
                }
                .addOnFailureListener {
                    // On failure nothing is started; the activity simply closes.
                    finish()
                }
    }


    /**
     * Starts downloading all images in the background and, independently, refreshes the terms
     * text. Once the terms are updated, Home is shown directly or after the user accepts the terms
     * dialog. The image download's result only hides the progress views or shows a retry dialog.
     */
    fun setup() {
        RealmUseCase.setup(filesDir)
        FirebaseStorageUseCase.downloadAllImageFile(this, baseContext.filesDir.toString(), object : IDownloadCallback {
            override fun onProgress(progress: Int) {
                binding.progressDownloadImage.progress = progress
            }

            override fun onComplete(isSuccess: Boolean, errorCode: String) {
                binding.progressDownloadImage.gone()
                binding.progressLayout.gone()
                if (!isSuccess) {
                    showRetryDialog(errorCode) {
                    }
                }
            }
        })
        // Before the terms have been read, showHomeActivity waits until the dialog's callback
        // fires.
        HtmlUseCase.updateTermsOfService {
            if (!UserPref.isTermsOfServiceRead) {
                TermsOfServiceDialog
                        .newInstance {
                            showHomeActivity()
                        }.show(supportFragmentManager, TermsOfServiceDialog.getTAG())
            } else {
                showHomeActivity()
            }
        }
    }



    /**
     * Returns the sign-in state through the callback. "NONE" counts as signed in, the two Firebase
     * auth types always pass true, and any other type defers to BaristaUseCase.getUser and
     * forwards its Boolean.
     */
    private fun signInAuthIfNeeded(callback: (Boolean) -> Unit) {
        when(UserPref.authType) {
            "NONE" -> {
                callback.invoke(true)
            }
            "FIRE_AUTH_NAMED", "FIRE_AUTH_ANONYMOUS" -> {
                val firebaseAuth = FirebaseAuth.getInstance()
                if(firebaseAuth.currentUser?.isRealAnonymous() == true) {
                    callback.invoke(true)
                } else {
                    callback.invoke(true)
                }
            }
            else -> {
                BaristaUseCase.getUser {
                    callback.invoke(it)
                }
            }
        }
    }

    /**
     * Callback contract: true means the data file is usable. When no download is needed, the
     * stored version may be reset and true is passed right away. Otherwise the download runs, or,
     * when offline, the network error dialog decides the value.
     */
    private fun downloadDataFileIfNeeded(callback: (Boolean) -> Unit) {
        // The version generator combines the installed app's versionName with the remote config DB
        // versions. needDownloadDataFile compares it to the stored questionsDbVersion.
        val realmVersionGen = RealmVersionGen(packageManager.getPackageInfo(packageName, 0).versionName, RemoteConfigManager.getQuestionsDbVersions())
        if (FirebaseStorageUseCase.needDownloadDataFile(realmVersionGen, UserPref.questionsDbVersion)) {
            if (isNetworkConnected()) {
                downloadDataFile(callback)
            } else {
                showNetworkErrorDialog(callback)
            }
        } else {
            updateUserPrefQuestionsDbVersionIfNeeded()
            callback.invoke(true)
        }
    }

    /**
     * A remote version string of exactly "0" resets the stored version to 0L; any other value
     * leaves it unchanged.
     */
    private fun updateUserPrefQuestionsDbVersionIfNeeded() {
        if (RemoteConfigManager.getQuestionsDbVersions() == "0") {
            UserPref.questionsDbVersion = 0L
        }
    }

    /**
     * Same contract as the data step: true when no image download is needed or the download
     * succeeds, and the dialog's value when offline.
     */
    private fun downloadImageFileIfNeeded(callback: (Boolean) -> Unit) {
        if (FirebaseStorageUseCase.needDownloadImageFile()) {
            if (isNetworkConnected()) {
                downloadImageFile(callback)
            } else {
                showNetworkErrorDialog(callback)
            }
        } else {
            callback.invoke(true)
        }
    }

    /**
     * onProgress is ignored here, so the data download shows only a visible progress view with no
     * percentage.
     */
    private fun downloadDataFile(callback: (Boolean) -> Unit) {
        binding.progress.visible()
        binding.progressLayout.visible()

        FirebaseStorageUseCase.downloadDataFile(this, baseContext.filesDir.toString(), UserPref.questionsDbVersion, object : IDownloadCallback {
            override fun onProgress(progress: Int) {
            }

            override fun onComplete(isSuccess: Boolean, errorCode: String) {
                binding.progress.gone()
                binding.progressLayout.gone()
                if (isSuccess) {
                    callback.invoke(true)
                } else {
                    // Retry calls this method again, which shows the progress views again. Giving
                    // up passes false, and the caller in onCreate then finishes.
                    showRetryDialog(errorCode) {
                        if (it) {
                            callback.invoke(false)
                        } else {
                            downloadDataFile(callback)
                        }
                    }
                }
            }
        })
    }

    /**
     * Unlike the data download, this one pushes each progress value into the progress bar.
     */
    private fun downloadImageFile(callback: (Boolean) -> Unit) {
        binding.progressDownloadImage.visible()
        binding.progressLayout.visible()

        FirebaseStorageUseCase.downloadImageFile(this, baseContext.filesDir.toString(), object : IDownloadCallback {
            override fun onProgress(progress: Int) {
                binding.progressDownloadImage.progress = progress
            }

            override fun onComplete(isSuccess: Boolean, errorCode: String) {
                binding.progressDownloadImage.gone()
                binding.progressLayout.gone()
                if (isSuccess) {
                    callback.invoke(true)
                } else {
                    showRetryDialog(errorCode) {
                        if (it) {
                            callback.invoke(false)
                        } else {
                            downloadImageFile(callback)
                        }
                    }
                }
            }
        })
    }

    /**
     * The Boolean that showModalDialog passes back goes straight to the caller's callback, so it
     * decides whether startup continues.
     */
    private fun showNetworkErrorDialog(callback: (Boolean) -> Unit) {
        showModalDialog(this,
                R.string.dialog_network_error_title,
                R.string.dialog_network_error_message,
                R.string.dialog_network_error_negative_button,
                callback)
    }

    /**
     * Inverted flag: callback(false) means retry and callback(true) means give up. Posting to the
     * UI thread lets download callbacks call this from any thread.
     */
    private fun showRetryDialog(errorCode: String, callback: (Boolean) -> Unit) {
        runOnUiThread {
            // Skipping the dialog while finishing avoids building a window on a closing activity;
            // in that case the callback is never called.
            if (isFinishing) return@runOnUiThread
            AlertDialog.Builder(this).apply {
                setMessage(getString(R.string.dialog_retry_message, errorCode))
                setPositiveButton(R.string.dialog_retry_positive_button) { _, _ -> callback(false) }
                setNegativeButton(R.string.dialog_network_error_negative_button) { _, _ -> callback(true) }
                // Not cancelable, so the chain only goes on through one of the two buttons.
                setCancelable(false)
                show()
            }
        }
    }


    /**
     * A null date counts as expired, and so does any date earlier than now.
     */
    private fun isExpiredSerial(date: Date?): Boolean {
        return (date == null) || date.before(Date())
    }

    /**
     * Always false for "NONE" and "FIRE_AUTH_ANONYMOUS". Otherwise it formats the Firestore date
     * as yyyyMMddHHmmss, with "" when the date is missing, and compares it to the stored string.
     * For example, a null Firestore date and a stored "" compare equal, so it returns false.
     */
    private fun isSerialStatusChanged(): Boolean {
        return if (UserPref.authType == "NONE" || UserPref.authType == "FIRE_AUTH_ANONYMOUS") {
            false
        } else {
            (FirestoreUseCase.getUser()?.serialAvailableLimitDate?.dateToString("yyyyMMddHHmmss") ?: "") != SharedPreferenceUseCase.getSerialAvailableLimitDate()
        }
    }

    /**
     * Token verification runs on the io scheduler and results are observed on the main thread. The
     * filter lets only a successful verification reach LineHelper.logout. When verification is not
     * successful, the filtered stream still completes and callback(true) is called; only an error
     * passes false.
     */
    fun logout(callback: (Boolean) -> Unit) {
        compositeSubscription.add(LineHelper.verifyToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter { isValid -> isValid.isSuccess }
                .flatMap { LineHelper.logout() }
                .onNext { }
                .onError { callback(false) }
                .onCompleted { callback(true) }
                .subscribe())
    }

    private fun urlSchemeIsAuthCallback(uri: Uri)
            = uri.scheme == "qbkango" && uri.host == "auth_callback"

    /**
     * Needs both this exact host and the exact path "/auth_callback"; any other path fails the
     * match.
     */
    private fun dynamicLinkIsAuthCallback(uri: Uri)
            = uri.host == "deeplink.example" && uri.path == "/auth_callback"
}
