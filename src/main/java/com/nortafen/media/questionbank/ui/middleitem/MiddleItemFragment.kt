/*
 * Lists the middle items under one LargeItem for a given mode and opens SmallItemActivity for the
 * tapped item, passing both the LargeItem and the MiddleItem. The masters list is one mutable list
 * that createMasters clears and refills in place from RealmUseCase. It is given to
 * MiddleItemAdapter when the adapter is built, and again through update on resume and on history
 * events. The fragment registers with EventBus in onResume and unregisters in onDestroyView, and
 * tapping the chapter-list level of the breadcrumb goes back to the previous screen.
 */
package com.nortafen.media.questionbank.ui.middleitem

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
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.databinding.FragmentMiddleItemBinding
import com.nortafen.media.questionbank.ui.base.BaseActivity
import com.nortafen.media.questionbank.ui.base.BaseFragment
import com.nortafen.media.questionbank.ui.customview.BreadCrumbView
import com.nortafen.media.questionbank.ui.smallitem.SmallItemActivity
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.extension.activityOrNull
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.parceler.Parcels

class MiddleItemFragment : BaseFragment(), MiddleItemAdapter.OnMiddleItemClickListener, BreadCrumbView.OnBreadCrumbClickListener {

    companion object {
        val TAG = "MiddleItemFragment"
        private const val KEY_MODE = "key_mode"
        const val KEY_LARGE_ITEM = "key_large_item"

        /**
         * Parceler wraps the LargeItem so it fits in the Bundle; largeItem unwraps it lazily.
         */
        fun newInstance(mode: Int, item: LargeItem): MiddleItemFragment {
            val bundle = Bundle()
            val f = MiddleItemFragment()
            bundle.putInt(KEY_MODE, mode)
            bundle.putParcelable(KEY_LARGE_ITEM, Parcels.wrap(item))
            f.arguments = bundle
            return f
        }
    }

    lateinit var binding: FragmentMiddleItemBinding

    private val mode by lazy { arguments!!.getInt(KEY_MODE) }
    /**
     * Needs the arguments from newInstance, or the !! throws on first use.
     */
    private val largeItem by lazy { Parcels.unwrap<LargeItem>(arguments!!.getParcelable(KEY_LARGE_ITEM)) }

    /**
     * Never reassigned, only cleared and refilled.
     */
    private val masters = mutableListOf<MiddleItem>()

    /**
     * The list object itself is kept, so the reference handed to MiddleItemAdapter in
     * onViewCreated is the one that holds the new rows.
     */
    private fun createMasters() {
        masters.apply {
            clear()
            addAll(RealmUseCase.getMiddleItemFromLargeId(mode, largeItem.id))
        }
    }

    override fun onBreadCrumbClick(state: BreadCrumbView.Level) {
        // Clicks on any other breadcrumb level are ignored.
        if (state == BreadCrumbView.Level.CHAPTER_LIST) {
            activity?.onBackPressed()
        }
    }

    override fun onClickMiddleItem(item: MiddleItem) {
        startActivity(SmallItemActivity.createIntent(requireContext(), mode, largeItem, item))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_middle_item, container, false)
        binding.breadCrumbList.setOnBreadCrumbClickListener(this)
        return binding.root
    }

    override fun onDestroy() {
        masters.clear()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        (binding.middleItemGrid.adapter as? MiddleItemAdapter)?.let {
            createMasters()
            it.update(masters)
        }
    }

    @Subscribe
    fun onUpdateHistoriesEvent(event: UpdateHistoriesEvent) {
        // Events that carry no histories do not trigger a reload.
        if (event.histories == null) return

        (binding.middleItemGrid.adapter as? MiddleItemAdapter)?.let {
            createMasters()
            it.update(masters)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activityOrNull() as? BaseActivity)?.supportActionBar?.let { actionBar ->
            actionBar.setTitle(when (mode) {
                SearchHistory.MODE_SIMILARITY -> R.string.title_large_select
                SearchHistory.MODE_BEGINNER -> R.string.title_note
                SearchHistory.MODE_QB -> R.string.title_review
                SearchHistory.MODE_SELECT -> R.string.title_category_select
                else -> R.string.title_bookmark
            })
            // Joins abbreviation and name with a space; for example, abbr "A" and name "Basics"
            // give "A Basics".
            actionBar.subtitle = "${largeItem.abbr} ${largeItem.name}"
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.setDisplayShowTitleEnabled(true)
        }

        // Loads rows before the adapter is built, so the list is not empty when first drawn.
        createMasters()

        binding.middleItemGrid.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        binding.middleItemGrid.layoutManager = LinearLayoutManager(context)
        // Receives masters itself, not a copy, unlike the adapters in LargeItemFragment.
        binding.middleItemGrid.adapter = MiddleItemAdapter(mode, masters, this, largeItem)
        binding.middleItemGrid.isNestedScrollingEnabled = false
        binding.middleItemGrid.setHasFixedSize(true)
    }
}
