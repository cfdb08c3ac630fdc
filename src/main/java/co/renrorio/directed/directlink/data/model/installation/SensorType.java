/*
 * Enumerates sensor kinds with fixed ids 0 to 3 from getId, NONE being 0.
 */
package co.renrorio.directed.directlink.data.model.installation;

public enum SensorType {
    NONE(0),
    TEMPERATURE(1),
    IVU_ANT(2),
    SHOCK(3);

    private final int mId;

    SensorType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
