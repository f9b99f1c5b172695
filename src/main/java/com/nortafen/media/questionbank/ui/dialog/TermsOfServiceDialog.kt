/*
 * A full-screen DialogFragment that loads a local HTML page into a WebView and waits for the user
 * to agree or go back. Agreeing sets UserPref.isTermsOfServiceRead, dismisses, and then calls the
 * callback given to newInstance. Going back dismisses and finishes the hosting activity. A
 * progress bar covers the page until the WebView reports it finished.
 */
package com.nortafen.media.questionbank.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.databinding.DialogTermsOfServicetBinding
import com.nortafen.media.questionbank.util.extension.gone

/**
 * Shows the terms of service that HtmlUseCase stored in the files directory. Only agreeing lets
 * the app go on, so the dialog can't be cancelled.
 */
class TermsOfServiceDialog : DialogFragment() {

    /**
     * A single-method interface, so newInstance can take a lambda.
     */
    fun interface DialogCallback {
        fun onDismiss()
    }

    lateinit var binding: DialogTermsOfServicetBinding

    /**
     * Not kept in arguments: a recreated dialog falls back to this no-op.
     */
    private var callback: DialogCallback = DialogCallback {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so back and outside taps never close the dialog; only the two buttons
        // do.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Assigned here, before onViewCreated wires the WebView and the buttons through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_terms_of_servicet, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The layout has its own toolbar, so the dialog fills the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress bar is hidden once onPageFinished fires for the loaded page.
                binding.progressBar.gone()
            }
        }
        // The file URL points straight at terms_of_service.html in the app's files directory.
        binding.webView.loadUrl("file://" + requireContext().filesDir.toString() + "/terms_of_service.html")

        // Agree: remembered, so the dialog is not shown again.
        binding.button.setOnClickListener {
            // Stored before the callback runs, so the callback already sees the terms as read.
            UserPref.isTermsOfServiceRead = true
            dismiss()
            callback.onDismiss()
        }

        // Back without agreeing leaves the screen that asked.
        binding.backButton.setOnClickListener {
            dismiss()
            // activity is null once the fragment is detached, and then only the dismiss happens.
            activity?.finish()
        }
    }

    companion object {
        private val TAG = TermsOfServiceDialog::class.java.simpleName
        /**
         * Gives callers read access to the private TAG.
         */
        fun getTAG() = TAG

        fun newInstance(callback: DialogCallback): TermsOfServiceDialog {
            val dialog = TermsOfServiceDialog()
            dialog.callback = callback
            return dialog
        }
    }
}
