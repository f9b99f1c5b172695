/*
 * Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (firebase-dynamic-links, not served here):
 * plain; the link is the data of the intent the app was opened with (null when it has none).
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        // The intent's URI is returned as the link unresolved in this stub, while the library
        // resolves a dynamic link to its deep link.
        return Tasks.forResult(intent == null || intent.getData() == null
                ? null : new PendingDynamicLinkData(intent.getData()));
    }
}
