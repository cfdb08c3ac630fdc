/*
 * Sets the SessionRepository field on a BluetoothOperationStatusFragment, taking the value from a
 * Provider.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration.operationStatus;

import co.renrorio.directed.directlink.data.repository.SessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothOperationStatusFragment_MembersInjector implements MembersInjector<BluetoothOperationStatusFragment> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  public BluetoothOperationStatusFragment_MembersInjector(Provider<SessionRepository> sessionRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  public static MembersInjector<BluetoothOperationStatusFragment> create(Provider<SessionRepository> sessionRepositoryProvider) {
    return new BluetoothOperationStatusFragment_MembersInjector(sessionRepositoryProvider);
  }

  @Override
  public void injectMembers(BluetoothOperationStatusFragment instance) {
    // Calls the provider on every injection, so whether fragments share one repository depends on
    // the provider's scope.
    injectSessionRepository(instance, sessionRepositoryProvider.get());
  }

  /**
   * Static so that a caller holding a repository can assign the field directly; the field cannot
   * be private for this assignment to compile.
   */
  public static void injectSessionRepository(BluetoothOperationStatusFragment instance, SessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }
}
