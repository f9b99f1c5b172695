/*
 * Opens QuestionActivity on the review list, starting at index 0, once a category string arrives;
 * a null category does nothing. The intent variant depends on owner.mode, and each variant reads a
 * different required field from the fragment, so that field must be set before invoking.
 */
package com.nortafen.media.questionbank.ui.smallitem

import com.nortafen.media.questionbank.ui.question.QuestionActivity

internal class ReviewQuestionsLauncher(
    private val owner: SmallItemFragment,
    private val reviewQuestions: List<SmallItemAdapterEntity>,
) : (String?) -> Unit {
    override fun invoke(category: String?) {
        // Null means no category was chosen, so neither analytics nor navigation happen.
        if (category == null) {
            return
        } else {
            // Analytics are sent before branching, so every non-null category records a review
            // start whatever the mode.
            owner.sendListStartedAnalytics("review")
            when (owner.mode) {
                // Mode 3 needs owner.keyword; a null keyword throws here.
                3 -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        owner.keyword!!,
                        reviewQuestions,
                        0,
                        category,
                        "review"
                    )
                )
                4, 5 -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        reviewQuestions,
                        0,
                        category,
                        "review"
                    )
                )
                // Modes 2 and 9 need owner.examination, and any other mode needs both largeItem
                // and middleItem, or !! throws.
                2, 9 -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        owner.examination!!,
                        reviewQuestions,
                        0,
                        category,
                        "review"
                    )
                )
                else -> owner.startActivity(
                    QuestionActivity.Companion.createIntent(
                        owner.requireContext(),
                        owner.mode,
                        owner.largeItem!!,
                        owner.middleItem!!,
                        reviewQuestions,
                        0,
                        category,
                        "review"
                    )
                )
            }
            return
        }
    }
}
