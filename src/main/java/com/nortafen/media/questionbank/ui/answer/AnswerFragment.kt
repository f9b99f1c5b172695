/*
 * Shows the answer and explanation screen for one answered question, using arguments that the
 * companion factories pack and the lazy properties unwrap. onViewCreated sets the action bar by
 * mode and parses the question's HTML with Jsoup into WebViews: body, environment, point, one
 * button per explanation, and optional basic and supplementary notes. It also marks the
 * explanations that match the stored answer. The circle/cross/gray radio group decides the answer
 * status that updateHistory writes through FirestoreUseCase on view creation, on every radio
 * change and before the next or back button finishes the activity. EventBus registration follows
 * onResume and onDestroyView.
 */
package com.nortafen.media.questionbank.ui.answer

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.YoutubeData
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.FragmentAnswerBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.QuestionBaseFragment
import com.nortafen.media.questionbank.ui.customview.WebViewButton
import com.nortafen.media.questionbank.ui.customview.YoutubeView
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.ui.question.AnswerPattern
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.util.Constants
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.afterMeasured
import com.nortafen.media.questionbank.util.extension.convertImgTagAssets
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.isNetworkConnect
import com.nortafen.media.questionbank.util.extension.loadWithZoomImageScript
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss
import com.nortafen.media.questionbank.util.extension.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.parceler.Parcels
import java.util.Date

/**
 * The caller must build this through one of the newInstance overloads, because every property
 * below reads arguments with a non-null assertion.
 */
class AnswerFragment : QuestionBaseFragment() {

    /**
     * Every overload delegates to the base newInstance, which creates the Bundle, and then adds
     * the extras for its own source, so the arguments?. calls always find a Bundle.
     */
    companion object {

        val TAG = "AnswerFragment"
        /**
         * These keys are shared with callers. The other keys are inline literals that must match
         * the lazy readers below exactly.
         */
        const val KEY_HISTORY_ITEM = "key_history_item"
        const val KEY_POSITION_INFO_ITEM = "key_position_info_item"

        const val KEY_FROM_HISTORY = "key_from_history"

        const val KEY_FROM_FINISH = "key_from_finish"

        const val KEY_START_METHOD = "key_start_method"

        /**
         * Use this overload for MODE_QB, MODE_SIMILARITY, MODE_BEGINNER and MODE_SELECT, because
         * onViewCreated asserts that both largeItem and middleItem are non-null when it builds the
         * subtitle for those modes.
         */
        fun newInstance(
                        mode: Int, large: LargeItem, middle: MiddleItem, question: Question,
                        history: History, positionInfoEntity: PositionInfoEntity, startMethod: String, fromHistory: Boolean,
                        fromFinish: Boolean = false
        ): AnswerFragment {
            return newInstance(mode, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish)
                    .apply {
                        arguments?.putParcelable("key_large_item", Parcels.wrap(large))
                        arguments?.putParcelable(
                                "key_middle_item",
                                Parcels.wrap(middle)
                        )
                    }
        }

        /**
         * Use this overload for MODE_COUNT and MODE_COMPULSORY, whose title and subtitle come from
         * examination with a non-null assertion.
         */
        fun newInstance(
                        mode: Int, examination: Examination, question: Question,
                        history: History, positionInfoEntity: PositionInfoEntity, startMethod: String, fromHistory: Boolean,
                        fromFinish: Boolean = false
        ): AnswerFragment {
            return newInstance(mode, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish)
                    .apply {
                        arguments?.putParcelable(
                                "key_examination_item",
                                Parcels.wrap(examination)
                        )
                    }
        }

        /**
         * Use this overload for the modes that fall to the else branch of the title, where the
         * keyword becomes the action bar title.
         */
        fun newInstance(
                        mode: Int, keyword: String, question: Question,
                        history: History, positionInfoEntity: PositionInfoEntity, startMethod: String, fromHistory: Boolean,
                        fromFinish: Boolean = false
        ): AnswerFragment {
            return newInstance(mode, question, history, positionInfoEntity, startMethod, fromHistory, fromFinish)
                    .apply {
                        arguments?.putString("key_keyword_item", keyword)
                    }
        }

        /**
         * Writes the values every mode needs. The source-specific overloads above add their extras
         * to the same Bundle afterwards.
         */
        fun newInstance(
                                mode: Int, question: Question, history: History, positionInfoEntity: PositionInfoEntity
                                , startMethod: String, fromHistory: Boolean, fromFinish: Boolean = false
        ): AnswerFragment {
            return AnswerFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mode", mode)
                    putParcelable("key_questions_item", Parcels.wrap(question))
                    putParcelable(KEY_HISTORY_ITEM, Parcels.wrap(history))
                    putParcelable(KEY_POSITION_INFO_ITEM, Parcels.wrap(positionInfoEntity))
                    putString(KEY_START_METHOD, startMethod)
                    putBoolean(KEY_FROM_HISTORY, fromHistory)
                    putBoolean(KEY_FROM_FINISH, fromFinish)
                }
            }
        }
    }

    private val mode: Int by lazy { arguments!!.getInt("key_mode") }

    /**
     * Parcels.unwrap restores the Parceler-wrapped objects. These lazy readers stay uninitialised
     * until first use, which happens in onViewCreated.
     */
    private val question: Question by lazy { Parcels.unwrap<Question>(arguments!!.getParcelable("key_questions_item")) }

    private val history: History by lazy { Parcels.unwrap<History>(arguments!!.getParcelable(KEY_HISTORY_ITEM)) }

    private val positionInfoEntity: PositionInfoEntity by lazy { Parcels.unwrap<PositionInfoEntity>(arguments!!.getParcelable(KEY_POSITION_INFO_ITEM)) }

    /**
     * Reads currentPosition as zero-based. With totalCount 5, position 3 gives 3 < 4, so a next
     * question exists, while position 4 gives 4 < 4, so this is the last question.
     */
    private val hasNextQuestion: Boolean by lazy { positionInfoEntity.currentPosition < (positionInfoEntity.totalCount - 1) }

    /**
     * These three are null when the chosen overload did not store their key, so which ones are
     * present depends on the factory used.
     */
    override val examination: Examination? by lazy { Parcels.unwrap<Examination>(arguments!!.getParcelable("key_examination_item")) }

    override val middleItem: MiddleItem? by lazy { Parcels.unwrap<MiddleItem>(arguments!!.getParcelable("key_middle_item")) }

    override val largeItem: LargeItem? by lazy { Parcels.unwrap<LargeItem>(arguments!!.getParcelable("key_large_item")) }

    /**
     * Defaults to an empty string when the keyword overload was not used.
     */
    override val keyword: String by lazy { arguments!!.getString("key_keyword_item", "") }

    override val fromHistory: Boolean by lazy { arguments!!.getBoolean(KEY_FROM_HISTORY) }

    /**
     * When true, the next and back buttons and the options menu stay hidden, and the radio group
     * starts from the stored status instead of a fresh judgement.
     */
    private val fromFinish: Boolean by lazy { arguments!!.getBoolean(KEY_FROM_FINISH) }

    /**
     * Assigned in onCreateView, so any access before that throws.
     */
    lateinit var binding: FragmentAnswerBinding

    /**
     * Builds the bold headers that are prepended to the explanations by index. A CALCULATION
     * answer gives a single formatted string holding the correct answer. Any other type gives the
     * inner HTML of each <ch> element in bodyAll, in document order.
     */
    private fun choiceStrings(answerPattern: AnswerPattern): ArrayList<String> {
        val arrayList = ArrayList<String>()
        if (answerPattern.type == AnswerPattern.Type.CALCULATION)
            arrayList.add(getString(R.string.answer_solution_any_one, question.answer))
        else {
            Jsoup.parse(question.bodyAll).select("ch").forEach { arrayList.add(it.html()) }
        }
        return arrayList
    }


    /**
     * Fills the report message resource with the question code, the app version name and the OS
     * version name, in that order.
     */
    private val reportMailBody: String
        get() {
            val code = question.questionCode
            val appVersion = Constants.getAppVersionName(requireContext())
            val osVersion = Constants.getOsVersionName(requireContext())
            return getString(
                    R.string.report_question_mail_message,
                    code, appVersion, osVersion
            )
        }

    private val reportMailSubject: String
        get() {
            return getString(
                    R.string.report_question_mail_title,
                    question.questionCode
            )
        }

    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to mail handlers. Analytics is sent only
     * after startActivity returns. If no handler exists, ActivityNotFoundException is caught and
     * nothing is reported.
     */
    private fun showReportMail() {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "feedback@app.example", null))
        intent.putExtra(Intent.EXTRA_SUBJECT, reportMailSubject)
        intent.putExtra(Intent.EXTRA_TEXT, reportMailBody)
        try {
            startActivity(Intent.createChooser(intent, null))
            FirebaseAnalytics.sendReportQuestion(requireContext(), question.questionCode)
        } catch (e: ActivityNotFoundException) {
            // cannot send email for some reason
        }

    }

    /**
     * Returns no videos when offline, so no video rows are added. Otherwise it takes the text of
     * the first <mmvideo> element as a JSON array of YoutubeData, and a missing element becomes
     * "[]", which gives an empty list.
     */
    private fun getYoutubeData(document: Document): List<YoutubeData> {
        if (!requireContext().isNetworkConnect()) return emptyList()
        val element = document.select("mmvideo").firstOrNull()
        val json = element?.text() ?: "[]"
        return jacksonObjectMapper().registerModule(KotlinModule.Builder().build()).readValue<List<YoutubeData>>(json)
    }


    /**
     * A missing user or a missing limit date counts as expired. Otherwise the serial is expired
     * once its limit date is before the current time. An expired serial hides the basic and
     * supplementary sections.
     */
    private fun isExpiredSerial(): Boolean {
        val date = FirestoreUseCase.getUser()?.serialAvailableLimitDate ?: return true
        return date.before(java.util.Date())
    }

    /**
     * correct is taken from the radio-derived answerStatus, not from judging the answer string,
     * and a null answer is sent as an empty string.
     */
    private fun sendAnsweredQuestionAnalytics() {
        FirebaseAnalytics.sendAnsweredQuestion(
                context = requireContext(),
                mode = mode,
                isExerciseMode = SettingPref.isExercise,
                largeTitle = largeItem?.name.orEmpty(),
                middleTitle = middleItem?.name.orEmpty(),
                smallTitle = question.smallItem?.name.orEmpty(),
                questionCode = question.questionCode,
                answer = history.answer ?: "",
                correct = history.answerStatus == History.ANSWER_OK,
                status = history.answerStatus
        )
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching, because the fragment host adds the root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_answer, container, false)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Only the question, environment, basic and supplementary WebViews get content and file
     * access. webViewPoint and the explanation WebViewButtons are not in this list.
     */
    private fun setupWebViewsSetting() {
        arrayOf(
                binding.webViewQuestion,
                binding.webViewEnvironment,
                binding.webViewBasic,
                binding.webViewSuple
                ).forEach {
            it.settings.apply {
                allowContentAccess = true
                allowFileAccess = true
            }
        }
    }

    /**
     * Always stamps questionCode and updateAt before saving. With isReset the status becomes
     * unanswered and the answer is cleared. Otherwise the checked radio sets the status: circle
     * gives OK, cross gives REVIEW, and gray or no selection gives UNANSWERED.
     */
    private fun updateHistory(isReset: Boolean = false) {
        history.questionCode = question.questionCode
        history.updateAt = Date()
        if (isReset) {
            history.answerStatus = History.ANSWER_UNANSWERED
            history.answer = null
        } else {
            history.answerStatus = when (binding.radioGroup.checkedRadioButtonId) {
                R.id.radioButtonCircle -> History.ANSWER_OK
                R.id.radioButtonCross -> History.ANSWER_REVIEW
                else -> History.ANSWER_UNANSWERED
            }
        }
        FirestoreUseCase.updateHistory(history)
    }

    /**
     * Does nothing on the last question. Otherwise it records the code of the following entry in
     * SmallItemAdapterEntity's current list against the position info's documentId. For example,
     * at position 2 it stores the question code of entry 3. Nothing is stored when either
     * documentId or that entry's question is null.
     */
    private fun updateSearchHistory() {
        if (hasNextQuestion.not())
            return
        val entity = SmallItemAdapterEntity.getCurrentEntities().get(positionInfoEntity.currentPosition + 1)
        // This local shadows the fragment's own question property inside this method.
        val question = entity.question
        positionInfoEntity.documentId?.let { documentId ->
            question?.let {
                FirestoreUseCase.updateSearchHistory(documentId, question.questionCode)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action bar is set up only when the host is a BaseActivity that has a support action
        // bar.
        val activity = activityOrNull() as? BaseActivity
        activity?.supportActionBar?.apply {
            // The action bar title depends on the mode. The count and compulsory modes read
            // examination, the listed modes use string resources, and any other mode shows the
            // keyword.
            val title = when (mode) {
                SearchHistory.MODE_QB -> activity.getString(2131886572)
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> examination!!.numberTitle
                SearchHistory.MODE_IMMEDIATE1 -> activity.getString(2131886562)
                SearchHistory.MODE_IMMEDIATE2 -> activity.getString(2131886564)
                SearchHistory.MODE_SIMILARITY -> activity.getString(2131886577)
                SearchHistory.MODE_BEGINNER -> activity.getString(2131886554)
                SearchHistory.MODE_SELECT -> activity.getString(2131886574)
                else -> keyword
            }
            setTitle(title)
            setSubtitle(when (mode) {
                SearchHistory.MODE_QB, SearchHistory.MODE_SIMILARITY, SearchHistory.MODE_BEGINNER, SearchHistory.MODE_SELECT -> "${largeItem!!.abbr} ${middleItem!!.name}"
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> examination!!.yearTitle
                SearchHistory.MODE_IMMEDIATE1 -> activity.getString(2131886561)
                SearchHistory.MODE_IMMEDIATE2 -> activity.getString(2131886563)
                else -> activity.getString(2131886565)
            })
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            // This call sits inside the action bar block, so without such an action bar the
            // options menu is never requested.
            setHasOptionsMenu(true)
        }

        // Settings are applied before any of these WebViews is loaded below.
        setupWebViewsSetting()

        // Scroll back to the top once each section has been laid out with a size
        binding.layoutQuestion.afterMeasured {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }

        binding.layoutEnvironment.afterMeasured {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }

        binding.layoutAnswer.afterMeasured {
            binding.scrollView.fullScroll(View.FOCUS_UP)
        }

        // The confirmation dialog comes first, and the mail chooser opens only from its callback.
        binding.buttonReport.setOnClickListener {
            val dialog = ConfirmDialog.newInstance(message = getString(2131886215), hasCancel = true)
            // Cancel (and a pause) reports true and must not open the mail.
            dialog.setCallBack { if (!it) showReportMail() }
            dialog.showAllowingStateLoss(requireFragmentManager(), ConfirmDialog.TAG)
        }

        // The provision section is hidden only in MODE_QB.
        if (mode == SearchHistory.MODE_QB) {
            binding.layoutProvision.gone()
        } else {
            binding.layoutProvision.visible()
        }
        binding.textViewCode.text = question.questionCode

        // A null or empty correct rate shows "--".
        if (TextUtils.isEmpty(question.correctRate)) {
            binding.textViewRate.text = "--"
        } else {
            binding.textViewRate.text = question.correctRate
        }

        // Starts as unanswered and is replaced only when a stored answer exists, judged against
        // the question's correct answer.
        binding.textViewJudge.setText(R.string.answer_unanswered)
        binding.imageViewJudge.setImageResource(R.drawable.icon_answer_hatena)

        if (!TextUtils.isEmpty(history.answer)) {
            val isCorrect = AnswerPattern.getJudge(history.answer, question.answer)
            if (isCorrect) {
                binding.textViewJudge.setText(R.string.answer_correct)
                binding.imageViewJudge.setImageResource(R.drawable.icon_answer_maru)
            } else {
                binding.textViewJudge.setText(R.string.answer_wrong)
                binding.imageViewJudge.setImageResource(R.drawable.icon_answer_batu)
            }
        }

        // This default is always overwritten by one of the branches below.
        var checkId = R.id.radioButtonCross

        // After finishing, the radio group reflects the saved status: REVIEW gives cross, OK gives
        // circle, and any other status gives gray. Otherwise it reflects a fresh judgement: no
        // answer gives gray, a correct answer gives circle and a wrong one gives cross.
        if (fromFinish) {
            checkId = when (history.answerStatus) {
                History.ANSWER_REVIEW -> R.id.radioButtonCross
                History.ANSWER_OK -> R.id.radioButtonCircle
                else -> R.id.radioButtonGray
            }
            binding.radioGroup.check(checkId)
        } else {
            checkId = if (TextUtils.isEmpty(history.answer)) R.id.radioButtonGray else (if (AnswerPattern.getJudge(history.answer, question.answer)) R.id.radioButtonCircle else R.id.radioButtonCross)
            binding.radioGroup.check(checkId)

        }

        // The listener is attached after the programmatic check above, so that check does not
        // save. Every later change saves the history immediately.
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            updateHistory()
        }


        // The environment section is shown only when the question has environment HTML, with its
        // image tags rewritten before loading.
        if (TextUtils.isEmpty(question.environment)) {
            binding.layoutEnvironment.gone()
        } else {
            val document = Jsoup.parse(question.environment)
            binding.layoutEnvironment.visible()
            convertImgTagAssets(document, question.questionCode)
            binding.webViewEnvironment.loadWithZoomImageScript(document.html())
        }
        // The body is parsed once. Only the <qt> elements, with their images rewritten, reach the
        // question WebView, and the same document is searched again for <mmvideo>.
        val document = Jsoup.parse(question.bodyAll)
        for (tag in document.select("qt")) {
            convertImgTagAssets(tag, question.questionCode)
        }
        binding.webViewQuestion.loadWithZoomImageScript(
                document.select("qt").html()
        )
        val codeList = getYoutubeData(document)
        // The first video row gets the header and the last gets the footer, so a single video gets
        // both.
        codeList.forEachIndexed { i, data ->
            val layout = YoutubeView(requireContext())
            layout.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layout.setYoutubeData(data)
            if (i == 0) layout.setHeader()
            if (i == codeList.size - 1) layout.setFooter()
            binding.layoutYoutube.addView(layout)
        }

        if (TextUtils.isEmpty(question.point)) {
            binding.layoutPoint.gone()
        } else {
            val commentDoc = Jsoup.parse(question.point)
            convertImgTagAssets(commentDoc, question.questionCode)
            // Unlike the other sections, the point uses loadData rather than the zoom-image
            // loader.
            binding.webViewPoint.loadData(commentDoc.html())
        }

        // The answer pattern comes from the correct answer, not the user's answer.
        val pattern = AnswerPattern.getAnswerPattern(question.answer)
        val strings = choiceStrings(pattern)
        // Each <ex> element becomes a display-only WebViewButton. The explanation at index i gets
        // strings[i] as a bold header only when that index exists, so a CALCULATION question,
        // which has one string, puts a header only on the first explanation.
        Jsoup.parse(question.comment).select("ex").forEachIndexed { i, element ->
            convertImgTagAssets(element, question.questionCode)
            val data = if (i < strings.size) {
                StringBuilder()
                        .append("<strong>")
                        .append(strings[i])
                        .append("</strong><br/>").append(element.html()).toString()
            } else element.html()
            val webView = WebViewButton(requireContext())
            webView.setFrameBackgroundRes(R.drawable.selector_webview_button)
            webView.setFramePaddingRes(
                    R.dimen.padding_s_m,
                    R.dimen.padding_m,
                    R.dimen.padding_s_m,
                    R.dimen.padding_m
            )
            webView.isTouchEnable = false
            webView.loadData(data)

            // For CALCULATION, every explanation is highlighted whenever the radio group is circle
            // or cross. At this point that is the initial state set above.
            if (pattern.type == AnswerPattern.Type.CALCULATION) {
                if (!(binding.radioGroup.checkedRadioButtonId == R.id.radioButtonGray))
                    webView.isSelected = true
            } else {
                val answer = history.answer
                // history.answer is read as comma-separated 1-based choice numbers (the question
                // screen's button tags), and every part must parse as an Int. For example, "1,3"
                // selects the first and third explanation buttons.
                if (answer != null && answer.split(",").asSequence().filter { it.toInt() == i + 1 }.firstOrNull() != null)
                    webView.isSelected = true
            }
            webView.gravity = Gravity.CENTER
            webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            binding.layoutAnswer.addView(webView)
        }
        // Becomes true when either the basic or the supplementary section is shown. It controls
        // the spacer above them.
        var isSupplementaryAvailable = false
        // Hidden when the text is empty or the serial has expired. Otherwise a fixed bold heading
        // is prepended before loading.
        if (TextUtils.isEmpty(question.basic) || isExpiredSerial()) {
            binding.layoutBasic.gone()
        } else {
            val basicDoc = Jsoup.parse("<strong>基本事項</strong><br/>" + question.basic)
            binding.layoutBasic.visible()
            convertImgTagAssets(basicDoc, question.questionCode)
            binding.webViewBasic.loadWithZoomImageScript(basicDoc.html())
            isSupplementaryAvailable = true
        }
        // The same rule as the basic section applies: hidden when empty or expired, otherwise
        // loaded with its own fixed heading.
        if (TextUtils.isEmpty(question.suple) || isExpiredSerial()) {
            binding.layoutSuple.gone()
        } else {
            val supleDoc = Jsoup.parse("<strong>補足事項</strong><br/>" + question.suple)
            binding.layoutSuple.visible()
            convertImgTagAssets(supleDoc, question.questionCode)
            binding.webViewSuple.loadWithZoomImageScript(supleDoc.html())
            isSupplementaryAvailable = true
        }

        binding.layoutBasicMarginTop.visibility = if (isSupplementaryAvailable) View.VISIBLE else View.GONE

        // Uses the same last-question test as the options menu.
        if (hasNextQuestion) {
            binding.buttonNext.setText(R.string.answer_next_question)
        } else {
            binding.buttonNext.setText(R.string.answer_finish)
        }

        // Both buttons save the current radio status before finishing. RESULT_OK here and
        // RESULT_CANCELED on back tell the caller which button was pressed.
        binding.buttonNext.setOnClickListener {
            it.setChattering()
            updateHistory()
            this@AnswerFragment.activity?.apply {
                setResult(Activity.RESULT_OK)
                finishAndRemoveTask()
            }
        }

        binding.buttonBack.setOnClickListener {
            it.setChattering()
            updateHistory()
            this@AnswerFragment.activity?.apply {
                setResult(Activity.RESULT_CANCELED)
                finishAndRemoveTask()
            }
        }

        // Navigation buttons are hidden when the screen was opened from the finish flow.
        binding.layoutButton.isVisible = fromFinish.not()

        // Saves once per view creation, using the status implied by the initial radio check.
        updateHistory()

        // Sent after updateHistory so that the reported status matches what was just saved.
        sendAnsweredQuestionAnalytics()

    }

    /**
     * The skip menu appears only outside the finish flow and only when another question follows.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (fromFinish) return
        if (positionInfoEntity.currentPosition + 1 < positionInfoEntity.totalCount) {
            inflater.inflate(R.menu.menu_answer, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Passes stopQuestion the mode and a block that records the next question in search
            // history. The super result is always returned.
            R.id.menu_skip -> stopQuestion(mode) { updateSearchHistory() }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times, and EventBus throws when the same subscriber is registered
        // twice, so registration is guarded.
        if (EventBus.getDefault().isRegistered(this).not())
            EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters with the view, so no events are delivered after the view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
    }
}
