/*
 * Failure listener for search history writes that passes the stored history entry and the
 * exception on to a FirestoreUseCase handler.
 */
package com.nortafen.media.questionbank.data;

import com.google.android.gms.tasks.OnFailureListener;
import com.nortafen.media.questionbank.data.firestore.SearchHistory;

public final class SearchHistoryFailureListener implements OnFailureListener {
    public final int kind;
    /**
     * Entry the failed write concerned, handed on unchanged.
     */
    public final SearchHistory history;

    public SearchHistoryFailureListener(SearchHistory searchHistory, int kind) {
        this.kind = kind;
        this.history = searchHistory;
    }

    @Override
    public final void onFailure(Exception exception) {
        // kind 0 reports a failed add; every other value reports a failed update.
        switch (this.kind) {
            case 0:
                FirestoreUseCase.Companion.onAddSearchHistoryFailure(this.history, exception);
                return;
            default:
                FirestoreUseCase.Companion.onUpdateSearchHistoryFailure(this.history, exception);
                return;
        }
    }
}
