/*
 * Creates InstallationDefaultSelectorPresenter on demand. Each get() pulls an installation from
 * the held provider and passes it to the constructor, so every call yields a new presenter.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.configuration.defaultselector;

import co.renrorio.directed.directlink.data.model.installation.Installation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstallationDefaultSelectorPresenter_Factory
    implements Factory<InstallationDefaultSelectorPresenter> {
  private final Provider<Installation> installationProvider;

  public InstallationDefaultSelectorPresenter_Factory(
      Provider<Installation> installationProvider) {
    this.installationProvider = installationProvider;
  }

  @Override
  public InstallationDefaultSelectorPresenter get() {
    // The presenter reads the installation type in its constructor, so the installation must be
    // ready when get() runs.
    return new InstallationDefaultSelectorPresenter(installationProvider.get());
  }

  public static InstallationDefaultSelectorPresenter_Factory create(
      Provider<Installation> installationProvider) {
    return new InstallationDefaultSelectorPresenter_Factory(installationProvider);
  }
}
