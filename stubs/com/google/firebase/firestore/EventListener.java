/*
 * Stand-in for Cloud Firestore's EventListener (firebase-firestore, not served here): receives a snapshot
 * or an error from a snapshot listener.
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
