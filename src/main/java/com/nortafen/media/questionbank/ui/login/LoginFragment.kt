/*
 * Runs the sign-in screen, offering email and password, LINE and Apple sign-in through Firebase
 * Authentication. Email sign-in checks both fields and calls Firebase directly, then turns its
 * error codes into inline field errors; the text watcher clears those errors on any later edit.
 * LINE sign-in first checks any stored LINE token, and otherwise opens the LINE login screen. In
 * onActivityResult it makes sure a Firebase user exists, trades the LINE access token for a
 * Firebase custom token through the API client and signs in with it. Each successful path clears
 * UserPref and BaristaPref, stores the serial limit date and leaves with onBackPressed, while Rx
 * work is held in compositeSubscription.
 */
package com.nortafen.media.questionbank.ui.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.google.firebase.auth.OAuthProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.SharedPreferenceUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.api.ApiClientManager
import com.nortafen.media.questionbank.data.api.model.LineCustomTokenResponse
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.databinding.FragmentLoginBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.ui.passwordforget.PasswordForgetActivity
import com.nortafen.media.questionbank.util.Constants
import com.nortafen.media.questionbank.util.LineHelper
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.getColor
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.isRealAnonymous
import com.nortafen.media.questionbank.util.extension.onNext
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss
import com.nortafen.media.questionbank.util.extension.visible

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class LoginFragment : BaseFragment(),
    TextWatcher {
    /**
     * Holds the Rx subscriptions for the LINE token check and the custom-token request, so that
     * clearing it unsubscribes them. It is cleared when a new view is created and again in
     * onDestroy, so a request still running from an earlier view is dropped.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Set in onCreateView; every view access below assumes it has already been inflated.
     */
    lateinit var binding: FragmentLoginBinding

    /**
     * Resets local auth state and restarts Firestore syncing for whatever Firebase user is
     * current. It is passed as the dialog callback after a failed LINE sign-in, because the
     * conflict path stops the Firestore listener and signs out before that sign-in is tried.
     */
    fun toAnonymous() {
        UserPref.clearAuth()
        BaristaPref.clear()
        FirestoreUseCase.initSnapshotListener()
        FirestoreUseCase.updateUser()
    }

    /**
     * Locks or unlocks the inputs while a LINE exchange is in flight. The LINE path disables them
     * before the network work and re-enables them on each failure and on registration success.
     */
    fun setEnable(enable: Boolean) {
        binding.editTextMail.isEnabled = enable
        binding.editTextPassword.isEnabled = enable
        binding.buttonLogin.isEnabled = enable
        binding.buttonLine.isEnabled = enable
        binding.textViewPasswordForget.isEnabled = enable
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        compositeSubscription.clear()
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_login, container, false
        )

        return binding.root
    }

    override fun onDestroy() {
        compositeSubscription.clear()
        super.onDestroy()
    }

    /**
     * The action bar is set up only when the host is a BaseActivity that has a support action bar;
     * otherwise the title and up button stay as they are.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        (activityOrNull() as? BaseActivity)?.let {
            it.supportActionBar?.let { actionBar ->
                actionBar.setTitle(R.string.title_login)
                with(actionBar) {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setDisplayShowTitleEnabled(true)
                }
            }
        }

        // Builds the Apple button label with its icon before the click listeners are attached.
        setupButtonApple()

        binding.buttonLogin.setOnClickListener {
            onClickLoginButton()
        }

        binding.buttonLine.setOnClickListener {
            onClickLineButton()
        }

        binding.buttonApple.setOnClickListener {
            onClickAppleButton()
        }

        // One watcher is shared by both fields, so an edit in either one clears the error styling
        // on both.
        binding.editTextMail.addTextChangedListener(this)
        binding.editTextPassword.addTextChangedListener(this)

        binding.textViewPasswordForget.setOnClickListener {
            it.setChattering()
            startActivity(PasswordForgetActivity.createIntent(requireContext()))
        }
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // No action necessary
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        // No action necessary
    }

    /**
     * Puts both fields back to their normal background and hint colour and hides both error texts,
     * undoing whatever errorMail or errorPassword set. Because it runs after every keystroke, an
     * error stays visible only until the next edit.
     */
    override fun afterTextChanged(s: Editable?) {

        binding.textMailError.gone()
        with(binding.editTextMail) {
            setBackgroundResource(R.drawable.v3_background_edittext)
            setHintTextColor(this@LoginFragment.getColor(R.color.colorEditTextHint))
        }

        binding.textPasswordError.gone()
        with(binding.editTextPassword) {
            setBackgroundResource(R.drawable.v3_background_edittext)
            setHintTextColor(this@LoginFragment.getColor(R.color.colorEditTextHint))
        }
    }

    /**
     * Prefixes the label with two spaces and lays the 50 by 50 icon over the first space, leaving
     * the second as a gap before the text. For example, a label X becomes the characters space,
     * space, X, and the span covering index 0 to 1 draws the icon in place of index 0. Both
     * context!! and the drawable !! throw if the fragment is detached or the resource is missing.
     */
    private fun setupButtonApple() {
        val text =
            context!!.resources.getString(R.string.auth_sign_in_with_apple)
        val spannable = SpannableString("  $text")
        val drawable =
            ContextCompat.getDrawable(context!!, R.drawable.v3_auth_apple)!!
        drawable.setBounds(0, 0, 50, 50)
        spannable.setSpan(
            ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        binding.buttonApple.text = spannable
    }

    /**
     * Shows the given message under the mail field, turns that field red and moves focus to it;
     * afterTextChanged undoes this.
     */
    private fun errorMail(helpTextId: Int) {
        binding.textMailError.also {
            it.setText(helpTextId)
            it.visible()
        }
        with(binding.editTextMail) {
            setBackgroundResource(R.drawable.v3_background_error)
            setHintTextColor(this@LoginFragment.getColor(R.color.colorError))
            requestFocus()
        }
    }

    /**
     * Does the same for the password field, using the given message.
     */
    private fun errorPassword(helpTextId: Int) {
        binding.textPasswordError.also {
            it.setText(helpTextId)
            it.visible()
        }
        with(binding.editTextPassword) {
            setBackgroundResource(R.drawable.v3_background_error)
            setHintTextColor(this@LoginFragment.getColor(R.color.colorError))
            requestFocus()
        }
    }

    /**
     * Checks run in order and stop at the first failure: an empty mail, then an empty password,
     * then no network. Each shows a message and returns before Firebase is contacted.
     */
    private fun onClickLoginButton() {
        val mail = binding.editTextMail.text.toString()
        if (TextUtils.isEmpty(mail)) {
            showMessage(R.string.login_failed)
            errorMail(R.string.LoginActivity_error_incorrect_mail_id)
            return
        }

        val password = binding.editTextPassword.text.toString()
        if (TextUtils.isEmpty(password)) {
            showMessage(R.string.login_failed)
            errorPassword(R.string.LoginActivity_error_empty_password)
            return
        }

        if (!isNetworkConnected()) {
            ConfirmDialog.newInstance(
                getString(R.string.title_error),
                getString(R.string.message_please_check_network_connection),
                false
            ).showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
            return
        }

        // The Firestore user is deleted and its listener stopped before signing in. Both the
        // success branch and the failure branch restart the listener and call updateUser, so
        // syncing resumes whatever the outcome.
        FirestoreUseCase.apply {
            deleteUser()
            finalizeSnapshotListener()
        }

        val auth = FirebaseAuth.getInstance()
        auth.signInWithEmailAndPassword(mail, password)
            .addOnCompleteListener {
                // On success the stored prefs are cleared before the listener restarts. The serial
                // limit date is then read from whatever user FirestoreUseCase holds at that
                // moment, the success is logged and the screen closes.
                if (it.isSuccessful) {
                    UserPref.clearAuth()
                    BaristaPref.clear()
                    FirestoreUseCase.initSnapshotListener()
                    FirestoreUseCase.updateUser()
                    SharedPreferenceUseCase.setSerialAvailableLimitDate(FirestoreUseCase.getUser()?.serialAvailableLimitDate)
                    FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email")
                    showMessage(R.string.login_completed)
                    activity?.onBackPressed()
                } else {
                    // Local state is reset here even when the screen is gone, which is why this
                    // runs before the isAdded check.
                    UserPref.clearAuth()
                    BaristaPref.clear()
                    FirestoreUseCase.initSnapshotListener()
                    FirestoreUseCase.updateUser()
                    // A screen the user has left shows nothing.
                    if (!isAdded) return@addOnCompleteListener
                    val exception = it.exception
                    // A failure that is not a FirebaseAuthException leaves both the code and the
                    // cause null, so it falls to the else branch with an empty message.
                    val firebaseException = exception as? FirebaseAuthException
                    val message = firebaseException?.message ?: ""
                    // Each known code is mapped to one field. For example, ERROR_WRONG_PASSWORD
                    // marks the password field, while ERROR_USER_NOT_FOUND, ERROR_INVALID_EMAIL,
                    // ERROR_USER_DISABLED and ERROR_USER_MISMATCH all mark the mail field with the
                    // incorrect-mail text. Every branch logs the failure along with the Firebase
                    // message.
                    when (firebaseException?.errorCode) {
                        "ERROR_EMAIL_ALREADY_IN_USE" -> {
                            showMessage(R.string.login_failed)
                            errorMail(R.string.LoginActivity_error_mail_is_already_used)
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }

                        "ERROR_WRONG_PASSWORD" -> {
                            showMessage(R.string.login_failed)
                            errorPassword(R.string.LoginActivity_error_incorrect_password)
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }

                        "ERROR_USER_NOT_FOUND" -> {
                            showMessage(R.string.login_failed)
                            errorMail(R.string.LoginActivity_error_incorrect_mail_id)
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }

                        "ERROR_USER_DISABLED",
                        "ERROR_USER_MISMATCH" -> {
                            showMessage(R.string.login_failed)
                            errorMail(R.string.LoginActivity_error_incorrect_mail_id)
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }

                        "ERROR_INVALID_EMAIL" -> {
                            showMessage(R.string.login_failed)
                            errorMail(R.string.LoginActivity_error_incorrect_mail_id)
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }

                        "ERROR_WEAK_PASSWORD" -> {
                            showMessage(R.string.login_failed)
                            errorPassword(R.string.LoginActivity_error_empty_password)
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }

                        else -> {
                            // Any other code, or none at all, shows the generic network dialog
                            // instead of a field error.
                            ConfirmDialog.newInstance(
                                getString(R.string.title_error),
                                getString(R.string.message_please_check_network_connection),
                                false
                            ).showAllowingStateLoss(
                                requireFragmentManager(),
                                ConfirmDialog.TAG
                            )
                            FirebaseAnalytics.sendLoginResult(AppController.getInstance(), "email", message)
                        }
                    }
                }
            }
    }

    /**
     * With no network, a dialog is shown and nothing starts.
     */
    private fun onClickLineButton() {
        if (!isNetworkConnected()) {
            ConfirmDialog.newInstance(
                getString(R.string.title_error),
                getString(R.string.message_please_check_network_connection),
                false
            ).showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
            return
        }

        // Written inside the filter and read in onCompleted. The filter runs on each emission
        // before completion, so onCompleted sees whether the stored token passed verification.
        var isLogin = false

        compositeSubscription.add(
            LineHelper.verifyToken()
                .subscribeOn(Schedulers.computation())
                .filter {
                    // Only a successful verification reaches refreshAccessToken; a failed one is
                    // dropped here, so the chain then completes without emitting.
                    isLogin = it.isSuccess
                    it.isSuccess
                }
                .flatMap {
                    LineHelper.refreshAccessToken()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .onNext {
                    showMessage(R.string.line_login_completed)
                }.onError {
                }.onCompleted {
                    // A valid token means LINE is already signed in, so the login screen is
                    // skipped. If the chain ends in an error, onCompleted does not run and no
                    // login screen opens.
                    if (isLogin) {
                        return@onCompleted
                    }

                    // Asks LINE only for the profile scope. The result comes back to
                    // onActivityResult under RC_LINE_AUTH.
                    val authenticationParams = LineAuthenticationParams.Builder()
                        .scopes(listOf(Scope.PROFILE))
                        .build()

                    val intent = LineLoginApi.getLoginIntent(
                        requireContext(),
                        Constants.LINE_CHANNEL_ID,
                        authenticationParams
                    )
                    startActivityForResult(intent, RC_LINE_AUTH)
                }
                .subscribe()
        )
    }

    /**
     * Sets up Apple as a Firebase OAuth provider that asks for the email and name scopes, with the
     * locale parameter set to ja_JP.
     */
    private fun onClickAppleButton() {
        val instance = FirebaseAuth.getInstance()
        val provider = "apple.com"
        val scopes = listOf(
            "email",
            "name"
        )
        val authProvider = OAuthProvider.newBuilder(provider, instance)
        authProvider.setScopes(scopes)
        authProvider.addCustomParameter("locale", "ja_JP")

        val auth = FirebaseAuth.getInstance()
        // Firebase keeps the result of a provider sign-in that is still outstanding. When one
        // exists, its outcome is awaited instead of opening a new flow.
        val pending: Task<AuthResult>? = auth.pendingAuthResult
        if (pending != null) {
            pending
                .addOnSuccessListener {
                    onSuccess(auth, it)
                }
                .addOnFailureListener {
                    // Failures are ignored
                }
            // The pending sign-in finishes there; a second one is not started.
            return
        }

        // Requires the host activity to be a LoginActivity; the cast throws otherwise.
        auth
            .startActivityForSignInWithProvider(activity as LoginActivity, authProvider.build())
            .addOnSuccessListener { onSuccess(auth, it) }
            .addOnFailureListener {
                // Failures are ignored
            }
    }

    /**
     * Shared success step for Apple sign-in. It clears local prefs, restarts Firestore syncing,
     * logs a registration with the apple label, stores the serial limit date from the current
     * Firestore user, then shows the message and closes the screen.
     */
    private fun onSuccess(auth: FirebaseAuth, authResult: AuthResult) {
        UserPref.clearAuth()
        BaristaPref.clear()
        FirestoreUseCase.initSnapshotListener()
        FirestoreUseCase.updateUser()
        FirebaseAnalytics.sendRegisterResult(AppController.getInstance(), "apple")
        SharedPreferenceUseCase.setSerialAvailableLimitDate(FirestoreUseCase.getUser()?.serialAvailableLimitDate)

        showMessage(R.string.login_completed)
        activity?.onBackPressed()
    }

    /**
     * Only the LINE request code is handled here; other results pass through to the superclass
     * only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_LINE_AUTH) {
            // LINE Login Result
            val loginResult = LineLoginApi.getLoginResultFromIntent(data)
            when (loginResult.responseCode) {
                LineApiResponseCode.SUCCESS -> {
                    // A null credential or token gives an empty check result, so it takes the
                    // failure branch below. Inputs were not disabled on that branch, so nothing
                    // needs re-enabling.
                    val accessToken = loginResult.lineCredential?.accessToken?.tokenString
                    if (!TextUtils.isEmpty(accessToken)) {
                        // Inputs stay locked from here until a token error, a failed sign-in or a
                        // completed sign-in step unlocks them.
                        setEnable(false)
                        signInFirebaseAuthIfNeeded { result ->
                            if (result) {
                                // A true result means a Firebase user now exists, so currentUser!!
                                // supplies the uid sent with the token. The token is
                                // percent-encoded, with the characters in the second argument left
                                // as they are. The API response goes to onLineCustomTokenResponse,
                                // and any error goes to onLineTokenError.
                                compositeSubscription.add(
                                    ApiClientManager.getApiClient()
                                        .getLineCustomToken(
                                            Uri.encode(accessToken!!, "@#&=*+-_.,:!?()/~\'%"),
                                            FirebaseAuth.getInstance().currentUser!!.uid
                                        )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .onNext(this::onLineCustomTokenResponse)
                                        .onError(this::onLineTokenError)
                                        .onCompleted { }
                                        .subscribe()
                                )
                            } else {
                                // Reached only after the dialog inside signInFirebaseAuthIfNeeded
                                // calls back, so this shows a second dialog after that one.
                                setEnable(true)
                                FirebaseAnalytics.sendLoginResult(requireContext(), "line", "Failed to login by Line.")
                                ConfirmDialog.newInstance(
                                    getString(R.string.title_error),
                                    getString(R.string.message_please_check_network_connection), false
                                ).showAllowingStateLoss(
                                    requireFragmentManager(),
                                    ConfirmDialog.TAG
                                )
                            }
                        }
                    } else {
                        FirebaseAnalytics.sendLoginResult(requireContext(), "line", "Failed to login by Line.")
                        ConfirmDialog.newInstance(
                            getString(R.string.title_error),
                            getString(R.string.message_please_check_network_connection),
                            false
                        ).showAllowingStateLoss(
                            requireFragmentManager(),
                            ConfirmDialog.TAG
                        )
                    }
                }

                // A cancel by the user is not logged and changes nothing.
                LineApiResponseCode.CANCEL -> {
                    // Login canceled by user
                }

                else -> {
                    // Any other response code only logs the LINE error data; no dialog is shown
                    // and the inputs are left as they are.
                    val error = loginResult.errorData
                    FirebaseAnalytics.sendLoginResult(requireContext(), "line", error.toString())
                }
            }
        }
    }

    /**
     * Makes sure a Firebase user exists before the custom-token request. With no user it signs in
     * anonymously, and the listener is tied to the activity. An existing user of either kind gets
     * true straight away.
     */
    private fun signInFirebaseAuthIfNeeded(callback: (Boolean) -> Unit) {
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        if (user == null) {
            auth.signInAnonymously()
                .addOnCompleteListener(requireActivity()) { task ->
                    if (task.isSuccessful) {
                        callback.invoke(true)
                    } else {
                        ConfirmDialog.newInstance(
                            getString(R.string.title_error),
                            getString(R.string.message_please_check_network_connection), false
                        )
                            .also {
                                // On a failed anonymous sign-in, false reaches the caller only
                                // through this dialog callback.
                                it.setCallBack { callback.invoke(false) }
                            }
                            .showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
                    }
                }

        } else if (user.isRealAnonymous()) {
            callback.invoke(true)
        } else {
            callback.invoke(true)
        }
    }


    /**
     * The conflict flag picks the path. When it is set, the Firestore user is deleted, the
     * listener is stopped and Firebase signs out before the custom-token sign-in, which is handled
     * as a login. Otherwise the current session is kept and the sign-in is handled as a
     * registration. A null firebaseToken does nothing on either path and leaves the inputs
     * disabled.
     */
    private fun onLineCustomTokenResponse(lineCustomTokenResponse: LineCustomTokenResponse) {
        if (lineCustomTokenResponse.conflict) {
            FirestoreUseCase.apply {
                deleteUser()
                finalizeSnapshotListener()
            }
            val auth = FirebaseAuth.getInstance()
            auth.signOut()
            lineCustomTokenResponse.firebaseToken?.let {
                FirebaseAuth.getInstance().signInWithCustomToken(it)
                    .addOnCompleteListener { task -> onLineLoginComplete(task) }
            }
        } else {
            lineCustomTokenResponse.firebaseToken?.let {
                FirebaseAuth.getInstance().signInWithCustomToken(it)
                    .addOnCompleteListener { task -> onLineRegisterComplete(task) }
            }
        }
    }

    /**
     * On success it runs the same reset and restart sequence as email sign-in, then logs a LINE
     * login and closes the screen.
     */
    private fun onLineLoginComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            UserPref.clearAuth()
            BaristaPref.clear()
            FirestoreUseCase.initSnapshotListener()
            FirestoreUseCase.updateUser()
            SharedPreferenceUseCase.setSerialAvailableLimitDate(FirestoreUseCase.getUser()?.serialAvailableLimitDate)
            showMessage(R.string.login_completed)
            FirebaseAnalytics.sendLoginResult(requireContext(), "line")
            activity?.onBackPressed()
        } else {
            // On failure the exception is recorded and the inputs are unlocked. The dialog then
            // calls toAnonymous to restart Firestore, which was stopped in
            // onLineCustomTokenResponse.
            task.exception?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            setEnable(true)
            FirebaseAnalytics.sendLoginResult(requireContext(), "line", task.exception?.message ?: "")
            ConfirmDialog.newInstance(
                getString(R.string.title_error),
                getString(R.string.message_please_check_network_connection), false
            )
                .also {
                    it.setCallBack { toAnonymous() }
                }
                .showAllowingStateLoss(
                    requireFragmentManager(),
                    ConfirmDialog.TAG
                )
        }
    }

    /**
     * Completes the non-conflict path, where the Firestore listener was never stopped, so only the
     * prefs are cleared. The limit date is stored and a registration is logged for LINE.
     */
    private fun onLineRegisterComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            UserPref.clearAuth()
            BaristaPref.clear()
            setEnable(true)
            showMessage(R.string.login_completed)
            SharedPreferenceUseCase.setSerialAvailableLimitDate(FirestoreUseCase.getUser()?.serialAvailableLimitDate)
            FirebaseAnalytics.sendRegisterResult(requireContext(), "line")
            activity?.onBackPressed()
        } else {
            task.exception?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
            setEnable(true)
            FirebaseAnalytics.sendRegisterResult(requireContext(), "line", task.exception?.message ?: "")
            ConfirmDialog.newInstance(
                getString(R.string.title_error),
                getString(R.string.message_please_check_network_connection), false
            ).showAllowingStateLoss(
                requireFragmentManager(),
                ConfirmDialog.TAG
            )
        }
    }

    /**
     * Handles failures of the custom-token API call. It records the throwable, unlocks the inputs,
     * logs the failure and shows the network dialog.
     */
    private fun onLineTokenError(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)

        setEnable(true)
        FirebaseAnalytics.sendLoginResult(requireContext(), "line", throwable.message ?: "")
        ConfirmDialog.newInstance(
            getString(R.string.title_error),
            getString(R.string.message_please_check_network_connection), false
        ).showAllowingStateLoss(
            requireFragmentManager(),
            ConfirmDialog.TAG
        )
    }

    companion object {
        /**
         * Tag name for finding this fragment in a fragment manager.
         */
        val TAG = LoginFragment::class.java.simpleName

        /**
         * Attaches an empty arguments bundle; nothing reads arguments here.
         */
        fun newInstance(): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }

        /**
         * Request code passed to startActivityForResult for LINE login and matched again in
         * onActivityResult.
         */
        const val RC_LINE_AUTH = 2000
    }
}
