/*
 * One vehicle model entry as read by Gson: name, vehicle id, note, popup flag, OEM remote flag and
 * image file name, plus an image Uri derived from the file name. The constructor builds that Uri
 * at once. After Gson fills the fields, postDeserialize rebuilds it, because the field is
 * transient and Gson leaves it null. equals and hashCode cover the same seven fields, so the two
 * stay consistent.
 */
package co.renrorio.directed.directlink.data.model.vehicle;

import android.net.Uri;
import android.text.TextUtils;

import co.renrorio.directed.directlink.data.helper.Uris;

import com.google.gson.annotations.SerializedName;

import io.gsonfire.annotations.PostDeserialize;

import java.util.Locale;
import java.util.Objects;

public final class VehicleModel {

    public static final String IMAGE_URI_FORMAT = "https://vehicle-photos.example/vehiclephotosgray/%s";

    @SerializedName("ModelName")
    private String mName;

    @SerializedName("VehicleID")
    private int mVehicleId;

    @SerializedName("notes")
    private String mNote;

    @SerializedName("popup")
    private boolean mPopup;

    @SerializedName("HasOEMRemoteFunctionality")
    private boolean mHasOemRemoteFunctionality;

    @SerializedName("Filename")
    private String mImageFilename;

    /**
     * Derived from mImageFilename and skipped by Gson because it is transient.
     */
    private transient Uri mImageUri;

    public VehicleModel(String name,
                        int vehicleId,
                        String note,
                        boolean popup,
                        boolean hasOemRemoteFunctionality,
                        String imageFilename) {
        mName = name;
        mVehicleId = vehicleId;
        mNote = note;
        mPopup = popup;
        mHasOemRemoteFunctionality = hasOemRemoteFunctionality;
        mImageFilename = imageFilename;
        mImageUri = buildImageUri(imageFilename);
    }

    /**
     * No file name means no Uri. Otherwise the name goes unchanged into the final path segment of
     * IMAGE_URI_FORMAT and the result is passed through Uris.encode.
     */
    private static Uri buildImageUri(String filename) {
        if (filename == null) {
            return null;
        }
        Uri imageUri = Uri.parse(String.format(Locale.US, IMAGE_URI_FORMAT, filename));
        imageUri = Uris.encode(imageUri);
        return imageUri;
    }

    public String getName() {
        return mName;
    }

    public int getVehicleId() {
        return mVehicleId;
    }

    public String getNote() {
        return mNote;
    }

    public boolean isPopup() {
        return mPopup;
    }

    public boolean hasOemRemoteFunctionality() {
        return mHasOemRemoteFunctionality;
    }

    public String getImageFilename() {
        return mImageFilename;
    }

    public Uri getImageUri() {
        return mImageUri;
    }

    /**
     * Runs after Gson has filled the fields, so mImageFilename is available here.
     */
    @PostDeserialize
    private void postDeserialize() {
        mImageUri = buildImageUri(mImageFilename);
    }

    @Override
    public int hashCode() {
        // Includes the derived Uri as well as the file name, matching the fields that equals
        // compares.
        return Objects.hash(mName,
                            mVehicleId,
                            mNote,
                            mPopup,
                            mHasOemRemoteFunctionality,
                            mImageFilename,
                            mImageUri);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final VehicleModel other = (VehicleModel) obj;
        return mVehicleId == other.mVehicleId
                && mPopup == other.mPopup
                && mHasOemRemoteFunctionality == other.mHasOemRemoteFunctionality
                && Objects.equals(mName, other.mName)
                && Objects.equals(mNote, other.mNote)
                && Objects.equals(mImageFilename, other.mImageFilename)
                && Objects.equals(mImageUri, other.mImageUri);
    }

    @Override
    public String toString() {
        // For example, name Civic, id 42 and a non-empty note give "Civic (42) [Note?: true]".
        return String.format(Locale.US,
                             "%s (%d) [Note?: %b]",
                             mName,
                             mVehicleId,
                             hasNote());
    }

    /**
     * A null note and an empty note both count as no note.
     */
    public boolean hasNote() {
        return !TextUtils.isEmpty(mNote);
    }

}
