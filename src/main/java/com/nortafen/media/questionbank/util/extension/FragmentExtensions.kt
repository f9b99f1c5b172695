/*
 * Fragment helpers for null-aware host access, short messages and soft-input mode. They also turn
 * numbered image placeholder tags in parsed HTML into img tags that point at files under the app's
 * files directory. convertImgTagAssets relies on getAssetPathIfExists, which returns null when no
 * file exists or the fragment has no context.
 */
package com.nortafen.media.questionbank.util.extension

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.Spanned
import android.view.WindowManager
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.google.android.material.snackbar.Snackbar

import java.io.File
import java.io.IOException

import org.jsoup.nodes.Element

/**
 * A finishing activity counts as absent, so this gives null both when detached and while closing.
 */
fun Fragment.activityOrNull(): FragmentActivity? {
    return if (activity != null && activity?.isFinishing != true) activity else null
}

fun Fragment.contextOrNull(): Context? {
    return context
}

/**
 * These throw a NullPointerException when the fragment is detached; use the OrNull variants where
 * that can happen.
 */
fun Fragment.requireActivity(): FragmentActivity = activity!!

fun Fragment.requireContext(): Context = context!!

fun Fragment.requireFragmentManager(): FragmentManager = fragmentManager!!

/**
 * Does nothing when the fragment has no context.
 */
fun Fragment.showToast(@StringRes id: Int) {
    context?.let {
        Toast.makeText(it, id, Toast.LENGTH_SHORT).show()
    }
}

fun Fragment.showSnackBar(@StringRes id: Int) {
    view?.let {
        Snackbar.make(it, it.resources.getText(id), Snackbar.LENGTH_LONG).show()
    }
}

fun Fragment.getColor(@ColorRes color: Int) = ContextCompat.getColor(requireContext(), color)

fun Fragment.importHtml(text: String): Spanned {
    return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY, null, null)!!
}

fun Fragment.toAdjustNothing(){
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
}

fun Fragment.toAdjustResize(){
    requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}

/**
 * Checks tags img0 through img9 and handles only the first element of each. For code "Q5" and i =
 * 2 it looks for images/Q5-2.png, then images/Q5-2.jpg.
 */
fun Fragment.convertImgTagAssets(item: Element, code: String, width: String? = "100%", height: String? = "auto") {
    for (i in 0..9) {
        val element = item.getElementsByTag("img" + i).firstOrNull()
        if (element != null) {
            val assetsPath = getAssetPathIfExists(code + "-" + i)
            if (assetsPath != null) {
                // turn the numbered placeholder tag into a plain <img> tag
                element.tagName("img")
                element.attr("src", "file:///" + assetsPath.path)
                element.attr("width", width)
                element.attr("height", height)
                // The click handler passes the same file path to a page-side zoomImage function.
                element.attr("onClick", "zoomImage('" + assetsPath.path + "')")

            } else {
                // Without a matching file, the placeholder element is removed from the document.
                element.remove()
            }
        }
    }
}

fun Fragment.getAssetPathIfExists(assetName: String): File? {
    val context = contextOrNull() ?: return null
    val directory = context.filesDir.toString() + "/images/" + assetName

    return when {
        // PNG wins when both extensions exist.
        File(directory+".png").exists() -> File(directory+".png")
        File(directory+".jpg").exists() -> File(directory+".jpg")
        else -> null
    }
}

// Loads a drawable from the assets, sized to its intrinsic bounds
private fun Fragment.loadImageDrawable(source: String): Drawable? {
    // Reads from the activity's assets, not the files directory; an IOException while opening
    // yields null.
    return try {
        val context = this.activity
        val assetManager = context?.assets
        val inputStream = assetManager?.open(source)
        Drawable.createFromStream(inputStream, null)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
    } catch (e: IOException) {
        null
    }
}
