/*
 * Exposes one boolean, fixed when the module is built, to activity-scoped injection under the name
 * isKey2GoLogPresent. An injection point must carry that same @Named qualifier to receive it.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class Key2GoConnectedModule {

    private boolean mIsKey2GoLogPresent = false;

    public Key2GoConnectedModule(boolean isKey2GoLogPresent) {
        this.mIsKey2GoLogPresent = isKey2GoLogPresent;
    }

    @Provides
    @PerActivity
    @Named("isKey2GoLogPresent")
    public boolean provideIsKey2GoLogPresent() {
        return mIsKey2GoLogPresent;
    }

}
