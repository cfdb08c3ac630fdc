package co.renrorio.directed.directlink.presentation.screen.news;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

/**
 * Builds the intent that starts NewsActivity; no extras are declared, so the bundle it adds
 * stays empty.
 */
public class NewsActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public NewsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context,NewsActivity.class);
  }

  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
