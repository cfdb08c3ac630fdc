/*
 * Holds one temperature sensor entry, with a text label, image URL and int value mapped from the
 * JSON keys Text, ImageURL and ValueDecimal. It provides setters for each field and a combined key
 * string. It can be parceled through the wrapper in this package, which assigns the
 * package-private fields directly.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class TempSensorsResponse {


    @SerializedName("Text")
    String mTextName;

    @SerializedName("ImageURL")
    String mImageURL;

    @SerializedName("ValueDecimal")
    int mValueDecimal;

    public TempSensorsResponse(){

    }

    public TempSensorsResponse(String textName, String imageURL, int valueDecimal) {
        mTextName = textName;
        mImageURL = imageURL;
        mValueDecimal = valueDecimal;
    }

    public String getmTextName() {
        return mTextName;
    }

    public void setmTextName(String mTextName) {
        this.mTextName = mTextName;
    }

    public String getmImageURL() {
        return this.mImageURL;
    }

    public void setmImageURL(String mImageURL) {
        this.mImageURL = mImageURL;
    }

    public int getmValueDecimal() {
        return mValueDecimal;
    }

    public void setmValueDecimal(int mValueDecimal) {
        this.mValueDecimal = mValueDecimal;
    }

    @Override
    public String toString() {
        return "{\n" +
                "  \"Name\": " + mTextName + ",\n" +
                "  \"imageUrl\": " + mImageURL + ",\n" +
                "  \"Value\": " + mValueDecimal + ",\n" +
                "}";
    }

    /**
     * Joins the three fields with colons: Remote, a.png and 3 give Remote:a.png:3. Nulls print as
     * null, so two entries with equal fields produce equal keys.
     */
    public String getValueKey(){
        return String.format(Locale.US, "%s:%s:%d", mTextName, mImageURL, mValueDecimal);
    }

}
