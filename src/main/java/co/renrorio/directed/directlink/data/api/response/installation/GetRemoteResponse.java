/*
 * Describes a remote that Gson decodes from JSON, with each field bound to its SerializedName key,
 * and adds a helper that turns the stored picture name into a full image address.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class GetRemoteResponse {
    /**
     * Gson builds this class through its implicit no-argument constructor, so these initial values
     * stay in place for keys missing from the JSON. The product line id starts at -1 and the
     * strings start empty.
     */
    @SerializedName("RFID")
    int mId = 0;
    @SerializedName("RFName")
    String mName = "";
    @SerializedName("ValID")
    int mValId = 0;
    @SerializedName("Picture")
    String mImageString = "";
    @SerializedName("ProductLineName")
    String mProductLineName = "";
    @SerializedName("ProductLineID")
    int mProductLineId = -1;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public int getValId() {
        return mValId;
    }

    public void setValId(int valId) {
        mValId = valId;
    }

    public String getImageString() {
        return mImageString;
    }

    public void setImageString(String imageString) {
        mImageString = imageString;
    }

    public String getProductLineName() {
        return mProductLineName;
    }

    public void setProductLineName(String productLineName) {
        mProductLineName = productLineName;
    }

    public int getProductLineId() {
        return mProductLineId;
    }

    public void setProductLineId(int productLineId) {
        mProductLineId = productLineId;
    }

    /**
     * Appends the picture name to a fixed storage base address. With the default empty name, the
     * result is the base alone.
     */
    public String getImageUrl() {
        return "https://storage.example/rfs/" + mImageString;
    }
}
