// Stand-in for RealmConfiguration (io.realm, which cannot run here): which file in the app's files folder a
// Realm is kept in. Realm.init must be called before a Builder is made. Objects are kept in the shape of their
// classes, so the schema version asks for no migration here.
package io.realm;

import java.io.File;

public class RealmConfiguration {

    private final File mFile;

    private RealmConfiguration(File file) {
        mFile = file;
    }

    File getFile() {
        return mFile;
    }

    public static class Builder {

        private final File mDirectory;
        private String mName = "default.realm";

        public Builder() {
            mDirectory = Realm.applicationContext().getFilesDir();
        }

        public Builder name(String name) {
            mName = name;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(new File(mDirectory, mName));
        }
    }
}
