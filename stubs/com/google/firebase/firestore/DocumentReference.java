/*
 * Stand-in for Cloud Firestore's DocumentReference (firebase-firestore, not served here): a document
 * path in the in-process store of FirebaseFirestore; writes go through FirebaseFirestore.commit.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.addListener(path, false, listener);
    }

    public Task<Void> set(Object data) {
        return write(new FirebaseFirestore.Write(path, BeanMapper.encodeDocument(data), null, false));
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(new FirebaseFirestore.Write(path, BeanMapper.encodeDocument(data), options, false));
    }

    public Task<Void> update(String field, Object value, Object... moreFieldsAndValues) {
        Map<String, Object> fields = new LinkedHashMap<>();
        // The field name is a literal key in this stub, while the library reads "a.b" as a nested
        // field path.
        fields.put(field, BeanMapper.encode(value));
        // An odd leftover argument is dropped silently here, while the library throws
        // IllegalArgumentException for a field without a value.
        for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) {
            fields.put((String) moreFieldsAndValues[i], BeanMapper.encode(moreFieldsAndValues[i + 1]));
        }
        return write(new FirebaseFirestore.Write(path, fields, null, true));
    }

    public Task<Void> delete() {
        return write(new FirebaseFirestore.Write(path, null, null, false));
    }

    private Task<Void> write(FirebaseFirestore.Write write) {
        try {
            firestore.commit(Collections.singletonList(write));
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}
