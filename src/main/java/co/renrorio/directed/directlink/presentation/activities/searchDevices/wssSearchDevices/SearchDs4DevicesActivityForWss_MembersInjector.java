/*
 * Fills the three dependency fields of a SearchDs4DevicesActivityForWss from Dagger Providers. One
 * Provider per field is stored at construction, through the constructor or through the static
 * create factory. injectMembers calls get on each Provider and hands the result to a static
 * setter, in the order use case, BLE client, connection manager. Each setter assigns one field of
 * the activity directly and can be called alone, so those fields must stay reachable from this
 * package.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices;

import co.renrorio.directed.directlink.data.interactor.vehicle.ExtractDataFromDeviceUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;

import com.polidea.rxandroidble.RxBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDs4DevicesActivityForWss_MembersInjector implements MembersInjector<SearchDs4DevicesActivityForWss> {
  /**
   * A Provider is asked again on each injectMembers call, so reusing this injector does not reuse
   * earlier values unless the Provider itself does.
   */
  private final Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  public SearchDs4DevicesActivityForWss_MembersInjector(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    this.mExtractDataFromDeviceUseCaseProvider = mExtractDataFromDeviceUseCaseProvider;
    this.mBleClientProvider = mBleClientProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  public static MembersInjector<SearchDs4DevicesActivityForWss> create(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    // Returns the interface type, so callers that use create see nothing beyond injectMembers.
    return new SearchDs4DevicesActivityForWss_MembersInjector(mExtractDataFromDeviceUseCaseProvider, mBleClientProvider, mConnectionManagerProvider);
  }

  @Override
  public void injectMembers(SearchDs4DevicesActivityForWss instance) {
    // The calls run in sequence. An exception from one Provider leaves the fields after it
    // unassigned.
    injectMExtractDataFromDeviceUseCase(instance, mExtractDataFromDeviceUseCaseProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  /**
   * A plain field write with no null check and no guard against replacing an existing value.
   */
  public static void injectMExtractDataFromDeviceUseCase(SearchDs4DevicesActivityForWss instance,
      ExtractDataFromDeviceUseCase mExtractDataFromDeviceUseCase) {
    instance.mExtractDataFromDeviceUseCase = mExtractDataFromDeviceUseCase;
  }

  public static void injectMBleClient(SearchDs4DevicesActivityForWss instance,
      RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMConnectionManager(SearchDs4DevicesActivityForWss instance,
      NgmmDeviceConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
