package co.renrorio.directed.directlink.presentation.screen.installation.previous;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts PreviousInstallationsActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class PreviousInstallationsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public PreviousInstallationsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,PreviousInstallationsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
