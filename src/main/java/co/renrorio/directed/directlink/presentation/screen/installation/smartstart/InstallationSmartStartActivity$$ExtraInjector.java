/*
 * Copies the "screenTarget" extra into InstallationSmartStartActivity's field. When the extra is
 * absent the field is left alone, so it keeps its initial NORMAL value.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.Dart;

public class InstallationSmartStartActivity$$ExtraInjector {
    public static void inject(Dart.Finder finder, InstallationSmartStartActivity target, Object source) {
        Object value = null;
        value = finder.getExtra(source, "screenTarget");
        if (value != null) {
            target.mInstallationScreenTarget = (InstallationScreenTarget) value;
        }
    }
}
