/*
 * Copies the "shouldReLogin" intent extra into the activity's mShouldReLogin field, and leaves the
 * field unchanged when the extra is absent.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import com.f2prateek.dart.Dart;

public class MainMenuActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, MainMenuActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "shouldReLogin");
    if (temp != null) {
      target.mShouldReLogin = (Boolean)temp;
    }
  }
}
