/*
 * Vehicle make as read by Gson from VehicleMakeID and VehicleMakeName, plus an image Uri derived
 * from the name. The constructor builds that Uri directly. Gson sets fields without calling the
 * constructor and skips the transient field, so postDeserialize rebuilds the Uri from the name.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.net.Uri;

import co.renrorio.directed.directlink.data.helper.Uris;

import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.util.Locale;
import java.util.regex.Pattern;

public final class VehicleMake {

    public static final String IMAGE_URI_FORMAT = "https://www.vehicle-images.example/images/v1/v/%s.gif";

    /**
     * Matches either a forward slash or a backslash.
     */
    private static final Pattern SLASHES_REGEX = Pattern.compile("/|\\\\");

    @SerializedName("VehicleMakeID")
    private int mId;

    @SerializedName("VehicleMakeName")
    private String mName;

    private transient Uri mImageUri;

    public VehicleMake(int id, String name) {
        mId = id;
        mName = name;
        mImageUri = buildImageUri(name);
    }

    /**
     * A null name gives no Uri. Otherwise the cleaned name fills IMAGE_URI_FORMAT and the result
     * is passed through Uris.encode.
     */
    private static Uri buildImageUri(String name) {
        if (name == null) {
            return null;
        }
        Uri imageUri = Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, sanitizeMakeForUri(name)));
        imageUri = Uris.encode(imageUri);
        return imageUri;
    }

    /**
     * Removes slashes so the name stays a single path segment; for example "A/B" becomes "AB".
     */
    private static String sanitizeMakeForUri(String make) {
        return SLASHES_REGEX.matcher(make).replaceAll("");
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    @PostDeserialize
    private void postDeserialize() {
        mImageUri = buildImageUri(mName);
    }

}
