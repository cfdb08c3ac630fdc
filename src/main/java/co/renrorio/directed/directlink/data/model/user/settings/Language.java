/*
 * Supported interface languages, each with a fixed numeric id returned by getId.
 */
package co.renrorio.directed.directlink.data.model.user.settings;

public enum Language {

    ENGLISH(1),
    FRENCH(2);

    private final int mId;

    private Language(final int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
