/*
 * Builds an Intent that opens MainMenuActivity, collecting extras in a Bundler until build()
 * copies them onto the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class MainMenuActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public MainMenuActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, MainMenuActivity.class);
  }

  public MainMenuActivity$$IntentBuilder shouldReLogin(boolean shouldReLogin) {
    bundler.put("shouldReLogin", shouldReLogin);
    return this;
  }

  /**
   * Each call copies the current extras onto the same Intent object and returns it, so repeated
   * calls hand back one shared instance.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
