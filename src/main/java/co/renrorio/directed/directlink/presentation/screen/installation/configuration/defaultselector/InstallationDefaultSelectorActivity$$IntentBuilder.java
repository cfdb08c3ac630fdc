/*
 * Builds the launch intent for InstallationDefaultSelectorActivity in two steps.
 * configurationFeature stores the wrapped feature in a bundle and returns AllSet, whose build
 * copies that bundle into the intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class InstallationDefaultSelectorActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public InstallationDefaultSelectorActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationDefaultSelectorActivity.class);
  }

  public AllSet configurationFeature(ConfigurationFeature value) {
    bundler.put("configurationFeature", Parcels.wrap(value));
    return new AllSet();
  }

  /**
   * AllSet can only be reached through configurationFeature, so build cannot run before the
   * required extra is set.
   */
  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
