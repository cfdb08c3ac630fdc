/*
 * A mutable pair of a typed AppUpgradeStatus and a message, with plain getters and setters and a
 * one-line text form.
 */
package co.renrorio.directed.directlink.data.api.response.app.version;

import java.util.Locale;

public class AppUpgrade {

    private AppUpgradeStatus mStatus;

    private String mMessage;

    public AppUpgrade(AppUpgradeStatus status, String message) {
        mStatus = status;
        mMessage = message;
    }

    @Override
    public String toString() {
        // Prints the status and then the message, separated by one space; a null field prints as
        // "null", for example "null null" for an empty object.
        return String.format(Locale.US, "%s %s", mStatus, mMessage);
    }

    public AppUpgradeStatus getStatus() {
        return mStatus;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setStatus(AppUpgradeStatus status) {
        mStatus = status;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
