/*
 * Lets a user ask Firebase Authentication to send a password reset email to the address typed in
 * the mail field. Tapping send checks that the field is filled in, checks the network, and then
 * calls sendPasswordResetEmail. The completion listener then does one of three things: it shows a
 * confirm dialog whose callback navigates back, it marks the field with an inline error for three
 * auth error codes, or it shows a not-sent dialog. The fragment is itself the field's TextWatcher,
 * so any edit after an error restores the normal styling that errorMail replaced.
 */
package com.nortafen.media.questionbank.ui.passwordforget

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthException
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.databinding.FragmentPasswordForgetBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.getColor
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss
import com.nortafen.media.questionbank.util.extension.visible

class PasswordForgetFragment : BaseFragment(), TextWatcher {

    /**
     * Set in onCreateView, so it must not be read before then; both the click listener and the
     * asynchronous completion listener read it.
     */
    lateinit var binding: FragmentPasswordForgetBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_password_forget, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title and up button are set only when the host is a BaseActivity with an action bar;
        // otherwise this step is skipped.
        val actionBar = (activityOrNull() as? BaseActivity)?.supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(R.string.resend_password)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }

        binding.buttonSend.setOnClickListener {
            it.setChattering()
            onClickSendButton()
        }
        // Registering the fragment as the watcher makes afterTextChanged clear the error styling
        // on every edit.
        binding.editTextMail.addTextChangedListener(this)
    }

    private fun onClickSendButton() {
        val mail = binding.editTextMail.text.toString()
        // An empty address returns before the network check or any auth call, showing a message
        // and marking the field.
        if (TextUtils.isEmpty(mail)) {
            showMessage(textResource = R.string.empty_mail)
            errorMail(R.string.mail_address_is_not_registered)
            return
        }

        // When offline nothing is sent and the field keeps its current styling; only the network
        // dialog appears.
        if (!isNetworkConnected()) {
            ConfirmDialog.newInstance(getString(R.string.alert_network_title), getString(R.string.alert_network_message_password), false)
                .showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
            return
        }

        val auth = FirebaseAuth.getInstance()

        // The result does not come back from this method: Firebase reports it later through the
        // listener below.
        auth.sendPasswordResetEmail(mail).addOnCompleteListener {
            // A screen the user has left shows nothing.
            if (!isAdded) return@addOnCompleteListener
            if (it.isSuccessful) {
                val messageId = R.string.cert_message_28
                ConfirmDialog.newInstance(message = getString(messageId))
                    .apply {
                        setCallBack {
                            // Posting defers the back navigation until the dialog callback has
                            // returned, so the fragment is not popped from inside that callback.
                            binding.root.post {
                                this@PasswordForgetFragment.requireActivity().onBackPressed()
                            }
                        }
                    }
                    .showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
                return@addOnCompleteListener
            }
            val errorCode = (it.exception as? FirebaseAuthException)?.errorCode
            // Three codes share the not-registered message on the field; any other failure,
            // including a non-auth exception or a null code, falls through to the not-sent
            // dialog below.
            when (errorCode) {
                "ERROR_USER_NOT_FOUND" -> { errorMail(R.string.mail_address_is_not_registered); return@addOnCompleteListener }
                "ERROR_USER_DISABLED" -> { errorMail(R.string.mail_address_is_not_registered); return@addOnCompleteListener }
                "ERROR_INVALID_EMAIL" -> { errorMail(R.string.mail_address_is_not_registered); return@addOnCompleteListener }
            }
            ConfirmDialog
                .newInstance(getString(R.string.alert_retrieve_mail_title), getString(R.string.alert_retrieve_mail_message), false)
                .showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
        }
    }

    /**
     * afterTextChanged undoes this by restoring the selector background and the grey hint, so the
     * two methods must be changed together when the error styling changes.
     */
    private fun errorMail(messageId: Int) {
        with(binding.textMailError) {
            setText(messageId)
            visible()
        }
        with(binding.editTextMail) {
            setBackgroundResource(R.drawable.bg_edit_text_error)
            setHintTextColor(getColor(R.color.red))
            requestFocus()
        }
    }

    /**
     * Runs on every edit even when no error is showing; in that case it just reapplies the normal
     * styling.
     */
    override fun afterTextChanged(mail: Editable?) {
        with(binding.textMailError) {
            gone()
        }
        with(binding.editTextMail) {
            setBackgroundResource(R.drawable.bg_edit_text_selector)
            setHintTextColor(ContextCompat.getColor(context, R.color.grey400))
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    companion object {

        val TAG = "PasswordForgetFragment"

        /**
         * The arguments bundle is empty, and nothing in this class reads it.
         */
        fun newInstance(): PasswordForgetFragment {
            val args = Bundle()
            val fragment = PasswordForgetFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
