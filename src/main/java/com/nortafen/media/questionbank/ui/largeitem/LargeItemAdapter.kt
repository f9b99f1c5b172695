/*
 * Binds LargeItem records to rows, using the same layout as the examination list. Each row gets
 * the item's name and the progress that ProgressData computes for it under the adapter's mode.
 * update replaces the held list in place and redraws every row, and getItemCount follows the
 * list's size. Tapping a row calls setChattering on the tapped view, then passes the LargeItem to
 * onClickMajorItem.
 */
package com.nortafen.media.questionbank.ui.largeitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.ProgressData
import com.nortafen.media.questionbank.data.realm.LargeItem
import com.nortafen.media.questionbank.databinding.LayoutLargeItemBinding
import com.nortafen.media.questionbank.util.extension.setChattering

class LargeItemAdapter(
    private val mode: Int,
    private val masters: MutableList<LargeItem>,
    private val onLargeItemClickListener: OnLargeItemClickListener
) : RecyclerView.Adapter<LargeItemAdapter.LargeItemViewHolder>() {

    companion object {
        val TAG = "LargeItemAdapter"
    }

    override fun onBindViewHolder(holder: LargeItemViewHolder, position: Int) {
        // A position beyond the end of the list leaves the holder untouched.
        masters.getOrNull(position)?.let { largeItem ->
            holder.binding.run {
                // Progress is computed from the whole LargeItem rather than from a number, and it
                // is fetched again on every bind.
                ProgressData.getLargeItemProgress(mode, largeItem).let { progress ->
                    itemProgress.run {
                        max = progress.countTotal
                        setProgress(progress.countOk)
                        // Ok and review add up in the secondary fill. With total 20, ok 8 and
                        // review 4, the primary fill reaches 8 and the secondary 12, leaving 8 of
                        // the bar empty.
                        secondaryProgress = progress.countOk + progress.countReview
                    }
                    totalOfQuestions.text =
                        holder.itemView.context.getString(R.string.total_question, progress.countTotal)
                    okText.text =
                        holder.itemView.context.getString(R.string.question_count, progress.countOk.toString())
                    reviewText.text =
                        holder.itemView.context.getString(R.string.question_count, progress.countReview.toString())
                    unansweredText.text =
                        holder.itemView.context.getString(R.string.question_count, progress.countUnanswered.toString())

                }

                itemText.text = largeItem.name
                // The listener is reassigned on every bind, so a recycled row refers to its
                // current LargeItem. setChattering runs on the view before the callback fires.
                itemContainer.setOnClickListener {
                    it.setChattering()
                    onLargeItemClickListener.onClickMajorItem(largeItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeItemViewHolder {
        return LargeItemViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_large_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return masters.size
    }

    /**
     * masters is the same MutableList the caller passed in, so this rewrites that list as well
     * before notifyDataSetChanged redraws all rows.
     */
    fun update(largeItemList: List<LargeItem>) {
        masters.clear()
        masters.addAll(largeItemList)
        notifyDataSetChanged()
    }

    class LargeItemViewHolder(val binding: LayoutLargeItemBinding): RecyclerView.ViewHolder(binding.root)

    interface OnLargeItemClickListener {
        fun onClickMajorItem(item: LargeItem)
    }

}
