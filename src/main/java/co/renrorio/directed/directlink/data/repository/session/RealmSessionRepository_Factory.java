/*
 * Dagger factory for the Realm session repository: get builds a new repository each time, and
 * create returns one shared factory.
 */
package co.renrorio.directed.directlink.data.repository.session;

import dagger.internal.Factory;

public final class RealmSessionRepository_Factory implements Factory<RealmSessionRepository> {
  private static final RealmSessionRepository_Factory INSTANCE = new RealmSessionRepository_Factory();

  @Override
  public RealmSessionRepository get() {
    return new RealmSessionRepository();
  }

  public static RealmSessionRepository_Factory create() {
    return INSTANCE;
  }
}
