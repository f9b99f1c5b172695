/*
 * Snapshot listener that hands each event, with its possibly null exception, to a FirestoreUseCase
 * handler picked by kind: 0 for notices, 1 for the user document, 2 for history and any other
 * value for search.
 */
package com.nortafen.media.questionbank.data;

import firestore.FirestoreDocument;
import firestore.FirestoreListener;
import firestore.FirestoreSnapshot;

import com.google.firebase.firestore.FirebaseFirestoreException;

public final class FirestoreEventListener implements FirestoreListener {
    public final int kind;

    public FirestoreEventListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException firebaseFirestoreException) {
        switch (this.kind) {
            case 0:
                FirestoreUseCase.Companion.onNoticeSnapshot((FirestoreSnapshot) value, firebaseFirestoreException);
                return;
            case 1:
                FirestoreUseCase.Companion.onUserSnapshot((FirestoreDocument) value, firebaseFirestoreException);
                return;
            case 2:
                FirestoreUseCase.Companion.onHistorySnapshot((FirestoreSnapshot) value, firebaseFirestoreException);
                return;
            default:
                FirestoreUseCase.Companion.onSearchSnapshot((FirestoreSnapshot) value, firebaseFirestoreException);
                return;
        }
    }
}
