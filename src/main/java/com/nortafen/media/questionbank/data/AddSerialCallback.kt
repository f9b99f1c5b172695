/*
 * On success, chains into FirestoreUseCase.updateSerialOfUser with the held serial code and limit
 * date, passing completion through unchanged.
 */
package com.nortafen.media.questionbank.data

import java.util.Date

internal class AddSerialCallback(
    private val serialCode: String,
    private val serialAvailableLimitDate: Date,
    private val completion: (Exception?) -> Unit
) : (Void?) -> Unit {
    override fun invoke(result: Void?) {
        FirestoreUseCase.updateSerialOfUser(serialCode, serialAvailableLimitDate, completion)
    }
}
