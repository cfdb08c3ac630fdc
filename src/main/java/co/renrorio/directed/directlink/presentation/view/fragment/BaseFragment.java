/*
 * Base for presenter-backed fragments: view lifecycle calls are forwarded to the presenter
 * (resume, pause, restart, destroy), and views are bound with ButterKnife, after which the
 * optional navigation bar and tab bar get default handlers. Navigation helpers build intents
 * through Henson, check that the host activity is usable, and start the target with fade
 * animations. Also provides error dialogs, toasts, permission requests through RxPermissions and
 * lookup of the host activity's component. onRestart is not a framework callback; BaseActivity
 * calls it.
 */
package co.renrorio.directed.directlink.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.internal.di.HasComponent;
import co.renrorio.directed.directlink.presentation.navigation.Henson;
import co.renrorio.directed.directlink.presentation.navigation.ScanningScreenTarget;
import co.renrorio.directed.directlink.presentation.presenter.Presenter;
import co.renrorio.directed.directlink.presentation.view.dialog.ErrorDialog;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Locale;

import rx.functions.Action0;
import rx.functions.Action1;

import timber.log.Timber;

public abstract class BaseFragment<P extends Presenter<?>> extends Fragment {

    /**
     * Root view, set in onViewCreated and cleared in onDestroyView; onClick relies on it, so it
     * works only between those calls.
     */
    private View mView;
    private Unbinder mUnbinder;

    /**
     * Filled by the ButterKnife binding; each stays null when the layout has no such view, and
     * then its setup is skipped.
     */
    @Nullable NavigationBar mNavigationBar;
    @Nullable TabBar mTabBar;

    //region Life cycle methods

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        timber().d("Fragment view created.");
        mView = view;
        // Binding must come before the null checks below, since that is what assigns
        // mNavigationBar and mTabBar.
        mUnbinder = ButterKnife.bind(this, view);

        if (mNavigationBar != null) {
            setupNavigationBar(mNavigationBar);
        }
        if (mTabBar != null) {
            setupTabBar(mTabBar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        timber().d("Resuming fragment.");
        // Presenter resumes after the fragment has resumed and is paused before super.onPause, so
        // presenter activity sits inside the resumed window.
        getPresenter().resume();
    }

    @Override
    public void onPause() {
        timber().d("Pausing fragment.");
        getPresenter().pause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timber().d("Fragment view being destroy.");

        // The binding nulls the bound view fields; a second unbind on the same binding throws
        // IllegalStateException.
        mUnbinder.unbind();
        mView = null;
    }

    @Override
    public void onDestroy() {
        timber().d("Destroying fragment.");

        final P presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }

        super.onDestroy();
    }

    //endregion

    //region sub-classes friendly method

    @NonNull
    protected abstract P getPresenter();

    /**
     * Tag is the runtime subclass name, so a subclass named ScanFragment logs under
     * "ScanFragment".
     */
    protected Timber.Tree timber() {
        return Timber.tag(getClass().getSimpleName());
    }

    /**
     * <p> Optional method to setup a {@link NavigationBar} of this fragment. Do so by overriding
     * this method and makes sure your {@link NavigationBar} widget is bound properly
     * in the layout of your fragment.
     *
     * @param navigationBar This fragment navigation bar.
     */
    protected void setupNavigationBar(@NonNull NavigationBar navigationBar) {
        timber().d("Configuring navigation bar.");

        // Overrides that skip super lose the debug button and both listeners.
        navigationBar.showDebugButton();
        navigationBar.setOnDebugButtonClickListener(this::onDebugButtonClicked);
        navigationBar.setOnSettingsButtonClickListener(this::onSettingsButtonClicked);
    }

    /**
     * <p> Optional method to setup a {@link TabBar} of this fragment. Do so by overriding
     * this method and makes sure your {@link TabBar} widget is bound properly
     * in the layout of your fragment.
     *
     * @param tabBar This fragment tab bar.
     */
    protected void setupTabBar(@NonNull TabBar tabBar) {
        timber().d("Configuring tab bar.");

        // Guides, news, smart start and chat navigation set REORDER_TO_FRONT; home builds its
        // intent plainly.
        tabBar.setGuidesNavigation(this::navigateToGuides);
        tabBar.setHomeNavigation(this::navigateToMain);
        tabBar.setNewsNavigation(this::navigateToNews);

        tabBar.setSmartStartNavigation(this::navigateToSmartStartActivation);
        tabBar.setChatNavigation(this::navigateToChat);
    }

    /**
     * Reached from BaseActivity.onRestart; overrides must call super so the presenter is
     * restarted.
     */
    @CallSuper
    public void onRestart() {
        timber().d("Restarting fragment.");
        getPresenter().restart();
    }

    public boolean isSpawnedForResult() {
        // Non-null calling activity means the host was started with startActivityForResult.
        return getActivity().getCallingActivity() != null;
    }

    public void showError(@StringRes int messageId) {
        showError(getString(messageId));
    }

    public void showError(@NonNull String message) {
        ErrorDialog.show(getActivity(), message);
    }

    /**
     * Call only after onViewCreated, while mView holds the root; the handler ignores which view
     * was clicked.
     */
    protected void onClick(@IdRes int viewId, @NonNull OnClickHandler handler) {
        ButterKnife.<View>findById(mView, viewId)
                .setOnClickListener(view -> handler.handle());
    }

    protected void showToastMessage(@StringRes int stringRes, Object... formatArgs){
        Toast.makeText(getActivity(), getString(stringRes, formatArgs), Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a long toast with the given format string, formatted using {@link Locale#US}.
     *
     * @param stringFormat
     * @param formatArgs
     */
    protected void showToastMessage(@NonNull String stringFormat, Object... formatArgs){
        // Locale.US keeps formatting independent of the device locale; for example "%.1f" with 1.5
        // gives "1.5", not "1,5".
        Toast.makeText(getActivity(), String.format(Locale.US, stringFormat, formatArgs), Toast.LENGTH_LONG).show();
    }

    protected <C> C getComponent(Class<C> componentType) {
        // Requires the host activity to implement HasComponent; Class.cast throws
        // ClassCastException if its component is not of componentType.
        return componentType.cast(((HasComponent<Object>) getActivity()).getComponent());
    }

    protected void requestPermission(@NonNull String permission,
                                     @NonNull Action0 onGranted,
                                     @NonNull Action0 onDenied) {
        // Default error handling logs the failure and treats it like a denial.
        requestPermission(permission, onGranted, onDenied, e -> {
            Timber.e(e, "An error occurred while asking permission [%s], assuming denied", permission);
            onDenied.call();
        });
    }

    protected void requestPermission(@NonNull String permission,
                                     @NonNull Action0 onGranted,
                                     @NonNull Action0 onDenied,
                                     @NonNull Action1<Throwable> onError) {
        // Each boolean the request emits calls exactly one of onGranted or onDenied; errors go to
        // onError instead.
        RxPermissions.getInstance(context())
                .request(permission)
                .subscribe(granted -> {
                    if (granted) {
                        onGranted.call();
                    } else {
                        onDenied.call();
                    }
                }, onError);
    }

    public Context context() {
        // Application context, not the activity, so it outlives the host activity.
        return getActivity().getApplicationContext();
    }

    protected void navigate(IntentBuilder intentFactory) {
        if (!canNavigate()) {
            return;
        }

        final Intent intent = buildIntent(intentFactory);
        // Logs only the short class name of the intent's target component.
        timber().d("Navigating to [%s].", intent.getComponent().getShortClassName());
        startActivity(intent, buildNavigationBundle());
    }

    public void navigateForResult(int requestCode, IntentBuilder intentFactory) {
        // The launcher lambda captures the request code and animation bundle; the private overload
        // applies the same guard and logging as navigate.
        navigateForResult(intent -> startActivityForResult(intent, requestCode, buildNavigationBundle()), requestCode, intentFactory);
    }

    private void navigateForResult(Action1<Intent> launcherAction, int requestCode, IntentBuilder intentFactory) {
        if (!canNavigate()) {
            return;
        }

        final Intent intent = buildIntent(intentFactory);
        Timber.d("Navigating for result to [%s] with request code [%d].",
                intent.getComponent().getShortClassName(), requestCode);

        launcherAction.call(intent);
    }

    private boolean canNavigate() {
        final Activity activity = getActivity();
        // A missing, destroyed or finishing host makes navigation a silent no-op apart from a
        // debug log.
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
            timber().d("Unable to navigate has activity is either null or destroyed.");
            return false;
        }
        return true;
    }

    private Bundle buildNavigationBundle() {
        // Fade-in for the incoming screen and fade-out for this one.
        return ActivityOptionsCompat.makeCustomAnimation(getActivity(), android.R.anim.fade_in, android.R.anim.fade_out).toBundle();
    }

    private Intent buildIntent(IntentBuilder intentFactory) {
        // The builder picks the target screen from the Henson state bound to the application
        // context.
        return intentFactory.build(Henson.with(context()));
    }

    protected void setNavigationBarTitle(@StringRes int titleId) {
        if (mNavigationBar != null) {
            mNavigationBar.setTitle(titleId);
        }
    }

    /**
     * Creates the installation component with an empty Vehicle when absent, so the scanning screen
     * finds one; BaseInstallationActivity otherwise redirects to the main menu.
     */
    private void onDebugButtonClicked(View view) {
        final Activity activity = getActivity();
        if (activity != null) {
            AndroidApplication app = (AndroidApplication) activity.getApplication();
            if (!app.isInstallationComponentInitialized()) {
                app.initInstallationComponent(new Vehicle());
            }
            navigate(state -> state.gotoVehicleScanningActivity()
                                   .screenTarget(ScanningScreenTarget.DEBUG)
                                   .build());
        }
    }

    protected TabBar getTabBar() {
        return mTabBar;
    }

    //endregion

    //region Helper methods

    private void onSettingsButtonClicked(View view) {
        navigate(state -> state.gotoSettingsActivity().build());
    }

    private void navigateToGuides(View view) {
        // REORDER_TO_FRONT brings an existing instance forward instead of stacking a new one;
        // setFlags replaces any flags the builder set.
        navigate(state -> state.gotoGuidesActivity().build().setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    private void navigateToMain(View view) {
        // No reorder flag here, unlike the other tab destinations.
        navigate(state -> state.gotoMainMenuActivity().build());
    }

    private void navigateToNews(View view) {
        navigate(state -> state.gotoNewsActivity().build().setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    private void navigateToSmartStartActivation(View view) {
        navigate(state -> state.gotoSmartStartActivationActivity()
                               .build()
                               .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    private void navigateToChat(View view) {
        navigate(state -> state.gotoChatActivity()
                               .build()
                               .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
    }

    //endregion

    //region Inner-classes

    public interface OnClickHandler {

        void handle();
    }

    public interface IntentBuilder {

        /**
         * Receives the Henson state and returns the finished intent; navigate and
         * navigateForResult supply the state.
         */
        Intent build(Henson.WithContextSetState state);
    }

    //endregion

}
