/*
 * Returns the ConfigurationFeature that InstallationModule creates once in its constructor. Every
 * call on one module yields that same object, so all consumers in an installation share its state.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationModule_ProvideConfigurationFeatureFactory
    implements Factory<ConfigurationFeature> {
  private final InstallationModule module;

  public InstallationModule_ProvideConfigurationFeatureFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationFeature get() {
    // The feature is created eagerly in the module and never null there, so this check passes for
    // modules built through the shown constructor.
    return Preconditions.checkNotNull(
        module.provideConfigurationFeature(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstallationModule_ProvideConfigurationFeatureFactory create(
      InstallationModule module) {
    return new InstallationModule_ProvideConfigurationFeatureFactory(module);
  }

  public static ConfigurationFeature proxyProvideConfigurationFeature(
      InstallationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideConfigurationFeature(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
