/*
 * Adds a dialog fragment through a transaction whose commit tolerates state loss.
 */
package com.nortafen.media.questionbank.util.extension

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(fm: FragmentManager, tag: String = "Dialog") {
    val ft = fm.beginTransaction()
    ft.add(this, tag)
    ft.commitAllowingStateLoss()
}

/**
 * Commits synchronously, so the dialog is added before this returns.
 */
fun DialogFragment.showNowAllowingStateLoss(fm: FragmentManager, tag: String = "Dialog") {
    val ft = fm.beginTransaction()
    ft.add(this, tag)

    ft.commitNowAllowingStateLoss()
}
