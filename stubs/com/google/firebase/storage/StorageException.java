/*
 * Stand-in for Cloud Storage for Firebase's StorageException (firebase-storage, not served here): why a
 * transfer failed.
 */
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
