/*
 * Holds the Result string of a kit dump update, read from the JSON key Result and parceled through
 * the wrapper in this package.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UpdateKitDumpResponse {

    public static final String SUCCESS = "success";

    @SerializedName("Result")
    String mResult;

    public UpdateKitDumpResponse() {
    }

    public UpdateKitDumpResponse(String result) {
        mResult = result;
    }

    public String getResult() {
        return mResult;
    }

    public void setResult(String result) {
        mResult = result;
    }

    @Override
    public String toString() {
        return mResult;
    }
}
