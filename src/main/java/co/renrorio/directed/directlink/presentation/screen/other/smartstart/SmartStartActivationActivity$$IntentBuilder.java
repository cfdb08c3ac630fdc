package co.renrorio.directed.directlink.presentation.screen.other.smartstart;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts SmartStartActivationActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class SmartStartActivationActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public SmartStartActivationActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,SmartStartActivationActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
