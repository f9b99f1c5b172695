/*
 * Shows a list of question and answer-history pairs as rows, each with the question code, a class
 * icon, an answer-status icon and the small-item name. Taps on a row or on its status icon go to a
 * listener, together with the whole list and the tapped position. The adapter holds the caller's
 * mutable list itself. update replaces all of its contents, while updateHistory patches only the
 * matching rows and redraws just those positions.
 */
package com.nortafen.media.questionbank.ui.smallitem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.LayoutSmallItemBinding
import com.nortafen.media.questionbank.util.extension.setChattering

class SmallItemAdapter(
    val questions: MutableList<SmallItemAdapterEntity>,
    private val onSmallItemClickListener: OnSmallItemClickListener
) : RecyclerView.Adapter<SmallItemAdapter.SmallItemViewHolder>() {

    companion object {

        private const val TAG = "SmallItemAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmallItemViewHolder {
        val binding = LayoutSmallItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SmallItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SmallItemViewHolder, position: Int) {
        // getOrNull guards against a position past the end of the list; in that case the row keeps
        // whatever it was last bound with.
        questions.getOrNull(position)?.let { item ->
            with(holder.binding) {
                codeText.text = item.question?.questionCode
                // Any other classId, including a null question, falls back to the situation icon.
                modeImage.setImageResource(when {
                    item.question?.classId == Question.ClassId.REQUIRED.rawValue -> R.drawable.icon_required
                    item.question?.classId == Question.ClassId.GENERAL.rawValue -> R.drawable.icon_general
                    else -> R.drawable.icon_situation
                })
                // Answer status 2 shows the correct icon, 1 the incorrect one
                answerClass.setImageResource(when (item.history?.answerStatus) {
                    History.ANSWER_OK -> R.drawable.icon_correct
                    History.ANSWER_REVIEW -> R.drawable.icon_incorrect
                    else -> R.drawable.icon_unanswered
                })
                titleText.text = item.question?.smallItem?.name

                // The listener receives the live list and the position captured when this row was
                // bound; setChattering is called on the tapped view before the callback.
                itemContainer.setOnClickListener { view ->
                    view.setChattering()
                    onSmallItemClickListener.onClickSmallItem(questions, position)
                }
                answerClass.setOnClickListener { view ->
                    view.setChattering()
                    // A status tap also calls setChattering on the row container, not only on the
                    // tapped icon.
                    itemContainer.setChattering()
                    onSmallItemClickListener.onClickAnswerStatus(questions, position)
                }
            }
        }
    }

    override fun getItemCount(): Int = questions.size

    /**
     * Clears and refills the same list instance, so any caller holding questions sees the new
     * contents; every row is then rebound.
     */
    fun update(itemAdapters: List<SmallItemAdapterEntity>) {
        questions.clear()
        questions.addAll(itemAdapters)
        notifyDataSetChanged()
    }

    /**
     * Only the first history in the argument is applied. Every row whose question code matches it
     * gets that history and is redrawn, and an empty list changes nothing.
     */
    fun updateHistory(histories: List<History>) {
        histories.firstOrNull()?.let { history ->
            questions.forEachIndexed { index, entity ->
                if (entity.question?.questionCode == history.questionCode) {
                    entity.history = history
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Both callbacks get the full list plus a position, so the receiver can look up neighbours of
     * the tapped item.
     */
    interface OnSmallItemClickListener {

        fun onClickSmallItem(itemAdapters: List<SmallItemAdapterEntity>, position: Int)
        fun onClickAnswerStatus(itemAdapters: List<SmallItemAdapterEntity>, position: Int)
    }

    /**
     * Keeps the view binding so onBindViewHolder can reach the row's views directly.
     */
    class SmallItemViewHolder(
        val binding: LayoutSmallItemBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
