/*
 * Stand-in for Firebase Auth's FirebaseUser (firebase-auth, not served here): the signed-in user.
 */
package com.google.firebase.auth;

import java.util.List;

public abstract class FirebaseUser {
    public abstract String getUid();

    public abstract boolean isAnonymous();

    public abstract List<? extends UserInfo> getProviderData();
}
