/*
 * Failure listener that forwards the exception, together with the stored callback, to a
 * FirestoreUseCase serial handler chosen by kind.
 */
package com.nortafen.media.questionbank.data;

import com.google.android.gms.tasks.OnFailureListener;

public final class TaskFailureListener implements OnFailureListener {
    public final int kind;
    public final callback.Callback target;

    public TaskFailureListener(int kind, callback.Callback callback) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onFailure(Exception exception) {
        // 0 selects the mock serial handler, 1 the add handler and any other value the update
        // handler.
        switch (this.kind) {
            case 0:
                FirestoreUseCase.Companion.onMockSerialFailure(this.target, exception);
                return;
            case 1:
                FirestoreUseCase.Companion.onAddSerialFailure(this.target, exception);
                return;
            default:
                FirestoreUseCase.Companion.onUpdateSerialFailure(this.target, exception);
                return;
        }
    }
}
