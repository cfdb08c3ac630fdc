/*
 * Sets the fragment's two injected fields, the sensor channel and the presenter, from the
 * providers it was built with. injectMembers asks each provider for a value at the time of the
 * call, setting the channel first and then the presenter. The static setters let each field be set
 * on its own, and they write the package-visible fields directly.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import co.renrorio.directardware.protocol.sensor.SensorChannel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallationSensorAdjustmentFragment_MembersInjector implements MembersInjector<InstallationSensorAdjustmentFragment> {
  private final Provider<SensorChannel> mSensorChannelProvider;
  private final Provider<InstallationSensorAdjustmentPresenter> mPresenterProvider;

  public InstallationSensorAdjustmentFragment_MembersInjector(Provider<SensorChannel> mSensorChannelProvider, Provider<InstallationSensorAdjustmentPresenter> mPresenterProvider) {  
    this.mSensorChannelProvider = mSensorChannelProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<InstallationSensorAdjustmentFragment> create(Provider<SensorChannel> mSensorChannelProvider, Provider<InstallationSensorAdjustmentPresenter> mPresenterProvider) {  
      return new InstallationSensorAdjustmentFragment_MembersInjector(mSensorChannelProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(InstallationSensorAdjustmentFragment instance) {  
    // Each call pulls from the providers again, so whether two injections share one presenter
    // depends on the provider's scope; the presenter class is annotated PerActivity.
    injectMSensorChannel(instance, mSensorChannelProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMSensorChannel(InstallationSensorAdjustmentFragment instance, SensorChannel mSensorChannel) {  
    instance.mSensorChannel = mSensorChannel;
  }

  public static void injectMPresenter(InstallationSensorAdjustmentFragment instance, InstallationSensorAdjustmentPresenter mPresenter) {  
    instance.mPresenter = mPresenter;
  }
}
