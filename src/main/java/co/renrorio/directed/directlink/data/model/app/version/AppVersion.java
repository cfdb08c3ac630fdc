package co.renrorio.directed.directlink.data.model.app.version;

import timber.log.Timber;

/**
 * Holds a major.minor.patch triple; a missing minor or patch stays 0.
 */
public final class AppVersion {

    private int mMajor;
    private int mMinor;
    private int mPatch;

    private AppVersion() {}

    /**
     * Extract an {@link AppVersion} from a given version name.
     *
     * The version name is expected to be something like:
     * - {major}.{minor}.{patch}
     *
     * The extracted version model will keep each of its individual
     * version components as integers.
     *
     * Any character other than digits and dots is removed from the version name.
     *
     * @param versionName the version name to get an {@link AppVersion} from
     * @return a version object with its version components in order
     */
    public static AppVersion from(final String versionName) {

        // A null or empty name returns null rather than a 0.0.0 version.
        if (versionName == null || versionName.length() == 0) {
            return null;
        }

        // Example: "v1..2.3-beta" becomes "1.2.3" and splits into ["1","2","3"].
        final String[] versionComponents = parseVersionName(versionName);

        final int componentCount = versionComponents.length;
        // Extra components are logged and then ignored; only the first three are kept.
        if (componentCount > 3) {
            Timber.w("Expecting only 3 versions, currently got [%d]", componentCount);
        }

        final AppVersion appVersion = new AppVersion();

        // A name with no digits, such as "abc", leaves one empty component, and Integer.parseInt
        // throws NumberFormatException. A component above Integer.MAX_VALUE throws the same.
        appVersion.mMajor = Integer.parseInt(versionComponents[0]);

        if (componentCount > 1) {
            appVersion.mMinor = Integer.parseInt(versionComponents[1]);
        }

        if (componentCount > 2) {
            appVersion.mPatch = Integer.parseInt(versionComponents[2]);
        }

        return appVersion;
    }

    private static String[] parseVersionName(final String versionName) {

        // Runs of dots are collapsed before the edges are trimmed, because each trim removes only
        // one dot. For example, ".4..5." ends as "4.5".
        return removeSuffixDot(removePrefixDot(removeDoubleDots(onlyNumbersAndDots(versionName))))
                .split("[.]");
    }

    private static String onlyNumbersAndDots(final String text) {

        return text.replaceAll("[^0-9.]","");
    }

    private static String removeDoubleDots(final String text) {

        return text.replaceAll("[.]+", ".");
    }

    private static String removePrefixDot(final String text) {

        return text.replaceAll("^[.]", "");
    }

    private static String removeSuffixDot(final String text) {

        return text.replaceAll("[.]$", "");
    }

    public int getMajor() {

        return mMajor;
    }

    public int getMinor() {

        return mMinor;
    }

    public int getPatch() {

        return mPatch;
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final AppVersion that = (AppVersion) o;

        if (mMajor != that.mMajor) {
            return false;
        }
        if (mMinor != that.mMinor) {
            return false;
        }
        return mPatch == that.mPatch;

    }

    @Override
    public int hashCode() {
        final int majorMajorMultiplier = 31;

        // Example: 1.2.3 hashes to 31 * (31 * 1 + 2) + 3 = 1026.
        int result = mMajor;
        result = majorMajorMultiplier * result + mMinor;
        result = majorMajorMultiplier * result + mPatch;

        return result;
    }
}
