package co.renrorio.directed.directlink.presentation.activities.wss;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts WssSignalStrengthActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class WssSignalStrengthActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public WssSignalStrengthActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,WssSignalStrengthActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
