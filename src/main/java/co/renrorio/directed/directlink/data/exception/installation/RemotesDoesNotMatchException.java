/*
 * Exception raised when no remote in a list matches an expected id; it keeps the list and the id
 * so getMessage can report both. The two fields are package-visible so the Parcelable wrapper can
 * read them directly.
 */
package co.renrorio.directed.directlink.data.exception.installation;

import co.renrorio.directardware.exception.DirectedErrorCodes;
import co.renrorio.directardware.exception.DirectedException;
import co.renrorio.directed.directlink.data.model.installation.remote.Remote;

import com.google.common.base.Preconditions;

import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel
public class RemotesDoesNotMatchException extends DirectedException {

    @ParcelProperty("remotes")
    List<Remote> mRemotes;

    @ParcelProperty("expectedId")
    int mExpectedBrandId;

    @ParcelConstructor
    public RemotesDoesNotMatchException(List<Remote> remotes, int brandId) {
        super(DirectedErrorCodes.REMOTES_DO_NOT_MATCH);

        // The constructor rejects a null list, so getRemoteString can iterate over it without a
        // null check.
        mRemotes = Preconditions.checkNotNull(remotes, "Remote list must be set.");
        mExpectedBrandId = brandId;
    }

    @Override
    public String getMessage() {
        // Locale.US keeps the digits that %d produces in ASCII, whatever the device locale is.
        return String.format(Locale.US,
                "Expecting to find a match for remote id [%d] but a match was not found amongst {%s}",
                    mExpectedBrandId, getRemoteString());
    }

    /**
     * The ids are joined with a space before each one and after the last. For example, ids 3 and 7
     * give " 3 7 ", and an empty list gives " ".
     */
    private String getRemoteString() {
        StringBuilder remoteString = new StringBuilder();

        remoteString.append(" ");
        for (Remote r : mRemotes) {
            remoteString.append(r.getId());
            remoteString.append(" ");
        }

        return remoteString.toString();
    }
}
