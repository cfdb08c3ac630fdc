/*
 * Splash screen view that injects its presenter from the host's CoreComponent, then hands itself
 * to that presenter once its view exists; the presenter decides the outcome and calls back one of
 * the two navigation methods. Injection in onCreate has to come before onViewCreated, since
 * mPresenter is used there.
 */
package co.renrorio.directed.directlink.presentation.screen.core.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import javax.inject.Inject;

public class SplashFragment extends BaseFragment<SplashPresenter> implements SplashView {

    @Inject
    SplashPresenter mPresenter;

    public SplashFragment() {
        // A retained fragment is not recreated with its activity, so onCreate, and the injection
        // in it, runs once per instance and mPresenter is kept across configuration changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
    }

    @Override
    public SplashPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);
        navigationBar.setTitle(R.string.main_menu_title);
    }

    @Override
    public Context context() {
        // Returns the application context, which outlives the activity, so holding it while the
        // lookup runs does not keep a destroyed activity alive.
        return getActivity().getApplicationContext();
    }

    @Override
    public void navigateToLogin() {
        // The new-task and clear-task flags together replace the whole back stack, so pressing
        // back from login does not return to the splash screen.
        navigate(state -> state.gotoLoginActivity().build().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void navigateToMainMenu() {
        // Same back stack reset as for login; the builder is also given shouldReLogin(true).
        navigate(state -> state.gotoMainMenuActivity().shouldReLogin(true).build().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
