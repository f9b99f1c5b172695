/*
 * View helpers for enabling, visibility toggles, child iteration, post-layout callbacks and brief
 * click suppression; the apply-based ones return the view for chaining.
 */
package com.nortafen.media.questionbank.util.extension

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * The listener stays registered until a layout pass reports nonzero width and height, then removes
 * itself before calling f, so f runs at most once.
 */
inline fun <T : View> T.afterMeasured(crossinline f: T.() -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

inline fun ViewGroup.forEach(action: (view: View) -> Unit) {
    (0 until childCount).forEach {
        getChildAt(it).run { action(this) }
    }
}

fun View.toEnable() {
    isEnabled = true
}

fun View.toDisable() {
    isEnabled = false
}

fun View.toClickable() = apply {
    toEnable()
    isClickable = true
}

inline fun View.toUnClickable() = apply {
    toDisable()
    isClickable = false
}

inline fun View.isVisible() = visibility != View.GONE && visibility != View.INVISIBLE

inline fun View.visible() = apply {
    visibility = View.VISIBLE
}

inline fun View.invisible() = apply {
    visibility = View.INVISIBLE
}

inline fun View.gone() = apply {
    visibility = View.GONE
}

/**
 * Clicks are blocked for delay milliseconds, then the earlier isClickable value is restored; a
 * second call inside that window captures false and restores false.
 */
fun View.setChattering(delay: Long = 500L) = apply {
    val clickable = isClickable
    isClickable = false
    postDelayed({ isClickable = clickable }, delay)
}
