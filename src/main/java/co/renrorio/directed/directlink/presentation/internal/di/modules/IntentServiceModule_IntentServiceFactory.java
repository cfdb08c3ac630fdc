/*
 * Supplies the IntentService held by an IntentServiceModule each time get() is called. Both get()
 * and any direct caller go through the static helper, which rejects a null result.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.app.IntentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntentServiceModule_IntentServiceFactory implements Factory<IntentService> {
  private final IntentServiceModule module;

  public IntentServiceModule_IntentServiceFactory(IntentServiceModule module) {
    this.module = module;
  }

  @Override
  public IntentService get() {
    return proxyIntentService(module);
  }

  public static IntentServiceModule_IntentServiceFactory create(IntentServiceModule module) {
    return new IntentServiceModule_IntentServiceFactory(module);
  }

  public static IntentService proxyIntentService(IntentServiceModule instance) {
    // If the module holds null, this throws a NullPointerException with this message, because the
    // provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.intentService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
