/*
 * Shows the study screen: one list of field entries that open LargeItemActivity, plus a form that
 * marks every question in a chosen chapter-and-page range as answered. Chapter picks arrive from
 * ChapterListDialogFragment through onChapterClicked and are held in fromLargeItem and toLargeItem
 * until updateHistory reads them, validates them with the page text, writes History records
 * through FirestoreUseCase and clears the form. onResume and EventBus update events both call
 * reload, which fills the lists after RemoteConfigManager finishes fetching. The binding must be
 * inflated in onCreateView before any other method touches it.
 */
package com.nortafen.media.questionbank.ui.field

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration

import com.google.android.material.snackbar.Snackbar

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.RemoteConfigManager
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.FragmentFieldBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.largeitem.LargeItemActivity
import com.nortafen.media.questionbank.ui.setting.SettingActivity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.visible

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

class FieldListFragment : Fragment(), FieldListAdapter.OnFieldItemClickListener,
    ChapterListDialogFragment.Listener, View.OnFocusChangeListener {

    /**
     * Start and end chapter chosen in the dialog; null until picked, and reset to null after a
     * successful update, which makes updateHistory fail validation until both are picked again.
     */
    private var fromLargeItem: LargeItem? = null
    private var toLargeItem: LargeItem? = null

    /**
     * Sets up the action bar, both lists, the form's click, editor and focus listeners, and a
     * keyboard listener; list contents are filled later by reload.
     */
    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activityOrNull() as? BaseActivity)?.apply {
            // setHasOptionsMenu is not an ActionBar method, so inside this block it resolves to
            // the fragment's own call, opting the fragment out of adding menu items.
            supportActionBar?.apply {
                setTitle(R.string.menu_study)
                setDisplayShowHomeEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHasOptionsMenu(false)
            }
        }

        // Both lists share one setup: vertical dividers, a linear layout, an empty adapter that
        // reports clicks back to this fragment, and no nested scrolling.
        binding.fieldItemGrid.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@FieldListFragment.context)
            adapter = FieldListAdapter(mutableListOf(), this@FieldListFragment)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        binding.fieldSelectGrid.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            layoutManager = LinearLayoutManager(this@FieldListFragment.context)
            adapter = FieldListAdapter(mutableListOf(), this@FieldListFragment)
            isNestedScrollingEnabled = false
            setHasFixedSize(true)
        }
        binding.selectFromChapterContainer.setOnClickListener {
            showFromChapterDialog()
        }
        binding.selectToChapterContainer.setOnClickListener {
            showToChapterDialog()
        }
        binding.inputFromPageContainer.setOnClickListener {
            requestFromPageFocus()
        }
        binding.inputToPageContainer.setOnClickListener {
            requestToPageFocus()
        }
        binding.fromPageEditText.setOnEditorActionListener { _, actionId, _ ->
            onFromPageEditorAction(actionId)
        }
        binding.toPageEditText.setOnEditorActionListener { _, actionId, _ ->
            onToPageEditorAction(actionId)
        }
        // Only the two page fields react in onFocusChange; the chapter labels are registered but
        // fall through its when.
        binding.fromChapterLabel.onFocusChangeListener = this
        binding.fromPageEditText.onFocusChangeListener = this
        binding.toChapterLabel.onFocusChangeListener = this
        binding.toPageEditText.onFocusChangeListener = this
        binding.updateHistoryButton.setOnClickListener {
            updateHistory()
        }
        binding.linkPromotion.setOnClickListener {
            openBookDetailLink()
        }

        // Clearing focus when the keyboard closes means the next tap on a page field gains focus
        // again, so onFocusChange clears its text once more.
        KeyboardVisibilityEvent.setEventListener(requireActivity()) { visible ->
            if (!visible) {
                binding.fromPageEditText.clearFocus()
                binding.toPageEditText.clearFocus()
            }
        }
    }

    /**
     * Inflates menu_main; the framework calls this only while the fragment reports that it has an
     * options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_main, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings -> {
                startActivity(SettingActivity.createIntent(requireContext()))
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Assigns the lateinit binding; any access before this call throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_field, container, false)
        return binding.root
    }

    /**
     * Pairs with the register call in onResume, so the fragment keeps receiving update events
     * while paused until its view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Starts active-user monitoring, then opens LargeItemActivity with the clicked value as its
     * mode; the select entry passes the literal 10, and a value matching none of the four cases
     * opens nothing.
     */
    override fun onClickFieldItem(mode: Int) {
        FirebaseAnalytics.startActiveUserMonitoring()
        when (mode) {
            SearchHistory.MODE_QB -> {
                startActivity(LargeItemActivity.createIntent(requireContext(), mode))
            }
            SearchHistory.MODE_SIMILARITY -> {
                startActivity(LargeItemActivity.createIntent(requireContext(), mode))
            }
            SearchHistory.MODE_BEGINNER -> {
                startActivity(LargeItemActivity.createIntent(requireContext(), mode))
            }
            SearchHistory.MODE_SELECT -> {
                startActivity(
                    LargeItemActivity.createIntent(requireContext(), 10)
                )
            }
        }
    }

    private fun onFromPageEditorAction(actionId: Int): Boolean {
        return handleEditorAction(actionId)
    }

    private fun onToPageEditorAction(actionId: Int): Boolean {
        return handleEditorAction(actionId)
    }

    private fun requestFromPageFocus() {
        binding.fromPageEditText.requestFocus()
    }

    private fun requestToPageFocus() {
        binding.toPageEditText.requestFocus()
    }

    /**
     * Consumes only the Done action, hiding the keyboard; returning false for any other action
     * leaves it to the default handling.
     */
    private fun handleEditorAction(actionId: Int): Boolean {
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                hideKeyboard()
                return true
            }
            else -> return false
        }
    }

    /**
     * The start picker passes true and the end picker false; onChapterClicked's isFrom flag tells
     * the two selections apart.
     */
    private fun showFromChapterDialog() {
        val dialog = ChapterListDialogFragment.newInstance(true)
        dialog.show(childFragmentManager, ChapterListDialogFragment.TAG)
    }

    private fun showToChapterDialog() {
        val dialog = ChapterListDialogFragment.newInstance(false)
        dialog.show(childFragmentManager, ChapterListDialogFragment.TAG)
    }

    /**
     * Stores the picked chapter and shows it, e.g. abbr "A" and name "Intro" give the label "A
     * Intro" and the prefix "A-" in front of the page field.
     */
    override fun onChapterClicked(isFrom: Boolean, largeItem: LargeItem) {
        val chapterText = "${largeItem.abbr} ${largeItem.name}"
        if (isFrom) {
            fromLargeItem = largeItem
            binding.fromChapterLabel.text = chapterText
            binding.fromChapterLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorBlack
                )
            )
            binding.fromAbbr.text = "${largeItem.abbr}-"
        } else {
            toLargeItem = largeItem
            binding.toChapterLabel.text = chapterText
            binding.toChapterLabel.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.colorBlack
                )
            )
            binding.toAbbr.text = "${largeItem.abbr}-"
        }
    }

    /**
     * Disables the button so it cannot be tapped twice while this runs; both the error return and
     * the success path enable it again.
     */
    @SuppressLint("CheckResult", "ShowToast")
    private fun updateHistory() {
        binding.updateHistoryButton.isEnabled = false

        val largeItemList = RealmUseCase.getLargeItem()
        // indexOfFirst gives -1 when no chapter is picked or the picked id is no longer in the
        // list, and validateRequired rejects -1.
        val fromIndex = largeItemList.indexOfFirst { largeItem ->
            fromLargeItem?.let {
                largeItem.id == it.id
            } ?: false
        }
        val toIndex = largeItemList.indexOfFirst { largeItem ->
            toLargeItem?.let {
                largeItem.id == it.id
            } ?: false
        }
        val errorMessage =
            validate(
                fromIndex,
                toIndex,
                binding.fromPageEditText.text.toString(),
                binding.toPageEditText.text.toString(),
                largeItemList
            )
        if (errorMessage.isNotEmpty()) {
            Snackbar.make(
                binding.parentPanel,
                errorMessage,
                Snackbar.LENGTH_SHORT
            ).show()
            binding.updateHistoryButton.isEnabled = true
            return
        }

        // Validation has already rejected empty fields and a zero, so these parse the same text
        // that validate checked.
        val fromPage = Integer.parseInt(binding.fromPageEditText.text.toString())
        val toPage = Integer.parseInt(binding.toPageEditText.text.toString())
        // Keeps every chapter from the start index to the end index inclusive; indexes 2 and 4
        // select the chapters at 2, 3 and 4.
        val targetLargeItemList = largeItemList.filterIndexed { index, _ -> fromIndex <= index && index <= toIndex }
        val mode = 1
        val middleItemList = mutableListOf<MiddleItem>()
        targetLargeItemList.forEach { largeItem ->
            val filteredList = RealmUseCase.getMiddleItemFromLargeId(mode, largeItem.id)
            middleItemList.addAll(filteredList)
        }
        val questionList = mutableListOf<Question>()
        // Page bounds apply only to the edge chapters. Within one chapter, pages 5 to 12 keep
        // questions with qbPage 5 to 12 inclusive. From index 2 page 15 to index 4 page 40,
        // chapter 2 keeps qbPage 15 or more, chapter 4 keeps qbPage 40 or less, and chapter 3
        // keeps all its questions.
        middleItemList.forEach { middleItem ->
            val list = RealmUseCase.getQuestions(mode, middleItemId = middleItem.id)
            list.filter {
                if (fromIndex == toIndex) {
                    it.qbPage in fromPage..toPage
                } else {
                    if (fromLargeItem?.id == middleItem.largeItemId) {
                        it.qbPage >= fromPage
                    } else if (toLargeItem?.id == middleItem.largeItemId) {
                        it.qbPage <= toPage
                    } else {
                        true
                    }
                }
            }.let {
                questionList.addAll(it)
            }
        }
        // Each selected question becomes one ANSWER_OK record stamped with the current time, so an
        // empty selection produces an empty list.
        val historyList = questionList.map {
            History(
                History.ANSWER_OK,
                questionCode = it.questionCode,
                updateAt = Date()
            )
        }

        FirestoreUseCase.updateHistory(historyList.toMutableList())
        FirebaseAnalytics.sendUsingStudySchedule(requireContext())

        Snackbar.make(
            binding.parentPanel,
            binding.parentPanel.resources.getText(R.string.message_update_history_complete),
            Snackbar.LENGTH_SHORT
        ).show()
        // Returns the form to its unselected state so the next update needs fresh chapter and page
        // input.
        binding.fromChapterLabel.setText(R.string.label_select_chapter)
        binding.fromPageEditText.setText("")
        binding.toChapterLabel.setText(R.string.label_select_chapter)
        binding.toPageEditText.setText("")
        binding.fromAbbr.text = ""
        binding.toAbbr.text = ""
        fromLargeItem = null
        toLargeItem = null
        binding.updateHistoryButton.isEnabled = true
    }

    /**
     * The isRegistered check avoids registering twice when the fragment resumes again after a
     * pause, since onDestroyView is the only place that unregisters.
     */
    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        reload()
    }

    /**
     * Reloads the lists and promotion link whenever an UpdateHistoriesEvent is posted while
     * registered.
     */
    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        reload()
    }

    /**
     * The promotion link updates at once; both lists update only inside the goFetch callback,
     * after remote config is available.
     */
    private fun reload() {
        setupStudySchedule()
        RemoteConfigManager.goFetch {
            // The general list always holds 1 and 7, with 8 between them only when beginner mode
            // is on, so it shows [1, 8, 7] or [1, 7].
            val generalItemList = mutableListOf(
                1,
            ).apply {
                if (RemoteConfigManager.isBeginnerMode()) {
                    add(8)
                }
                add(7)
            }
            (binding.fieldItemGrid.adapter as? FieldListAdapter)?.update(generalItemList)

            if (RemoteConfigManager.isSelectSimilarMode()) {
                binding.fieldSelectImage.visible()
                binding.fieldSelectGrid.visible()
                // The study-schedule form is shown or hidden only on this branch; when
                // select-similar mode is off its visibility is left as it was.
                binding.studyScheduleLayout.visibility =
                    if (RemoteConfigManager.isStudyScheduleMode()) View.VISIBLE else View.GONE

                val selectitemList = mutableListOf(
                    10
                )
                (binding.fieldSelectGrid.adapter as? FieldListAdapter)
                    ?.update(selectitemList)
            } else {
                binding.fieldSelectImage.gone()
                binding.fieldSelectGrid.gone()
            }
        }
    }

    /**
     * Shows the promotion link when there is no user or the user has no serialAvailableLimitDate,
     * and hides it otherwise.
     */
    private fun setupStudySchedule() {
        val user = FirestoreUseCase.getUser()
        binding.linkPromotion.visibility =
            if (user?.serialAvailableLimitDate != null) View.GONE else View.VISIBLE
    }

    /**
     * Gaining focus empties a page field so a new number can be typed; losing focus does nothing.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        when (v?.id) {
            R.id.fromPageEditText, R.id.toPageEditText -> (v as EditText).setText(null)
        }
    }

    /**
     * Runs the checks in a fixed order and returns the first failing message, or an empty string
     * when all pass; the order matters because the later checks index the list and parse the page
     * text.
     */
    @Suppress("SameParameterValue")
    private fun validate(
        fromChapterIndex: Int,
        toChapterIndex: Int,
        fromPage: String,
        toPage: String,
        largeItemList: List<LargeItem>
    ): String {
        var message = validateRequired(fromChapterIndex, toChapterIndex, fromPage, toPage)
        if (message.isNotEmpty()) return message
        message = validatePage(fromPage, toPage)
        if (message.isNotEmpty()) return message
        val fromSection = largeItemList[fromChapterIndex]
        val toSection = largeItemList[toChapterIndex]
        message = validateSectionOrder(fromSection, toSection, largeItemList)
        if (message.isNotEmpty()) return message
        // Page order is compared only inside a single chapter; across chapters the end page may be
        // lower than the start page.
        if (fromSection.id == toSection.id) {
            val fromPageNum = Integer.parseInt(fromPage)
            val toPageNum = Integer.parseInt(toPage)
            message = validatePageOrder(fromPageNum, toPageNum)
            if (message.isNotEmpty()) return message
        }
        return ""
    }

    /**
     * Chapter indexes of -1 mean unpicked or not found, and empty strings mean the page fields are
     * blank.
     */
    private fun validateRequired(
        fromChapter: Int,
        toChapter: Int,
        fromPage: String,
        toPage: String
    ): String {
        if (fromChapter == -1
            || toChapter == -1
            || fromPage.isEmpty()
            || toPage.isEmpty()
        ) return getString(R.string.message_update_history_alert01)
        return ""
    }

    /**
     * Rejects only text that parses to zero, such as "0" or "00"; text that does not parse gives
     * null and passes this check.
     */
    private fun validatePage(
        fromPage: String,
        toPage: String
    ): String {
        if (fromPage.toIntOrNull() == 0 || toPage.toIntOrNull() == 0) {
            return getString(R.string.message_update_history_alert02)
        }
        return ""
    }

    /**
     * Looks the indexes up again from the chapters' ids; a start chapter after the end chapter
     * fails, while equal or ascending positions pass.
     */
    private fun validateSectionOrder(
        fromChapter: LargeItem,
        toChapter: LargeItem,
        largeItemList: List<LargeItem>
    ): String {
        val fromIndex = largeItemList.indexOfFirst { largeItem ->
            largeItem.id == fromChapter.id
        }
        val toIndex = largeItemList.indexOfFirst { largeItem ->
            largeItem.id == toChapter.id
        }
        if (fromIndex == toIndex) return ""
        if (fromIndex > toIndex) return getString(R.string.message_update_history_alert03)
        return ""
    }

    /**
     * Used only for a single-chapter range, where a start page above the end page fails; equal
     * pages pass.
     */
    private fun validatePageOrder(fromPage: Int, toPage: Int): String {
        if (fromPage > toPage) return getString(R.string.message_update_history_alert04)
        return ""
    }

    /**
     * Clears focus from both page fields before hiding the soft keyboard for this fragment's
     * window.
     */
    private fun hideKeyboard() {
        val manager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        binding.fromPageEditText.clearFocus()
        binding.toPageEditText.clearFocus()
        manager.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Opens the study-schedule URL from resources in an external viewer, then logs the visit if
     * the fragment still has a context.
     */
    private fun openBookDetailLink() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_study_schedule))))
        context?.let {
            FirebaseAnalytics.sendGoToUrl(it, "studylink.example/bookdetail")
        }
    }

    lateinit var binding: FragmentFieldBinding

    companion object {

        /**
         * Tag built from the class's simple name, usable when adding or finding this fragment.
         */
        val TAG: String = FieldListFragment::class.java.simpleName

        /**
         * Takes no arguments; all state comes from user input and remote config after creation.
         */
        fun newInstance(): FieldListFragment = FieldListFragment()
    }
}
