/*
 * Wraps the single Column1 result string of a favorite update and reports success when it equals
 * Success, ignoring case. The static factories build fixed success or error results.
 */
package co.renrorio.directed.directlink.data.api.response.installation;

import com.google.gson.annotations.SerializedName;

public final class UpdateFavoriteInstallationResponse {

    private static final String CONTENT_SUCCESS = "Success";
    private static final String CONTENT_ERROR = "Error";

    @SerializedName("Column1")
    String mResult;

    public static UpdateFavoriteInstallationResponse success() {
        return new UpdateFavoriteInstallationResponse(CONTENT_SUCCESS);
    }

    public static UpdateFavoriteInstallationResponse error() {
        return new UpdateFavoriteInstallationResponse(CONTENT_ERROR);
    }

    private UpdateFavoriteInstallationResponse(String result) {
        mResult = result;
    }

    /**
     * Anything other than success counts as an error, including null or an unknown string such as
     * Pending.
     */
    public boolean isError() {
        return !isSuccess();
    }

    public boolean isSuccess() {
        return mResult != null && mResult.equalsIgnoreCase(CONTENT_SUCCESS);
    }
}
