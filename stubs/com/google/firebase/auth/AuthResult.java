/*
 * Stand-in for Firebase Auth's AuthResult (firebase-auth, not served here): the outcome of a sign-in (the
 * app reads the signed-in user from FirebaseAuth.getCurrentUser()).
 */
package com.google.firebase.auth;

/**
 * This has none of the real getUser, getCredential or getAdditionalUserInfo methods.
 */
public interface AuthResult {
}
