package com.nortafen.media.questionbank.ui.question

import android.view.View

import com.nortafen.media.questionbank.data.preference.SettingPref
import com.nortafen.media.questionbank.ui.answer.PositionInfoEntity
import com.nortafen.media.questionbank.ui.smallitem.SmallItemAdapterEntity

import java.util.Date

import kotlin.jvm.internal.Ref

/**
 * The Ref is read at call time, so a Sequence assigned to it later is the one used.
 */
internal class ResetSelectionAndAnswer(
    private val selected: Ref.ObjectRef<Sequence<View>>,
    private val question: SmallItemAdapterEntity,
    private val fragment: QuestionFragment
) : (Boolean) -> Unit {
    override operator fun invoke(kSuccess: Boolean) {
        // Only a false result records the answer and moves on, while the selection is cleared
        // either way.
        if (!kSuccess) {
            // Join the tags of all selected choices into a comma-separated answer
            selected.element.forEachIndexed { index, choice ->
                if (index == 0) {
                    // Tags 1 and 3 give "1,3", and the first tag overwrites any earlier answer.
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

        selected.element.forEach { view -> view.isSelected = false }
    }
}
