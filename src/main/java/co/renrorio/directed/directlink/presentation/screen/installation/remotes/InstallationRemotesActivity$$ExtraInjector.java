/*
 * Copies the "screenTarget" extra from the source into the activity's mInstallationScreenTarget;
 * when the extra is absent, the field keeps its initial value, NORMAL.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.remotes;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.Dart;

public class InstallationRemotesActivity$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final InstallationRemotesActivity target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "screenTarget");
    if (value != null) target.mInstallationScreenTarget = (InstallationScreenTarget) value;
  }
}
