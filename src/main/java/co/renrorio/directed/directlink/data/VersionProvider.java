package co.renrorio.directed.directlink.data;

/**
 * Facilitates usage of the version name within lib and its children.
 */
public final class VersionProvider {

    /**
     * Public and non-final, so it can be reassigned; getVersionName returns whatever was stored
     * last.
     */
    public static String sVersionName = BuildConfig.VERSION_NAME;

    /**
     * Returns the current version name.
     *
     * @return the version name
     */
    public static String getVersionName() {

        return sVersionName;
    }
}
