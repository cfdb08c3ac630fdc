/*
 * Builds an Intent that starts SettingsActivity from the given Context and, when build() is
 * called, attaches whatever extras the Bundler holds.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class SettingsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public SettingsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,SettingsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
