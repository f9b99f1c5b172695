/*
 * Stand-in for Cloud Storage for Firebase's StorageReference (firebase-storage, not served here): a path in
 * a bucket, served from the local folder FirebaseStorage names.
 */
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = trimSlashes(path);
    }

    /**
     * An empty name gives a reference to the same path here; Firebase rejects a null or empty
     * child name with IllegalArgumentException.
     */
    public StorageReference child(String pathString) {
        String child = trimSlashes(pathString);
        return new StorageReference(bucket, path.isEmpty() ? child : path + "/" + child);
    }

    public FileDownloadTask getFile(File destinationFile) {
        File object = new File(new File(FirebaseStorage.folder(), bucket), path);
        return new FileDownloadTask(object, destinationFile);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }

    private static String trimSlashes(String path) {
        String trimmed = path.replaceAll("/+", "/");
        if (trimmed.startsWith("/")) {
            trimmed = trimmed.substring(1);
        }
        if (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        return trimmed;
    }
}
