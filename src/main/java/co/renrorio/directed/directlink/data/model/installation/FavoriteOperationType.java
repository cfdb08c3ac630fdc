/*
 * Favorite operations, each with a fixed id: 1 for ADD, 2 for REMOVE.
 */
package co.renrorio.directed.directlink.data.model.installation;

public enum FavoriteOperationType {
    ADD(1),
    REMOVE(2);

    private final int mId;

    FavoriteOperationType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
