/*
 * Shows notices as RecyclerView rows, one per entry of masters, each row a data-bound layout whose
 * text is the post date as MM/dd, a full-width space, then the title. Tapping a row hands that
 * notice to the listener given at construction, and update swaps the list contents and redraws
 * every row.
 */
package com.nortafen.media.questionbank.ui.noticelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.databinding.LayoutNoticeListBinding
import com.nortafen.media.questionbank.util.extension.dateToString
import com.nortafen.media.questionbank.util.extension.setChattering
import com.nortafen.media.questionbank.util.extension.stringToDate

/**
 * masters is stored as the same list object the caller passes in, so update clears and refills the
 * caller's list too.
 */
class NoticeListAdapter(
    private val masters: MutableList<Notice>,
    private val onNoticeListClickListener: OnNoticeListClickListener
) : RecyclerView.Adapter<NoticeListAdapter.NoticeListViewHolder>() {
    companion object {
        private const val TAG = "NoticeListAdapter"
    }

    override fun getItemCount(): Int {
        return masters.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeListViewHolder {
        val binding: LayoutNoticeListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_notice_list,
            parent,
            false
        )
        return NoticeListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NoticeListViewHolder, position: Int) {
        // getOrNull leaves the row's text unset instead of throwing when position is outside
        // masters.
        val item = masters.getOrNull(position)
        if (item != null) {
            holder.binding.apply {
                // Each !! throws if postDate is null or does not parse with the yyyy-MM-dd
                // pattern.
                this.textViewTitle.text = item.postDate!!
                    .stringToDate("yyyy-MM-dd")!!
                    .dateToString("MM/dd")
                    .plus("　")
                    .plus(item.title)
            }
        }
        // The lambda keeps the position from this bind, and onItemClick reads masters at that
        // index only when the row is tapped.
        holder.binding.itemContainer.setOnClickListener { view -> onItemClick(position, view) }
    }

    private fun onItemClick(position: Int, view: View) {
        view.setChattering()
        onNoticeListClickListener.onClickNoticeList(masters[position])
    }

    fun update(items: List<Notice>) {
        masters.clear()
        masters.addAll(items)
        // This is needed so every visible row is rebound from the refilled list.
        notifyDataSetChanged()
    }

    class NoticeListViewHolder(val binding: LayoutNoticeListBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnNoticeListClickListener {
        fun onClickNoticeList(item: Notice)
    }
}
