/*
 * Stand-in for Cloud Firestore's WriteBatch (firebase-firestore, not served here): collects writes and
 * applies them together on commit.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference documentRef, Object data) {
        writes.add(new FirebaseFirestore.Write(documentRef.path, BeanMapper.encodeDocument(data), null, false));
        return this;
    }

    public WriteBatch delete(DocumentReference documentRef) {
        writes.add(new FirebaseFirestore.Write(documentRef.path, null, null, false));
        return this;
    }

    /**
     * Returns an already finished task; Firebase completes it later and forbids reusing a
     * committed batch.
     */
    public Task<Void> commit() {
        try {
            firestore.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
