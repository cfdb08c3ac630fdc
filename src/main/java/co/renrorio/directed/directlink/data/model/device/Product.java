/*
 * Product record of id, name, title, Platform, line id and group id, with four shared constants;
 * Parceler reads and writes it through its no-argument constructor and package-private fields.
 */
package co.renrorio.directed.directlink.data.model.device;

import org.parceler.Parcel;

@Parcel
public final class Product {

    /**
     * Product does not override equals, so instances compare by reference; ALL and ANY differ only
     * in name and title.
     */
    public final static Product ALL = new Product(-1, "ALL", "ALL", Platform.NONE, -1, -1);
    public final static Product ANY = new Product(-1, "ANY", "ANY", Platform.NONE, -1, -1);

    public final static Product DBALL2 = new Product(553, "DBALL2", "DBALL2", Platform.DBALL2, 78, -1);
    public final static Product DS4P = new Product(592, "DS4+", "DS4+", Platform.NGMM, 78, -1);

    int mId;

    String mName;

    String mTitle;

    Platform mPlatform;

    int mLineId;

    int mGroupId;

    /**
     * Needed by Parceler's read, which fills the fields after construction.
     */
    @SuppressWarnings("unused")
    public Product() {
    }

    public Product(int id, String name, String title, Platform platform, int lineId, int groupId) {
        mId = id;
        mName = name;
        mTitle = title;
        mPlatform = platform;
        mLineId = lineId;
        mGroupId = groupId;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getTitle() { return mTitle; }

    public Platform getPlatform() {
        return mPlatform;
    }

    public int getLineId() {
        return mLineId;
    }

    public int getmGroupId() {
        return mGroupId;
    }
}
