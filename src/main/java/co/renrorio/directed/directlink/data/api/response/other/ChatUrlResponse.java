/*
 * Holds a chat URL and an HTML fragment filled from the JSON keys "URL" and "HTML", and is marked
 * for Parceler so it can be put in a Parcel.
 */
package co.renrorio.directed.directlink.data.api.response.other;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ChatUrlResponse {

    /**
     * The fields are package-private, which lets the Parcelable wrapper in this package read and
     * assign them directly.
     */
    @SerializedName("HTML")
    String mHtml;

    @SerializedName("URL")
    String mUrl;

    public ChatUrlResponse() {
    }

    public ChatUrlResponse(String mHtml, String mUrl) {
        this.mHtml = mHtml;
        this.mUrl = mUrl;
    }

    public String getHtml() {
        return mHtml;
    }

    public void setHtml(String mHtml) {
        this.mHtml = mHtml;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }
}
