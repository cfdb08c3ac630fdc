/*
 * Fills InstallationDefaultSelectorActivity.mConfigurationFeature from the extras found through
 * Dart's finder, unwrapping the Parceler wrapper back into a ConfigurationFeature.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class InstallationDefaultSelectorActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, InstallationDefaultSelectorActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "configurationFeature");
    // The field is not marked @Nullable, so a missing configurationFeature extra aborts injection
    // with an exception instead of leaving the field null.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'configurationFeature' for field 'mConfigurationFeature' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mConfigurationFeature = (ConfigurationFeature) Parcels.unwrap((Parcelable) object);
  }
}
