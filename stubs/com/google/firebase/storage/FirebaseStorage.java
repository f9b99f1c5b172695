/*
 * Stand-in for Cloud Storage for Firebase's FirebaseStorage (firebase-storage, not served here). Objects
 * are files under a local folder that the system property firebase.storage.dir names (default: the folder
 * "storage" in the working directory, i.e. the checkout when run through Maven): gs://bucket/path/name is
 * the file <folder>/bucket/path/name.
 */
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    static final String FOLDER_PROPERTY = "firebase.storage.dir";
    private static FirebaseStorage instance;

    private FirebaseStorage() {
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReferenceFromUrl(String fullUrl) {
        if (fullUrl == null || !fullUrl.toLowerCase().startsWith("gs://")) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        String path = fullUrl.substring("gs://".length());
        int slash = path.indexOf('/');
        String bucket = slash < 0 ? path : path.substring(0, slash);
        if (bucket.isEmpty()) {
            throw new IllegalArgumentException("The storage Uri could not be parsed.");
        }
        return new StorageReference(bucket, slash < 0 ? "" : path.substring(slash + 1));
    }

    static File folder() {
        return new File(System.getProperty(FOLDER_PROPERTY, "storage"));
    }
}
