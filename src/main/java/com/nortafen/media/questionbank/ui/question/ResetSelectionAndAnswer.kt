/*
 * Callback that receives a cancelled flag once a dialog answers. When not cancelled, it writes the
 * selected choices' tags into the question's history as its answer and stamps the update time. It
 * then asks the fragment to open the answer screen or move on, passing the current position,
 * question count, search history id and the exercise setting. The selection is cleared in every
 * case.
 */
package com.nortafen.media.questionbank.ui.question

import android.view.View

import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.ui.answer.PositionInfoEntity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity

import java.util.Date

/**
 * The Sequence is evaluated at call time, so it reflects the selection when the dialog answers.
 */
internal class ResetSelectionAndAnswer(
    private val selected: Sequence<View>,
    private val question: SmallItemAdapterEntity,
    private val fragment: QuestionFragment
) : (Boolean) -> Unit {
    override operator fun invoke(cancelled: Boolean) {
        // A cancelled dialog skips saving and navigation but still falls through to clear the
        // selection.
        if (!cancelled) {
            // Join the tags of all selected choices into a comma-separated answer
            selected.forEachIndexed { index, choice ->
                if (index == 0) {
                    // The first choice overwrites any earlier answer; with tags 2 and 5 the result
                    // is "2,5". With no history nothing is stored.
                    question.history?.answer = "${choice.tag}"
                } else {
                    question.history?.let {
                        it.answer = "${question.history?.answer},${choice.tag}"
                    }
                }
            }

            question.history?.updateAt = Date()
            val positionInfoEntity = PositionInfoEntity(
                fragment.currentPosition,
                fragment.questions.size,
                fragment.searchHistoryId
            )
            fragment.startAnswerActivityOrShowNextQuestion(question, positionInfoEntity, question.history, SettingPref.isExercise)
        }

        // Kept last: the sequence is walked again here, and deselecting earlier could change which
        // views it yields while the answer is built.
        selected.forEach { view -> view.isSelected = false }
    }
}
