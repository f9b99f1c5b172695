/*
 * Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics, not served here): plain;
 * recorded exceptions go to the log with the user id set.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static FirebaseCrashlytics instance;

    private String userId;

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    /**
     * Only writes a warning to the log here, where the library queues a non-fatal report for
     * upload.
     */
    public void recordException(Throwable throwable) {
        Log.w(TAG, "non-fatal exception (user " + userId + ")", throwable);
    }
}
