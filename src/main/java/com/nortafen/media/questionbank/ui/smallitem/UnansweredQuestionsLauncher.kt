/*
 * Starts QuestionActivity over the unanswered questions from the first one, tagged with the chosen
 * category and the "unanswered" source; a null category is ignored. Which createIntent overload is
 * used follows owner.mode, and each branch dereferences its own fragment fields with !!, so they
 * must be non-null for that mode.
 */
package com.nortafen.media.questionbank.ui.smallitem

import com.nortafen.media.questionbank.ui.question.QuestionActivity

internal class UnansweredQuestionsLauncher(
    private val owner: SmallItemFragment,
    private val unansweredQuestions: List<SmallItemAdapterEntity>,
) : (String?) -> Unit {
    override fun invoke(category: String?) {
        // Null arrives when no category was picked, so nothing is logged or launched.
        if (category == null) {
            return
        } else {
            // Logged once per launch before the mode switch, so it covers all branches.
            owner.sendListStartedAnalytics("unanswered")
            when (owner.mode) {
                // Mode 3 passes owner.keyword, which must be non-null.
                3 -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        owner.keyword!!,
                        unansweredQuestions,
                        0,
                        category,
                        "unanswered"
                    )
                )
                // Modes 4 and 5 take no extra fragment field, only the list.
                4, 5 -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        unansweredQuestions,
                        0,
                        category,
                        "unanswered"
                    )
                )
                // Modes 2 and 9 require owner.examination; every other mode requires largeItem and
                // middleItem.
                2, 9 -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        owner.examination!!,
                        unansweredQuestions,
                        0,
                        category,
                        "unanswered"
                    )
                )
                else -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        owner.largeItem!!,
                        owner.middleItem!!,
                        unansweredQuestions,
                        0,
                        category,
                        "unanswered"
                    )
                )
            }
            return
        }
    }
}
