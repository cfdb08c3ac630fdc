/*
 * Holds one remote as mapped from JSON by Gson and carried across Android Parcels and Java
 * serialization. Six stored fields come from JSON, and the image URI is derived from the picture
 * filename. The public constructor builds that URI, and postDeserialize rebuilds it; the Parcel
 * reader calls postDeserialize, which also carries gson-fire's post-deserialize hook annotation.
 * equals and hashCode include the derived URI, so a freshly read instance compares correctly only
 * after that rebuild.
 */
package co.renrorio.directed.directlink.data.model.installation.remote;

import android.net.Uri;

import co.renrorio.directed.directlink.data.helper.Uris;

import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.io.Serializable;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings("WeakerAccess") // Accessed by reflection
public final class Remote implements Serializable {

    public static final String IMAGE_URI_FORMAT = "https://www.vendor.example/images/v1/flashfirmware/%s";

    @SerializedName("RFID")
    int mId;

    @SerializedName("RFName")
    String mName;

    @SerializedName("ValID")
    byte mValueId;

    @SerializedName("HasDisplayScreen")
    boolean mHasDisplayScreen;

    /**
     * Stored as an int; isActive treats any nonzero value as active.
     */
    @SerializedName("State")
    int mIsActive;

    @SerializedName("Picture")
    String mImageFilename;

    /**
     * Transient, so Gson and Java serialization both skip it; it is recomputed from
     * mImageFilename.
     */
    private transient Uri mImageUri;

    @SuppressWarnings("unused") // For parceler
    Remote() {
        // Empty constructor
    }

    /**
     * Leaves mHasDisplayScreen false and mIsActive 0, so instances built here report no screen and
     * inactive.
     */
    public Remote(int id, String name, String imageFilename, byte valueId) {
        mId = id;
        mName = name;
        mImageFilename = imageFilename;
        mImageUri = buildImageUri(mImageFilename);
        mValueId = valueId;
    }

    private static Uri buildImageUri(String imageFilename) {
        if (null == imageFilename) return null;
        // A null filename gives a null URI; otherwise the filename fills the template's %s, and
        // the parsed URI passes through Uris.encode.
        return Uris.encode(Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename)));
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public byte getValueId() {
        return mValueId;
    }

    public boolean hasDisplayScreen() {
        return mHasDisplayScreen;
    }

    public boolean isActive() {
        return mIsActive != 0;
    }

    public String getImageFilename() {
        return mImageFilename;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    @PostDeserialize
    void postDeserialize() {
        mImageUri = buildImageUri(mImageFilename);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mId, mName, mValueId, mHasDisplayScreen, mIsActive, mImageFilename, mImageUri);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Remote remote = (Remote) o;
        return mId == remote.mId &&
                mValueId == remote.mValueId &&
                mHasDisplayScreen == remote.mHasDisplayScreen &&
                mIsActive == remote.mIsActive &&
                Objects.equal(mName, remote.mName) &&
                Objects.equal(mImageFilename, remote.mImageFilename) &&
                Objects.equal(mImageUri, remote.mImageUri);
    }

    @Override
    public String toString() {
        // Renders as "name (id)", for example "Rear Start (12)"; Locale.US keeps the id in ASCII
        // digits.
        return String.format(Locale.US, "%s (%d)", mName, mId);
    }
}
