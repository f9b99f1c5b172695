/*
 * Binds a list of integer field codes to RecyclerView rows and reports the tapped code through
 * OnFieldItemClickListener. Each bind picks an image and a description text from the code. Codes 7
 * and 10 get a centered title only, while the other drawn codes get a progress bar and counts read
 * from ProgressData.getAllLargeItemProgress. The adapter keeps the masters list it is given, and
 * update replaces that list's contents in place before asking the RecyclerView to redraw every
 * row.
 */
package com.nortafen.media.questionbank.ui.field

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.ProgressData
import com.nortafen.media.questionbank.databinding.LayoutFieldItemBinding
import com.nortafen.media.questionbank.util.extension.setChattering

/**
 * masters is stored as passed, not copied, so update clears and refills the caller's own list.
 */
class FieldListAdapter(private val masters: MutableList<Int>, private val onFieldItemClickListener: OnFieldItemClickListener) : RecyclerView.Adapter<FieldListAdapter.FieldItemViewHolder>() {

    override fun onBindViewHolder(holder: FieldItemViewHolder, position: Int) {
        // getOrNull skips binding when position is past the end of masters instead of throwing.
        masters.getOrNull(position)?.let { item ->
            val itemBinding = holder.binding
            // Only codes 1, 7, 8 and 10 are drawn; any other code returns from onBindViewHolder
            // before any view is touched.
            val drawable = when (item) {
                1 -> 2131230970
                7, 10 -> 2131230973
                8 -> 2131230955
                else -> return
            }

            itemBinding.itemImageView.setImageResource(drawable)
            // fields 7 and 10 show only a centered title without progress
            if (item != 7 && item != 10) {
                // Visibility is set on every bind because rows are recycled: a view last bound to
                // code 7 would otherwise keep its progress views hidden.
                changeVisibility(false, holder)
                val countAllProgress = ProgressData.getAllLargeItemProgress(item)
                itemBinding.itemProgress.apply {
                    max = countAllProgress.countTotal
                    progress = countAllProgress.countOk
                    // Secondary progress stacks review on top of ok, so with total 20, ok 5 and
                    // review 3 the bar fills 5 in the primary layer and up to 8 in the secondary
                    // layer.
                    secondaryProgress = countAllProgress.countOk + countAllProgress.countReview
                }
                // The total goes into the format as a number, while the other counts are passed as
                // strings.
                itemBinding.totalOfQuestions.text = holder.itemView.context.getString(R.string.large_item_total, countAllProgress.countTotal)
                itemBinding.okText.text = holder.itemView.context.getString(R.string.large_item_ok, countAllProgress.countOk.toString())
                itemBinding.reviewText.text = holder.itemView.context.getString(R.string.large_item_ok, countAllProgress.countReview.toString())
                itemBinding.unansweredText.text = holder.itemView.context.getString(R.string.large_item_ok, countAllProgress.countUnanswered.toString())
            } else {
                changeVisibility(true, holder)
            }
            // Code 1 falls to the else branch here, code 8 has its own text, and 7 and 10 share
            // one.
            val description = when (item) {
                7, 10 -> 2131886238
                8 -> 2131886236
                else -> 2131886237
            }
            if (item == 7 || item == 10) {
                itemBinding.itemCenterText.text = holder.itemView.context.getText(description)
            } else {
                itemBinding.itemText.text = holder.itemView.context.getText(description)
            }
            // The listener is set again on each bind, so a recycled container reports the code of
            // its current row; setChattering is called on the tapped view first.
            itemBinding.itemContainer.setOnClickListener { view ->
                view.setChattering()
                onFieldItemClickListener.onClickFieldItem(masters[position])
            }
        }
    }

    /**
     * Inflates layout_field_item through data binding without attaching it to parent, since
     * RecyclerView attaches rows itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FieldListAdapter.FieldItemViewHolder {
        return DataBindingUtil.inflate<LayoutFieldItemBinding>(LayoutInflater.from(parent.context), R.layout.layout_field_item, parent, false)
                .let { binding ->
                    FieldItemViewHolder(binding)
                }
    }

    override fun getItemCount(): Int {
        return masters.size
    }

    fun update(items: List<Int>) {
        masters.clear()
        masters.addAll(items)
        // notifyDataSetChanged rebinds all rows because no diff between the old and new lists is
        // computed.
        notifyDataSetChanged()
    }

    /**
     * isPractice true hides the progress group with INVISIBLE rather than GONE, so those views
     * keep their layout space, and shows itemCenterText; false does the reverse.
     */
    private fun changeVisibility(isPractice: Boolean, holder: FieldItemViewHolder) {
        val itemBinding = holder.binding
        val masterViews = listOf(
                itemBinding.itemText,
                itemBinding.itemProgress,
                itemBinding.okText,
                itemBinding.reviewText,
                itemBinding.unansweredText,
                itemBinding.okTextLabel,
                itemBinding.reviewTextLabel,
                itemBinding.unansweredTextLabel,
                itemBinding.statusOkImage,
                itemBinding.statusReviewImage,
                itemBinding.statusUnansweredImage
        )
        masterViews.forEach {
            it.visibility = if (isPractice) View.INVISIBLE else View.VISIBLE
        }
        itemBinding.itemCenterText.visibility = if (isPractice) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    class FieldItemViewHolder(val binding: LayoutFieldItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * mode receives the integer code from masters for the tapped row.
     */
    interface OnFieldItemClickListener {
        fun onClickFieldItem(mode: Int)
    }
}
