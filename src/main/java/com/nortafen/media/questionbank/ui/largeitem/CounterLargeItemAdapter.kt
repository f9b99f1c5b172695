/*
 * Binds a list of Examination records to RecyclerView rows. Each row shows the examination's
 * number title and year title, plus a progress bar and counts that ProgressData returns for the
 * adapter's mode. The adapter holds the list passed in and changes it directly: update clears and
 * refills it, and getItemCount reads its size. Tapping a row passes the bound Examination to the
 * OnCounterLargeItemClickListener.
 */
package com.nortafen.media.questionbank.ui.largeitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.ProgressData
import com.nortafen.media.questionbank.data.realm.Examination
import com.nortafen.media.questionbank.databinding.LayoutLargeItemBinding

class CounterLargeItemAdapter(
    private val mode: Int,
    private val masters: MutableList<Examination>,
    private val onLargeItemClickListener: OnCounterLargeItemClickListener
) : RecyclerView.Adapter<CounterLargeItemAdapter.CounterLargeItemViewHolder>() {

    override fun onBindViewHolder(holder: CounterLargeItemViewHolder, position: Int) {
        // getOrNull leaves the row unchanged when the position is past the end of the list, so it
        // does not throw.
        masters.getOrNull(position)?.let { examination ->
            holder.binding.run {
                // Progress is looked up by mode and examination number on every bind, so the
                // counts are whatever ProgressData returns when the row is drawn.
                ProgressData.getExaminationProgress(mode, examination.number).let { progress ->
                    itemProgress.run {
                        max = progress.countTotal
                        setProgress(progress.countOk)
                        // The secondary fill stacks review on top of ok. With total 10, ok 3 and
                        // review 2, the primary fill stops at 3 and the secondary at 5, leaving 5
                        // of the bar empty.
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

                itemText.text = "${examination.numberTitle}${examination.yearTitle}"
                // Setting the listener on every bind replaces the one left from the row's previous
                // item, so a recycled view reports the Examination it now shows.
                itemContainer.setOnClickListener { _ ->
                    onLargeItemClickListener.onClickCounterLargeItem(examination)
                }
            }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CounterLargeItemViewHolder {
        return CounterLargeItemViewHolder(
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
     * masters is the list the caller passed in, so clearing and refilling it changes that list
     * too. notifyDataSetChanged then redraws every row.
     */
    fun update(examinationList: List<Examination>) {
        masters.clear()
        masters.addAll(examinationList)
        notifyDataSetChanged()
    }

    class CounterLargeItemViewHolder(val binding: LayoutLargeItemBinding): RecyclerView.ViewHolder(binding.root)

    interface OnCounterLargeItemClickListener {
        fun onClickCounterLargeItem(item: Examination)
    }

}
