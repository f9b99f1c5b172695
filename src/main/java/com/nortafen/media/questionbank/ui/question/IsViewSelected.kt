/*
 * Predicate object that reports whether a given view is currently in the selected state.
 */
package com.nortafen.media.questionbank.ui.question

import android.view.View

internal object IsViewSelected : (View) -> Boolean {
    override operator fun invoke(view: View): Boolean = view.isSelected
}
