/*
 * Shows a vehicle's title and its HTML note, and lets the user continue to the firmware list. In
 * onCreate the fragment gets its presenter from the InstallationComponent, then hands itself to
 * that presenter in onViewCreated. The presenter calls back through updateVehicleTitle and
 * updateVehicleNote. The Next button goes through onNextClicked to the presenter, which in turn
 * calls navigateToFirmwareList.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.note;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.NavigationBar;

import javax.inject.Inject;

/**
 * Vehicle Note View.
 * Displays the selected vehicle presentation.
 */
public class VehicleNoteFragment extends BaseFragment<VehicleNotePresenter> implements VehicleNoteView {

    @Inject
    VehicleNotePresenter mPresenter;

    @BindView(R.id.vehicle_note_title)
    TextView mVehicleTitleTextView;

    @BindView(R.id.vehicle_note_web)
    WebView mVehicleNoteWebView;

    public VehicleNoteFragment() {
        // Keeps this fragment instance, and with it the injected presenter, across configuration
        // changes.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before onViewCreated, because onViewCreated uses mPresenter.
        getComponent(InstallationComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_note, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter fills both views right away, so mVehicleTitleTextView and
        // mVehicleNoteWebView must already be bound when this runs.
        mPresenter.onViewCreated(this);
    }

    @Override
    public VehicleNotePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupNavigationBar(NavigationBar navigationBar) {
        super.setupNavigationBar(navigationBar);
        navigationBar.setTitle(R.string.vehicle_note_title);
    }

    @Override
    public void updateVehicleNote(String text) {
        // Loads the text as UTF-8 HTML, with no base URL and no history URL.
        mVehicleNoteWebView.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    }

    @Override
    public void updateVehicleTitle(String title) {
        mVehicleTitleTextView.setText(title);
    }

    @Override
    public void navigateToFirmwareList(Vehicle vehicle, Installation installation) {
        // Builds only the firmware list destination from the navigation state. The vehicle and
        // installation arguments are not read here.
        navigate(state -> state.gotoVehicleFirmwaresActivity().build());
    }

    @OnClick(R.id.fragment_vehicle_note_next)
    public void onNextClicked() {
        mPresenter.onNextClicked();
    }
}
