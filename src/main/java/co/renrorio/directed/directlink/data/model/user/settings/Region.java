/*
 * Selectable regions, each carrying a numeric id and a separate legacy id; every constant here
 * sets the legacy id to zero.
 */
package co.renrorio.directed.directlink.data.model.user.settings;

public enum Region {

    CANADA(38, 0),
    UNITED_STATES(223, 0),
    EUROPE(240, 0),
    ASIA(244, 0);

    private final int mId;
    private final int mLegacyId;

    private Region(final int id, final int legacyId) {
        mId = id;
        mLegacyId = legacyId;
    }

    public int getId() {
        return mId;
    }

    public int getLegacyId() {
        return mLegacyId;
    }
}
