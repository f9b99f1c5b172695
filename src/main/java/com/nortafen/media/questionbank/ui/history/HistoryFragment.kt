/*
 * Lists the user's saved searches, each with the questions it covers and their histories, and
 * reopens a search in QuestionActivity when its row is tapped. Every redraw rebuilds the rows from
 * FirestoreUseCase searches and histories plus RealmUseCase questions and items, then hands a copy
 * to HistoryAdapter. Redraws happen on each onResume and on every UpdateSearchesEvent with
 * non-null searches while the fragment is registered with EventBus, which lasts from onResume to
 * onDestroyView. A swipe removes a row through the adapter, and a header switch mirrors
 * SettingPref.isExercise.
 */
package com.nortafen.media.questionbank.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.databinding.FragmentHistoryBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.question.QuestionActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity
import com.nortafen.media.questionbank.util.event.UpdateSearchesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Date

/**
 * Serves as the adapter's click listener, so a tapped row arrives at onClickHistory.
 */
class HistoryFragment : BaseFragment(), HistoryAdapter.OnHistoryClickListener {

    companion object {
        val TAG = "HistoryFragment"

        fun newInstance(): HistoryFragment = HistoryFragment()
    }

    /**
     * Assigned in onCreateView, and every other method uses it only after that.
     */
    lateinit var binding: FragmentHistoryBinding

    /**
     * This same list object is handed to the adapter, so createMasters refills it in place.
     */
    private val masters = mutableListOf<HistoryAdapterEntity>()

    /**
     * One row per stored search. Its questions come back in the stored order, each paired with
     * its Firestore history, or with a new unsaved History when there is none.
     */
    private fun createMasters() {
        // Cleared first, so a redraw never keeps rows for searches that are gone.
        masters.clear()
        FirestoreUseCase.getSearches().forEach { search ->
            val codes = search.randomStartQuestionCodes ?: arrayListOf<String>()
            // Example: codes Q1 and Q2, where only Q1 has a history, give one entity with that
            // history and one with a fresh History dated now. getHistories is searched once for
            // each question.
            val items = RealmUseCase.getQuestionsWithCode(codes).map { question ->
                val history = FirestoreUseCase.getHistories().find { it.questionCode == question.questionCode }
                        ?: History(questionCode = question.questionCode, updateAt = Date())
                SmallItemAdapterEntity(question, history)
            }
            // Questions are filtered against the search by getFilteredSmallItemAdapterEntities
            // before they are stored, so a row holds only those that pass.
            masters.add(HistoryAdapterEntity(
                    mode = search.mode,
                    largeItem = RealmUseCase.getLargeItem(search.largeId),
                    middleItem = RealmUseCase.getMiddleItem(search.middleId),
                    examination = RealmUseCase.getExamination(search.exerciseId),
                    keyword = search.keyword,
                    entities = SmallItemAdapterEntity.getFilteredSmallItemAdapterEntities(items, search).toMutableList(),
                    accessQuestionCode = search.accessQuestionCode,
                    documentId = search.documentId,
                    updateAt = search.updateAt
            ))
        }
    }

    private fun drawMasters() {
        // The adapter gets a separate list made by toList, so a later clear of masters leaves the
        // rows it holds alone until update is called again.
        createMasters()
        (binding.historyItemGrid.adapter as? HistoryAdapter)?.update(masters.toList())
        // The empty message follows masters, whatever the cast to HistoryAdapter found.
        if (masters.isEmpty()) {
            binding.textEmptyMassage.visible()
        } else {
            binding.textEmptyMassage.gone()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_history, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activityOrNull() as? BaseActivity)?.supportActionBar?.let { actionBar ->
            actionBar.setTitle(R.string.history)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }

        binding.historyItemGrid.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.historyItemGrid.layoutManager = LinearLayoutManager(context)
        // The adapter starts empty, and the first rows come from drawMasters in onResume.
        binding.historyItemGrid.adapter = HistoryAdapter(mutableListOf(), this)

        // A swipe deletes the search on screen and in Firestore; the UpdateSearchesEvent that
        // follows redraws the list.
        ItemTouchHelper(object : SwipeToDeleteCallback(requireContext()) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                (binding.historyItemGrid.adapter as? HistoryAdapter)?.removeAt(viewHolder.adapterPosition)
            }
        }).attachToRecyclerView(binding.historyItemGrid)

        // Tapping the row toggles the switch, and the switch's listener stores the new value.
        binding.layoutExercise.setOnClickListener {
            // Setting isChecked fires the change listener below, and that listener stores the new
            // value.
            binding.switchExerciseStatus.isChecked = !binding.switchExerciseStatus.isChecked
        }
        binding.switchExerciseStatus.setOnCheckedChangeListener { _, isChecked ->
            SettingPref.isExercise = isChecked
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs many times, so registration is guarded. onDestroyView unregisters, so the
        // next onResume after a new view registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Synced from SettingPref on every resume; the listener is already set, so this writes the
        // same value back.
        binding.switchExerciseStatus.isChecked = SettingPref.isExercise
        drawMasters()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateSearchesEvent(event: UpdateSearchesEvent) {
        // An event without searches is ignored. Otherwise the rows are rebuilt from
        // FirestoreUseCase, not from the event's contents.
        if (event.searches == null) return
        drawMasters()
    }

    /**
     * Resumes the session at the question it was left on, or at the first one when that code is
     * no longer in the list.
     */
    override fun onClickHistory(item: HistoryAdapterEntity, itemIndex: Int) {
        // Example: entity codes A, B and C with accessQuestionCode B give 1. A code that is
        // missing makes indexOfFirst return -1, which coerceAtLeast turns into 0.
        val position = item.entities.indexOfFirst { it.question?.questionCode == item.accessQuestionCode }.coerceAtLeast(0)
        // A row without a documentId throws here.
        val searchId = item.documentId!!
        // The mode picks the createIntent overload. Keyword searches pass the keyword, the two
        // immediate modes pass nothing extra, count and compulsory pass the examination, and every
        // other mode passes the large and middle items. Each !! throws if the field that mode
        // needs is null.
        val intent = when (item.mode) {
            SearchHistory.MODE_KEYWORD -> QuestionActivity.createIntent(requireContext(), item.mode, item.keyword!!,
                    item.entities, position, searchId, "history", true)
            SearchHistory.MODE_IMMEDIATE1, SearchHistory.MODE_IMMEDIATE2 -> QuestionActivity.createIntent(requireContext(), item.mode,
                    item.entities, position, searchId, "history", true)
            SearchHistory.MODE_COUNT, SearchHistory.MODE_COMPULSORY -> QuestionActivity.createIntent(requireContext(), item.mode, item.examination!!,
                    item.entities, position, searchId, "history", true)
            else -> QuestionActivity.createIntent(requireContext(), item.mode, item.largeItem!!, item.middleItem!!,
                    item.entities, position, searchId, "history", true)
        }
        startActivity(intent)
    }
}
