/*
 * Exposes the SessionRepository abstraction by handing a RealmSessionRepository from its provider
 * to ApplicationModule.provideSessionRepository. Consumers ask for SessionRepository while this
 * factory resolves the Realm-backed implementation. The static proxy method does the same with an
 * instance the caller supplies.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.repository.SessionRepository;
import co.renrorio.directed.directlink.data.repository.session.RealmSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSessionRepositoryFactory
    implements Factory<SessionRepository> {
  private final ApplicationModule module;

  /**
   * Typed to the concrete Realm class, so the Realm repository must itself be injectable for this
   * binding to resolve.
   */
  private final Provider<RealmSessionRepository> sessionRepositoryProvider;

  public ApplicationModule_ProvideSessionRepositoryFactory(
      ApplicationModule module, Provider<RealmSessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SessionRepository get() {
    // The Realm repository is fetched and passed in unchanged. The module decides what is
    // returned, and a null from it raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSessionRepository(sessionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSessionRepositoryFactory create(
      ApplicationModule module, Provider<RealmSessionRepository> sessionRepositoryProvider) {
    return new ApplicationModule_ProvideSessionRepositoryFactory(
        module, sessionRepositoryProvider);
  }

  public static SessionRepository proxyProvideSessionRepository(
      ApplicationModule instance, RealmSessionRepository sessionRepository) {
    return Preconditions.checkNotNull(
        instance.provideSessionRepository(sessionRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
