/*
 * Stand-in for Cloud Firestore's FirebaseFirestoreSettings (firebase-firestore, not served here). The
 * stand-in store lives in the process, so the persistence flag is only kept.
 */
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    private final boolean persistenceEnabled;

    private FirebaseFirestoreSettings(Builder builder) {
        persistenceEnabled = builder.persistenceEnabled;
    }

    public static final class Builder {
        private boolean persistenceEnabled;

        public Builder setPersistenceEnabled(boolean value) {
            persistenceEnabled = value;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }
}
