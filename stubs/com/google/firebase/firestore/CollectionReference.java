/*
 * Stand-in for Cloud Firestore's CollectionReference (firebase-firestore, not served here): a collection
 * path in the in-process store of FirebaseFirestore.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class CollectionReference extends Query {
    private static final String AUTO_ID_CHARACTERS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path + "/" + documentPath);
    }

    /** A reference to a new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(AUTO_ID_CHARACTERS.charAt(RANDOM.nextInt(AUTO_ID_CHARACTERS.length())));
        }
        return document(id.toString());
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document();
        Task<Void> written = reference.set(data);
        return written.isSuccessful() ? Tasks.forResult(reference) : Tasks.forException(written.getException());
    }
}
