/*
 * Ignores the Void result and signals success by passing null to completion.
 */
package com.nortafen.media.questionbank.data

internal class UpdateSerialOfUserCallback(private val completion: (Exception?) -> Unit) :
    (Void?) -> Unit {
    override fun invoke(result: Void?) {
        completion.invoke(null)
    }
}
