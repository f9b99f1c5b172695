/*
 * Shows question results as RecyclerView rows, one per SmallItemAdapterEntity, with the question
 * code, a class icon, an answer-status icon, a correct, wrong or no-answer mark and the small item
 * name. Taps on a row or on its status icon go to an OnFinishClickListener along with the whole
 * list and the row position. updateHistory attaches an incoming History to the matching rows and
 * asks for a partial rebind with a payload, so only the status icon is redrawn.
 */
package com.nortafen.media.questionbank.ui.finish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.nortafen.media.questionbank.R
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.realm.Question
import com.nortafen.media.questionbank.databinding.LayoutFinishBinding
import com.nortafen.media.questionbank.ui.question.AnswerPattern
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity

class FinishAdapter(
    val questions: List<SmallItemAdapterEntity>,
    private val onFinishClickListener: OnFinishClickListener
) :
    RecyclerView.Adapter<FinishAdapter.FinishViewHolder>() {

    companion object {
        private val TAG = "FinishAdapter"
    }

    /**
     * Both callbacks get the adapter's own list and the position recorded at the last full bind,
     * so the receiver indexes into the same list the row came from.
     */
    interface OnFinishClickListener {
        fun onClickItem(itemAdapters: List<SmallItemAdapterEntity>, position: Int)
        fun onClickFinish(itemAdapters: List<SmallItemAdapterEntity>, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FinishViewHolder {
        return FinishViewHolder(
            DataBindingUtil.inflate<LayoutFinishBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.layout_finish,
                    parent,
                    false
                ))
    }

    /**
     * Partial bind: with no payload it falls back to the full bind. With any payload, such as the
     * "status_change" sent by updateHistory, only the answerClass icon is reset, and the text,
     * class icon and correct or wrong mark keep what the last full bind set.
     */
    override fun onBindViewHolder(
        holder: FinishViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A position past the end of the list leaves the holder as it is instead of throwing.
            val item = questions.getOrNull(position) ?: return
            holder.binding.answerClass.setImageResource(

                when (item.history?.answerStatus) {
                    History.ANSWER_OK -> R.drawable.ic_unsure
                    History.ANSWER_REVIEW -> R.drawable.ic_sure
                    else -> R.drawable.ic_unknown
                }
            )
        }
    }


    override fun onBindViewHolder(
        holder: FinishViewHolder,
        position: Int
    ) {
        val item = questions.getOrNull(position) ?: return
        holder.binding.run {
            codeText.text = item.question?.questionCode
            // Any classId other than the two listed, including a row with no question, takes the
            // third icon.
            modeImage.setImageResource(
                when (item.question?.classId) {
                    Question.ClassId.REQUIRED.rawValue -> R.drawable.ic_kt
                    Question.ClassId.GENERAL.rawValue -> R.drawable.ic_sh
                    else -> R.drawable.ic_ms
                }
            )
            answerClass.setImageResource(
                when (item.history?.answerStatus) {
                    History.ANSWER_OK -> R.drawable.ic_unsure
                    History.ANSWER_REVIEW -> R.drawable.ic_sure
                    else -> R.drawable.ic_unknown
                }
            )
            // A null history counts as status 0. Any other status goes to the else branch, which
            // needs `question` to be non-null.
            if ((item.history?.answerStatus ?: History.ANSWER_UNANSWERED) == History.ANSWER_UNANSWERED) {
                imageViewJudge.setImageResource(R.drawable.ic_no_answer)
            } else {
                if (AnswerPattern.getJudge(item.history?.answer, item.question!!.answer)) {
                    imageViewJudge.setImageResource(R.drawable.ic_correct_answer)
                } else {
                    imageViewJudge.setImageResource(R.drawable.ic_wrong_answer)
                }
            }
            titleText.text = item.question?.smallItem?.name

            // These listeners capture this bind's position and are replaced only by another full
            // bind, since the partial bind does not set them.
            answerClass.setOnClickListener {
                onFinishClickListener.onClickFinish(questions, position)
            }
            itemContainer.setOnClickListener {
                onFinishClickListener.onClickItem(questions, position)
            }

        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    class FinishViewHolder(val binding: LayoutFinishBinding) : RecyclerView.ViewHolder(binding.root)


    /**
     * Only the first element of histories is used, and an empty list does nothing. Every row whose
     * question code equals that history's gets the same History object and its own partial rebind.
     * Example: rows with codes A, B, A and a history for A update positions 0 and 2.
     */
    fun updateHistory(histories: List<History>) {
        histories.firstOrNull()?.let { history ->
            this.questions.forEachIndexed { index, item ->
                if (item.question?.questionCode == history.questionCode) {
                    item.history = history
                    notifyItemChanged(index, "status_change")
                }
            }
        }
    }
}
