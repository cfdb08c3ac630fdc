/*
 * Sets up process-wide services at startup and owns the dependency graphs. onCreate builds the
 * application component, then configures logging, Realm, the secure-random step, Stetho and
 * ThreeTen, and finally starts background cleanup of converted audio files. The installation
 * component is a second graph for one vehicle, built on top of the application component. Callers
 * create it with initInstallationComponent, check it with isInstallationComponentInitialized, and
 * drop it with releaseInstallationComponent.
 */
package co.renrorio.directed.directlink.presentation;

import android.os.Build;
import android.support.multidex.MultiDexApplication;

import co.renrorio.directardware.helper.SecureRandoms;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.DaggerInstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ApplicationModule;
import co.renrorio.directed.directlink.presentation.internal.di.modules.InstallationModule;
import co.renrorio.directed.directlink.presentation.util.audio.AudioConverter;

import com.facebook.stetho.Stetho;
import com.jakewharton.threetenabp.AndroidThreeTen;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import timber.log.Timber;

public class AndroidApplication extends MultiDexApplication
{
    private ApplicationComponent mApplicationComponent;
    private InstallationComponent mInstallationComponent;

    public static final String DEVELOPMENT_EMAIL = "developer@company.example";
    public static final String DEVELOPMENT_PASSWORD = "<DEVELOPMENT_PASSWORD>";

    /**
     * Build.VERSION_CODES.M is API level 23, so this is true on Android 6.0 and newer.
     */
    public static Boolean isAndroidAboveEqual23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override public void onCreate() {
        super.onCreate();

        // The injector is built first, so the component exists before initInstallationComponent
        // needs it.
        mApplicationComponent = createInjector();
        initializeTimber();
        initializeLeakDetection();
        // The repositories call Realm.getDefaultInstance, which depends on the default
        // configuration set here.
        initializeRealm();
        initializeSecurity();
        initializeStetho();
        initializeThreeTen();

        // This runs last and does not block startup, because the deletion happens on the IO
        // scheduler.
        deleteConvertedAudioFiles();
    }

    @Override public void onTerminate() {
        super.onTerminate();
    }

    private ApplicationComponent createInjector()
    {
        return DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    private void initializeLeakDetection() {
    }

    private void initializeRealm() {
        // Realm must be initialized with a context before any configuration is built or set as the
        // default.
        Realm.init(this);

        // Names the database file and fixes the schema version at 1. Realm checks this version
        // against the stored file, so model changes need a higher number and a migration.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("release.realm")
                .schemaVersion(1)
                .build();

        Realm.setDefaultConfiguration(config);
    }

    private void initializeStetho() {
        Stetho.initializeWithDefaults(this);
    }

    private void initializeTimber() {
        Timber.plant(createLoggingTree());
    }

    private void initializeThreeTen() {
        AndroidThreeTen.init(this);
    }

    private void initializeSecurity() {
        SecureRandoms.maybeApplySecureRandomPatch();
    }

    private Timber.Tree createLoggingTree() {
        return new Timber.DebugTree();
    }

    public ApplicationComponent getApplicationComponent()
    {
        return mApplicationComponent;
    }

    public void initInstallationComponent(Vehicle vehicle)
    {

        // Each call replaces any existing installation graph. The application component must
        // already exist, so this only works after onCreate.
        mInstallationComponent = DaggerInstallationComponent.builder()
                .applicationComponent(mApplicationComponent)
                .installationModule(new InstallationModule(vehicle))
                .build();
    }

    public boolean isInstallationComponentInitialized()
    {
        return mInstallationComponent != null;
    }

    public InstallationComponent getInstallationComponent()
    {
        return mInstallationComponent;
    }

    public void releaseInstallationComponent()
    {
        // Clearing the reference makes isInstallationComponentInitialized return false until the
        // next init call.
        mInstallationComponent = null;
    }

    private void deleteConvertedAudioFiles() {
        // Errors from the deletion are logged through Timber's error handler instead of reaching
        // the caller.
        Completable.fromAction(() -> AudioConverter.deleteConvertedAudioFiles(this))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        () -> Timber.d("SND :: Deleted converted audio files"),
                        Timber::e
                );
    }

}
