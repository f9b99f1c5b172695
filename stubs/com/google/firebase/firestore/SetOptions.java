/*
 * Stand-in for Cloud Firestore's SetOptions (firebase-firestore, not served here): a set() that merges
 * into the stored document, either every given field or only the listed ones.
 */
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public final class SetOptions {
    private static final SetOptions MERGE_ALL = new SetOptions(null);

    /** The fields to write, or null to merge every field of the data. */
    final List<String> fieldMask;

    private SetOptions(List<String> fieldMask) {
        this.fieldMask = fieldMask;
    }

    public static SetOptions merge() {
        return MERGE_ALL;
    }

    public static SetOptions mergeFields(List<String> fields) {
        return new SetOptions(new ArrayList<>(fields));
    }
}
