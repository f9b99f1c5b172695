/*
 * Completion listener that hands the finished task, whether it succeeded or not, to a
 * FirestoreUseCase handler chosen by kind: 0 for deleting all, 1 for adding search history and any
 * other value for the histories update.
 */
package com.nortafen.media.questionbank.data;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public final int kind;

    public TaskCompleteListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                FirestoreUseCase.Companion.onDeleteAllComplete(task);
                return;
            case 1:
                FirestoreUseCase.Companion.onAddSearchHistoryComplete(task);
                return;
            default:
                FirestoreUseCase.Companion.onHistoriesUpdateComplete(task);
                return;
        }
    }
}
