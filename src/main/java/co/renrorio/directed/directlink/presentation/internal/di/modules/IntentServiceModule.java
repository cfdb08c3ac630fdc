/*
 * Holds one IntentService handed in at construction and exposes it to injection under the
 * per-intent-service scope, so classes built in that scope can receive the running service without
 * any null check here.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import android.app.IntentService;

import co.renrorio.directed.directlink.presentation.internal.di.PerIntentService;

import dagger.Module;
import dagger.Provides;

@Module
public class IntentServiceModule {

    private final IntentService mIntentService;

    public IntentServiceModule(IntentService intentService) {
        this.mIntentService = intentService;
    }

    /**
     * Allow the intent service to be available via dependency injection.
     */
    @Provides @PerIntentService IntentService intentService() {
        return mIntentService;
    }

}
