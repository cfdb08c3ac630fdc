/*
 * Holds the Message string that Gson reads from a JSON response; it stays null if the key is
 * absent.
 */
package co.renrorio.directed.directlink.data.model.session;

import com.google.gson.annotations.SerializedName;

public class ForgotPasswordResponse {
    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }
}
