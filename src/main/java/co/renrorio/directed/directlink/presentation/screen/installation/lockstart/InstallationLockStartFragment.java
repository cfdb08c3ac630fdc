/*
 * Lists the lock-start configuration values and reports the user's choice. The view is injected
 * with its presenter in onCreate and builds the list adapter when the view is created. Only then
 * does it let the presenter fill the list. When the presenter reports a choice, the screen does
 * one of two things. If it was started for a result, it returns the Installation to the caller. If
 * not, it moves forward to temperature sensors or to remote brands, depending on the installation.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.lockstart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.installation.ConfigurationValue;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.lockstart.adapter.InstallationLockStartListAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

public class InstallationLockStartFragment extends BaseFragment<InstallationLockStartPresenter> implements InstallationLockStartView {

    @Inject
    InstallationLockStartPresenter mPresenter;

    /**
     * The generated view binding fills this field, so it is null until the view is bound.
     */
    RecyclerView mLockStartRecyclerView;

    private InstallationLockStartListAdapter mInstallationLockStartListAdapter;

    private boolean mTemperatureSensorCompatible;

    /**
     * Keeping the instance across configuration changes preserves the injected presenter and the
     * stored compatibility flag.
     */
    public InstallationLockStartFragment() {
        setRetainInstance(true);
    }

    public boolean isTemperatureSensorSupported() {
        return mTemperatureSensorCompatible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, because onViewCreated and setUpRecyclerView both use
        // mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installation_lock_start, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the presenter starts. Presenter.onViewCreated can call
        // setLockStartItems straight away, and that call dereferences the adapter.
        setUpRecyclerView();
        mPresenter.onViewCreated(this);
    }

    @Override
    protected InstallationLockStartPresenter getPresenter() {
        return mPresenter;
    }

    private void setUpRecyclerView() {
        mLockStartRecyclerView.setLayoutManager(new LinearLayoutManager(context()));

        // A row click hands its ConfigurationValue to the presenter, which stores the selection
        // and then calls finishWithResult.
        mInstallationLockStartListAdapter = new InstallationLockStartListAdapter(mPresenter::onLockStartOptionClicked);
        mLockStartRecyclerView.setAdapter(mInstallationLockStartListAdapter);
    }

    @Override
    public void finishWithResult(Installation installation, Vehicle vehicle) {
        // The flag is stored before branching so that isTemperatureSensorSupported reflects the
        // installation just chosen.
        mTemperatureSensorCompatible = installation.isTemperatureSensorCompatible();

        if (getActivity().getCallingActivity() == null) { // Continue to next step when not opened by other screen
            if (isTemperatureSensorSupported()) {
                navigateToTempSensorsSelection(installation, vehicle);
            } else {
                navigateToRemoteBrandSelection();
            }
        } else {
            // The Installation is wrapped by Parceler and sent back under EXTRA_LOCK_START with
            // RESULT_CODE, rather than the standard RESULT_OK.
            getActivity().setResult(InstallationLockStartActivity.RESULT_CODE, createLockStartResult(installation));
            getActivity().finish();
        }
    }

    public void navigateToRemoteBrandSelection() {
        navigate(state -> state.gotoInstallationRemoteBrandsActivity().build());
    }

    @Override
    public void setLockStartItems(List<ConfigurationValue> configurationValues) {
        mInstallationLockStartListAdapter.setElements(configurationValues);
    }

    private Intent createLockStartResult(Installation installation) {
        return new Intent().putExtra(InstallationLockStartActivity.EXTRA_LOCK_START, Parcels.wrap(installation));
    }

    public void navigateToTempSensorsSelection(Installation installation, Vehicle vehicle) {
        navigate(state -> state.gotoTempSensorsActivity().build());
    }
}
