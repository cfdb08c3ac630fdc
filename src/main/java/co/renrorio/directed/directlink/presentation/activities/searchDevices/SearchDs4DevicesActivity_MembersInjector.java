/*
 * Fills the three dependency fields of a SearchDs4DevicesActivity from Dagger Providers through
 * the dagger MembersInjector contract. The injector keeps one Provider per field, set once by the
 * constructor or by create. injectMembers asks each Provider for a value and passes it to the
 * matching static setter, in a fixed order: use case, BLE client, connection manager. The setters
 * are public and static, so a caller can set one field without the others. They write straight
 * into the activity's fields, so those fields must stay visible from this package.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices;

import co.renrorio.directed.directlink.data.interactor.vehicle.ExtractDataFromDeviceUseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionManager;

import com.polidea.rxandroidble.RxBleClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchDs4DevicesActivity_MembersInjector implements MembersInjector<SearchDs4DevicesActivity> {
  /**
   * Each Provider is asked again on every injectMembers call. Whether two activities get the same
   * instance or fresh ones depends on how the Provider is bound, not on this class.
   */
  private final Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider;

  private final Provider<RxBleClient> mBleClientProvider;

  private final Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider;

  public SearchDs4DevicesActivity_MembersInjector(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    this.mExtractDataFromDeviceUseCaseProvider = mExtractDataFromDeviceUseCaseProvider;
    this.mBleClientProvider = mBleClientProvider;
    this.mConnectionManagerProvider = mConnectionManagerProvider;
  }

  /**
   * Works like the constructor but returns only the MembersInjector interface, so callers depend
   * on nothing else in this class.
   */
  public static MembersInjector<SearchDs4DevicesActivity> create(
      Provider<ExtractDataFromDeviceUseCase> mExtractDataFromDeviceUseCaseProvider,
      Provider<RxBleClient> mBleClientProvider,
      Provider<NgmmDeviceConnectionManager> mConnectionManagerProvider) {
    return new SearchDs4DevicesActivity_MembersInjector(mExtractDataFromDeviceUseCaseProvider, mBleClientProvider, mConnectionManagerProvider);
  }

  @Override
  public void injectMembers(SearchDs4DevicesActivity instance) {
    // If a Provider's get throws, injection stops at that point and the later fields stay unset.
    injectMExtractDataFromDeviceUseCase(instance, mExtractDataFromDeviceUseCaseProvider.get());
    injectMBleClient(instance, mBleClientProvider.get());
    injectMConnectionManager(instance, mConnectionManagerProvider.get());
  }

  /**
   * Overwrites any value already in the field. A null argument is stored as given, because nothing
   * here checks it.
   */
  public static void injectMExtractDataFromDeviceUseCase(SearchDs4DevicesActivity instance,
      ExtractDataFromDeviceUseCase mExtractDataFromDeviceUseCase) {
    instance.mExtractDataFromDeviceUseCase = mExtractDataFromDeviceUseCase;
  }

  public static void injectMBleClient(SearchDs4DevicesActivity instance, RxBleClient mBleClient) {
    instance.mBleClient = mBleClient;
  }

  public static void injectMConnectionManager(SearchDs4DevicesActivity instance,
      NgmmDeviceConnectionManager mConnectionManager) {
    instance.mConnectionManager = mConnectionManager;
  }
}
