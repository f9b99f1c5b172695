/*
 * Shows a list of questions one at a time and records the user's answers as History entries saved
 * through FirestoreUseCase. When the view is created, the list is loaded from
 * SmallItemAdapterEntity and changeCurrentQuestion draws one entry: HTML in web views, plus either
 * choice buttons or up to four numeric entry fields. An answer goes to
 * startAnswerActivityOrShowNextQuestion. It either grades the answer on the spot and advances
 * through onButtonNext, or opens AnswerActivity, whose RESULT_OK later advances through
 * onActivityResult. After the last question, onButtonNext opens FinishActivity for the current
 * mode and finishes the task. The shared state is questions, currentPosition and binding, and
 * binding must be inflated in onCreateView before onViewCreated fills the list and draws the first
 * question.
 */
package com.nortafen.media.questionbank.ui.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

import androidx.core.view.children
import androidx.databinding.DataBindingUtil

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.FragmentQuestionBinding
import com.nortafen.media.questionbank.ui.answer.AnswerActivity
import com.nortafen.media.questionbank.ui.answer.PositionInfoEntity
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.QuestionBaseFragment
import com.nortafen.media.questionbank.ui.customview.WebViewButton
import com.nortafen.media.questionbank.ui.dialog.ConfirmDialog
import com.nortafen.media.questionbank.ui.finish.FinishActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.extension.Pikkel
import com.nortafen.media.questionbank.util.extension.PikkelDelegate
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.convertImgTagAssets
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.invisible
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.showAllowingStateLoss
import com.nortafen.media.questionbank.util.extension.visible
import com.nortafen.media.questionbank.util.extension.loadWithZoomImageScript

import html.parseHtml

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels

/**
 * The question screen. The Pikkel delegate supplies the state() delegate used by currentPosition
 * and the saveInstanceState/restoreInstanceState pair called in onSaveInstanceState and onCreate.
 */
class QuestionFragment : QuestionBaseFragment(), TextWatcher, Pikkel by PikkelDelegate() {

    /**
     * Read from arguments on first access. Every newInstance overload sets it, and it decides
     * which of largeItem, middleItem, examination or keyword the rest of the class expects.
     * arguments!! throws if the fragment was built without arguments.
     */
    private val mode: Int by lazy { arguments!!.getInt("key_mode") }
    /**
     * Only the first newInstance overload stores this, so in other modes it unwraps to null. The
     * !! uses of it are confined to the QB, SIMILARITY, BEGINNER and SELECT branches and the else
     * branch of the AnswerActivity switch.
     */
    override val largeItem: LargeItem? by lazy {
        Parcels.unwrap<LargeItem>(arguments!!.getParcelable<Parcelable>("key_large_item"))
    }
    override val middleItem: MiddleItem? by lazy {
        Parcels.unwrap<MiddleItem>(arguments!!.getParcelable<Parcelable>("key_middle_item"))
    }
    /**
     * Only the examination overload of newInstance stores this. It is dereferenced with !! only in
     * the COUNT and COMPULSORY branches.
     */
    override val examination: Examination? by lazy {
        Parcels.unwrap<Examination>(arguments!!.getParcelable<Parcelable>("key_examination_item"))
    }
    /**
     * Falls back to an empty string when the keyword overload was not used. The title shows it for
     * any mode that no other title branch matches.
     */
    override val keyword: String by lazy { arguments!!.getString("key_keyword_item", "") }

    /**
     * Used only when there is no saved state. After a recreation, currentPosition is used instead.
     */
    private val initialPosition: Int by lazy { arguments!!.getInt(KEY_QUESTIONS_POSITION) }

    /**
     * Forwarded to every PositionInfoEntity, to FinishActivity, and to updateSearchHistory each
     * time a question is shown.
     */
    internal val searchHistoryId: String by lazy {
        arguments!!.getString(KEY_SEARCH_HISTORY_ID, "")
    }

    private val startMethod: String by lazy {
        arguments!!.getString(KEY_START_METHOD, "")
    }

    /**
     * Filled in onViewCreated and emptied in onDestroy. Positions in this list are the indices
     * that currentPosition, the counter and the progress bar all refer to.
     */
    internal val questions: MutableList<SmallItemAdapterEntity> = mutableListOf()

    /**
     * Holds -1 until changeCurrentQuestion first assigns it. It is also written to the bundle
     * under "currentPosition" and read back in onCreate.
     */
    internal var currentPosition: Int by state(-1)

    // 初回参照時の位置で評価され、以後はその値が使われる
    private val hasNextQuestion: Boolean by lazy { currentPosition < questions.size - 1 }

    /**
     * Passed unchanged to FinishActivity, AnswerActivity and the list-completed analytics event.
     */
    override val fromHistory: Boolean by lazy { arguments!!.getBoolean(KEY_FROM_HISTORY) }

    lateinit var binding: FragmentQuestionBinding

    /**
     * Records a fresh History for the question that follows currentPosition. onButtonNext calls it
     * before moving, so the "next" question is the one about to be shown.
     */
    private fun addNextHistory() {
        // Idiom for an early return: when hasNextQuestion is false, the function returns here.
        hasNextQuestion || return
        // getOrNull guards the index. If the item or its question is null, no history is written.
        val question = questions.getOrNull(currentPosition + 1)?.question ?: return
        FirestoreUseCase.updateHistory(History(questionCode = question.questionCode, updateAt = Date()))
    }

    /**
     * Redraws the whole screen for position. It stores the index, updates the navigation buttons
     * and counter, and rebuilds the answer widgets from tags in the question HTML: qt for the
     * question text, ch for choices, and nm1 to nm4 for numeric fields.
     */
    private fun changeCurrentQuestion(position: Int) {
        // Closes any keyboard left open by a numeric field of the previous question.
        hideKeyboard()
        currentPosition = position

        // invisible rather than gone, so the back button keeps its space. For example, position 0
        // hides it and position 1 shows it.
        if (currentPosition > 0) {
            binding.buttonBack.visible()
        } else {
            binding.buttonBack.invisible()
        }

        // With 10 questions, positions 0 to 8 show the next label and position 9 shows the solve
        // label.
        if (currentPosition < questions.size - 1) {
            binding.buttonNext.setText(R.string.question_next_button)
        } else {
            binding.buttonNext.setText(R.string.question_solve_button)
        }

        // If position is outside the list (for example -1 or an empty list), only the buttons
        // above are updated and the question content is left as it was.
        questions.getOrNull(position)?.let { questionItem ->
            binding.textViewCode.text = questionItem.question?.questionCode

            // Stores the code of each question as it is shown, so the search history follows the
            // user's current place.
            updateSearchHistory(questionItem.question?.questionCode)

            // 状況問題関連表示箇所
            if (questionItem.question?.environment.isNullOrEmpty()) {
                // 状況問題関連表示箇所
                binding.layoutEnvironment.gone()
            } else {
                // This branch runs only when environment is non-empty, which implies question is
                // non-null, so the !! on the next line cannot hit a null question here.
                val environment = questionItem.question?.environment.parseHtml()
                // 状況問題関連表示箇所
                binding.layoutEnvironment.visible()
                convertImgTagAssets(environment, questionItem.question?.questionCode!!)
                binding.webViewEnvironment.loadWithZoomImageScript(environment.html())
            }

            // The counter is 1-based and the progress bar is 0-based. With 10 questions at
            // position 0, the label reads "1" and "問/10問", and the bar is at 0 of 10.
            binding.textViewCounter1.text = (currentPosition + 1).toString()
            binding.textViewCounter2.text = "問/${questions.size}問"
            binding.progressQuestion.max = questions.size
            binding.progressQuestion.progress = currentPosition

            // Parsed once and reused for the question text, the choices and the numeric fields
            // below.
            val body = questionItem.question?.bodyAll.parseHtml()
            body.getElementsByTag("qt").forEach {
                convertImgTagAssets(it, questionItem.question?.questionCode!!)
            }

            // All qt elements are joined into one HTML string, after their image tags were
            // converted in the loop above.
            binding.webViewQuestion.loadWithZoomImageScript(body.getElementsByTag("qt").html())

            // Removes the choice buttons of the previous question before new ones are built.
            binding.layoutAnswerSelect.removeAllViews()
            // Derived from the correct answer string. Its type and choiceCount decide how a choice
            // tap behaves below.
            val answerPattern = AnswerPattern.getAnswerPattern(questionItem.question?.answer)

            // Each ch element becomes one WebViewButton. The presence of any ch element switches
            // the screen to the choice layout.
            body.getElementsByTag("ch").forEachIndexed { index, element ->
                convertImgTagAssets(element, questionItem.question?.questionCode!!)
                binding.layoutAnswerNumber.gone()
                binding.layoutAnswerSelect.visible()

                val button = WebViewButton(requireContext()).apply {
                    setFrameBackgroundRes(R.drawable.question_answer_select_selector)
                    setFrameMarginRes(
                        R.dimen.question_answer_select_margin_left,
                        R.dimen.question_answer_select_margin_top,
                        R.dimen.question_answer_select_margin_left,
                        R.dimen.question_answer_select_margin_top
                    )
                    setFramePaddingRes(
                        R.dimen.question_answer_select_padding_left,
                        R.dimen.question_answer_select_padding_top,
                        R.dimen.question_answer_select_padding_left,
                        R.dimen.question_answer_select_padding_top
                    )
                    loadData(element.html())
                    // A 1-based choice number, so the third ch element gets tag 3. The
                    // single-answer branch stores it as the answer string "3".
                    tag = index + 1
                    setOnClickListener { v ->
                        when (answerPattern.type) {
                            AnswerPattern.Type.CHOICES,
                            AnswerPattern.Type.INAPPROPRIATE_CHOICES,
                            AnswerPattern.Type.INAPPROPRIATE_CHOICES_NO_ANSWER
                            -> {
                                // Selection is read from the views themselves, so no separate list
                                // of chosen answers is kept.
                                val selectedViews =
                                    binding.layoutAnswerSelect.children.filter { it.isSelected }

                                // Toggling is allowed only while fewer than choiceCount are
                                // selected. With choiceCount 2 and two views selected, a further
                                // tap changes nothing, but the count still equals 2, so the dialog
                                // below opens again.
                                if (answerPattern.choiceCount > selectedViews.count()) {
                                    // 選択状態を反転させる
                                    v.isSelected = !v.isSelected
                                }

                                // 選択された数をチェックする
                                val nextSelectedViews =
                                    binding.layoutAnswerSelect.children.filter { it.isSelected }

                                // 必要数選択されたら確認ダイアログを表示する
                                if (answerPattern.choiceCount == nextSelectedViews.count()) {
                                    // Opens once the number of selected views reaches choiceCount.
                                    // The callback receives the selected views, the item and this
                                    // fragment.
                                    val dialog = ConfirmDialog.newInstance(
                                        message = getString(R.string.question_choices_dialog_message),
                                        hasCancel = true
                                    ).apply {
                                        setCallBack(ResetSelectionAndAnswer(nextSelectedViews, questionItem, this@QuestionFragment))
                                    }
                                    dialog.showAllowingStateLoss(
                                        requireFragmentManager(),
                                        ConfirmDialog.TAG
                                    )
                                }
                            }

                            else -> {
                                // Single-answer path: the tag of the tapped button becomes the
                                // answer and updateAt is stamped before grading or opening the
                                // answer screen.
                                v.setChattering()
                                questionItem.history?.apply {
                                    this.answer = v.tag.toString()
                                    updateAt = Date()
                                }
                                startAnswerActivityOrShowNextQuestion(
                                    questionItem,
                                    PositionInfoEntity(currentPosition, questions.size, searchHistoryId),
                                    questionItem.history,
                                    SettingPref.isExercise
                                )
                            }
                        }
                    }
                    // Each choice button fills the width, and its height follows its content.
                    gravity = Gravity.CENTER
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                binding.layoutAnswerSelect.addView(button)

            }

            // ドリルタイプの答え表示箇所

            val layouts =
                arrayListOf(
                    binding.layoutNumber1,
                    binding.layoutNumber2,
                    binding.layoutNumber3,
                    binding.layoutNumber4
                )
            val editTexts = arrayListOf(
                binding.editTextNumber1,
                binding.editTextNumber2,
                binding.editTextNumber3,
                binding.editTextNumber4
            )

            // Each field is first hidden and cleared. It becomes visible only if the body has the
            // matching nm tag. For example, nm1 and nm2 show fields 1 and 2 and leave 3 and 4
            // invisible. Because this loop runs after the choice loop, any nm tag leaves the
            // numeric layout visible.
            for (i in 1..4) {
                layouts.getOrNull(i - 1)?.invisible()
                editTexts.getOrNull(i - 1)?.text = null
                body.getElementsByTag("nm$i").firstOrNull()?.apply {
                    convertImgTagAssets(this, questionItem.question?.questionCode!!)
                    binding.layoutAnswerSelect.gone()
                    binding.layoutAnswerNumber.visible()
                    layouts.getOrNull(i - 1)?.visible()
                    // The fragment itself is the TextWatcher, so afterTextChanged decides when the
                    // answer button is enabled.
                    editTexts.getOrNull(i - 1)?.addTextChangedListener(this@QuestionFragment)
                }
            }
            // Disabled after the fields are cleared. It is enabled only once afterTextChanged sees
            // every visible field filled.
            binding.buttonAnswer.isEnabled = false
            // Builds a comma-separated answer from the visible, non-empty fields, in field order.
            binding.buttonAnswer.setOnClickListener {
                it.setChattering()

                // The first field replaces any previous answer and later fields are appended after
                // a comma. For example, "12" and "3" give "12,3".
                if (binding.layoutNumber1.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.editTextNumber1.text)) {
                    questionItem.history?.answer = binding.editTextNumber1.text.toString()
                }

                if (binding.layoutNumber2.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.editTextNumber2.text)) {
                    questionItem.history?.answer = questionItem.history?.answer + "," + binding.editTextNumber2.text
                }

                if (binding.layoutNumber3.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.editTextNumber3.text)) {
                    questionItem.history?.answer = questionItem.history?.answer + "," + binding.editTextNumber3.text
                }

                if (binding.layoutNumber4.visibility == View.VISIBLE && !TextUtils.isEmpty(binding.editTextNumber4.text)) {
                    questionItem.history?.answer = questionItem.history?.answer + "," + binding.editTextNumber4.text
                }

                // Stamped after the answer string is complete, just before grading or opening the
                // answer screen.
                questionItem.history?.updateAt = Date()

                startAnswerActivityOrShowNextQuestion(
                    questionItem,
                    PositionInfoEntity(currentPosition, questions.size, searchHistoryId),
                    questionItem.history,
                    SettingPref.isExercise
                )
            }

        }
    }

    /**
     * Does nothing if the fragment has no context or the input method service cannot be cast.
     */
    private fun hideKeyboard() {
        (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
            view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Stepping back marks the question being returned to as unanswered again. On the first
     * question it resets that question's history and closes the task instead.
     */
    private fun onButtonBack() {
        if (currentPosition > 0) {
            // 履歴の変更
            changeCurrentQuestion(currentPosition - 1)
            // Runs after changeCurrentQuestion, so currentPosition already points at the earlier
            // question, and that question's history is the one reset.
            questions.getOrNull(currentPosition)?.history?.let { history ->
               resetHistory(history)
            }
        } else {
            // 終了履歴の変更
            questions.getOrNull(0)?.history?.let { history ->
                resetHistory(history)
            }

            requireActivity().finishAndRemoveTask()
        }
    }

    /**
     * Clears the current answer, then passes isExercise as false, so this path always opens
     * AnswerActivity and never grades on the spot.
     */
    private fun onButtonExplanation() {
        questions.getOrNull(currentPosition)?.let { questionItem ->
            questionItem.history?.let { history ->
                resetHistory(history)
            }

            startAnswerActivityOrShowNextQuestion(
                questionItem,
                PositionInfoEntity(currentPosition, questions.size, searchHistoryId),
                questionItem.history,
                false
            )
        }


    }

    /**
     * isReset is true for the next button, where the question was skipped and is marked
     * unanswered. It is false after an answer was graded, so the stored status is kept.
     */
    private fun onButtonNext(isReset: Boolean = true) {
        if (currentPosition < questions.size - 1) {
            // 履歴の変更
            if (isReset)
                questions.getOrNull(currentPosition)?.history?.let { history ->
                    resetHistory(history)
                }

            // Must run before changeCurrentQuestion, because it reads the entry at currentPosition
            // + 1 relative to the question being left.
            addNextHistory()
            changeCurrentQuestion(currentPosition + 1)
        } else {
            // Sent before the last question's history is reset, so that question is counted with
            // the status it had at this moment.
            sendListCompletedAnalytics()

            // 終了履歴の変更
            if (isReset)
                questions.getOrNull(currentPosition)?.history?.let { history ->
                    resetHistory(history)
                }

            // Each mode group uses the FinishActivity overload that carries its own data: the
            // items, the examination, the keyword, or nothing. A mode not listed here starts no
            // activity.
            when (mode) {
                SearchHistory.MODE_QB, SearchHistory.MODE_SIMILARITY, SearchHistory.MODE_BEGINNER, SearchHistory.MODE_SELECT -> startActivityForResult(
                    FinishActivity.createIntent(
                        requireContext(),
                        mode,
                        largeItem!!,
                        middleItem!!,
                        questions,
                        searchHistoryId,
                        fromHistory
                    ),
                    REQUEST_CODE_FINISH
                )

                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> startActivityForResult(
                    FinishActivity.createIntent(
                        requireContext(),
                        mode,
                        examination!!,
                        questions,
                        searchHistoryId,
                        fromHistory
                    ),
                    REQUEST_CODE_FINISH
                )

                SearchHistory.MODE_KEYWORD -> startActivityForResult(
                    FinishActivity.createIntent(
                        requireContext(),
                        mode,
                        keyword,
                        questions,
                        searchHistoryId,
                        fromHistory
                    ),
                    REQUEST_CODE_FINISH
                )

                SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> startActivityForResult(
                    FinishActivity.createIntent(
                        requireContext(),
                        mode,
                        questions,
                        searchHistoryId,
                        fromHistory
                    ),
                    REQUEST_CODE_FINISH
                )
            }

            // The task is finished right after FinishActivity is started.
            activity?.finishAndRemoveTask()
        }
    }

    /**
     * Marks the entry unanswered, clears its answer, stamps the time and persists it. Back, next,
     * explanation and a cancelled answer screen all use it.
     */
    private fun resetHistory(history: History){
        history.answerStatus = History.ANSWER_UNANSWERED
        history.answer = null
        history.updateAt = Date()
        FirestoreUseCase.updateHistory(history)
    }

    /**
     * Counts the questions in each class and the histories in each of the three statuses. Entries
     * with a null question or history, or with any other status, fall in no count.
     */
    private fun sendListCompletedAnalytics() {
        val essentializedNumber = questions.filter {
            it.question?.classId == Question.ClassId.REQUIRED.rawValue
        }.size
        val generalQuestionNum = questions.filter {
            it.question?.classId == Question.ClassId.GENERAL.rawValue
        }.size
        val situationQuestionNum = questions.filter {
            it.question?.classId == Question.ClassId.SITUATION.rawValue
        }.size
        val correctNumber =
            questions.filter { it.history?.answerStatus == History.ANSWER_OK }.size
        val incorrectNumber =
            questions.filter { it.history?.answerStatus == History.ANSWER_REVIEW }.size
        val unsolvedNumber =
            questions.filter { it.history?.answerStatus == History.ANSWER_UNANSWERED }.size

        FirebaseAnalytics.sendListCompleted(
            requireContext(),
            mode,
            SettingPref.isExercise,
            fromHistory,
            largeItem?.name ?: "",
            middleItem?.name ?: "",
            essentializedNumber,
            generalQuestionNum,
            situationQuestionNum,
            correctNumber,
            incorrectNumber,
            unsolvedNumber,
            startMethod
        )
    }

    /**
     * Enables content and file access only on the question and environment web views. The choice
     * buttons are not configured here.
     */
    private fun setupWebViewsSetting() {
        val webViews = arrayOf(
            binding.webViewQuestion,
            binding.webViewEnvironment
        )
        repeat(webViews.size) {
            val setting = webViews[it].settings
            setting.allowContentAccess = true
            setting.allowFileAccess = true
        }
    }

    /**
     * With isExercise, the answer is graded here: the history is set to OK or REVIEW, saved, and
     * the screen advances without a reset. Otherwise the mode picks the AnswerActivity overload,
     * whose result returns with REQUEST_CODE_ANSWER.
     */
    internal fun startAnswerActivityOrShowNextQuestion(
        question: SmallItemAdapterEntity,
        positionInfoEntity: PositionInfoEntity,
        history: History?,
        isExercise: Boolean
    ) {
        val context = requireContext()

        // Sent before either path, so both grading on the spot and opening the answer screen
        // trigger it.
        FirebaseAnalytics.sendDailyActiveUserExerciseIfNeeded(context)

        if (isExercise) {
            // Grading requires a non-null history and question. A missing one throws here.
            history!!.apply {
                answerStatus = if (AnswerPattern.getJudge(answer, question.question!!.answer)) {
                    History.ANSWER_OK
                } else {
                    History.ANSWER_REVIEW
                }
                FirestoreUseCase.updateHistory(this)
            }

            onButtonNext(isReset = false)
        } else {
            // The else branch covers QB, SIMILARITY, BEGINNER and SELECT, and also any mode not
            // matched above. It needs non-null largeItem and middleItem.
            when (mode) {
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> startActivityForResult(
                    AnswerActivity.createIntent(
                        requireContext(),
                        mode,
                        examination!!,
                        question.question,
                        history,
                        positionInfoEntity,
                        startMethod,
                        fromHistory
                    ),
                    REQUEST_CODE_ANSWER
                )
                SearchHistory.MODE_KEYWORD -> startActivityForResult(
                    AnswerActivity.createIntent(
                        requireContext(),
                        mode,
                        keyword,
                        question.question,
                        history,
                        positionInfoEntity,
                        startMethod,
                        fromHistory
                    ),
                    REQUEST_CODE_ANSWER
                )
                SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> {
                    startActivityForResult(
                        AnswerActivity.createIntent(
                            requireContext(),
                            mode,
                            question.question,
                            history,
                            positionInfoEntity,
                            startMethod,
                            fromHistory
                        ),
                        REQUEST_CODE_ANSWER
                    )
                }
                else -> startActivityForResult(
                    AnswerActivity.createIntent(
                        requireContext(),
                        mode,
                        largeItem!!,
                        middleItem!!,
                        question.question,
                        history,
                        positionInfoEntity,
                        startMethod,
                        fromHistory
                    ),
                    REQUEST_CODE_ANSWER
                )
            }
        }
    }

    /**
     * Called only on first creation. It resets the history of the starting question, so the user
     * begins it unanswered.
     */
    private fun updateHistory() {
        questions.getOrNull(currentPosition)?.let { questionItem ->
            questionItem.history?.let { history ->
                resetHistory(history)
            }
        }
    }

    /**
     * Null or empty codes are skipped, so nothing is written when the item has no question.
     */
    private fun updateSearchHistory(questionCode: String? = null) {
        if (!questionCode.isNullOrEmpty())
            searchHistoryId.let { historyId ->
                FirestoreUseCase.updateSearchHistory(historyId, questionCode)
            }
    }

    // -------------------------------------------------------------------
    // TextWatcher
    // -------------------------------------------------------------------

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Enabled only when every visible field has text, and hidden fields are ignored. For example,
     * with fields 1 and 2 visible, "4" in field 1 and field 2 empty gives false.
     */
    override fun afterTextChanged(s: Editable?) {
        var enable = binding.layoutNumber1.visibility != View.VISIBLE ||
                    !TextUtils.isEmpty(binding.editTextNumber1.text)
        enable = enable && (binding.layoutNumber2.visibility != View.VISIBLE || !TextUtils.isEmpty(binding.editTextNumber2.text))
        enable = enable && (binding.layoutNumber3.visibility != View.VISIBLE || !TextUtils.isEmpty(binding.editTextNumber3.text))
        enable = enable && (binding.layoutNumber4.visibility != View.VISIBLE || !TextUtils.isEmpty(binding.editTextNumber4.text))
        binding.buttonAnswer.isEnabled = enable
    }

    // -------------------------------------------------------------------
    // Lifecycle
    // -------------------------------------------------------------------

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only answer-screen results are handled. OK advances while keeping the graded history.
        // CANCELED resets the current question. Other request and result codes are ignored.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_ANSWER) {
            when (resultCode) {
                Activity.RESULT_OK -> onButtonNext(isReset = false)
                Activity.RESULT_CANCELED -> questions.getOrNull(currentPosition)?.history?.let { history ->
                    resetHistory(history)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the Pikkel-backed state, and then the explicit "currentPosition" value if a
        // bundle exists.
        restoreInstanceState(savedInstanceState)
        savedInstanceState?.let {
            currentPosition = it.getInt("currentPosition")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_fragment_question, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be assigned here, because onViewCreated and every later handler read it
        // without a check.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_question,
            container,
            false
        )

        return binding.root
    }

    override fun onDestroy() {
        // Empties the list that onViewCreated filled, when the fragment itself is destroyed.
        questions.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onResume, so events are received only while the view
        // exists.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    /**
     * Public entry for the host's up button. It behaves exactly like the on-screen back button.
     */
    fun onHomeUpClick() {
        onButtonBack()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The stop item calls stopQuestion with the current mode and null. The super call
            // still supplies the return value.
            R.id.action_stop -> {
                stopQuestion(
                    mode,
                    null
                )
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // The check is needed because onResume can run many times between onDestroyView calls.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is written explicitly, and the Pikkel state is also saved.
        outState.putInt("currentPosition", currentPosition)
        saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Order matters here: the action bar is set for the mode, the list is loaded, the listeners
     * are attached, and only then is the first question drawn.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activityOrNull() as? BaseActivity)?.let { activity ->
            activity.supportActionBar?.apply {

                setTitle(
                    when (mode) {
                        SearchHistory.MODE_QB -> activity.getString(2131886572)
                        SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> examination?.numberTitle
                        SearchHistory.MODE_IMMEDIATE1 -> activity.getString(2131886562)
                        SearchHistory.MODE_IMMEDIATE2 -> activity.getString(2131886564)
                        SearchHistory.MODE_SIMILARITY -> activity.getString(2131886577)
                        SearchHistory.MODE_BEGINNER -> activity.getString(2131886554)
                        SearchHistory.MODE_SELECT -> activity.getString(2131886574)
                        else -> keyword
                    }
                )
                setSubtitle(
                    when (mode) {
                        // These modes were created with the first overload, so largeItem and
                        // middleItem are expected to be non-null.
                        SearchHistory.MODE_QB, SearchHistory.MODE_SIMILARITY, SearchHistory.MODE_BEGINNER, SearchHistory.MODE_SELECT -> "${largeItem!!.abbr} ${middleItem!!.name}"
                        SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> examination?.yearTitle
                        SearchHistory.MODE_IMMEDIATE1 -> activity.getString(2131886561)
                        SearchHistory.MODE_IMMEDIATE2 -> activity.getString(2131886563)
                        else -> activity.getString(R.string.question_subtitle_keyword_search)
                    }
                )
                setDisplayHomeAsUpEnabled(true)
                setDisplayShowHomeEnabled(true)
                setDisplayShowTitleEnabled(true)
                // Needed so that onCreateOptionsMenu inflates the stop menu.
                setHasOptionsMenu(true)
            }
        }

        // Must come before changeCurrentQuestion below, because drawing reads this list.
        questions.addAll(SmallItemAdapterEntity.getCurrentEntities())

        setupWebViewsSetting()
        binding.buttonBack.setOnClickListener {
            it.setChattering()
            onButtonBack()
        }
        binding.buttonNext.setOnClickListener {
            it.setChattering()
            onButtonNext()
        }
        binding.buttonExplanation.setOnClickListener {
            it.setChattering()
            onButtonExplanation()
        }

        // These listeners are never removed, so every layout pass in which the view has a size
        // scrolls back to the top. This includes the relayout after a new question is drawn.
        binding.layoutQuestion.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.layoutQuestion.measuredWidth > 0 && binding.layoutQuestion.measuredHeight > 0) {
                    binding.scrollView.fullScroll(View.FOCUS_UP)
                }
            }
        })

        binding.layoutEnvironment.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.layoutEnvironment.measuredWidth > 0 && binding.layoutEnvironment.measuredHeight > 0) {
                    binding.scrollView.fullScroll(View.FOCUS_UP)
                }
            }
        })

        binding.layoutAnswerSelect.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (binding.layoutAnswerSelect.measuredWidth > 0 && binding.layoutAnswerSelect.measuredHeight > 0) {
                    binding.scrollView.fullScroll(View.FOCUS_UP)
                }
            }
        })

        // First creation starts at initialPosition and clears that question's history. A
        // recreation redraws the saved position and leaves its history as it was.
        if (savedInstanceState == null) {
            changeCurrentQuestion(initialPosition)
            updateHistory()
        } else {
            changeCurrentQuestion(currentPosition)
        }
    }

    // -------------------------------------------------------------------
    // EventBus
    // -------------------------------------------------------------------

    @Subscribe fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        // Replaces the history of the first question whose code matches the event. It becomes null
        // if the event has no histories, and nothing changes if no question matches.
        questions.asSequence().filter { it.question?.questionCode == event.questionCode }.firstOrNull()?.history =
            event.histories?.firstOrNull()
    }

    companion object {
        val TAG: String = QuestionFragment::class.java.simpleName

        const val KEY_SEARCH_HISTORY_ID = "key_search_history_id"

        const val KEY_QUESTIONS_ITEM = "key_questions_item"

        const val KEY_QUESTIONS_POSITION = "key_questions_position"

        const val KEY_START_METHOD = "key_start_method"

        const val KEY_FROM_HISTORY = "key_from_history"

        /**
         * onActivityResult only acts on REQUEST_CODE_ANSWER. Results carrying REQUEST_CODE_FINISH
         * reach no branch there.
         */
        const val REQUEST_CODE_ANSWER = 1000

        const val REQUEST_CODE_FINISH = 2000

        /**
         * Each overload stores mode, search history id, start position, start method and
         * fromHistory, plus the data its modes read. This one stores the large and middle items.
         */
        fun newInstance(
            mode: Int,
            large: LargeItem,
            middle: MiddleItem,
            position: Int,
            searchHistoryId: String,
            startMethod : String,
            fromHistory: Boolean = false
        ) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mode", mode)
                    putParcelable("key_large_item", Parcels.wrap(large))
                    putParcelable("key_middle_item", Parcels.wrap(middle))
                    putString(KEY_SEARCH_HISTORY_ID, searchHistoryId)
                    putInt(KEY_QUESTIONS_POSITION, position)
                    putString(KEY_START_METHOD, startMethod)
                    putBoolean(KEY_FROM_HISTORY, fromHistory)
                }
            }

        /**
         * For modes that read examination, such as COUNT and COMPULSORY.
         */
        fun newInstance(
            mode: Int,
            examination: Examination,
            position: Int,
            searchHistoryId: String,
            startMethod: String,
            fromHistory: Boolean = false
        ) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mode", mode)
                    putParcelable("key_examination_item", Parcels.wrap(examination))
                    putString(KEY_SEARCH_HISTORY_ID, searchHistoryId)
                    putInt(KEY_QUESTIONS_POSITION, position)
                    putString(KEY_START_METHOD, startMethod)
                    putBoolean(KEY_FROM_HISTORY, fromHistory)
                }
            }

        /**
         * For modes that read keyword. The keyword is also the title for modes without their own
         * title branch.
         */
        fun newInstance(
            mode: Int,
            keyword: String,
            position: Int,
            searchHistoryId: String,
            startMethod: String,
            fromHistory: Boolean = false
        ) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mode", mode)
                    putString("key_keyword_item", keyword)
                    putString(KEY_SEARCH_HISTORY_ID, searchHistoryId)
                    putInt(KEY_QUESTIONS_POSITION, position)
                    putString(KEY_START_METHOD, startMethod)
                    putBoolean(KEY_FROM_HISTORY, fromHistory)
                }
            }

        /**
         * Stores no item, which fits the IMMEDIATE branches, since they read neither items,
         * examination nor keyword.
         */
        fun newInstance(
            mode: Int,
            position: Int,
            searchHistoryId: String,
            startMethod : String,
            fromHistory: Boolean = false
        ) =
            QuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt("key_mode", mode)
                    putString(KEY_SEARCH_HISTORY_ID, searchHistoryId)
                    putInt(KEY_QUESTIONS_POSITION, position)
                    putString(KEY_START_METHOD, startMethod)
                    putBoolean(KEY_FROM_HISTORY, fromHistory)
                }
            }
    }
}
