package co.renrorio.directed.directlink.presentation.view.activity;

import android.os.Bundle;
import android.view.WindowManager;

import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.core.mainmenu.MainMenuActivity;

/**
 * Base for installation screens. Their components are built from the application's installation
 * component, which can be absent.
 */
public abstract class BaseInstallationActivity<T> extends BaseActivity<T> {

    private InstallationComponent installationComponent;

    /**
     * Keeps the installation component used to build the activity component.
     *
     * @param installationComponent The installation component.
     */
    protected void inject(InstallationComponent installationComponent) {
        this.installationComponent = installationComponent;
    }

    @Override
    protected void inject(ApplicationComponent applicationComponent) {
        // Runs in initializeInjector before createComponent, so the installation component is
        // captured first. It may be null.
        inject(getInstallationComponent());
    }

    protected InstallationComponent getInstallationComponent() {
        return getAndroidApplication().getInstallationComponent();
    }

    /**
     * Builds the main injector component. This will be used by concrete activities
     * to create the activity component which will contain the required injections.
     *
     * @param applicationComponent  The application component.
     * @param installationComponent The installation component.
     * @return The activity specific component.
     */
    protected abstract T createComponent(ApplicationComponent applicationComponent,
                                         InstallationComponent installationComponent,
                                         ActivityModule activityModule);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Without the installation component, fragments restored by super.onCreate are removed
        // because the activity component is null.
        if (!isInstallationComponentAvailable()) {
            removeFragments();
        }
    }

    @Override
    protected T createComponent(ApplicationComponent applicationComponent,
                                ActivityModule activityModule) {
        // With no installation component, this opens the main menu and returns null, so
        // getComponent() then returns null.
        if (isInstallationComponentAvailable()) {
            return createComponent(applicationComponent, installationComponent, activityModule);
        } else {
            handleInstallationTimeout();
            return null;
        }
    }

    private void handleInstallationTimeout() {
        // Starts the main menu; this activity is not finished here.
        startActivity(MainMenuActivity.getLaunchIntent(this, true));
    }


    protected boolean isInstallationComponentAvailable() {
        return this.installationComponent != null;
    }
}
