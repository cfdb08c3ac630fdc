/*
 * Models a remote brand: a product line with a name, id and image filename, filled by Gson, by its
 * Parcel wrapper or by its public constructor. The image URI is derived from the filename and kept
 * transient. postDeserialize rebuilds it after reading, and equals and hashCode include it
 * alongside the three stored fields.
 */
package co.renrorio.directed.directlink.data.model.installation.remote;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.io.Serializable;
import java.util.Locale;
import java.util.Objects;

import org.parceler.Parcel;

@Parcel
@SuppressWarnings("WeakerAccess") // Accessed by reflection
public class RemoteBrand implements Serializable {

    public static final String IMAGE_URI_FORMAT = "https://www.vendor.example/repository/productlines/s/%s";

    @SerializedName("PL_Title")
    String mName;

    @SerializedName("ProductLineID")
    int mProductLineId;

    @SerializedName("PL_ImageFileName")
    String mImageFilename;

    /**
     * Package-private and transient, so neither Java serialization nor Gson carries it.
     */
    transient Uri mImageUri;

    // For parceler
    RemoteBrand() {
        // Empty constructor
    }

    public RemoteBrand(String name, int productLineId, String imageFilename) {
        mName = name;
        mImageFilename = imageFilename;
        mProductLineId = productLineId;
        mImageUri = buildImageUri(mImageFilename);
    }

    private static Uri buildImageUri(String imageFilename) {
        if (imageFilename == null) return null;
        // A null filename yields null; otherwise the filename is placed in the template and parsed
        // as is, with no extra encoding step, unlike Remote.
        return Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, imageFilename));
    }

    public int getProductLineId() {
        return mProductLineId;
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
        return Objects.hash(mName, mProductLineId, mImageFilename, mImageUri);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RemoteBrand that = (RemoteBrand) o;
        return mProductLineId == that.mProductLineId &&
                Objects.equals(mName, that.mName) &&
                Objects.equals(mImageFilename, that.mImageFilename) &&
                Objects.equals(mImageUri, that.mImageUri);
    }

    @Override
    public String toString() {
        // Returns just the name, so two brands with the same name print alike.
        return getName();
    }

    public String getName() {
        return mName;
    }
}
