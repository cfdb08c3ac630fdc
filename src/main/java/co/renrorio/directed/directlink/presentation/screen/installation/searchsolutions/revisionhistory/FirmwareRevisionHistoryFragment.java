/*
 * Shows a firmware's revision history in a RecyclerView and leaves loading, error and empty states
 * to LoadDataBaseFragment. Its presenter is injected from the activity's VehicleSolutionComponent
 * in onCreate. Once the view exists, onViewCreated gives the fragment to the presenter. The
 * presenter then calls back updateFirmwareRevisionHistory with a non-empty list or shows the empty
 * view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.renrorio.directed.directlink.data.model.device.FirmwareRevision;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.VehicleSolutionComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory.adapter.FirmwareRevisionHistoryAdapter;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.List;

import javax.inject.Inject;

public class FirmwareRevisionHistoryFragment extends LoadDataBaseFragment<FirmwareRevisionHistoryPresenter> implements FirmwareRevisionHistoryView {

    @Inject
    FirmwareRevisionHistoryPresenter mPresenter;
    /**
     * Set by FirmwareRevisionHistoryFragment_ViewBinding and cleared again by its unbind.
     */
    RecyclerView mRecyclerView;
    FirmwareRevisionHistoryAdapter mResultAdapter;

    public FirmwareRevisionHistoryFragment() {
        // A retained fragment keeps its injected presenter across configuration changes, so the
        // presenter's cached list can be redrawn without a new request.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills mPresenter, which getPresenter returns, and initialize depends on it
        // being set before onViewCreated.
        getComponent(VehicleSolutionComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_firmware_revision_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    @Override
    protected FirmwareRevisionHistoryPresenter getPresenter() {
        return mPresenter;
    }

    private void initialize() {
        getPresenter().onViewCreated(this);
    }

    @Override
    public void updateFirmwareRevisionHistory(List<FirmwareRevision> firmwareRevisions) {
        // Each update gets a new adapter and layout manager, so a repeated call replaces the list
        // instead of adding to it.
        this.mResultAdapter = new FirmwareRevisionHistoryAdapter(getActivity(), firmwareRevisions);
        this.mRecyclerView.setHasFixedSize(true);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(context()));
        this.mRecyclerView.setAdapter(mResultAdapter);
        // Switches the base fragment from its loading state to the list.
        showContentView();
    }

    @Override
    protected void configureEmptyList(TextView emptyListText) {
        // Builds the empty-state text by putting the firmware revision history wording into the
        // generic empty-list title.
        emptyListText.setText(getString(R.string.empty_list_title, getString(R.string.empty_list_firmware_revision_history)));
    }
}
