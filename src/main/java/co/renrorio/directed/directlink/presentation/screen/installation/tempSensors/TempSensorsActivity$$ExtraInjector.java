/*
 * Copies the "screenTarget" extra from the source into the activity's field, and leaves the
 * field's default in place when the extra is missing.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import co.renrorio.directed.directlink.presentation.navigation.InstallationScreenTarget;

import com.f2prateek.dart.Dart;

public class TempSensorsActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, TempSensorsActivity target, Object source) {
    Object extra = finder.getExtra(source, "screenTarget");
    if (extra != null) target.mInstallationScreenTarget = (InstallationScreenTarget) extra;
  }
}
