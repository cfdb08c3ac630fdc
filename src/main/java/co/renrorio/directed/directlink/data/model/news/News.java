/*
 * Data holder for one news item. Gson fills it from the JSON keys LocalDateTime, Headline, Content
 * and Title. It is also marked for Parceler, whose News$$Parcelable reads and writes these
 * package-private fields directly. Once built, the public API only exposes getters.
 */
package co.renrorio.directed.directlink.data.model.news;

import co.renrorio.directed.directlink.data.model.DisplayableItem;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.threeten.bp.LocalDateTime;

@SuppressWarnings("unused")
@Parcel
public class News implements DisplayableItem {

    @SerializedName("LocalDateTime")
    LocalDateTime mLocalDateTime;

    @SerializedName("Headline")
    String mHeadline;

    @SerializedName("Content")
    String mContent;

    @SerializedName("Title")
    String mTitle;

    /**
     * Used by News$$Parcelable.read, which creates an empty instance and then assigns each field
     * from the parcel.
     */
    @ParcelConstructor
    public News() {}

    public News(LocalDateTime localDateTime, String headline, String content, String title) {
        mLocalDateTime = localDateTime;
        mHeadline = headline;
        mContent = content;
        mTitle = title;
    }

    public LocalDateTime getLocalDateTime() {
        return mLocalDateTime;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getContent() {
        return mContent;
    }

    public String getTitle() {
        return mTitle;
    }
}
