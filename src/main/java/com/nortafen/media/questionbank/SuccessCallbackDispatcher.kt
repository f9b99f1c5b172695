/*
 * Adapts a Kotlin lambda to the Play services OnSuccessListener interface, so one listener class
 * can serve several tasks, with the integer code choosing which static handler receives the result
 * and the callback.
 */
package com.nortafen.media.questionbank

import com.google.android.gms.tasks.OnSuccessListener
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.ui.MainActivity

// Passes a task's success result to the handler selected by kind
class SuccessCallbackDispatcher(val kind: Int, val callback: (Any?) -> Unit) :
    OnSuccessListener<Any?> {
    /**
     * Codes 0 to 6 each map to one handler; any other code, such as 7 or -1, hands the raw result
     * straight to the callback.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> RemoteConfigManager.invokeOnSuccess(result, callback)
            1 -> FirestoreUseCase.onDeleteUserSuccess(result, callback)
            2 -> FirestoreUseCase.onUpdateUserSuccess(result, callback)
            3 -> FirestoreUseCase.onMockSerialSuccess(result, callback)
            4 -> FirestoreUseCase.onAddSerialSuccess(result, callback)
            5 -> FirestoreUseCase.onUpdateSerialSuccess(result, callback)
            6 -> MainActivity.onHomeActivitySuccess(result, callback)
            else -> callback.invoke(result)
        }
    }
}
