package com.nortafen.media.questionbank.ui.question

import android.view.View

/**
 * Predicate object returning true for views whose selected state is set.
 */
internal object SelectedViewFilter : (View) -> Boolean {
    override operator fun invoke(view: View): Boolean = view.isSelected
}
