/*
 * Copies the "screenTarget" extra from the source into the activity's screen-target field; a
 * missing or null extra leaves the field's NORMAL default in place.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.systemtype;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.Dart;

public class InstallationSystemTypeActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, InstallationSystemTypeActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "screenTarget");
    if (object != null) {
      target.mInstallationScreenTarget = (InstallationScreenTarget) object;
    }
  }
}
