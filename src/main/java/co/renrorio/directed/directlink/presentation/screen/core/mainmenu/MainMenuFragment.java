/*
 * Shows the main menu buttons and turns clicks into navigation, while the presenter decides which
 * extra UI appears. The fragment injects itself from the activity's CoreComponent. Each time its
 * view is created, it hands itself to the presenter, which calls back through MainMenuView to
 * reveal the DirectWire item, show upgrade dialogs or go to login. Three buttons reset the
 * installation component and start vehicle identification with different pairing targets, and two
 * open device search screens directly.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.AndroidApplication;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDevicesActivity;
import co.renrorio.directed.directlink.presentation.activities.searchDevices.SearchDs4DevicesActivity;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.dialog.AppUpgradeDialog;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

import javax.inject.Inject;

public class MainMenuFragment extends LoadDataBaseFragment<MainMenuPresenter> implements MainMenuView {

    private AlertDialog mAlertDialog;

    /**
     * Set by the view binding from main_menu_directwire_button, and nulled again on unbind.
     */
    MainMenuItem mDirectWireMenuItem;

    @Inject
    MainMenuPresenter mPresenter;

    /**
     * A retained instance keeps the injected presenter and the dialog reference across activity
     * recreation, so onCreate and the injection run only once.
     */
    public MainMenuFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(CoreComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, including after a recreation, so the presenter always receives
        // the current view.
        mPresenter.onViewCreated(this);
    }

    @Override
    public MainMenuPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context context() {
        // Returns the application context, not the activity itself.
        return getActivity().getApplicationContext();
    }

    public void onViewWiringInstructionButtonClicked() {
        createEmptyInstallationVehicle();
        // The installation component is reset with an empty Vehicle before the flow starts. Search
        // and DirectWire use the same builder with other targets.
        navigate(henson -> henson.gotoVehicleIdentificationOptionsActivity()
                .pairingScreenTarget(PairingScreenTarget.VIEW_WIRING_INSTRUCTIONS)
                .build());
    }

    public void onConfigureButtonClicked() {
        startActivity(new Intent(getActivity(), SearchDs4DevicesActivity.class));
    }

    public void onSearchSolutionsClicked() {
        createEmptyInstallationVehicle();
        navigate(henson -> henson.gotoVehicleIdentificationOptionsActivity()
                .pairingScreenTarget(PairingScreenTarget.SEARCH_SOLUTIONS)
                .build());
    }

    public void onDirectWireButtonClicked() {
        createEmptyInstallationVehicle();
        navigate(henson -> henson.gotoVehicleIdentificationOptionsActivity()
                .pairingScreenTarget(PairingScreenTarget.DIRECTWIRE)
                .build());
    }

    public void onPeripheralsButtonClick() {
        startActivity(new Intent(getActivity(), SearchDevicesActivity.class));
    }

    /**
     * Skipped when the fragment is detached. The callers navigate either way.
     */
    private void createEmptyInstallationVehicle() {
        Activity activity = getActivity();
        if (activity != null) {
            AndroidApplication app = (AndroidApplication) activity.getApplication();
            app.initInstallationComponent(new Vehicle());
        }
    }

    @Override
    public void navigateToLogin() {
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so going back from login
        // cannot return to this menu.
        navigate(henson -> henson.gotoLoginActivity().build()
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void displayDirectWireMenu() {
        // The item is only ever made visible here, and nothing in this class hides it again.
        mDirectWireMenuItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void displayUpgradeRequired(String message) {
        // The reference is kept so onDestroyView can dismiss the dialog. A later dialog overwrites it,
        // so only the last one shown is dismissed.
        mAlertDialog = AppUpgradeDialog
                .getUpgradeRequiredAlertDialogBuilder(getActivity(), message)
                .show();
    }

    @Override
    public void displayUpgradeRecommended(String message) {
        // Overwrites any earlier dialog reference, just as displayUpgradeRequired does.
        mAlertDialog = AppUpgradeDialog
                .getUpgradeRecommendedAlertDialogBuilder(getActivity(), message)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment is retained, so the dialog tied to the old activity is dismissed here.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroyView normally clears the reference first, so this acts only on a dialog shown
        // after the view was destroyed.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
    }
}
