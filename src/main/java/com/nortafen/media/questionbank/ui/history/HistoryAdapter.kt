/*
 * Binds search-history entries to RecyclerView rows. Each row shows a title built from the entry's
 * mode, its position in its question list and the update date. Taps go to the supplied listener.
 * The adapter shares one mutable list with its caller: removeAt deletes the stored history
 * document and the local row, and update replaces the whole list in place; both redraw every row.
 */
package com.nortafen.media.questionbank.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.databinding.LayoutHistoryBinding
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.setChattering

/**
 * masters is the caller's own list object, so removeAt and update also change the list the caller
 * holds.
 */
class HistoryAdapter(private val masters: MutableList<HistoryAdapterEntity>, private val onHistoryClickListener: OnHistoryClickListener) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    companion object {

        val TAG = HistoryAdapter::class.java.simpleName
    }

    class HistoryViewHolder(val binding: LayoutHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnHistoryClickListener {
        fun onClickHistory(item: HistoryAdapterEntity, itemIndex: Int)
    }

    override fun onBindViewHolder(holderHistory: HistoryViewHolder, position: Int) {

        // A position past the end leaves the row unbound instead of throwing. The title prefix
        // comes from master.mode, and any mode not listed falls into the final branch.
        masters.getOrNull(position)?.let { master ->

            holderHistory.binding.itemTitle.text = when (master.mode) {
                SearchHistory.MODE_QB -> "QB>${master.largeItem?.name}>${master.middleItem?.name}"
                SearchHistory.MODE_COUNT -> "年度別>${master.examination?.numberTitle}${master.examination?.yearTitle}"
                SearchHistory.MODE_KEYWORD -> "検索>${master.keyword}"
                SearchHistory.MODE_IMMEDIATE1 -> "${AppController.getInstance().getString(R.string.title_similarity)}>${AppController.getInstance().getString(R.string.title_select_sub)}"
                SearchHistory.MODE_IMMEDIATE2 -> "${AppController.getInstance().getString(R.string.title_cn)}>${AppController.getInstance().getString(R.string.title_cn_sub)}"
                SearchHistory.MODE_SIMILARITY -> "QB類題>${master.largeItem?.name}>${master.middleItem?.name}"
                SearchHistory.MODE_BEGINNER -> "高正答率>${master.largeItem?.name}>${master.middleItem?.name}"
                SearchHistory.MODE_SELECT -> "QB必類題>${master.largeItem?.name}>${master.middleItem?.name}"
                else -> "必修>${master.examination?.numberTitle}${master.examination?.yearTitle}"
            }

            // The counter is the 1-based index of the last accessed question among the entries.
            // For example, if the third of 10 entries matches accessQuestionCode, the values are 3
            // and 10. If nothing matches, indexOfFirst gives -1, so the first value is 0.
            holderHistory.binding.itemCounter.text = String.format(AppController.getInstance().getString(R.string.counter), (master.entities.indexOfFirst { it.question?.questionCode == master.accessQuestionCode } + 1), master.entities.size)
            holderHistory.binding.itemContainer.setOnClickListener {
                it.setChattering()
                // The position is the one captured at bind time and is passed with the entry.
                onHistoryClickListener.onClickHistory(master, position)
            }

            // updateAt must be set for every bound entry, because !! throws on null.
            holderHistory.binding.itemDate.text = master.updateAt!!.dateToString("yyyy/MM/dd")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryAdapter.HistoryViewHolder {
        return HistoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_history, parent, false))
    }

    override fun getItemCount(): Int {
        return masters.size
    }

    /**
     * The stored history document is deleted before the local row is dropped, so documentId must
     * be non-null for any entry that exists.
     */
    fun removeAt(position: Int) {
        masters.getOrNull(position)?.let { master ->
            FirestoreUseCase.deleteSearchHistory(master.documentId!!)
        }
        masters.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * The list is cleared and refilled rather than replaced, so the caller's reference stays
     * shared.
     */
    fun update(itemAdapters: List<HistoryAdapterEntity>) {
        masters.clear()
        masters.addAll(itemAdapters)
        notifyDataSetChanged()
    }
}
