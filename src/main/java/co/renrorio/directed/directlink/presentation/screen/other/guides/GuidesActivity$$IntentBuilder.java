package co.renrorio.directed.directlink.presentation.screen.other.guides;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts GuidesActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class GuidesActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public GuidesActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,GuidesActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
