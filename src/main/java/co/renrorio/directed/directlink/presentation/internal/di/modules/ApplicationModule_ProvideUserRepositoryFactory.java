/*
 * Exposes UserRepository by passing a RealmUserRepository from its provider into
 * ApplicationModule.provideUserRepository. Code that injects UserRepository therefore receives
 * whatever the module returns for the Realm-backed implementation. The static proxy method runs
 * the same mapping on explicit arguments.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.data.repository.UserRepository;
import co.renrorio.directed.directlink.data.repository.user.RealmUserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideUserRepositoryFactory
    implements Factory<UserRepository> {
  private final ApplicationModule module;

  /**
   * Holds the concrete Realm type, so changing the backing store means changing this provider's
   * type together with the module method's parameter.
   */
  private final Provider<RealmUserRepository> userRepositoryProvider;

  public ApplicationModule_ProvideUserRepositoryFactory(
      ApplicationModule module, Provider<RealmUserRepository> userRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserRepository get() {
    // The Realm repository is resolved on each call and handed to the module. A null return raises
    // NullPointerException instead of injecting null.
    return Preconditions.checkNotNull(
        module.provideUserRepository(userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideUserRepositoryFactory create(
      ApplicationModule module, Provider<RealmUserRepository> userRepositoryProvider) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module, userRepositoryProvider);
  }

  public static UserRepository proxyProvideUserRepository(
      ApplicationModule instance, RealmUserRepository userRepository) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(userRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
