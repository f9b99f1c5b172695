/*
 * Stand-in for Cloud Firestore's DocumentSnapshot (firebase-firestore, not served here): one document's
 * fields as they were when the snapshot was taken, or none when it did not exist.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The fields mapped onto a new valueType through its setters (@PropertyName honoured), or null. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : BeanMapper.decode(data, valueType);
    }
}
