/*
 * Holds an error string that Gson fills from an "Error" or lowercase "error" key, with a getter.
 */
package co.renrorio.directed.directlink.data.api.response.core;

import com.google.gson.annotations.SerializedName;

public class ReportErrorResponse {

    @SerializedName(value = "Error", alternate = {"error"})
    String mError;

    public ReportErrorResponse(String error) {
        mError = error;
    }

    public String getError() {
        return mError;
    }
}
