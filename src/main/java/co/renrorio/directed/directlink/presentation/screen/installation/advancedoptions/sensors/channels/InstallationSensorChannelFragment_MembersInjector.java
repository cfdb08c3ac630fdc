/*
 * Fills the fragment's package-visible mPresenter field from a Provider. This is how its @Inject
 * field gets a value when the component injects the fragment.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSensorChannelFragment_MembersInjector implements MembersInjector<InstallationSensorChannelFragment> {
  private final Provider<InstallationSensorChannelPresenter> mPresenterProvider;

  public InstallationSensorChannelFragment_MembersInjector(Provider<InstallationSensorChannelPresenter> mPresenterProvider) {  
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSensorChannelFragment> create(Provider<InstallationSensorChannelPresenter> mPresenterProvider) {  
      return new InstallationSensorChannelFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSensorChannelFragment instance) {  
    // Each injectMembers call asks the provider for a new value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a component can assign a presenter directly. This only works because mPresenter is
   * not private.
   */
  public static void injectMPresenter(InstallationSensorChannelFragment instance, InstallationSensorChannelPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
