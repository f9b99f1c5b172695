/*
 * Stand-in for Cloud Firestore's @ServerTimestamp (firebase-firestore, not served here): a Date property
 * that is null when written gets the store's current time (see FirebaseFirestore's encoder).
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {
}
