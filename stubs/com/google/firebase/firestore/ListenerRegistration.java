/*
 * Stand-in for Cloud Firestore's ListenerRegistration (firebase-firestore, not served here): removing it
 * stops the snapshot listener it was returned for.
 */
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
