/*
 * Shows a filterable list of questions for one mode and opens them in QuestionActivity. On view
 * creation, createMaster runs on an IO thread: it loads the mode's questions from RealmUseCase,
 * pairs each with its History from FirestoreUseCase and keeps them in masters. initView then runs
 * on the main thread, wires the checkboxes and buttons, and calls onCheckedChanged, which sends
 * the filtered subset to SmallItemAdapter and recounts the totals used by the analytics calls.
 * Each launch first saves a SearchHistory through addSearchHistory and waits in
 * onAddSearchHistoryCompleted until onUpdateSearchesEvent supplies the new document id. EventBus
 * delivery runs from onResume to onDestroyView, and changeClickable blocks input around every
 * filter pass.
 */
package com.nortafen.media.questionbank.ui.smallitem

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.FragmentSmallItemBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.customview.BreadCrumbView
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.ui.question.QuestionActivity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.event.UpdateSearchesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.onNext
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import java.util.Date

/**
 * Acts as the adapter's click listener, the listener for the three class checkboxes and the
 * breadcrumb listener, so all user input on this screen comes back to the methods below.
 */
class SmallItemFragment : BaseFragment(),
    SmallItemAdapter.OnSmallItemClickListener,
    CompoundButton.OnCheckedChangeListener,
    BreadCrumbView.OnBreadCrumbClickListener {

    /**
     * These six counts describe the currently filtered list. onCheckedChanged writes them and both
     * analytics senders read them, so they hold zero until the first filter pass finishes.
     */
    private var numRequired = 0
    private var numGeneral = 0
    private var numSituation = 0
    private var numOk = 0
    private var numReview = 0
    private var numUnanswered = 0

    /**
     * Reads the mode passed by newInstance. arguments!! throws if the fragment was created without
     * arguments, and a missing key yields 0.
     */
    internal val mode: Int by lazy {
        arguments!!.getInt("key_mode")
    }

    /**
     * Present only when the (mode, large, middle) factory was used. Modes that take the else
     * branches below dereference it with !!, so they depend on that factory.
     */
    internal val middleItem: MiddleItem? by lazy {
        Parcels.unwrap<MiddleItem>(arguments!!.getParcelable<Parcelable>(KEY_MIDDLE_ITEM))
    }

    internal val largeItem: LargeItem? by lazy {
        Parcels.unwrap<LargeItem>(arguments!!.getParcelable<Parcelable>("key_large_item"))
    }

    /**
     * Set only by the examination factory. The COUNT and COMPULSORY branches dereference it with
     * !!.
     */
    internal val examination: Examination? by lazy {
        Parcels.unwrap<Examination>(arguments!!.getParcelable<Parcelable>(KEY_EXAMINATION_ITEM))
    }

    internal val keyword: String? by lazy {
        arguments!!.getString(KEY_KEYWORD_ITEM)
    }

    /**
     * Holds every question for the mode, filled by createMaster. The adapter gets only a filtered
     * subset, and each filter pass starts again from this full list.
     */
    private val masters: MutableList<SmallItemAdapterEntity> = mutableListOf()
    /**
     * Holds the single pending launch callback. addSearchHistory overwrites it, so if two launches
     * are requested before an UpdateSearchesEvent arrives, only the later one runs.
     */
    private var onAddSearchHistoryCompleted: (String?) -> Unit = {}

    /**
     * Collects the Rx loading subscription so that onDestroy can cancel it.
     */
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()

    lateinit var binding: FragmentSmallItemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_small_item, container, false)
        // The breadcrumb stays at its layout visibility for COMPULSORY, COUNT and KEYWORD modes.
        // It is shown and made clickable only in the remaining modes, which have a large/middle
        // hierarchy to navigate back through.
        if(mode != SearchHistory.MODE_COMPULSORY) {
            if(mode != SearchHistory.MODE_COUNT && mode != SearchHistory.MODE_KEYWORD) {
                binding.breadCrumbList.visibility = View.VISIBLE
                binding.breadCrumbList.setOnBreadCrumbClickListener(this)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // onResume can run many times while the view exists, so registering again is guarded. The
        // matching unregister is in onDestroyView.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Resyncs the switch with SettingPref each time the screen resumes, in case the preference
        // changed on another screen.
        drawExerciseStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val supportActionBar = (activityOrNull() as? BaseActivity)?.supportActionBar
        supportActionBar?.let {
            // Keyword mode, and any mode not listed, falls to else and uses the search keyword as
            // the title.
            val title = when (mode) {
                SearchHistory.MODE_QB -> {
                    getString(2131886572)
                }
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                    examination?.numberTitle
                }
                SearchHistory.MODE_IMMEDIATE1 -> getString(2131886562)
                SearchHistory.MODE_IMMEDIATE2 -> getString(2131886564)
                SearchHistory.MODE_SIMILARITY -> {
                    getString(2131886577)
                }
                SearchHistory.MODE_BEGINNER -> {
                    getString(2131886554)
                }
                SearchHistory.MODE_SELECT -> {
                    getString(2131886574)
                }
                else -> {
                    keyword
                }
            }

            val subtitle = when (mode) {
                // Large/middle-based modes show the large item's abbr and the middle item's name.
                // This throws if either argument was not supplied.
                SearchHistory.MODE_QB, SearchHistory.MODE_SIMILARITY, SearchHistory.MODE_BEGINNER, SearchHistory.MODE_SELECT -> {
                    "${largeItem!!.abbr} ${middleItem!!.name}"
                }
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                    examination!!.yearTitle
                }
                SearchHistory.MODE_IMMEDIATE1 -> {
                    getString(2131886561)
                }
                SearchHistory.MODE_IMMEDIATE2 -> {
                    getString(2131886563)
                }
                else -> {
                    getString(2131886565)
                }
            }

            it.title = title
            it.subtitle = subtitle
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.setDisplayShowTitleEnabled(true)
        }

        // Disables input and shows progress until the first filter pass in onCheckedChanged
        // re-enables it.
        changeClickable(false)

        compositeSubscription.add(
            Observable
                .fromCallable {
                    // createMaster fills masters on the IO thread. initView must wait for onNext
                    // on the main thread, because it reads masters to preset the checkboxes.
                    createMaster()
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onNext {
                    initView()
                }
                .onCompleted { }
                .onError { it.printStackTrace() }
                .subscribe()
        )

        // Tapping anywhere on the row toggles the switch. Its listener then stores the new value
        // in SettingPref.isExercise.
        binding.layoutExercise.setOnClickListener {
            binding.switchExerciseStatus.isChecked = !binding.switchExerciseStatus.isChecked
        }

        binding.switchExerciseStatus.setOnCheckedChangeListener { _, isChecked ->
            SettingPref.isExercise = isChecked
        }
    }

    /**
     * Pulls the stored exercise flag into the switch. The flag is read again when a launch is
     * logged.
     */
    private fun drawExerciseStatus() {
        binding.switchExerciseStatus.isChecked = SettingPref.isExercise
    }

    private fun initView() {
        when (mode) {
            // Large/middle modes hide the second filter row. COMPULSORY also hides the general and
            // situation labels, so only the required category is shown.
            SearchHistory.MODE_QB, SearchHistory.MODE_SIMILARITY, SearchHistory.MODE_BEGINNER, SearchHistory.MODE_SELECT -> {
                binding.layoutFilterSecond.gone()
            }
            SearchHistory.MODE_COMPULSORY -> {
                binding.textViewGeneral.gone()
                binding.textViewSituation.gone()
                binding.layoutFilterSecond.gone()
            }
            else -> {
            }
        }

        // Removing the item animator stops change animations from running when adapter.update
        // swaps in a freshly filtered list.
        binding.smallItemGrid.itemAnimator = null
        binding.smallItemGrid.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.smallItemGrid.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty. Data arrives only through onCheckedChanged, so
        // setupStartButton below still sees no questions and leaves both buttons disabled.
        binding.smallItemGrid.adapter = SmallItemAdapter(mutableListOf(), this@SmallItemFragment)
        binding.smallItemGrid.isNestedScrollingEnabled = false
        binding.smallItemGrid.setHasFixedSize(true)

        // A checkbox is ticked only if masters contains at least one question of that class. For
        // example, a set with only REQUIRED and GENERAL questions leaves situation unticked.
        binding.checkBoxRequired.isChecked = false
        binding.checkBoxGeneral.isChecked = false
        binding.checkBoxSituation.isChecked = false

        masters.forEach {
            if (it.question?.classId == Question.ClassId.REQUIRED.rawValue) binding.checkBoxRequired.isChecked = true
            if (it.question?.classId == Question.ClassId.GENERAL.rawValue) binding.checkBoxGeneral.isChecked = true
            if (it.question?.classId == Question.ClassId.SITUATION.rawValue) binding.checkBoxSituation.isChecked = true
        }

        setupStartButton()

        // The listeners are attached after the checkboxes are preset, so presetting them does not
        // start a filter pass for each box.
        binding.checkBoxRequired.setOnCheckedChangeListener(this@SmallItemFragment)
        binding.checkBoxGeneral.setOnCheckedChangeListener(this@SmallItemFragment)
        binding.checkBoxSituation.setOnCheckedChangeListener(this@SmallItemFragment)

        // Launches only the visible questions marked for review, starting at index 0 of that
        // subset. The intent arguments depend on the mode, mirroring onClickSmallItem.
        binding.buttonReview.setOnClickListener { v ->
            v.setChattering()
            (binding.smallItemGrid.adapter as? SmallItemAdapter)?.questions?.let { questions ->
                val filteredList = questions.filter { q ->
                    q.history?.answerStatus == History.ANSWER_REVIEW
                }.toMutableList()
                // The button should already be disabled when no review item exists. This guard
                // also covers taps that arrive before the button state is refreshed.
                if (filteredList.isEmpty()) {
                    return@setOnClickListener
                }
                // The first filtered question's code is saved as the access point of the search
                // history.
                val code = filteredList[0].question?.questionCode
                // The activity starts only after the saved SearchHistory comes back with a
                // non-null id through onUpdateSearchesEvent.
                addSearchHistory(code, filteredList, FilterType.REVIEW) { searchId ->
                    searchId?.let {
                        sendListStartedAnalytics("review")
                        val intent = when (mode) {
                            SearchHistory.MODE_KEYWORD -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                keyword = keyword!!,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "review"
                            )
                            SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "review"
                            )
                            SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                examination = examination!!,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "review"
                            )
                            else -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                large = largeItem!!,
                                middle = middleItem!!,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "review"
                            )
                        }
                        // All four intents set startPosition 0 and startMethod "review". They
                        // differ only in which context object (keyword, examination or
                        // large/middle) is passed.
                        startActivity(intent)
                    }
                }
            }
        }
        // Unanswered covers both a null history and an explicit ANSWER_UNANSWERED status, the same
        // test setupStartButton uses to enable this button.
        binding.buttonUnanswered.setOnClickListener { v ->
            v.setChattering()
            (binding.smallItemGrid.adapter as? SmallItemAdapter)?.questions?.let { questions ->
                val filteredList = questions.filter { q ->
                    q.history == null || q.history?.answerStatus == History.ANSWER_UNANSWERED
                }.toMutableList()
                // An empty subset means there is nothing to open, so no search history is saved.
                if (filteredList.isEmpty()) {
                    return@setOnClickListener
                }
                val code = filteredList[0].question?.questionCode
                // Same save-then-launch sequence as the review button, tagged UNANSWERED, so the
                // saved history records only the unanswered status filter.
                addSearchHistory(code, filteredList, FilterType.UNANSWERED) { searchId ->
                    searchId?.let {
                        sendListStartedAnalytics("unanswered")
                        val intent = when (mode) {
                            SearchHistory.MODE_KEYWORD -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                keyword = keyword!!,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "unanswered"
                            )
                            SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "unanswered"
                            )
                            SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                examination = examination!!,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "unanswered"
                            )
                            else -> QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                large = largeItem!!,
                                middle = middleItem!!,
                                questions = filteredList,
                                startPosition = 0,
                                searchHistoryId = it,
                                startMethod = "unanswered"
                            )
                        }
                        // startMethod "unanswered" is sent both in the analytics event and in the
                        // intent.
                        startActivity(intent)
                    }
                }
            }
        }
        // Runs the first filter pass by hand, because presetting the checkboxes happened before
        // their listeners were attached.
        onCheckedChanged(null, false)
    }

    /**
     * Runs on the IO thread. It rebuilds masters from scratch, querying by mode, examination
     * number, keyword and middle id, whichever are present.
     */
    private fun createMaster() {
        masters.clear()
        // singleOrNull yields null when zero or several histories share the question code. Both
        // cases fall through to a new, unsaved History stamped with the current time. The elvis
        // branch does not run after a match, because masters.add returns a non-null Boolean.
        RealmUseCase.getQuestions(mode, examination?.number, keyword, middleItem?.id).forEach { question ->
            FirestoreUseCase.getHistories().asSequence().filter { it.questionCode == question.questionCode }.singleOrNull()
                ?.run {
                    masters.add(SmallItemAdapterEntity(question, this))
                }
                ?: masters.add(
                    SmallItemAdapterEntity(
                        question, History(
                            questionCode = question.questionCode,
                            updateAt = Date()
                        )
                    )
                )
        }
    }

    /**
     * Enables each start button only if the adapter's current list has at least one matching item.
     * It is called after every filter pass and every history update.
     */
    private fun setupStartButton() {
        val list = (binding.smallItemGrid.adapter as? SmallItemAdapter)?.questions
        val review = list?.firstOrNull { r -> r.history?.answerStatus == History.ANSWER_REVIEW }
        binding.buttonReview.isEnabled = review != null

        val unanswered = list?.firstOrNull { r -> r.history == null || r.history?.answerStatus == History.ANSWER_UNANSWERED }
        binding.buttonUnanswered.isEnabled = unanswered != null
    }

    /**
     * Every checkbox toggle starts a full refilter from masters. The null/false call from initView
     * relies on this method reading the checkbox states rather than its own parameters.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        changeClickable(false)
        // Posting defers the work to the grid's message queue, so the progress view from
        // changeClickable(false) can appear before filtering starts.
        binding.smallItemGrid.post {
            val selectedFilterRequired = binding.checkBoxRequired.isChecked
            val selectedFilterGeneral = binding.checkBoxGeneral.isChecked
            val selectedFilterSituation = binding.checkBoxSituation.isChecked
            // This SearchHistory only carries the three class flags to the filter helper. It is
            // not saved.
            val history = SearchHistory(
                selectedFilterRequired = selectedFilterRequired,
                selectedFilterGeneral = selectedFilterGeneral,
                selectedFilterSituation = selectedFilterSituation
            )

            (binding.smallItemGrid.adapter as? SmallItemAdapter)?.let { adapter ->
                val list = SmallItemAdapterEntity.getFilteredSmallItemAdapterEntities(masters, history)
                adapter.update(list)
                // The empty-message layout is shown when the filter leaves nothing, for example
                // when all three checkboxes are unchecked.
                if (list.isEmpty()) {
                    binding.layoutEmptyMassage.visible()
                } else {
                    binding.layoutEmptyMassage.gone()
                }
                // answer status: 2 = ok, 1 = review, 0 = unanswered
                numRequired = list.filter { it.question?.classId == Question.ClassId.REQUIRED.rawValue }.size
                numGeneral = list.filter { it.question?.classId == Question.ClassId.GENERAL.rawValue }.size
                numSituation = list.filter { it.question?.classId == Question.ClassId.SITUATION.rawValue }.size
                numOk = list.filter { it.history?.answerStatus == History.ANSWER_OK }.size
                numReview = list.filter { it.history?.answerStatus == History.ANSWER_REVIEW }.size
                // Counts only entries whose status equals ANSWER_UNANSWERED. Entries with a null
                // history are not counted here, although the unanswered button includes them.
                numUnanswered = list.filter { it.history?.answerStatus == History.ANSWER_UNANSWERED }.size
                binding.textViewRequired.text = getString(2131886191).format(numRequired)
                binding.textViewGeneral.text = getString(2131886189).format(numGeneral)
                binding.textViewSituation.text = getString(2131886192).format(numSituation)
                // In keyword mode, every filter pass reports the keyword and the size of the
                // filtered result, so toggling a checkbox sends the search word again.
                if (mode == SearchHistory.MODE_KEYWORD) {
                    FirebaseAnalytics.sendSearchWord(
                        context = requireContext(),
                        word = keyword ?: "",
                        resultNum = list.size
                    )
                }
                sendListConditionAnalytics()
            }
            // Re-enables input, which also refreshes the start buttons for the new list and hides
            // progress.
            changeClickable(true)
        }
    }

    /**
     * Reports the filter result using the counts from the last onCheckedChanged pass. isContinue
     * is always false here, and missing large or middle items are sent as empty titles.
     */
    private fun sendListConditionAnalytics() {
        FirebaseAnalytics.sendListCondition(
            context = requireContext(),
            mode = mode,
            isContinue = false,
            largeTitle = largeItem?.name ?: "",
            middleTitle = middleItem?.name ?: "",
            requiredNum = numRequired,
            generalQuestionNum = numGeneral,
            situationNum = numSituation,
            okNum = numOk,
            reviewNum = numReview,
            notAnswerdNum = numUnanswered
        )
    }

    /**
     * Passing false shows the progress view and blocks the grid and checkboxes. Passing true
     * unblocks them, refreshes the start buttons and hides progress. The start buttons are not
     * disabled by the false path.
     */
    private fun changeClickable(isClickable: Boolean) {
        if (!isClickable) {
            if (binding.progress.visibility != View.VISIBLE) {
                binding.progress.visible()
            }
        }
        binding.smallItemGrid.isClickable = isClickable
        binding.checkBoxRequired.isClickable = isClickable
        binding.checkBoxGeneral.isClickable = isClickable
        binding.checkBoxSituation.isClickable = isClickable
        if (isClickable) {
            setupStartButton()
            binding.progress.gone()
        }
    }

    /**
     * Opens the whole visible list at the tapped position. FilterType.OK saves a history with all
     * three status filters set, since the list was not narrowed by status.
     */
    override fun onClickSmallItem(itemAdapters: List<SmallItemAdapterEntity>, position: Int) {
        val question = itemAdapters[position].question

        // The launch waits until the SearchHistory save is confirmed by onUpdateSearchesEvent. If
        // no id arrives, nothing opens.
        addSearchHistory(question?.questionCode, itemAdapters, FilterType.OK) { searchId ->
            searchId?.let {
                sendListStartedAnalytics("list_item")
                when (mode) {
                    SearchHistory.MODE_KEYWORD -> {
                        startActivity(
                            QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                keyword = keyword!!,
                                questions = itemAdapters,
                                startPosition = position,
                                searchHistoryId = it,
                                startMethod = "list_item"
                            )
                        )
                    }
                    SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> {
                        startActivity(
                            QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                questions = itemAdapters,
                                startPosition = position,
                                searchHistoryId = it,
                                startMethod = "list_item"
                            )
                        )
                    }
                    SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                        startActivity(
                            QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                examination = examination!!,
                                questions = itemAdapters,
                                startPosition = position,
                                searchHistoryId = it,
                                startMethod = "list_item"
                            )
                        )
                    }
                    else -> {
                        startActivity(
                            QuestionActivity.createIntent(
                                context = requireContext(),
                                mode = mode,
                                large = largeItem!!,
                                middle = middleItem!!,
                                questions = itemAdapters,
                                startPosition = position,
                                searchHistoryId = it,
                                startMethod = "list_item"
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Logs the list start with the current exercise setting and the latest filter counts.
     * startMethod is "list_item", "review" or "unanswered", depending on the caller.
     */
    private fun sendListStartedAnalytics(startMethod: String) {
        FirebaseAnalytics.sendListStarted(
            context = requireContext(),
            mode = mode,
            isExerciseMode = SettingPref.isExercise,
            isContinue = false,
            largeTitle = largeItem?.name ?: "",
            middleTitle = middleItem?.name ?: "",
            requiredNum = numRequired,
            generalQuestionNum = numGeneral,
            situationNum = numSituation,
            okNum = numOk,
            reviewNum = numReview,
            notAnswerdNum = numUnanswered,
            method = startMethod
        )
    }

    /**
     * getOrNull keeps an out-of-range position from throwing. The null history that results is
     * then ignored by updateHistory.
     */
    override fun onClickAnswerStatus(itemAdapters: List<SmallItemAdapterEntity>, position: Int) {
        val history = itemAdapters.getOrNull(position)?.history
        val selected = history?.answerStatus
        var state = History.ANSWER_UNANSWERED

        // Cycles the status: ok -> review -> unanswered -> ok
        if (selected == History.ANSWER_OK) {
            state = History.ANSWER_REVIEW
        } else if (selected == History.ANSWER_REVIEW) {
            state = History.ANSWER_UNANSWERED
        } else {
            state = History.ANSWER_OK
        }

        updateHistory(history, state)
    }

    /**
     * Mutates the same History object held in masters and the adapter, then sends it to
     * FirestoreUseCase. Redrawing the row is left to onUpdateHistoriesEvent.
     */
    private fun updateHistory(history: History?, state: Int) {
        history?.let {
            history.answerStatus = state
            history.updateAt = Date()
            FirestoreUseCase.updateHistory(history)
        }
    }

    /**
     * CHAPTER_LIST opens LargeItemActivity for the current mode. MIDDLE_ITEM returns to the
     * previous screen. Any other level does nothing.
     */
    override fun onBreadCrumbClick(state: BreadCrumbView.Level) {
        when (state) {
            BreadCrumbView.Level.CHAPTER_LIST -> {
                activity?.let {
                    it.startActivity(LargeItemActivity.createIntent(it, mode))
                }
            }
            BreadCrumbView.Level.MIDDLE_ITEM -> {
                activity?.onBackPressed()
            }
            else -> {
            }
        }
    }

    /**
     * Builds a SearchHistory from the current checkbox states, the accessed question code and the
     * codes of items, then saves it. onCompleted is parked until onUpdateSearchesEvent delivers
     * the saved document's id.
     */
    private fun addSearchHistory(questionCode: String? = null, items: List<SmallItemAdapterEntity>? = null, filterType: FilterType, onCompleted: (String?) -> Unit) {
        SearchHistory(
            selectedFilterRequired = binding.checkBoxRequired.isChecked,
            selectedFilterGeneral = binding.checkBoxGeneral.isChecked,
            selectedFilterSituation = binding.checkBoxSituation.isChecked,
            accessQuestionCode = questionCode,
            randomStartQuestionCodes = items?.let { entities ->
                arrayListOf<String>().apply {
                    // Each entity must have a question with a non-null code. Otherwise the !!
                    // throws before anything is saved.
                    entities.forEach { entity ->
                        this.add(entity.question?.questionCode!!)
                    }
                }
            },
            updateAt = Date()
        ).apply {
            mode = this@SmallItemFragment.mode
            when (filterType) {
                // OK marks all three status filters. REVIEW and UNANSWERED each mark only their
                // own, matching the subset the buttons launch.
                FilterType.OK -> {
                    selectedFilterUnanswered = true
                    selectedFilterReviewRequired = true
                    selectedFilterOk = true
                }
                FilterType.REVIEW -> {
                    selectedFilterReviewRequired = true
                }
                FilterType.UNANSWERED -> {
                    selectedFilterUnanswered = true
                }
            }
        }.let { searchHistory ->
            when (searchHistory.mode) {
                // Each mode branch stores the ids needed to rebuild the list later: large and
                // middle ids, examination id or keyword. The callback is always set before the
                // save call.
                SearchHistory.MODE_QB, SearchHistory.MODE_SIMILARITY, SearchHistory.MODE_BEGINNER, SearchHistory.MODE_SELECT -> {
                    searchHistory.largeId = largeItem!!.id
                    searchHistory.middleId = middleItem!!.id
                    onAddSearchHistoryCompleted = onCompleted
                    FirestoreUseCase.addSearchHistory(searchHistory)
                }
                SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                    searchHistory.exerciseId = examination!!.id
                    onAddSearchHistoryCompleted = onCompleted
                    FirestoreUseCase.addSearchHistory(searchHistory)
                }
                SearchHistory.MODE_KEYWORD -> {
                    searchHistory.keyword = keyword
                    onAddSearchHistoryCompleted = onCompleted
                    FirestoreUseCase.addSearchHistory(searchHistory)
                }
                else -> {
                    onAddSearchHistoryCompleted = onCompleted
                    FirestoreUseCase.addSearchHistory(searchHistory)
                }
            }
        }
    }

    /**
     * Stops event delivery once the view is gone, because both handlers touch binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Cancels the createMaster subscription so a late result cannot reach initView after
        // destruction.
        compositeSubscription.apply {
            unsubscribe()
        }
        masters.clear()
        super.onDestroy()
    }

    /**
     * Consumes the pending launch callback with the first search's documentId. It is then reset to
     * a no-op so later events cannot start the activity again. An empty list clears the callback
     * without firing it, while a null list leaves it pending.
     */
    @Subscribe
    fun onUpdateSearchesEvent(event: UpdateSearchesEvent) {
        event.searches?.let { list ->
            list.firstOrNull()?.let {
                onAddSearchHistoryCompleted.invoke(it.documentId)
            }
            onAddSearchHistoryCompleted = {}
        }
    }

    /**
     * Hands updated histories to the adapter. The start buttons are recomputed because a status
     * change can create or remove the last review or unanswered item.
     */
    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        event.histories?.let {
            (binding.smallItemGrid.adapter as? SmallItemAdapter)?.apply {
                updateHistory(it)
                setupStartButton()
            }
        }
    }

    /**
     * Selects which status filters addSearchHistory records: OK is used for list-item taps, REVIEW
     * and UNANSWERED for the matching buttons.
     */
    enum class FilterType {
        OK,
        REVIEW,
        UNANSWERED
    }

    companion object {
        /**
         * Returned by getTAG, so callers can look the fragment up by tag.
         */
        private val TAG: String = SmallItemFragment::class.java.simpleName
        fun getTAG() = TAG

        const val KEY_MIDDLE_ITEM = "key_middle_item"
        const val KEY_EXAMINATION_ITEM = "key_examination_item"
        const val KEY_KEYWORD_ITEM = "key_keyword_item"

        /**
         * Mode-only factory. Large, middle, examination and keyword all stay null, so it suits
         * only modes whose branches never dereference them with !!, such as IMMEDIATE1 and
         * IMMEDIATE2.
         */
        fun newInstance(mode: Int): SmallItemFragment {
            val fragment = SmallItemFragment()
            val arguments = Bundle()
            arguments.putInt("key_mode", mode)
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Factory for modes that show the large abbr and middle name and pass large/middle to
         * QuestionActivity, for example QB, SIMILARITY, BEGINNER and SELECT.
         */
        fun newInstance(mode: Int, large: LargeItem, middle: MiddleItem): SmallItemFragment {
            val fragment = SmallItemFragment()
            val arguments = Bundle()
            arguments.putInt("key_mode", mode)
            arguments.putParcelable("key_large_item", Parcels.wrap(large))
            arguments.putParcelable(KEY_MIDDLE_ITEM, Parcels.wrap(middle))
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Factory for COUNT and COMPULSORY, whose title, subtitle, intents and saved exercise id
         * all come from the examination.
         */
        fun newInstance(mode: Int, examination: Examination): SmallItemFragment {
            val fragment = SmallItemFragment()
            val arguments = Bundle()
            arguments.putInt("key_mode", mode)
            arguments.putParcelable(KEY_EXAMINATION_ITEM, Parcels.wrap(examination))
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Factory for keyword mode. The keyword becomes the title, is reported with each filter
         * result and is stored in the saved SearchHistory.
         */
        fun newInstance(mode: Int, keyword: String): SmallItemFragment {
            val fragment = SmallItemFragment()
            val arguments = Bundle()
            arguments.putInt("key_mode", mode)
            arguments.putString(KEY_KEYWORD_ITEM, keyword)
            fragment.arguments = arguments
            return fragment
        }
    }
}
