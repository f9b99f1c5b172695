/*
 * Renders one Notice: its title, its posting date reformatted, and its HTML body in a WebView,
 * then logs an analytics event with the notice URL. newInstance stores the notice in the arguments
 * wrapped by Parceler, and the lazy notice property unwraps it on first use in onViewCreated.
 * onCreateView creates the binding, onViewCreated fills it, and onDestroy tears down the WebView
 * it holds.
 */
package com.nortafen.media.questionbank.ui.notice

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.databinding.FragmentNoticeBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.stringToDate
import org.jsoup.Jsoup
import org.parceler.Parcels

class NoticeFragment : BaseFragment() {

    companion object {
        /**
         * Used by NoticeActivity as the tag of the added fragment.
         */
        val TAG = NoticeFragment::class.java.simpleName
        /**
         * Shared by the activity's intent extra and this fragment's arguments.
         */
        const val KEY_NOTICE = "key_notice"

        fun newInstance(notice: Notice): NoticeFragment {
            val fragment = NoticeFragment()

            val args = Bundle()
            args.putParcelable(KEY_NOTICE, Parcels.wrap(notice))
            fragment.arguments = args

            return fragment
        }
    }

    private val notice: Notice by lazy {
        // Throws if the fragment was created without newInstance, since arguments would be null.
        val wrappedParcelable = arguments!!.getParcelable<Parcelable>(KEY_NOTICE)
        Parcels.unwrap<Notice>(wrappedParcelable)
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNoticeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // Runs after onDestroyView, so binding still refers to the last inflated WebView; stopping
        // and destroying it ends loading and releases the view's resources.
        binding.webViewBody.apply {
            stopLoading()
            clearAnimation()
            clearHistory()
            setWebChromeClient(null)
            destroy()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activityOrNull() as? BaseActivity)?.let {
            it.supportActionBar?.run {
                setTitle(R.string.news_list_action_bar)
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
            }
        }

        binding.apply {
            textViewTitle.text = notice.title
            // Parses postDate as yyyy-MM-dd and prints it as yyyy/MM/dd, so dashes become slashes;
            // a null postDate or a null parse result throws at the !! operators.
            textViewDate.text = notice.postDate!!.stringToDate("yyyy-MM-dd")!!.dateToString("yyyy/MM/dd")

            // Jsoup wraps the body fragment in a full html/head/body document, and outerHtml
            // serializes that normalized document for the WebView.
            val doc = Jsoup.parse(notice.body)
            webViewBody.apply {
                loadDataWithBaseURL("", doc.outerHtml(), "text/html", "utf-8", "")
                settings.javaScriptEnabled = true
            }
        }

        FirebaseAnalytics.sendNewsOpened(requireContext(), notice.url ?: "")
    }
}
