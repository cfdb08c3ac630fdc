/*
 * Two application kinds, each mapped to a fixed integer id exposed through getId.
 */
package co.renrorio.directed.directlink.data.model;

public enum Application {
    ANDROID(10),
    IPHONE(9);

    private final int mId;

    Application(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }
}
