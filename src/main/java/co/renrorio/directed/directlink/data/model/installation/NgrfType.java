/*
 * Enumerates NGRF kinds with fixed ids 0 to 5 from getId, NONE being 0.
 */
package co.renrorio.directed.directlink.data.model.installation;

public enum  NgrfType {
    NONE(0),
    ONE_BUTTON_ONE_WAY(1),
    ONE_BUTTON_TWO_WAY(2),
    ONE_WAY(3),
    LED(4),
    LCD (5);

    private final int mId;

    NgrfType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
