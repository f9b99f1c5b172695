/*
 * Shows the results screen after a question set: a title chosen by mode, a random picture scaled
 * to the screen width, correct and total counts with a progress bar, and a list of the questions.
 * A newInstance overload packs the mode, a search-history id and mode-specific items into the
 * arguments Bundle, and lazy properties unpack them on first use. onViewCreated builds the title
 * and picture, then posts updateProgress, which fills the counts and posts the list setup. Row
 * taps open AnswerActivity, the row's finish control cycles and saves that question's history
 * status, and EventBus history events refresh the adapter.
 */
package com.nortafen.media.questionbank.ui.finish

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.databinding.FragmentFinishBinding
import com.nortafen.media.questionbank.ui.answer.AnswerActivity
import com.nortafen.media.questionbank.ui.answer.PositionInfoEntity
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.home.HomeActivity
import com.nortafen.media.questionbank.ui.question.AnswerPattern
import com.nortafen.media.questionbank.ui.question.QuestionFragment
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.afterMeasured
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.toDisable
import com.nortafen.media.questionbank.util.extension.toEnable
import com.nortafen.media.questionbank.util.extension.visible

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels

/**
 * Passes itself to FinishAdapter as its OnFinishClickListener, so row taps come back through
 * onClickItem and onClickFinish.
 */
class FinishFragment : BaseFragment(), FinishAdapter.OnFinishClickListener {

    companion object {
        val TAG = "FinishFragment"

        /**
         * Each of the four overloads stores mode, searchHistoryId and fromHistory, plus only the
         * payload its mode needs; this one is for modes that name a large and a middle category.
         */
        fun newInstance(mode: Int,
                        large: LargeItem,
                        middle: MiddleItem,
                        searchHistoryId: String,
                        fromHistory: Boolean): FinishFragment {
            return FinishFragment().apply {
                val args = Bundle()
                args.putInt("key_mode", mode)
                args.putParcelable("key_large_item", Parcels.wrap(large))
                args.putParcelable("key_middle_item", Parcels.wrap(middle))
                args.putString("key_search_history_id", searchHistoryId)
                args.putBoolean("key_from_history", fromHistory)
                arguments = args
            }
        }

        fun newInstance(mode: Int,
                        examination: Examination,
                        searchHistoryId: String,
                        fromHistory: Boolean): FinishFragment {
            return FinishFragment().apply {
                val args = Bundle()
                args.putInt("key_mode", mode)
                args.putParcelable("key_examination_item", Parcels.wrap(examination))
                args.putString("key_search_history_id", searchHistoryId)
                args.putBoolean("key_from_history", fromHistory)
                arguments = args
            }
        }

        fun newInstance(mode: Int,
                        keyword: String,
                        searchHistoryId: String,
                        fromHistory: Boolean): FinishFragment {
            return FinishFragment().apply {
                val args = Bundle()
                args.putInt("key_mode", mode)
                args.putString("key_keyword_item", keyword)
                args.putString("key_search_history_id", searchHistoryId)
                args.putBoolean("key_from_history", fromHistory)
                arguments = args
            }
        }

        fun newInstance(mode: Int, searchHistoryId: String, fromHistory: Boolean): FinishFragment {
            return FinishFragment().apply {
                val args = Bundle()
                args.putInt("key_mode", mode)
                args.putString("key_search_history_id", searchHistoryId)
                args.putBoolean("key_from_history", fromHistory)
                arguments = args
            }
        }
    }

    lateinit var binding: FragmentFinishBinding

    /**
     * Created with the fragment and bound to that thread's looper; every post from this fragment
     * goes through it so onDestroy can drop anything still pending.
     */
    private val handler: Handler = Handler()
    private val mode: Int by lazy {
        // The `!!` requires the fragment to have been built through newInstance; being lazy, the
        // read waits until first use, after arguments are set.
        arguments!!.getInt("key_mode")
    }

    private val middleItem: MiddleItem by lazy {
        // Read only by modes whose newInstance call stored a middle item; the same holds for
        // largeItem, examination and keyword below.
        Parcels.unwrap<MiddleItem>(arguments!!.getParcelable<Parcelable>("key_middle_item"))
    }

    private val largeItem: LargeItem by lazy {
        Parcels.unwrap<LargeItem>(arguments!!.getParcelable<Parcelable>("key_large_item"))
    }

    private val examination: Examination by lazy {
        Parcels.unwrap<Examination>(arguments!!.getParcelable<Parcelable>("key_examination_item"))
    }

    /**
     * Snapshot of the entities shown on this screen, rebuilt by updateProgress and emptied in
     * onDestroy.
     */
    private val questions: MutableList<SmallItemAdapterEntity> = ArrayList()
    private val keyword: String by lazy {
        arguments!!.getString("key_keyword_item", "")
    }
    private val searchHistoryId: String by lazy {
        arguments!!.getString("key_search_history_id", "")
    }

    /**
     * Ten drawables; the list is shuffled in place on each view creation and its first entry is
     * shown.
     */
    private val finishList: MutableList<Int> = mutableListOf(
        R.drawable.finish1,
        R.drawable.finish2,
        R.drawable.finish3,
        R.drawable.finish4,
        R.drawable.finish5,
        R.drawable.finish6,
        R.drawable.finish7,
        R.drawable.finish8,
        R.drawable.finish9,
        R.drawable.finish_not_tree_house
    )

    private val fromHistory: Boolean by lazy {
        arguments!!.getBoolean("key_from_history", false)
    }

    fun onBackPress() {
        // Removes this session's search-history record; the top button does the same before going
        // home.
        FirestoreUseCase.deleteSearchHistory(searchHistoryId)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finish, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The action bar is changed only when the host is a BaseActivity; it keeps the up arrow
        // but hides the title and home icon.
        val actionBar = (activityOrNull() as? BaseActivity)?.supportActionBar
        actionBar?.run {
            setTitle(R.string.str_null)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        binding.textViewTitle.ellipsize = TextUtils.TruncateAt.END
        // The title depends on the mode the fragment was created with; for example MODE_QB gives
        // the general-category label, the large item's abbr and the middle item's name, separated
        // by spaces.
        binding.textViewTitle.text = when (mode) {
            SearchHistory.MODE_QB ->
                "${getString(R.string.mode_general_category)} ${largeItem.abbr} ${middleItem.name}"
            SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY ->
                examination.numberTitle + examination.yearTitle
            SearchHistory.MODE_IMMEDIATE1 ->
                "${getString(R.string.answer_status_favorite)}${getString(R.string.mode_select_question)}"
            SearchHistory.MODE_IMMEDIATE2 ->
                "${getString(R.string.answer_status_not_answer)}${getString(2131886563)}"
            SearchHistory.MODE_SIMILARITY ->
                "${getString(R.string.mode_iaka_category)} ${largeItem.abbr} ${middleItem.name}"
            SearchHistory.MODE_BEGINNER ->
                "${getString(R.string.mode_tree_category)} ${largeItem.abbr} ${middleItem.name}"
            SearchHistory.MODE_SELECT ->
                "${getString(2131886574)} ${largeItem.abbr} ${middleItem.name}"
            else -> {
                // Keyword search and any unlisted mode land here; ellipsizing at the start keeps
                // the trailing search label visible when a long keyword does not fit.
                binding.textViewTitle.ellipsize = TextUtils.TruncateAt.START
                "${keyword}${getString(R.string.mode_search)}"
            }
        }

        // 画像をランダムにする
        finishList.shuffle()
        // After the shuffle, index 0 is a random pick among the ten images.
        val finishImageId = finishList[0]
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        val bitmapOption = BitmapFactory.Options()
        // With inJustDecodeBounds the decode below allocates no pixels and only fills outWidth and
        // outHeight.
        bitmapOption.inJustDecodeBounds = true

        BitmapFactory.decodeResource(resources, finishImageId, bitmapOption)
        // Scales the image to the full screen width while keeping its aspect ratio; for example, a
        // 540x360 image on a 1080-pixel-wide screen gives a rate of 2.0 and a 1080x720 view.
        val scaleRate = metrics.widthPixels / bitmapOption.outWidth.toDouble()
        val w = (bitmapOption.outWidth * scaleRate).toInt()
        val h = (bitmapOption.outHeight * scaleRate).toInt()
        binding.imageViewFinish.layoutParams = LinearLayout.LayoutParams(w, h)
        binding.imageViewFinish.scaleType = ImageView.ScaleType.CENTER_INSIDE
        binding.imageViewFinish.setImageResource(finishImageId)
        // Stays disabled until setupSmallItemGrid has built the list, so the user cannot leave
        // while loading is in progress.
        binding.buttonTop.toDisable()
        binding.buttonTop.setOnClickListener {
            it.setChattering()
            FirestoreUseCase.deleteSearchHistory(searchHistoryId)
            startActivity(HomeActivity.createIntent(requireContext()))
        }

        binding.buttonBackToQuestionList
            .setOnClickListener {
                // Hands the back press to the host activity rather than deleting the search
                // history here.
                activity?.onBackPressed()
            }
        binding.smallItemGrid
            .viewTreeObserver
            .addOnGlobalLayoutListener {
                // A global layout listener stays registered and fires after every layout pass; the
                // size check skips passes before the list has been measured.
                if (binding.smallItemGrid.measuredWidth > 0 && binding
                        .smallItemGrid
                        .measuredHeight > 0) {
                    scrollToSmallItemGrid()
                }
            }

        binding.imageViewFinish
            .viewTreeObserver
            .addOnGlobalLayoutListener {
                if (binding.imageViewFinish.measuredWidth > 0 && binding
                        .imageViewFinish
                        .measuredHeight > 0) {
                    scrollToImageFinish()
                }
            }

        // Once only: a later layout, after a row changes, keeps the user's place.
        binding.root.afterMeasured {
            scrollToRootLayout()
        }
        // The spinner stays up until setupSmallItemGrid hides it.
        binding.progress.visible()
        // Posting lets the current layout pass finish before the counts are computed.
        handler.post { updateProgress() }
    }

    private fun updateProgress() {
        // Refilled on each new view, so a recreated view does not count the entities twice.
        questions.clear()
        // Takes the entities SmallItemAdapterEntity currently holds; the screen shows whatever
        // that shared source contains at this moment.
        questions.addAll(SmallItemAdapterEntity.getCurrentEntities())

        val allCount = questions.size
        // The `!!` requires every entity to carry a question; one without a history is not correct.
        val trueCount = questions.filter {
            // A null history (never answered) is passed through to getJudge alongside the
            // question's correct answer.
            AnswerPattern.getJudge(it.history?.answer, it.question!!.answer)
        }.size

        // Each format string gets one number, the count of correct or of all questions.
        binding.textViewTrueCount.text = String.format(getString(R.string.finished_true_count_text),
            trueCount)
        binding.textViewAllCount.text = String.format(getString(R.string.finished_all_count_text),
            allCount)
        binding.progressQuestion.run {
            // The bar stacks two layers: the primary shows OK answers and the secondary shows OK
            // plus REVIEW; for example, 10 questions with 4 OK and 3 REVIEW give max 10, progress
            // 4 and secondaryProgress 7.
            max = allCount
            progress = questions.asSequence().count { q ->
                q.history?.answerStatus == History.ANSWER_OK
            }
            secondaryProgress = progress + questions.asSequence().count { q ->
                q.history?.answerStatus == History.ANSWER_REVIEW
            }
        }

        // A second post puts the list setup in a later message, so the counts can appear before
        // the adapter is built.
        handler.post { setupSmallItemGrid() }
    }

    private fun setupSmallItemGrid() {
        val entities = ArrayList<SmallItemAdapterEntity>()
        // The adapter gets its own copy, so clearing questions in onDestroy leaves the adapter's
        // rows untouched.
        entities.addAll(questions)
        // Added once per view creation; each new view has a fresh RecyclerView, so decorations do
        // not pile up.
        binding.smallItemGrid.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.smallItemGrid.layoutManager = LinearLayoutManager(context)
        binding.smallItemGrid.adapter = FinishAdapter(entities, this)
        // Nested scrolling is turned off so the outer scroll view handles scrolling of the whole
        // page, list included.
        binding.smallItemGrid.isNestedScrollingEnabled = false
        binding.smallItemGrid.setHasFixedSize(true)
        // Loading is done at this point: the top button is enabled and the spinner hidden.
        binding.buttonTop.toEnable()
        binding.progress.gone()
    }

    private fun scrollToSmallItemGrid() {
        // Jumps the outer scroll view to its top, like scrollToImageFinish and scrollToRootLayout.
        binding.scrollViewItem
            .fullScroll(View.FOCUS_UP)
    }

    private fun scrollToImageFinish() {
        binding.scrollViewItem.fullScroll(View.FOCUS_UP)
    }

    private fun scrollToRootLayout() {
        binding.scrollViewItem.fullScroll(View.FOCUS_UP)
    }

    override fun onClickItem(itemAdapters: List<SmallItemAdapterEntity>, position: Int) {
        // A position outside the list ignores the tap.
        val entity = itemAdapters.getOrNull(position) ?: return
        val history = entity.history
        // A fresh, default PositionInfoEntity is built for each tap.
        val positionInfo = PositionInfoEntity()

        // Each branch passes the arguments its mode was created with. Every branch uses the same
        // request code as the question screen's answer request.
        when (mode) {
            // Exam-based modes pass the examination the fragment was created with.
            SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> {
                startActivityForResult(AnswerActivity.createIntent(requireContext(),
                    mode,
                    examination,
                    entity.question,
                    history,
                    positionInfo,
                    "",
                    fromHistory,
                    true), QuestionFragment.REQUEST_CODE_ANSWER)
            }
            // These two modes pass no category or exam, only the question and its history.
            SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> {
                startActivityForResult(AnswerActivity.createIntent(requireContext(),
                    mode,
                    entity.question,
                    history,
                    positionInfo,
                    "",
                    fromHistory,
                    true), QuestionFragment.REQUEST_CODE_ANSWER)
            }
            SearchHistory.MODE_KEYWORD -> {
                startActivityForResult(AnswerActivity.createIntent(requireContext(),
                    mode,
                    keyword,
                    entity.question,
                    history,
                    positionInfo,
                    "",
                    fromHistory,
                    true), QuestionFragment.REQUEST_CODE_ANSWER)
            }
            else -> {
                // MODE_QB, MODE_SIMILARITY, MODE_BEGINNER, MODE_SELECT and any other mode land
                // here and pass the large and middle items.
                startActivityForResult(AnswerActivity.createIntent(requireContext(),
                    mode,
                    largeItem,
                    middleItem,
                    entity.question,
                    history,
                    positionInfo,
                    "",
                    fromHistory,
                    true), QuestionFragment.REQUEST_CODE_ANSWER)
            }
        }
    }

    override fun onClickFinish(itemAdapters: List<SmallItemAdapterEntity>, position: Int) {
        val entity = itemAdapters.getOrNull(position)
        val history = entity?.history
        // A missing row or a question with no history makes the tap do nothing.
        if (history != null) {
            // Cycles OK to REVIEW to UNANSWERED to OK; any status outside those three becomes OK.
            history.answerStatus = when (history.answerStatus) {
                History.ANSWER_OK -> {
                    History.ANSWER_REVIEW
                }
                History.ANSWER_REVIEW -> {
                    History.ANSWER_UNANSWERED
                }
                else -> History.ANSWER_OK
            }
            // Stamps the change time before the history is written through FirestoreUseCase.
            history.updateAt = Date()
            FirestoreUseCase.updateHistory(history)
        }
    }

    override fun onDestroy() {
        // Drops both pending posts, so updateProgress and setupSmallItemGrid never run after the
        // fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
        questions.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the screen returns, so the check keeps the fragment from
        // registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering with the view means no event reaches onUpdateHistoriesEvent once binding's
        // views are gone.
        EventBus.getDefault().unregister(this)
    }

    @Suppress("unused")
    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        // An event without histories is ignored.
        val histories = event.histories ?: return
        // The safe cast yields null until setupSmallItemGrid has set the adapter, so an event that
        // comes earlier changes nothing.
        val adapter = binding.smallItemGrid.adapter as? FinishAdapter
        adapter?.updateHistory(histories)
    }
}
