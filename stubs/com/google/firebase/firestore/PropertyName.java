/*
 * Stand-in for Cloud Firestore's @PropertyName (firebase-firestore, not served here): the document field
 * name a getter, setter or field maps to (see FirebaseFirestore's encoder and DocumentSnapshot.toObject).
 */
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface PropertyName {
    String value();
}
