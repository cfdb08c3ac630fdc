/*
 * Base for the app's activities: during onCreate it fills intent extras with Dart (except for
 * ManualExtraInjectionActivity), builds the dependency component from the application component,
 * then sets orientation, window features and layout. Subclasses provide the component through
 * createComponent and inject, and may override the layout, orientation and window hooks. Each
 * attached BaseFragment is kept as a weak reference so that onRestart, which the framework does
 * not deliver to fragments, can be forwarded to every live one. On resume, all NGMM device
 * connections are unmanaged unless the component is PersistentConnectionAware, and back presses go
 * first to the fragment in the main container.
 */
package co.renrorio.directed.directlink.presentation.view.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;

import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.HasComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.PersistentConnectionAware;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.ManualExtraInjectionActivity;
import co.renrorio.directed.directlink.presentation.screen.installation.configuration.OnBackPressedListener;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import com.f2prateek.dart.Dart;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Base {@link android.app.Activity} class for every activity in this application.
 */
public abstract class BaseActivity<C> extends RxAppCompatActivity implements HasComponent<C> {

    /**
     * Set once, by initializeInjector during onCreate, to whatever createComponent returns, so it
     * is null before onCreate.
     */
    private C mComponent;

    @SuppressWarnings("unchecked")
    @Override
    public C getComponent() {
        // Returns the stored instance and builds nothing, so callers before onCreate get null.
        return mComponent;
    }

    /**
     * Entries are only ever added, never removed, so cleared references and repeated attachments
     * of the same fragment stay here; getBaseFragments filters both out.
     */
    private List<WeakReference<BaseFragment<?>>> fragList = new ArrayList<>();


    /**
     * Builds the main injector component. This will be used by concrete activities
     * to create the activity component which will contain the required injections.
     *
     * @param applicationComponent The application component.
     * @return The activity specific component.
     */
    protected abstract C createComponent(ApplicationComponent applicationComponent,
                                         ActivityModule activityModule);

    /**
     * Injects the concrete activity's dependencies from the application component.
     *
     * @param applicationComponent The application component.
     */
    protected abstract void inject(ApplicationComponent applicationComponent);

    /**
     * Default layout passed to setContentView at the end of onCreate; subclasses override to use
     * their own.
     */
    protected int getLayout() {
        return R.layout.activity_layout;
    }

    /**
     * Applied in onCreate right after super.onCreate; portrait unless a subclass overrides it.
     */
    protected int getPreferredOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    //region Activity override methods

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ManualExtraInjectionActivity subclasses skip automatic Dart injection here; every other
        // activity has its extras injected before the component is built.
        if (!(this instanceof ManualExtraInjectionActivity)) {
            initializeDart();
        }
        // Runs before super.onCreate so the component already exists when super.onCreate
        // re-creates saved fragments, which may read it through getComponent.
        initializeInjector();
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getPreferredOrientation());
        // requestWindowFeature only takes effect before content is set, so customizeWindow has to
        // come before setContentView.
        customizeWindow();
        setContentView(getLayout());
    }

    protected void initializeDart() {
        Dart.inject(this);
    }

    /**
     * inject runs before createComponent so a subclass can store in inject what its
     * createComponent then reads.
     */
    private void initializeInjector() {
        ApplicationComponent applicationComponent = getApplicationComponent();
        inject(applicationComponent);
        mComponent = createComponent(applicationComponent, new ActivityModule(this));
    }

    protected void customizeWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected ApplicationComponent getApplicationComponent() {
        return getAndroidApplication().getApplicationComponent();
    }

    protected AndroidApplication getAndroidApplication() {
        // Casts to AndroidApplication; any other application class throws ClassCastException here.
        return (AndroidApplication) super.getApplication();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A screen keeps its device connections only if its component implements
        // PersistentConnectionAware; a null component also fails the check, so connections are
        // unmanaged on every resume of such an activity.
        if (!(mComponent instanceof PersistentConnectionAware)) {
            unmanageAllNgmmConnections();
        }
    }

    private void unmanageAllNgmmConnections() {
        Timber.d("Unmanaging all NGMM device connections since activity is not persistent connection aware.");
        getApplicationComponent()
                .ngmmDeviceConnectionManager()
                .unmanageAll();
    }

    //endregion

    protected void addFragment(int containerViewId, Fragment fragment) {
        // A null tag adds the fragment untagged, so it can be found only by its container id.
        addFragment(null, containerViewId, fragment);
    }

    protected void addFragment(String tag, int containerViewId, Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // commit() is asynchronous: the fragment is added later on the main thread, not before
        // this method returns.
        fragmentTransaction.add(containerViewId, fragment, tag);
        fragmentTransaction.commit();
    }

    /**
     * No container id, so the fragment has no view slot and can be found only by its tag.
     */
    protected void addFragment(String tag, Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(fragment, tag);
        fragmentTransaction.commit();
    }

    protected void removeFragments() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final List<Fragment> fragments = fragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            for (Fragment fragment : fragments) {
                transaction.remove(fragment);
            }
            // commitNow applies the removals synchronously, so the fragments are gone when this
            // method returns.
            transaction.commitNow();
        }
    }

    @Override
    public void onBackPressed() {
        // Fade animations are set before deciding who handles the press, so they apply whenever
        // the activity does finish.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // Only the fragment in activity_fragment_container is asked; if it returns true the press
        // is consumed and the activity does nothing more.
        final Fragment mainFragment = getSupportFragmentManager().findFragmentById(R.id.activity_fragment_container);
        if (mainFragment instanceof OnBackPressedListener) {
            final boolean handledEvent = ((OnBackPressedListener) mainFragment).onBackPressed();
            if (!handledEvent) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Iterates a fresh snapshot, so only fragments still referenced are restarted, each once.
        for (BaseFragment frag : getBaseFragments()) {
            frag.onRestart();
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        // Non-BaseFragment fragments are ignored; a fragment attached again gets another entry.
        if (fragment instanceof BaseFragment) {
            fragList.add(new WeakReference<>((BaseFragment) fragment));
        }
    }

    /**
     * Builds a new list, skipping cleared references and duplicates; for example entries [A,
     * cleared, A, B] give [A, B].
     */
    public List<BaseFragment<?>> getBaseFragments() {
        List<BaseFragment<?>> returnList = new ArrayList<>();
        for (WeakReference<BaseFragment<?>> frag : fragList) {
            BaseFragment<?> item = frag.get();
            if (item != null && !returnList.contains(item)) {
                returnList.add(item);
            }
        }
        return returnList;
    }
}
