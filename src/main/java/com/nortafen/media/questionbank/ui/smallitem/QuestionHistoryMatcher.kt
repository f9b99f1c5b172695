/*
 * A predicate that accepts a History entry exactly when its questionCode equals the wrapped
 * Question's questionCode.
 */
package com.nortafen.media.questionbank.ui.smallitem

import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.realm.Question

internal class QuestionHistoryMatcher(
    private val question: Question,
) : (History) -> Boolean {
    override fun invoke(history: History): Boolean = history.questionCode == question.questionCode
}
