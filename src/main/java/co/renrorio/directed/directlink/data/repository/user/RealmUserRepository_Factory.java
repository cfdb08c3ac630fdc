/*
 * Dagger factory whose get returns a fresh Realm user repository per call, while create returns
 * the single static factory.
 */
package co.renrorio.directed.directlink.data.repository.user;

import dagger.internal.Factory;

public final class RealmUserRepository_Factory implements Factory<RealmUserRepository> {
  private static final RealmUserRepository_Factory INSTANCE = new RealmUserRepository_Factory();

  @Override
  public RealmUserRepository get() {
    return new RealmUserRepository();
  }

  public static RealmUserRepository_Factory create() {
    return INSTANCE;
  }
}
