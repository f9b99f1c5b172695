/*
 * Lets callers describe a fragment transaction in a block. The block must return the transaction,
 * as every FragmentTransaction builder call does, and commit then schedules it.
 */
package com.nortafen.media.questionbank.util.extension

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Runs the block on a new transaction and commits it.
 */
inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
    beginTransaction().func().commit()
}
