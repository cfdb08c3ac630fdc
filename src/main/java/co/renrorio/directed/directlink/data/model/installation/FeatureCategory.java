/*
 * Feature categories with fixed numeric ids that skip numbers. For example, SENSE_CONFIG has
 * ordinal 3 but id 4, so use getId.
 */
package co.renrorio.directed.directlink.data.model.installation;

public enum FeatureCategory {

    SECURITY(0),
    REMOTE_STARTER(1),
    SYSTEM(2),
    SENSE_CONFIG(4),
    SPECIAL(5),
    DATA_CONFIGURATION(7),
    DIGITAL_RSR(8),
    PROGRAMMABLE_INPUTS_OUTPUTS(14),
    THREE_X_LOCK_START(16);

    private final int mId;

    FeatureCategory(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

}
