/*
 * Backs fragment or activity properties with one Bundle that the owner saves and restores. state()
 * returns a delegate that reads and writes that Bundle, saveInstanceState nests it under one key
 * in the outgoing state, and restoreInstanceState swaps it back in. After recreation, the owner
 * has to call restore before it reads any state property.
 */
package com.nortafen.media.questionbank.util.extension

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Properties delegated to state() survive recreation through saveInstanceState and
 * restoreInstanceState.
 */
interface Pikkel {
    fun <T> state(initial: T): ReadWriteProperty<Any, T>

    fun saveInstanceState(outState: Bundle)

    fun restoreInstanceState(savedInstanceState: Bundle?)
}

/**
 * Keeps each state property in one Bundle under the property's name.
 */
class PikkelDelegate : Pikkel {
    private var states = Bundle()

    /**
     * Values are keyed by property.name alone, so two state properties with the same name on one
     * delegate share a single value.
     */
    override fun <T> state(initial: T): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
        // containsKey is checked first so that a stored null reads back as null rather than as
        // initial.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        override fun getValue(thisRef: Any, property: KProperty<*>): T =
            if (states.containsKey(property.name)) states.get(property.name) as T else initial

        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            // bundleOf chooses the Bundle put method from the value's runtime type and throws for
            // a type that a Bundle cannot hold.
            states.putAll(bundleOf(property.name to value))
        }
    }

    override fun saveInstanceState(outState: Bundle) {
        outState.putBundle(KEY_STATES, states)
    }

    /**
     * A null Bundle, or one saved without states, keeps the current values.
     */
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.getBundle(KEY_STATES)?.let { states = it }
    }

    companion object {
        private const val KEY_STATES = "pikkel_states"
    }
}
