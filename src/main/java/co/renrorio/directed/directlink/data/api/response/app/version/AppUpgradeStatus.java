/*
 * Lists three upgrade outcomes with the ids 1, 2 and 3, and maps an id back to its constant.
 */
package co.renrorio.directed.directlink.data.api.response.app.version;

import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;

import java.util.Arrays;

public enum AppUpgradeStatus {

    UPGRADE_REQUIRED(1),
    UPGRADE_RECOMMENDED(2),
    NO_UPGRADE_NEEDED(3);

    private final int mId;

    AppUpgradeStatus(int id) {
        mId = id;
    }

    int getId() {
        return mId;
    }

    /**
     * Scans the constants in declaration order and returns the first whose id matches. For
     * example, 2 gives UPGRADE_RECOMMENDED, and an unknown id such as 0 gives null instead of
     * throwing.
     */
    public static AppUpgradeStatus from(final int id) {
        return FluentIterable.from(Arrays.asList(values())).firstMatch(new Predicate<AppUpgradeStatus>() {
            @Override
            public boolean apply(AppUpgradeStatus appUpgradeStatus) {
                return appUpgradeStatus.getId() == id;
            }
        }).orNull();
    }
}
