/*
 * Stand-in for Firebase Auth's FirebaseAuthException (firebase-auth, not served here): a failed sign-in
 * or request with its error code (e.g. ERROR_WRONG_PASSWORD).
 */
package com.google.firebase.auth;

/**
 * Extends Exception directly here; the library's class extends FirebaseException.
 */
public class FirebaseAuthException extends Exception {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
