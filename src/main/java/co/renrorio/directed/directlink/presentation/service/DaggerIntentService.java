package co.renrorio.directed.directlink.presentation.service;

import android.app.IntentService;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;

/**
 *  A Dagger-enabled {@link IntentService}.
 */
public abstract class DaggerIntentService extends IntentService {

    public DaggerIntentService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate and before any onHandleIntent call, so injected members are
        // set when work starts.
        initializeInjector();
    }

    /**
     * Initialize the component injector.
     */
    private void initializeInjector() {
        inject(getApplicationComponent());
    }

    /**
     * Get the {@link ApplicationComponent} instance to inject object using Dagger.
     *
     * @return The {@link ApplicationComponent} for performing injections.
     */
    protected ApplicationComponent getApplicationComponent() {
        // The application must be an AndroidApplication, or this cast throws ClassCastException.
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Method to be called to perform injection on the service on which {@link DaggerIntentService} is based.
     *
     * @param applicationComponent an application component used to inject on the service.
     */
    protected abstract void inject(ApplicationComponent applicationComponent);
}
