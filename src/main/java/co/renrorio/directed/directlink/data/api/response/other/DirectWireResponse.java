/*
 * Describes one wire entry read from JSON: identifier, names, seven category flags, color,
 * polarity, location, note and photo file name. hasPhoto and getImageUri turn the photo name into
 * an image URI by appending it to a base URL that a system property can replace. A visibility flag
 * that maps to no JSON key can be toggled at any time. equals and hashCode both cover the same
 * fifteen data fields and leave that flag out.
 */
package co.renrorio.directed.directlink.data.api.response.other;

import android.net.Uri;

import co.renrorio.directed.directlink.data.helper.Uris;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DirectWireResponse {

    /**
     * Used when the directwire.image.url property is unset. It ends with a slash so a photo file
     * name can be appended as is.
     */
    public static final String IMAGE_BASE_URL = "https://directechs.blob.core.windows.net/wirephotos/";
    public static final String IMAGE_URL_PROPERTY = "directwire.image.url";
    private static final String IMAGE_THUMBNAIL_PREFIX = "t_";

    // Custom parts.
    private boolean mVisibility = false;

    // Data parts.
    @SerializedName("Identifier")
    private int mIdentifier;

    @SerializedName("Wire")
    private String mWire;

    @SerializedName("WireName")
    private String mWireName;

    /**
     * Each category flag is an independent boolean, so one wire can belong to several categories
     * at once.
     */
    @SerializedName("AllProducts")
    private boolean mIsInAllProductsCategory;

    @SerializedName("RemoteStart")
    private boolean mIsInRemoteStartCategory;

    @SerializedName("Security")
    private boolean mIsInSecurityCategory;

    @SerializedName("KeylessEntry")
    private boolean mIsInKeylessEntryCategory;

    @SerializedName("Audio")
    private boolean mIsInAudioCategory;

    @SerializedName("Accessories")
    private boolean mIsInAccessoriesCategory;

    @SerializedName("WhatFits")
    private boolean mIsInWhatFitsCategory;

    @SerializedName("WireColor")
    private String mWireColor;

    @SerializedName("WirePolarity")
    private String mWirePolarity;

    @SerializedName("WireLocation")
    private String mWireLocation;

    /**
     * This holds the text that getImageUri appends to the base URL. hasPhoto treats both null and
     * an empty string as having no photo.
     */
    @SerializedName("WirePhoto")
    private String mWirePhoto;

    @SerializedName("WireNote")
    private String mWireNote;

    /**
     * All fifteen data fields are set from the arguments, while the visibility flag keeps its
     * false default.
     */
    public DirectWireResponse(int identifier,
                              String wire,
                              String wireName,
                              boolean isInAllProductsCategory,
                              boolean isInRemoteStartCategory,
                              boolean isInSecurityCategory,
                              boolean isInKeylessEntryCategory,
                              boolean isInAudioCategory,
                              boolean isInAccessoriesCategory,
                              boolean isInWhatFitsCategory,
                              String wireColor,
                              String wirePolarity,
                              String wireLocation,
                              String wirePhoto,
                              String wireNote) {
        this.mIdentifier = identifier;
        this.mWire = wire;
        this.mWireName = wireName;
        this.mIsInAllProductsCategory = isInAllProductsCategory;
        this.mIsInRemoteStartCategory = isInRemoteStartCategory;
        this.mIsInSecurityCategory = isInSecurityCategory;
        this.mIsInKeylessEntryCategory = isInKeylessEntryCategory;
        this.mIsInAudioCategory = isInAudioCategory;
        this.mIsInAccessoriesCategory = isInAccessoriesCategory;
        this.mIsInWhatFitsCategory = isInWhatFitsCategory;
        this.mWireColor = wireColor;
        this.mWirePolarity = wirePolarity;
        this.mWireLocation = wireLocation;
        this.mWirePhoto = wirePhoto;
        this.mWireNote = wireNote;
    }

    public int getIdentifier() {
        return mIdentifier;
    }

    public String getWire() {
        return mWire;
    }

    public String getWireName() {
        return mWireName;
    }

    public boolean isInAllProductsCategory() {
        return mIsInAllProductsCategory;
    }

    public boolean isInRemoteStartCategory() {
        return mIsInRemoteStartCategory;
    }

    public boolean isInSecurityCategory() {
        return mIsInSecurityCategory;
    }

    public boolean isInKeylessEntryCategory() {
        return mIsInKeylessEntryCategory;
    }

    public boolean isInAudioCategory() {
        return mIsInAudioCategory;
    }

    public boolean isInAccessoriesCategory() {
        return mIsInAccessoriesCategory;
    }

    public boolean isInWhatFitsCategory() {
        return mIsInWhatFitsCategory;
    }

    public String getWireColor() {
        return mWireColor;
    }

    public String getWirePolarity() {
        return mWirePolarity;
    }

    public String getWireLocation() {
        return mWireLocation;
    }

    public String getWireNote() {
        return mWireNote;
    }

    /**
     * For example, null or "" gives false, and "a.jpg" gives true.
     */
    public boolean hasPhoto() {
        return mWirePhoto != null && !mWirePhoto.isEmpty();
    }

    /**
     * Call only when hasPhoto() is true. String concatenation turns a null photo into the text
     * "null". For example, photo "a.jpg" gives the base URL (the directwire.image.url property,
     * IMAGE_BASE_URL by default) with "a.jpg" appended, and that is then passed to Uris.encode.
     */
    public Uri getImageUri() {
        // The property is read on every call, so changing it affects URIs built afterwards but not
        // Uri objects already returned.
        return Uris.encode(Uri.parse(System.getProperty(IMAGE_URL_PROPERTY, IMAGE_BASE_URL) + getWirePhoto()));
    }

    public String getWirePhoto() {
        return mWirePhoto;
    }

    public boolean isVisibile() {
        return mVisibility;
    }

    /**
     * Only the flag that equals and hashCode ignore changes here. An instance kept in a HashSet or
     * used as a map key is therefore still found after toggling it.
     */
    public void setVisibility(boolean visiblity) {
        this.mVisibility = visiblity;
    }

    @Override
    public int hashCode() {
        // This hashes the same fifteen fields that equals compares, so equal objects always
        // produce equal hashes.
        return Objects.hash(
                mIdentifier,
                mWire,
                mWireName,
                mIsInAllProductsCategory,
                mIsInRemoteStartCategory,
                mIsInSecurityCategory,
                mIsInKeylessEntryCategory,
                mIsInAudioCategory,
                mIsInAccessoriesCategory,
                mIsInWhatFitsCategory,
                mWireColor,
                mWirePolarity,
                mWireLocation,
                mWirePhoto,
                mWireNote);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // base instance, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        DirectWireResponse that = (DirectWireResponse) obj;

        // Primitives are compared with ==, and strings with Objects.equals so that two null values
        // count as equal.
        return mIdentifier == that.mIdentifier
                && mIsInAllProductsCategory == that.mIsInAllProductsCategory
                && mIsInRemoteStartCategory == that.mIsInRemoteStartCategory
                && mIsInSecurityCategory == that.mIsInSecurityCategory
                && mIsInKeylessEntryCategory == that.mIsInKeylessEntryCategory
                && mIsInAudioCategory == that.mIsInAudioCategory
                && mIsInAccessoriesCategory == that.mIsInAccessoriesCategory
                && mIsInWhatFitsCategory == that.mIsInWhatFitsCategory
                && Objects.equals(mWire, that.mWire)
                && Objects.equals(mWireName, that.mWireName)
                && Objects.equals(mWireColor, that.mWireColor)
                && Objects.equals(mWirePolarity, that.mWirePolarity)
                && Objects.equals(mWireLocation, that.mWireLocation)
                && Objects.equals(mWirePhoto, that.mWirePhoto)
                && Objects.equals(mWireNote, that.mWireNote);
    }
}
