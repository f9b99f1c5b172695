/*
 * Fills a RecyclerView with middle-item rows. Each row shows the item name and a progress bar with
 * OK, review and unanswered counts from ProgressData for the current mode. In beginner or QB mode,
 * a row also shows a book page reference built from the chapter and page range. Clicks go to the
 * supplied listener, and update swaps the whole list and rebinds every row.
 */
package com.nortafen.media.questionbank.ui.middleitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.ProgressData
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.data.realm.MiddleItem
import com.nortafen.media.questionbank.databinding.LayoutMiddleItemBinding
import com.nortafen.media.questionbank.util.extension.gone
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.visible

class MiddleItemAdapter(
        private val mode: Int,
        private var masters: List<MiddleItem>,
        private val onMiddleItemClickListener: OnMiddleItemClickListener,
        private val largeItem: LargeItem) : RecyclerView.Adapter<MiddleItemAdapter.MiddleItemViewHolder>() {

    override fun onBindViewHolder(holder: MiddleItemViewHolder, position: Int) {
        // getOrNull leaves the row unbound instead of throwing when the position is outside the
        // list.
        masters.getOrNull(position)?.let { item ->
            val binding = holder.binding
            binding.itemText.text = item.name

            if (mode == SearchHistory.MODE_BEGINNER || mode == SearchHistory.MODE_QB) {
                val pageBuilder = StringBuilder()
                // The reference reads chapter-pageFrom, with a range suffix added only when the
                // pages differ. For example, chapter 3 with pages 12 to 15 gives "3-12〜15", while
                // a single page 12 gives "3-12".
                pageBuilder.append(item.chapter).append("-").append(item.pageFrom)
                if (item.pageFrom != item.pageTo) {
                    pageBuilder.append("〜").append(item.pageTo)
                }
                // The page text is formatted through book_page_text together with the large item's
                // name.
                binding.itemPublicationPage.text = holder.binding.root.context.getString(R.string.book_page_text, largeItem.name, pageBuilder)

                binding.bookPage.visible()
            } else {
                // Other modes show no book reference, so both the page text and the book page view
                // are hidden.
                binding.itemPublicationPage.visibility = View.GONE
                binding.bookPage.gone()
            }

            val middleItemProgress = ProgressData.getMiddleItemProgress(mode, item)

            with(binding.itemProgress) {
                // The primary bar shows OK answers, and the secondary bar stacks review answers on
                // top. For example, total 10, OK 4 and review 3 puts the bar at 4 and the
                // secondary at 7.
                max = middleItemProgress.countTotal
                progress = middleItemProgress.countOk
                secondaryProgress = middleItemProgress.countOk + middleItemProgress.countReview
            }

            binding.okText.text = holder.itemView.context.getString(R.string.local_question_progress_text, middleItemProgress.countOk.toString())
            binding.reviewText.text = holder.itemView.context.getString(R.string.local_question_progress_text, middleItemProgress.countReview.toString())
            binding.unansweredText.text = holder.itemView.context.getString(R.string.local_question_progress_text, middleItemProgress.countUnanswered.toString())
            binding.totalOfQuestions.text = holder.binding.root.context.getString(R.string.total_question_text, middleItemProgress.countTotal)

            binding.itemContainer.setOnClickListener { view ->
                view.setChattering()
                onMiddleItemClickListener.onClickMiddleItem(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiddleItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MiddleItemViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.layout_middle_item, parent, false))
    }

    override fun getItemCount(): Int = masters.size

    /**
     * Replaces the list reference and redraws every visible row through notifyDataSetChanged,
     * without diffing.
     */
    fun update(itemAdapters: List<MiddleItem>) {
        this.masters = itemAdapters
        notifyDataSetChanged()
    }

    interface OnMiddleItemClickListener {
        fun onClickMiddleItem(item: MiddleItem)
    }

    class MiddleItemViewHolder(val binding: LayoutMiddleItemBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        private val TAG = "MiddleItemAdapter"
    }
}
