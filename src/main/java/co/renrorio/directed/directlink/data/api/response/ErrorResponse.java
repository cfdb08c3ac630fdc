/*
 * Holds an error string that Gson fills from an "Error" or "error" key, and reports whether one
 * exists and whether it contains "access denied" in any letter case.
 */
package co.renrorio.directed.directlink.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.regex.Pattern;

public class ErrorResponse {

    @SerializedName(value = "Error", alternate = {"error"})
    private String mError;

    public ErrorResponse(String error) {
        mError = error;
    }

    public boolean isAccessDenied() {
        return matches("access denied");
    }

    private boolean matches(String error) {
        // hasError runs first, so a null message returns false and never reaches the matcher.
        return hasError() && Pattern.compile(error, Pattern.CASE_INSENSITIVE).matcher(mError).find();
    }

    public boolean hasError() {
        return mError != null;
    }

    public String getError() {
        return mError;
    }

}
