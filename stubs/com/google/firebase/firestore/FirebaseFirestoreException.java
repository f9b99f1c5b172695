/*
 * Stand-in for Cloud Firestore's FirebaseFirestoreException (firebase-firestore, not served here): the
 * error a failed write or listener reports.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Takes no Code here, while the library's constructor and getCode() carry one.
     */
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
