package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts UpdateActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class UpdateActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public UpdateActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,UpdateActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
