/*
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfigInfo (firebase-config, not served here): when
 * the last successful fetch happened.
 */
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {
    long getFetchTimeMillis();
}
