/*
 * Drives the settings screen: it draws login, push, serial and notice state from preferences and
 * Firestore caches, and wires each row to dialogs, downloads, login or logout flows and external
 * pages. Drawing happens in onResume and again whenever an EventBus event arrives. The fragment
 * registers with EventBus in onResume and unregisters in onDestroyView. Async work reports back
 * through callbacks, or through Rx subscriptions held in one CompositeSubscription that is cleared
 * in onCreate and onDestroy. Many flows chain themselves: downloads and the retry dialog call back
 * into the same method, and license-code checks recurse through the remote-config list one index
 * at a time.
 */
package com.nortafen.media.questionbank.ui.setting

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.BaristaUseCase
import com.nortafen.media.questionbank.data.FirebaseStorageUseCase
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.HtmlUseCase
import com.nortafen.media.questionbank.data.IDownloadCallback
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.api.ApiClientManager
import com.nortafen.media.questionbank.data.api.model.InquirySerialResponse
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.databinding.FragmentSettingBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.ui.noticelist.NoticeListActivity
import com.nortafen.media.questionbank.ui.qrcodeReader.QrcodeReaderActivity
import com.nortafen.media.questionbank.util.Constants
import com.nortafen.media.questionbank.util.LineHelper
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.event.UpdateNoticeEvent
import com.nortafen.media.questionbank.util.event.UpdateSearchesEvent
import com.nortafen.media.questionbank.util.event.UpdateUserEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.addPrefix
import com.nortafen.media.questionbank.util.extension.contextOrNull
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.isVisible
import com.nortafen.media.questionbank.util.extension.onNext
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss
import com.nortafen.media.questionbank.util.extension.stringToDate
import com.nortafen.media.questionbank.util.extension.visible

import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * Every draw method reads binding directly, so none of them may run before onCreateView has
 * assigned it.
 */
class SettingFragment : BaseFragment() {
    lateinit var binding: FragmentSettingBinding
    /**
     * Holds the Rx subscription started by logout so that clearing it drops a pending callback
     * instead of letting it touch the screen after the fragment is gone.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Reports whether the general progress view is currently on screen; it becomes visible during
     * history reset and logout.
     */
    val isProgress: Boolean
        get() = binding.progress.isVisible()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clearing here starts a new fragment instance with no subscriptions carried over; clear()
        // keeps the container usable for later add calls.
        compositeSubscription.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentSettingBinding>(
            inflater,
            R.layout.fragment_setting,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroy() {
        // Clearing before super drops a logout result that is still pending, so its callbacks
        // cannot reach views after destruction.
        compositeSubscription.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the guarded register in onResume, so events only arrive while a view exists.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The guard avoids registering twice, because onResume runs again each time the screen
        // comes back without the view being destroyed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The first cached notice is treated as the latest and shown as the notice row title, with
        // its parsed post date given to addPrefix.
        val notice = FirestoreUseCase.getNotices().firstOrNull()
        if (notice != null) {
            // The let is not null-safe, so a missing or unparsable post date still reaches
            // addPrefix as null.
            notice.postDate?.stringToDate(Notice.POST_DATE_FORMAT).let { postDate ->
                binding.layoutNotice.textViewTitle.text = notice.title?.addPrefix(postDate)
            }
        }

        // Every status is redrawn here because preferences or Firestore data may have changed
        // while another screen was in front.
        drawLoginStatus()
        drawPushStatus()
        enableResetHistory()
        drawSerialRegistrationStatus()
        drawSerialRestore()
    }

    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        // Reacts only when histories are null or empty: a non-empty list returns early and leaves
        // the progress view as it is, so the view started by a history reset is hidden once the
        // data comes back empty.
        if (event.histories != null && event.histories?.size != 0) {
            return
        }
        binding.progress.gone()
        enableResetHistory()
    }

    @Subscribe
    fun onUpdateSearchesEvent(event: UpdateSearchesEvent) {
    }

    @Subscribe
    fun onUpdateUsers(event: UpdateUserEvent) {
        // Updates the expiry text straight from the event's user, without the
        // shouldShowSerialRegistration check that drawSerialRegistrationStatus applies.
        setTextSerialRegistrationStatus(event.user?.serialAvailableLimitDate)
        this.drawSerialRestore()
    }

    @Subscribe
    fun onUpdateNoticeEvent(event: UpdateNoticeEvent) {
        // A null notice list or an empty one leaves the current title untouched.
        event.notices?.let {
            val latestNotice = it.firstOrNull()
            if (latestNotice != null) {
                (latestNotice.postDate?.stringToDate(Notice.POST_DATE_FORMAT)).let { postDate ->
                    binding.layoutNotice.textViewTitle.text =
                        latestNotice.title?.addPrefix(postDate)
                }
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activityOrNull() as? BaseActivity)?.apply {
            with(supportActionBar ?: return@apply) {
                setTitle(R.string.title_setting)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
                // Resolves to the fragment's own setHasOptionsMenu, not to an ActionBar method,
                // because ActionBar has no such member.
                setHasOptionsMenu(false)
            }
        }

        binding.layoutNotice.itemContainer.setOnClickListener {
            it.setChattering()
            startActivity(NoticeListActivity.createIntent(requireContext()))
        }

        binding.layoutAccount.setOnClickListener {
            it.setChattering()
            // Both the login and the logout paths need the network, so the check comes before auth
            // type is examined.
            if (isNetworkConnected().not()) {
                ConfirmDialog.newInstance(
                    getString(R.string.setting_attention),
                    getString(R.string.setting_no_network_message),
                    false
                ).showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
                return@setOnClickListener
            }

            // The three listed auth types count as not logged in to Barista and open the Barista
            // login; any other value is treated as logged in and asks to confirm logout.
            when (UserPref.authType) {
                "NONE",
                "FIRE_AUTH_ANONYMOUS",
                "FIRE_AUTH_NAMED" -> showBaristaLogin()

                else -> {
                    // Logout only runs when the dialog reports hasCanceled as false.
                    val dialog = ConfirmDialog.newInstance(
                        message = getString(R.string.setting_confirm_logout),
                        hasCancel = true
                    )
                    dialog.setCallBack { hasCanceled -> if (!hasCanceled) logout() }
                    dialog.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
                }
            }
        }

        binding.layoutBrowseSerialRegistration.setOnClickListener {
            it.setChattering()
            // QR reading takes precedence: the web page opens only when QR reading is off and the
            // similar mode is on, and when neither is on the click does nothing.
            when {
                RemoteConfigManager.isQrReaderEnable() -> showQRCodeReader()

                RemoteConfigManager.isSelectSimilarMode() -> showSerialRegistrationWebPage()
                else -> {}
            }
        }

        binding.layoutHistoryReset.setOnClickListener {
            it.setChattering()
            val dialog = ConfirmDialog.newInstance(
                message = getString(R.string.message_confirm_reset_history),
                hasCancel = true
            )
            // Deletion is skipped when both history and search lists are already empty, so the
            // progress view is only shown when deleteAll is actually called;
            // onUpdateHistoriesEvent hides it again.
            dialog.setCallBack { hasCanceled ->
                if (hasCanceled) return@setCallBack

                val histories = FirestoreUseCase.getHistories()
                val searches = FirestoreUseCase.getSearches()
                // The non-short-circuit and evaluates both sides, but the result equals a normal
                // both-empty test.
                if (histories.isEmpty() and searches.isEmpty()) {
                    return@setCallBack
                }
                binding.progress.visible()

                // Completion is not awaited here; it is observed through onUpdateHistoriesEvent.
                FirestoreUseCase.deleteAll()
            }
            dialog.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
        }

        binding.layoutQuestionImageReset.setOnClickListener {
            it.setChattering()
            resetData()
        }

        // Clicking the row flips the switch, which fires the change listener below, so SettingPref
        // is written in one place for both the row and the switch.
        binding.layoutPush.setOnClickListener { binding.switchPushStatus.isChecked = !binding.switchPushStatus.isChecked }
        // drawPushStatus also sets isChecked, so this listener writes the preference back each
        // time the screen resumes.
        binding.switchPushStatus.setOnCheckedChangeListener { _, isChecked -> SettingPref.isPushed = isChecked }
        binding.layoutEvaluate.setOnClickListener {
            it.setChattering()
            // Opens the app's store listing; any Throwable, such as no store app being able to
            // handle the scheme, falls back to the web listing for the same package name.
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + requireActivity().packageName)))
            } catch (anfe: Throwable) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + requireActivity().packageName)
                    )
                )
            }
        }

        binding.layoutWebSite.setOnClickListener {
            it.setChattering()
            showRequestedPage(getString(R.string.setting_url_web_site))
        }
        binding.layoutOpenLicense.setOnClickListener {
            it.setChattering()
            val intent = Intent(requireContext(), OssLicensesMenuActivity::class.java)
            intent.putExtra("title", getString(R.string.setting_open_license))
            startActivity(intent)
        }
        binding.layoutPrivacyPolicy.setOnClickListener {
            it.setChattering()
            showRequestedPage(getString(R.string.setting_url_privacy_policy))
        }
        binding.layoutTermsOfService.setOnClickListener {
            it.setChattering()
            // The opener is built around this fragment and handed to HtmlUseCase, which decides
            // when it is called.
            HtmlUseCase.updateTermsOfService(TermsOfServiceOpener(this))
        }

        binding.layoutRestoreSerial.setOnClickListener {
            it.setChattering()
            restoreSerial()
        }

        binding.textVersionId.text = Constants.getAppVersionName(requireContext())
        binding.layoutInquiry.setOnClickListener {
            it.setChattering()
            showRequestedPage(getString(R.string.setting_url_inquiry))
        }
    }

    /**
     * Data files are downloaded only after the image download reports success; the final data
     * callback ignores its result.
     */
    private fun executeResetData() {
        downloadImageFile(fun(downloadedImage: Boolean) {
            if (!downloadedImage) return
            downloadDataFile {}
        })
    }

    /**
     * Asks for confirmation first, then checks the network, and only then begins the two-step
     * download in executeResetData.
     */
    private fun resetData() {
        val dialog = ConfirmDialog.newInstance(
            message = getString(R.string.message_confirm_reset_data),
            hasCancel = true
        )
        dialog.setCallBack(fun(hasCanceled: Boolean) {
            if (hasCanceled) return

            // When the host is not a BaseActivity the reset silently stops, because the offline
            // dialog needs its showModalDialog.
            val activity = this@SettingFragment.activity as? BaseActivity ?: return
            if (!activity.isNetworkConnected()) {
                activity.showModalDialog(
                    context = activity,
                    title = R.string.setting_attention,
                    message = R.string.setting_no_network_message,
                    retryMessage = R.string.setting_mock_serial_try_later_message,
                    retryCallback = {}
                )
                return
            }

            executeResetData()
        })
        dialog.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
    }

    /**
     * Shows the download progress layout, feeds onProgress values into the bar and hides it on
     * completion. Failure opens a retry dialog whose answer either reports false or restarts this
     * method with the same callback, so retries can repeat without limit.
     */
    private fun downloadImageFile(callback: (Boolean) -> Unit) {
        val context = contextOrNull() ?: return run { callback(false) }

        binding.progressDownloadImageLayout.visible()

        // The stored image version is set to zero before the download starts, and it stays zero if
        // the download fails.
        UserPref.questionsImageVersion = 0L

        FirebaseStorageUseCase.downloadImageFile(context, context.filesDir.toString(),
            object : IDownloadCallback {
                override fun onProgress(progress: Int) {
                    binding.progressDownloadImage.progress = progress
                }

                override fun onComplete(isSuccess: Boolean, errorCode: String) {
                    binding.progressDownloadImageLayout.gone()

                    // Example: a failed download with error code "E1" shows the retry message
                    // containing "E1"; tapping retry calls downloadImageFile again, while cancel
                    // ends the chain with callback(false).
                    if (!isSuccess) {
                        showRetryDialog(errorCode) { hasCanceled ->
                            if (hasCanceled) callback(false) else downloadImageFile(callback)
                        }
                        return
                    }
                    callback(true)
                }
            })
    }

    /**
     * Same progress and retry pattern as downloadImageFile, but it reuses the image progress bar
     * and passes 0L as the third argument to the data download.
     */
    private fun downloadDataFile(callback: (Boolean) -> Unit) {
        val context = contextOrNull() ?: return run { callback(false) }

        binding.progressDownloadImageLayout.visible()
        val rootPath = context.filesDir.toString()

        FirebaseStorageUseCase.downloadDataFile(context, rootPath, 0L,
            object : IDownloadCallback {
                override fun onProgress(progress: Int) {
                    binding.progressDownloadImage.progress = progress
                }

                override fun onComplete(isSuccess: Boolean, errorCode: String) {
                    binding.progressDownloadImageLayout.gone()
                    if (!isSuccess) {
                        showRetryDialog(errorCode) { hasCanceled ->
                            if (hasCanceled) callback(false) else downloadDataFile(callback)
                        }
                        return
                    }

                    callback(true)
                }
            })
    }

    // The callback receives true when the user cancels and false when a retry is requested.
    private fun showRetryDialog(errorCode: String, callback: (Boolean) -> Unit) {
        // With no context this reports false, which means retry; the retried download then fails
        // its own context check and reports false to its caller, so the chain ends without a
        // dialog.
        val context = contextOrNull() ?: return run { callback(false) }

        AlertDialog.Builder(context)
            .setMessage(getString(R.string.setting_failed_reset_data_message, errorCode))
            .setPositiveButton(R.string.setting_dialog_btn_retry) { _, _ -> callback(false) }
            .setNegativeButton(R.string.btn_cancel) { _, _ -> callback(true) }
            .setCancelable(false)
            .show()
    }

    /**
     * Restores an expired serial from Barista license data: the network check, the use-case gate,
     * recording the attempt, then a license lookup whose end date becomes a mock serial in
     * Firestore.
     */
    private fun restoreSerial() {
        if (isNetworkConnected().not()) {
            ConfirmDialog.newInstance(
                getString(R.string.setting_attention),
                getString(R.string.setting_no_network_message),
                false
            ).showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
            return
        }

        // canExecuteRestoreSerial limits how often a restore may be tried; when it refuses, only a
        // message dialog is shown.
        if (SharedPreferenceUseCase.canExecuteRestoreSerial().not()) {
            val dialog = ConfirmDialog.newInstance(
                null,
                getString(R.string.setting_cant_restore_serial),
                false
            )
            dialog.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
            return
        }

        // The attempt is recorded before the lookup runs, so a lookup that finds nothing still
        // counts as an attempt.
        SharedPreferenceUseCase.setNowToRestoreSerialExecutedDate()

        binding.spinnerRestoreSerial.visible()

        // With no stored Barista user the spinner stays visible and no lookup is made.
        BaristaPref.baristaUser?.let { baristaUser ->
            checkLicenceCode(baristaUser.member_id, 0) { isoDate ->
                var date: Date? = null
                if (isoDate != null) {
                    // The end date is parsed to the second; a string in any other shape yields
                    // null and takes the no-serial branch.
                    date = isoDate.stringToDate("yyyy-MM-dd'T'HH:mm:ss")
                }
                if (date == null) {
                    binding.spinnerRestoreSerial.gone()

                    val dialog = ConfirmDialog.newInstance(
                        null,
                        getString(R.string.setting_no_serial_info),
                        false
                    )
                    dialog.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
                    return@checkLicenceCode
                }

                // RestoreSerialCallback gets the Firestore error, or null, together with the date
                // wrapped in a Ref; the expiry text is refreshed only on success.
                FirestoreUseCase.addMockSerial(date!!) { error ->
                    RestoreSerialCallback(this, Ref.ObjectRef<Date>().apply { element = date })(error)
                    if (error == null) setTextSerialRegistrationStatus(date)
                }
            }
        }
    }

    /**
     * Logs out after LINE token verification: the result is observed on the main thread, errors
     * are reported to Crashlytics with a failure message, and all local cleanup runs in
     * onCompleted.
     */
    private fun logout() {
        if (context == null) return

        binding.progress.visible()

        // verifyToken runs on the io scheduler while results are delivered on the main thread,
        // because the handlers change views.
        compositeSubscription.add(
            LineHelper.verifyToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it != null }
                .flatMap { Observable.just(it) }
                .onNext { }
                .onError { throwable ->
                    FirebaseCrashlytics.getInstance().recordException(throwable)
                    binding.progress.gone()
                    showMessage(R.string.failure_logout)
                }
                .onCompleted {
                    // Cleanup happens only for BARISTA users; for any other auth type completion
                    // changes nothing and the progress view stays visible.
                    if (UserPref.authType == "BARISTA") {
                        showBaristaLogout()
                        binding.progress.gone()
                        // The snapshot listener is stopped before auth and Barista preferences are
                        // cleared, then started again and the user updated, so the listener that
                        // runs next is set up after the stored auth has been cleared.
                        FirestoreUseCase.finalizeSnapshotListener()
                        UserPref.clearAuth()
                        BaristaPref.clear()
                        FirestoreUseCase.initSnapshotListener()
                        FirestoreUseCase.updateUser()
                        SharedPreferenceUseCase.setSerialAvailableLimitDate(null)
                        binding.progress.gone()
                        showMessage(R.string.setting_be_accepted_logout)
                        drawLoginStatus()
                        drawSerialRegistrationStatus()
                        drawSerialRestore()
                    }
                }
                .subscribe()
        )
    }


    private fun showQRCodeReader() {
        startActivity(QrcodeReaderActivity.createIntent(requireContext()))
    }

    /**
     * Sets the login status text and the helper texts from UserPref.authType, using the same
     * groups as the account row click.
     */
    private fun drawLoginStatus() {
        when (UserPref.authType) {
            "NONE",
            "FIRE_AUTH_ANONYMOUS" -> {
                binding.textLoginStatus.setText(R.string.setting_not_login_status)
                binding.textLoginMessage.visible()
                binding.textLoginUser.gone()
            }

            "FIRE_AUTH_NAMED" -> {
                // Fixed bold text rather than a string resource; only the FIRE_AUTH_NAMED state
                // sets textLoginUser in red.
                binding.textLoginStatus.text =
                    "\u30c7\u30fc\u30bf\u79fb\u884c\u306e\u305f\u3081\u306b\u65b0\u30b7\u30b9\u30c6\u30e0\u3078\u306e\u518d\u30ed\u30b0\u30a4\u30f3\u304c\u5fc5\u8981\u3067\u3059"
                binding.textLoginStatus.typeface = Typeface.DEFAULT_BOLD
                binding.textLoginUser.text =
                    "\u518d\u30ed\u30b0\u30a4\u30f3\u3092\u3053\u3061\u3089\u304b\u3089\u304a\u9858\u3044\u3057\u307e\u3059"
                binding.textLoginUser.typeface = Typeface.DEFAULT_BOLD
                binding.textLoginUser.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_line))
                binding.textLoginUser.visible()
                binding.textLoginMessage.gone()
            }

            else -> {
                binding.textLoginStatus.setText(R.string.setting_login_status)
                binding.textLoginMessage.gone()
                binding.textLoginUser.gone()
            }
        }
    }

    /**
     * Assigning isChecked fires the switch listener.
     */
    private fun drawPushStatus() {
        binding.switchPushStatus.isChecked = SettingPref.isPushed
    }

    /**
     * Hides both serial rows when registration should not be shown; otherwise shows the status
     * row, and setTextSerialRegistrationStatus then decides whether the browse row appears.
     */
    private fun drawSerialRegistrationStatus() {
        if (shouldShowSerialRegistration().not()) {
            binding.layoutSerialRegistrationStatus.gone()
            binding.layoutBrowseSerialRegistration.gone()
            return
        }
        binding.layoutSerialRegistrationStatus.visible()

        val limitDate = FirestoreUseCase.getUser()?.serialAvailableLimitDate
        setTextSerialRegistrationStatus(limitDate)
    }

    /**
     * Shows or hides the restore row and its message together, so they are never out of step.
     */
    internal fun drawSerialRestore() {
        if (shouldShowSerialRestore()) {
            binding.layoutRestoreSerial.visible()
            binding.textRestoreSerialMessage.visible()
        } else {
            binding.layoutRestoreSerial.gone()
            binding.textRestoreSerialMessage.gone()
        }
    }

    // A missing limit date counts as expired.
    private fun isExpiredSerial(): Boolean =
        if (FirestoreUseCase.getUser()?.serialAvailableLimitDate != null && !FirestoreUseCase.getUser()?.serialAvailableLimitDate!!.before(
                Date()
            )
        ) {
            // Reached only when a limit date exists and is not before the current time, so a date
            // later today still counts as valid.
            false
        } else true

    /**
     * The user's auth key goes into the uid query parameter; the analytics event is sent only when
     * a context exists to start the browser.
     */
    private fun showSerialRegistrationWebPage() {
        val url =
            "https://${Constants.SERIAL_REGISTER_URL_DOMAIN}/qb/top?uid=${UserPref.authKey}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context?.let { c ->
            FirebaseAnalytics.sendSerialRegistrationOpened(requireContext())
            c.startActivity(intent)
        }
    }

    /**
     * The current Barista state is stored in BaristaPref before the authorization URI is opened in
     * an external app.
     */
    private fun showBaristaLogin() {
        BaristaPref.baristaState = BaristaUseCase.baristaState
        BaristaUseCase.baristaAuthorizeUri.let { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }

    /**
     * Without a stored id token no logout page is opened; logout still clears local state
     * afterwards.
     */
    private fun showBaristaLogout() {
        val idToken = BaristaPref.baristaToken?.id_token ?: return
        // The redirect URI is encoded once here and appended as is, while the id token is encoded
        // separately when it is added.
        val postLogoutRedirectUri = Uri.encode("qbkango://auth_callback")
        val url = buildString {
            append(ApiClientManager.ENDPOINT_BARISTA)
            append("logout")
            append("?id_token_hint=")
            append(Uri.encode(idToken))
            append("&post_logout_redirect_uri=").append(postLogoutRedirectUri).append("&state=logout")
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * Checks the remote-config license codes in order and returns the first active code's end
     * date. Example: with three codes, if index 0 fails or is inactive it recurses with index 1,
     * and so on; index 3 then reaches size 3 and the callback gets null.
     */
    private fun checkLicenceCode(
        memberId: Int,
        licenseCodeIndex: Int,
        callback: (String?) -> Unit,
    ) {
        // The list is read again on each recursive step, so the bound is checked against the
        // current remote-config value.
        val licenseCodes = RemoteConfigManager.getCheckLicenseCodes()
        if (licenseCodeIndex >= licenseCodes.size) {
            callback(null)
            return
        }
        val s = licenseCodes[licenseCodeIndex]
        BaristaUseCase.inquirySerial(memberId, s) { responseResult, throwable ->
            val inquiryResult = responseResult as InquirySerialResponse?
            val failed = throwable != null
            // A thrown error, a null response, an inactive code or a missing end date all count as
            // a miss and move on to the next index.
            if (failed || inquiryResult == null || inquiryResult.is_active != true ||
                inquiryResult.activate_ended_at == null
            ) {
                checkLicenceCode(memberId, licenseCodeIndex + 1, callback)
                return@inquirySerial
            }
            callback(inquiryResult.activate_ended_at)
        }
    }

    /**
     * Turns a yyyy-MM-dd end date into the last second of that day: the parsed midnight plus 23
     * hours, 59 minutes and 59 seconds gives 23:59:59. An unparsable string returns null.
     */
    private fun convertToActivateEndedDate(isoEndYmdDate: String): Date? {
        val date = isoEndYmdDate.stringToDate("yyyy-MM-dd") ?: return null
        val cal = Calendar.getInstance()
        cal.time = date
        cal.add(Calendar.HOUR, 23)
        cal.add(Calendar.MINUTE, 59)
        cal.add(Calendar.SECOND, 59)
        return cal.time
    }

    /**
     * True only for auth types other than NONE and FIRE_AUTH_ANONYMOUS whose serial is expired or
     * missing; a FIRE_AUTH_NAMED user with no limit date therefore sees the restore row.
     */
    private fun shouldShowSerialRestore(): Boolean =
        if (UserPref.authType != "NONE" && UserPref.authType != "FIRE_AUTH_ANONYMOUS" && isExpiredSerial()) {
            true
        } else false

    /**
     * The row stays enabled while either histories or searches has entries, and is disabled only
     * when both are empty.
     */
    private fun enableResetHistory() {
        binding.layoutHistoryReset.isEnabled = (FirestoreUseCase.getHistories().isEmpty() and FirestoreUseCase.getSearches().isEmpty()).not()
    }

    /**
     * Requires a non-anonymous auth type and either serial code mode or QR reading enabled in
     * remote config.
     */
    private fun shouldShowSerialRegistration(): Boolean =
        if (UserPref.authType != "NONE" && UserPref.authType != "FIRE_AUTH_ANONYMOUS" &&
            (RemoteConfigManager.isSerialCodeMode() || RemoteConfigManager.isQrReaderEnable())
        ) true else false

    /**
     * A page opens only while the activity exists and is not finishing, because the custom tab is
     * launched from the activity.
     */
    private fun showRequestedPage(requestUrl: String) {
        if (activity != null && !requireActivity().isFinishing) {
            CustomTabsIntent.Builder()
                .setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.primary
                    )
                ).setSecondaryToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white
                    )
                ).setShowTitle(true)
                .build()
                .launchUrl(requireActivity(), Uri.parse(requestUrl))
        }
    }

    /**
     * A known limit date shows the formatted expiry and hides the browse row; null shows the
     * not-registered text and brings the browse row back.
     */
    private fun setTextSerialRegistrationStatus(limitDate: Date?) {
        if (limitDate != null) {
            binding.textSerialRegistrationExpirationDate.text = String.format(
                getString(R.string.setting_item_serial_expiration_date),
                limitDate.dateToString(SERIAL_EXPIRATION_DATE_FORMAT)
            )
            binding.layoutBrowseSerialRegistration.gone()
            return
        }
        binding.textSerialRegistrationExpirationDate.text =
            getString(R.string.setting_item_serial_not_regsterd)
        binding.layoutBrowseSerialRegistration.visible()
    }

    companion object {
        /**
         * Year, month and day pattern without zero padding, used only for the expiry text.
         */
        const val SERIAL_EXPIRATION_DATE_FORMAT = "yyyy年M月d日"

        val TAG: String = SettingFragment::class.java.simpleName

        /**
         * Always attaches an empty arguments Bundle.
         */
        fun newInstance(): SettingFragment = SettingFragment().apply {
            arguments = Bundle()
        }
    }
}
