// Stand-in for io.realm.RealmConfiguration (Realm Java): where a Realm's data file lives (directory + name,
// by default filesDir/default.realm), the asset it is first copied from, and whether it opens read-only.
// The file format is the stand-in's own: see Realm.java.
package io.realm;

import java.io.File;

public class RealmConfiguration {
    final File directory;
    final String name;
    final String assetFilePath;
    final boolean readOnly;

    private RealmConfiguration(Builder builder) {
        directory = builder.directory;
        name = builder.name;
        assetFilePath = builder.assetFilePath;
        readOnly = builder.readOnly;
    }

    public static class Builder {
        private File directory;
        private String name = "default.realm";
        private String assetFilePath;
        private boolean readOnly;

        public Builder() {
            if (Realm.applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
            }
            directory = Realm.applicationContext.getFilesDir();
        }

        public Builder directory(File directory) {
            // A null directory fails here with a NullPointerException, where Realm Java's builder
            // throws IllegalArgumentException.
            if (directory.isFile()) {
                throw new IllegalArgumentException("'dir' is a file, not a directory: " + directory.getAbsolutePath() + ".");
            }
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IllegalArgumentException("Could not create the specified directory: " + directory.getAbsolutePath() + ".");
            }
            this.directory = directory;
            return this;
        }

        public Builder assetFile(String assetFile) {
            // Any path is kept, even null or empty, where Realm Java's assetFile throws
            // IllegalArgumentException for an empty path.
            assetFilePath = assetFile;
            return this;
        }

        public Builder readOnly() {
            readOnly = true;
            return this;
        }

        /** The data format has no schema versions, so there is never a migration to skip. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
