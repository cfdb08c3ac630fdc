package co.renrorio.directardware.exception;

/**
 * Public static getter (FG) and setter (FS) for the package-private field of DirectedException,
 * used by the Parceler wrappers of its subclasses in other packages.
 */
public class DirectedException$$PackageHelper {

    public static DirectedErrorCodes accessDirectedException$FG$mErrorCode(DirectedException directedException) {
        return directedException.mErrorCode;
    }

    public static void accessDirectedException$FS$mErrorCode(DirectedException directedException, DirectedErrorCodes mErrorCode) {
        directedException.mErrorCode = mErrorCode;
    }
}
