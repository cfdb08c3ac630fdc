/*
 * Shows the list of trusted devices and sends add and delete requests through the injected
 * presenter. The presenter is injected in onCreate and started from onViewCreated. It then calls
 * back updateWhiteListResults, the two empty-message methods and showUserPairingDelayDialog. Each
 * list update sorts the devices and builds a new RecyclerView adapter. A delete icon in a row
 * opens a confirm dialog whose Yes asks the presenter to delete and removes the row locally. The
 * pairing dialog and its one-minute timer are kept in fields so onDestroyView can stop them.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors.ItemClickListener;
import co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices.adaptors.TrustedDevicesRecycleView;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment that shows details about trusted Devices Management screen
 */
public class TrustedDevicesFragment
        extends LoadDataBaseFragment<TrustedDevicesPresenter>
        implements TrustedDevicesView {


    /**
     * Set by injection in onCreate and returned to the base class through getPresenter; it must be
     * set before onViewCreated calls it.
     */
    @Inject
    TrustedDevicesPresenter mPresenter;

    @BindView(R.id.installation_advanced_options_trusted_phone_no_paired_text)
    TextView mNoPairedPhoneText;

    @BindView(R.id.device_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.imageViewDelDevice)
    ImageView mDeviceDelete;

    /**
     * Backing list for the adapter. updateWhiteListResults replaces it, and deleteFromList shrinks
     * it. Row positions reported by the adapter index into this list.
     */
    private ArrayList<TrustedDevice> mValuesDevices = new ArrayList<>();


    /**
     * The pairing dialog closes itself after 60,000 ms. The timer ticks every 1,000 ms only to log
     * the time left, which gives about 60 log lines per dialog.
     */
    private static final long COUNT_DOWN_TIMER_LENGTH_MILLISECONDS = 60_000; // 1 minute
    private static final long COUNT_DOWN_TIMER_TICK_INTERVAL_MILLISECONDS = 1_000; // 1 second

    /**
     * Latest pairing dialog and its timer, kept so onDestroyView can dismiss the one and cancel
     * the other.
     */
    private AlertDialog mPairingDialog;
    private CountDownTimer mPairingDialogTimer;


    public TrustedDevicesFragment() {
        // A retained instance keeps its fields, including the device list and presenter, when the
        // activity is recreated. The activity's saved-state check keeps a second copy from being
        // added.
        this.setRetainInstance(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens here, before onViewCreated hands this fragment to mPresenter.
        super.onCreate(savedInstanceState);
        ((InstallationComponent) getComponent(InstallationComponent.class)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trusted_devices, container, false);
    }


    @Override
    protected TrustedDevicesPresenter getPresenter() {
        return mPresenter;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Let's tell the presenter to start it's job!
        getPresenter().onViewCreated(this);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the dialog is dismissed, so onFinish cannot fire once the
        // view is gone. Both fields are nulled, so a repeat call does nothing.
        if (mPairingDialogTimer != null) {
            mPairingDialogTimer.cancel();
            mPairingDialogTimer = null;
        }
        if (mPairingDialog != null) {
            mPairingDialog.dismiss();
            mPairingDialog = null;
        }
        super.onDestroyView();
    }


    /**
     * Setup Recycler view here
     */


    public void setupRecycleview() {
        // Rows report the clicked view, the row position, the device's own index and whether it is
        // a peripheral. Only the delete icon is handled; any other view id matches no case and is
        // ignored.
        ItemClickListener listener = (view,position,devicePosition,isPeriph) -> {
            int viewID = view.getId();
            switch (viewID) {
                case R.id.imageViewDelDevice :
                    if(isPeriph) {
                        displayPeripheralDeleteDialog(position,devicePosition);
                    } else {
                        displayDeleteDialog(position,devicePosition);
                    }
                    break;
            }
        };

        // A new adapter over the current list is built on every call, so each update or deletion
        // redraws the whole list with fresh row positions.
        TrustedDevicesRecycleView adapter = new TrustedDevicesRecycleView(getContext(),
                mValuesDevices, listener);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(context());
        mRecyclerView.setLayoutManager(llm);
        mRecyclerView.setHasFixedSize(true);
    }


    @Override
    public void updateWhiteListResults(TrustedDevices devices) {
        // The returned list replaces the old one, so rows removed locally are replaced by what
        // this load holds. It is then sorted in place before being shown.
        mValuesDevices = devices.getFullCollection();
        // If only the left name starts with "DEIP", it goes after the other. Otherwise, if only the
        // right name starts with "DEIP", it goes after the left. Any other pair is compared by name. For
        // example, "Phone" against "DEIP1" gives -1, so "Phone" comes first.
        Collections.sort(mValuesDevices, (lhs, rhs) -> {
            // Every device must have a non-null name, since getName is dereferenced on both sides
            // of each comparison.
            if(lhs.getName().startsWith("DEIP") && !rhs.getName().startsWith("DEIP")) {
                return 1;
            } else if(rhs.getName().startsWith("DEIP") && !lhs.getName().startsWith("DEIP")) {
                return -1;
            } else {
                return lhs.getName().compareTo(rhs.getName());
            }
        });
        setupRecycleview();
    }

    public void deleteFromList(int position) {
        // position is the row index in mValuesDevices, not devicePosition. Removing a row shifts
        // later rows down by one, and rebuilding the adapter gives them their new positions. An
        // index outside the list throws IndexOutOfBoundsException.
        mValuesDevices.remove(position);
        setupRecycleview();
    }

    @OnClick(R.id.installation_trusted_devices_add_new_device)
    void onAddNewDeviceClicked() {
        // On success, the presenter's pairing-mode subscriber calls back
        // showUserPairingDelayDialog.
        mPresenter.onAddNewDevice();
    }

    @Override
    public void displayEmptyPhoneMessage() {
        setEmptyPhoneMessageVisibility(true);
    }

    private void setEmptyPhoneMessageVisibility(boolean visibility) {
        // GONE rather than INVISIBLE, so the hidden text takes no layout space.
        mNoPairedPhoneText.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void dismissEmptyPhoneMessage() {
        setEmptyPhoneMessageVisibility(false);
    }

    @Override
    public void showUserPairingDelayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.installation_trusted_devices_pair_new_dialog_title)
                .setMessage(R.string.installation_trusted_devices_pair_new_dialog_message);
        // The dialog has no buttons. Only the timer, onDestroyView or the user cancelling it will
        // close it.
        AlertDialog alert = builder.create();
        alert.show();
        mPairingDialog = alert;

        final CountDownTimer timer = new CountDownTimer(COUNT_DOWN_TIMER_LENGTH_MILLISECONDS,
                COUNT_DOWN_TIMER_TICK_INTERVAL_MILLISECONDS) {
            @Override
            public void onTick(long millisUntilFinished) {
                Timber.d("Dialog will dismiss in [%d] ms.", millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // Dismisses the dialog this timer was built with, captured as alert, rather than
                // whatever mPairingDialog holds when the timer ends.
                alert.dismiss();
            }
        };
        // An earlier timer is cancelled before the field is replaced, so only one tracked timer
        // runs at a time.
        if (mPairingDialogTimer != null) {
            mPairingDialogTimer.cancel();
        }
        mPairingDialogTimer = timer;
        timer.start();
    }

    /**
     * devicePosition goes to the presenter's delete use case, and position removes the local row.
     * On Yes, the row is removed right after onPhoneDelete returns, before the presenter's reload
     * refreshes the list.
     */
    public void displayDeleteDialog(int position, int devicePosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.installation_trusted_devices_delete_dialog_title)
                .setMessage(R.string.installation_trusted_devices_delete_dialog_message);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            mPresenter.onPhoneDelete(devicePosition);
            deleteFromList(position);
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    /**
     * Same flow as displayDeleteDialog, with peripheral-specific title and message; the deletion
     * still goes through onPhoneDelete with devicePosition.
     */
    public void displayPeripheralDeleteDialog(int position, int devicePosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.installation_trusted_peripheral_devices_delete_dialog_title)
                .setMessage(R.string.installation_trusted_peripheral_devices_delete_dialog_msg);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            mPresenter.onPhoneDelete(devicePosition);
            deleteFromList(position);
        });
        builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        builder.show();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
