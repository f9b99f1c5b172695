/*
 * Shows the top level of items for one mode as a vertical list and opens the next screen when a
 * row is tapped. The mode given to newInstance picks the data and the adapter. The compulsory and
 * count modes list Examination rows through CounterLargeItemAdapter and open SmallItemActivity,
 * while every other mode lists LargeItem rows through LargeItemAdapter and opens
 * MiddleItemActivity. The adapter is built empty in onViewCreated, then filled by reload in
 * onResume and on each UpdateHistoriesEvent. An optional keyword then jumps straight into a
 * matching item, once.
 */
package com.nortafen.media.questionbank.ui.largeitem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.RealmUseCase
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.databinding.FragmentLargeItemBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.middleitem.MiddleItemActivity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LargeItemFragment : BaseFragment(), LargeItemAdapter.OnLargeItemClickListener,
    CounterLargeItemAdapter.OnCounterLargeItemClickListener {

    companion object {
        val TAG = "LargeItemFragment"
        private const val KEY_MODE = "key_mode"
        private const val KEY_KEYWORD = "key_keyword_item"

        /**
         * Mode and keyword go into the arguments bundle so they are restored if the fragment is
         * recreated; a null keyword reads back as null, so no jump happens.
         */
        fun newInstance(
            mode: Int, keyword: String? = null
        ): LargeItemFragment {
            val bundle = Bundle()
            val f = LargeItemFragment()
            bundle.putInt(KEY_MODE, mode)
            bundle.putString(KEY_KEYWORD, keyword)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Assigned in onCreateView, so reload and onViewCreated may only run after it.
     */
    lateinit var binding: FragmentLargeItemBinding

    /**
     * Read once on first use; arguments must have been set through newInstance, or the !! throws.
     */
    private val mode by lazy { arguments!!.getInt(KEY_MODE) }

    // Search keyword passed in the arguments; cleared once it has been handled
    private var keyword: String?
        get() = arguments!!.getString(KEY_KEYWORD, null)
        set(value) {
            // Writing back into arguments means a cleared keyword stays cleared on later resumes
            // and after recreation.
            arguments!!.putString(KEY_KEYWORD, value)
        }

    /**
     * For any given mode, reload fills only one of these two lists and the other stays empty.
     */
    private var largeItemList: List<LargeItem> = arrayListOf()
    private var examinationList: List<Examination> = arrayListOf()

    /**
     * Fetches the list for the current mode from RealmUseCase and passes it to the adapter; the
     * as? cast makes the update do nothing if no adapter, or one of the other type, is set.
     */
    private fun reload() {
        if (mode == SearchHistory.MODE_COMPULSORY || mode == SearchHistory.MODE_COUNT) {
            examinationList = RealmUseCase.getExamination()
            (binding.largeItemGrid.adapter as? CounterLargeItemAdapter)?.update(examinationList)
        } else {
            largeItemList = RealmUseCase.getLargeItem(mode)
            (binding.largeItemGrid.adapter as? LargeItemAdapter)?.update(largeItemList)
        }
    }

    override fun onClickCounterLargeItem(item: Examination) {
        startActivity(SmallItemActivity.createIntent(requireContext(), mode, item))
    }

    override fun onClickMajorItem(item: LargeItem) {
        startActivity(MiddleItemActivity.createIntent(requireContext(), mode, item))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_large_item, container, false)
        // The breadcrumb is shown only for modes that list LargeItem rows; the counter modes keep
        // the layout's own visibility.
        if (mode != SearchHistory.MODE_COUNT && mode != SearchHistory.MODE_COMPULSORY) {
            binding.breadCrumbList.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onResume.
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on every return to the screen, and EventBus throws if the same subscriber
        // registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // Loads the list before the keyword lookup, which searches largeItemList.
        reload()
        // The keyword is cleared before acting on it, so a later onResume finds null and does not
        // jump again.
        keyword?.let { word ->
            keyword = null
            // For example, "12" first opens the LargeItem with id 12 if one exists, while "Basics"
            // skips the id lookup because toLongOrNull gives null.
            if (word.isNotBlank()) {
                // The keyword may be an item id or an item name
                word.toLongOrNull()?.let { itemId ->
                    onClickMajorItem(largeItemList.find { it.id == itemId } ?: return@let)
                }

                // The name lookup runs whether or not the id lookup matched; with no name match,
                // the return leaves onResume.
                onClickMajorItem(largeItemList.find { it.name == word } ?: return)
            }
        }
    }

    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        // Refreshes the list whenever another screen posts a history update.
        reload()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activityOrNull() as? BaseActivity)?.supportActionBar?.let { actionBar ->
            actionBar.setTitle(when (mode) {
                SearchHistory.MODE_COUNT -> R.string.examination_largeitem_title
                SearchHistory.MODE_BEGINNER -> R.string.title_note
                SearchHistory.MODE_SIMILARITY -> R.string.title_large_select
                SearchHistory.MODE_SELECT -> R.string.title_category_select
                SearchHistory.MODE_QB -> R.string.title_review
                else -> R.string.title_bookmark
            })
            actionBar.setSubtitle(when (mode) {
                SearchHistory.MODE_COUNT -> R.string.examination_largeitem_subtitle
                SearchHistory.MODE_COMPULSORY -> R.string.select_range_subtitle
                else -> R.string.selectable_subtitle
            })
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }

        binding.largeItemGrid.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.largeItemGrid.layoutManager = LinearLayoutManager(context)
        // The adapters start from copies of lists that are still empty on first creation; reload
        // in onResume supplies the rows.
        if (mode == SearchHistory.MODE_COMPULSORY || mode == SearchHistory.MODE_COUNT) {
            binding.largeItemGrid.adapter = CounterLargeItemAdapter(mode, examinationList.toMutableList(), this)
        } else {
            binding.largeItemGrid.adapter =
                LargeItemAdapter(mode, largeItemList.toMutableList(), this)
        }
        binding.largeItemGrid.isNestedScrollingEnabled = false
        binding.largeItemGrid.setHasFixedSize(true)
    }
}
