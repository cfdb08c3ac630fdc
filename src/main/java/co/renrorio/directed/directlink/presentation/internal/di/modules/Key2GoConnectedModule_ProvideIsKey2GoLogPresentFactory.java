/*
 * Returns the module's flag, boxed as a Boolean, on every get(); create binds a new factory to one
 * module instance.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.internal.Factory;

public final class Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory implements Factory<Boolean> {
  private final Key2GoConnectedModule module;

  public Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory(Key2GoConnectedModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // No null check is done because the provider returns a primitive boolean, and autoboxing
    // always yields a non-null Boolean.
    return module.provideIsKey2GoLogPresent();
  }

  public static Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory create(Key2GoConnectedModule module) {
    return new Key2GoConnectedModule_ProvideIsKey2GoLogPresentFactory(module);
  }
}
