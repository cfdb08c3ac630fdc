package co.renrorio.directed.directlink.presentation.internal.di.modules;

import dagger.Module;

@Module
public class CoreModule {
    public CoreModule() {
    }
}
