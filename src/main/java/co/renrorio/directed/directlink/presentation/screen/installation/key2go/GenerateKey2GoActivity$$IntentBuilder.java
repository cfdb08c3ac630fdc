/*
 * Builds an Intent that starts GenerateKey2GoActivity, collecting extras in a Bundler and copying
 * them onto the intent in build(). The setter uses the same key the extra injector reads, so the
 * two must change together.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.key2go;

import android.content.Context;
import android.content.Intent;

import com.f2prateek.dart.henson.Bundler;

public class GenerateKey2GoActivity$$IntentBuilder {
  private Bundler bundler;

  private Intent intent;

  public GenerateKey2GoActivity$$IntentBuilder(Context context) {
    bundler = Bundler.create();
    intent = new Intent(context, co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity.class);
  }

  public co.renrorio.directed.directlink.presentation.screen.installation.key2go.GenerateKey2GoActivity$$IntentBuilder isKey2GoLogAlreadyPresent(boolean isKey2GoLogAlreadyPresent) {
    bundler.put("isKey2GoLogAlreadyPresent", isKey2GoLogAlreadyPresent);
    return this;
  }

  /**
   * Calling build() again re-adds the same extras to the same Intent object.
   */
  public Intent build() {
    intent.putExtras(bundler.get());
    return intent;
  }
}
