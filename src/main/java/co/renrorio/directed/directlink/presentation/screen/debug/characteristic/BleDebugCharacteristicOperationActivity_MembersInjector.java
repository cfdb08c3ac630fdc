/*
 * Writes an RxBleClient into BleDebugCharacteristicOperationActivity's mRxBleClient field.
 * injectMembers takes one client from the provider on each call, the static injectMRxBleClient
 * assigns a given client without a provider, and create only wraps a provider into a new injector.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.characteristic;

import com.polidea.rxandroidble.RxBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BleDebugCharacteristicOperationActivity_MembersInjector implements MembersInjector<BleDebugCharacteristicOperationActivity> {
  private final Provider<RxBleClient> mRxBleClientProvider;

  public BleDebugCharacteristicOperationActivity_MembersInjector(Provider<RxBleClient> mRxBleClientProvider) {
    this.mRxBleClientProvider = mRxBleClientProvider;
  }

  public static MembersInjector<BleDebugCharacteristicOperationActivity> create(Provider<RxBleClient> mRxBleClientProvider) {
    return new BleDebugCharacteristicOperationActivity_MembersInjector(mRxBleClientProvider);
  }

  @Override
  public void injectMembers(BleDebugCharacteristicOperationActivity instance) {
    injectMRxBleClient(instance, mRxBleClientProvider.get());
  }

  public static void injectMRxBleClient(BleDebugCharacteristicOperationActivity instance, RxBleClient mRxBleClient) {
    instance.mRxBleClient = mRxBleClient;
  }
}
