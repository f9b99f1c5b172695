package com.nortafen.media.questionbank;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.nortafen.media.questionbank";
    public static final String BUILD_TYPE = "release";
    public static final String DYNAMIC_LINKS_URL = "links.example";
    public static final String FIREBASE_STORAGE_ADDRESS = "storage.example";
    public static final boolean DEBUG = false;
    public static final String URL_SCHEME = "qbkango";
    public static final int VERSION_CODE = 102;
    public static final String VERSION_NAME = "2.14.2";
}
