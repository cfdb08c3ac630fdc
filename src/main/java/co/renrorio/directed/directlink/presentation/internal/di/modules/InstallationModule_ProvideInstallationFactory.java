/*
 * Returns the Installation held by InstallationModule. That object is created with the module and
 * marked with type EDIT when the vehicle is already identified, so consumers see that type from
 * their first lookup.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.model.installation.Installation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstallationModule_ProvideInstallationFactory
    implements Factory<Installation> {
  private final InstallationModule module;

  public InstallationModule_ProvideInstallationFactory(InstallationModule module) {
    this.module = module;
  }

  @Override
  public Installation get() {
    // One module always hands back the same Installation, so changes made by one consumer are
    // visible to every other.
    return Preconditions.checkNotNull(
        module.provideInstallation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InstallationModule_ProvideInstallationFactory create(InstallationModule module) {
    return new InstallationModule_ProvideInstallationFactory(module);
  }

  public static Installation proxyProvideInstallation(InstallationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideInstallation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
