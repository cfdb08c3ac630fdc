/*
 * Dagger factory that builds a new in-memory session repository on each get call, while create
 * always returns the same shared factory instance.
 */
package co.renrorio.directed.directlink.data.repository.session;

import dagger.internal.Factory;

public final class InMemorySessionRepository_Factory implements Factory<InMemorySessionRepository> {
  private static final InMemorySessionRepository_Factory INSTANCE =
      new InMemorySessionRepository_Factory();

  @Override
  public InMemorySessionRepository get() {
    return new InMemorySessionRepository();
  }

  public static InMemorySessionRepository_Factory create() {
    return INSTANCE;
  }
}
