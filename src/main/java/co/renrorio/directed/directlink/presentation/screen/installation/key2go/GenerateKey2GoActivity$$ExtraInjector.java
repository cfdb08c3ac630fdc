/*
 * Copies the optional boolean extra "isKey2GoLogAlreadyPresent" from the source into the
 * activity's flag. When the extra is absent, the field keeps its default of false.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import com.f2prateek.dart.Dart;

public class GenerateKey2GoActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "isKey2GoLogAlreadyPresent");
    if (object != null) {
      target.mIsKey2GoLogAlreadyPresent = (boolean) (Boolean) object;
    }
  }
}
