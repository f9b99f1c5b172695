/*
 * Reports success by invoking completion with null; the Void result is ignored.
 */
package com.nortafen.media.questionbank.data

internal class AddMockSerialCallback(private val completion: (Exception?) -> Unit) :
    (Void?) -> Unit {
    override fun invoke(result: Void?) {
        completion.invoke(null)
    }
}
