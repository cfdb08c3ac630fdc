/*
 * Gson target for a product record, with each field bound to a JSON key and read through getters.
 * The public constructor fills only id, name, title and line id, so the rest stay null or zero
 * unless parsing fills them.
 */
package co.renrorio.directed.directlink.data.api.response.device;

import com.google.gson.annotations.SerializedName;

public class FetchProductResponse {

    @SerializedName("ProductName")
    String mName;

    @SerializedName("ProductID")
    int mId;

    @SerializedName("ProductLineGroupID")
    int mLineGroupId;

    @SerializedName("BrandName")
    String mBrandName;

    @SerializedName("ProductLineID")
    int mLineId;

    @SerializedName("ProductImageLarge")
    String mImageLarge;

    @SerializedName("ProductTitle")
    String mTitle;

    @SerializedName("ProduceTagLine")
    String mTagLine;

    @SerializedName("ProductShortDescription")
    String mShortDescription;

    @SerializedName("SKU")
    String mSku;

    @SerializedName("UPC")
    String mUpc;

    /**
     * The value is an int flag, not a boolean, and is read through hasModuleHistory.
     */
    @SerializedName("HasModuleHistory")
    int mHasModuleHistory;

    /**
     * The arguments come as id, name, title, lineId, which differs from the field order. Passing
     * id and lineId in swapped order would still compile.
     */
    public FetchProductResponse(int id, String name, String title, int lineId) {
        mName = name;
        mId = id;
        mLineId = lineId;
        mTitle = title;
    }

    public String getName() {
        return mName;
    }

    public int getId() {
        return mId;
    }

    /**
     * The public constructor never sets this value, so objects built that way return 0.
     */
    public int getmLineGroupId() {
        return mLineGroupId;
    }

    public String getBrandName() {
        return mBrandName;
    }

    public int getLineId() {
        return mLineId;
    }

    public String getImageLarge() {
        return mImageLarge;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTagLine() {
        return mTagLine;
    }

    public String getShortDescription() {
        return mShortDescription;
    }

    public String getSku() {
        return mSku;
    }

    public String getUpc() {
        return mUpc;
    }

    public boolean hasModuleHistory() {
        // The flag is an int; any positive value counts as true.
        return mHasModuleHistory >= 1;
    }

}
