/*
 * Holds one news item, filled from the JSON fields StartDate, headline and contents. The paired
 * Parceler wrapper reads and writes these package-visible fields directly and uses the no-argument
 * constructor.
 */
package co.renrorio.directed.directlink.data.api.response.news;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class NewsResponse {

    @SerializedName("StartDate")
    String mStartDate;
    @SerializedName("headline")
    String mHeadline;
    @SerializedName("contents")
    String mContent;

    //for parceler
    public NewsResponse() {
    }

    public NewsResponse(String startDate, String headLine, String content) {
        mStartDate = startDate;
        mHeadline = headLine;
        mContent = content;
    }

    @Override
    public String toString() {
        // Start date then headline with a space between; a null field prints as "null".
        return String.format(Locale.US, "%s %s", mStartDate, mHeadline);
    }

    public String getStartDate() {
        return mStartDate;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public String getContent() {
        return mContent;
    }
}
