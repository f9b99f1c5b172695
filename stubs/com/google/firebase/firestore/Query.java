/*
 * Stand-in for Cloud Firestore's Query (firebase-firestore, not served here): the documents directly
 * under a collection path, ordered by document id, which is all the app reads (it filters and sorts
 * itself).
 */
package com.google.firebase.firestore;

public class Query {
    final FirebaseFirestore firestore;
    final String path;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.addListener(path, true, listener);
    }
}
