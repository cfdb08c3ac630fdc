/*
 * Runs a continuous camera barcode scan limited to Code 39 and Code 128 and passes each decoded
 * text, with its format, to the presenter. It then carries out the navigation, error and
 * flashlight actions that the presenter or the user asks for. The presenter is injected from the
 * activity's PairingComponent in onCreate and attached in onViewCreated. The scanner is set up and
 * resumed in every onResume and paused in onPause, and the presenter also calls pause and resume
 * itself: it pauses during a VIN lookup and resumes after a failure or an empty result.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.PairingComponent;
import co.renrorio.directed.directlink.presentation.navigation.PairingScreenTarget;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * Presents the user with a camera and expects them to position the barcode of a vehicle VIN in front of it
 * for identification.
 */
public class VehicleVinScannerFragment extends LoadDataBaseFragment<VehicleVinScannerPresenter>
        implements VehicleVinScannerView {

    @BindView(R.id.barcode_scanner) DecoratedBarcodeView mScannerView;
    @BindView(R.id.flash_light_button) ImageButton mFlashlightButton;
    @Inject
    VehicleVinScannerPresenter mPresenter;

    /**
     * Decodes keep arriving while scanning goes on, so the presenter can receive the same code
     * several times until it pauses the view. Results with no text are dropped before they reach
     * the presenter.
     */
    private final BarcodeCallback mCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (null == result.getText()) { return; }
            mPresenter.processScanResult(result.getText(), result.getBarcodeFormat());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
            // not using this feature
        }
    };

    public VehicleVinScannerFragment() {
        // The instance survives activity recreation, so onCreate, and with it injection, runs once
        // per retained instance; the same presenter and callback carry over while the views are
        // rebuilt.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent(PairingComponent.class).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicle_vin_scanner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setup runs on every resume, so the decoder formats and the intent options are applied
        // again before the camera restarts.
        setupScanner();
        resume();
    }

    @Override public void resume() {
        // Also called by the presenter to restart decoding after a failed or empty lookup.
        mScannerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void pause() {
        // Also called by the presenter as soon as a Code 39 result arrives, so no second lookup
        // starts while one is running.
        mScannerView.pause();
    }

    private void setupScanner() {
        // Code 128 is decoded as well, but the presenter accepts only Code 39 and answers Code 128
        // with a wrong-format error.
        final Collection<BarcodeFormat> formats = Arrays.asList(BarcodeFormat.CODE_39, BarcodeFormat.CODE_128);
        mScannerView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        // Reads the scanner options from the hosting activity's intent.
        mScannerView.initializeFromIntent(getActivity().getIntent());
        mScannerView.setStatusText("");
        // decodeContinuous keeps calling mCallback for each decode instead of stopping after the
        // first one.
        mScannerView.decodeContinuous(mCallback);
    }

    @Override
    protected VehicleVinScannerPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void navigateToInstallationMainMenu(Vehicle vehicle) {
        navigate(map -> map.gotoInstallationMainMenuActivity().build());
    }

    @Override
    public void navigateToWiringInstructionsFirmwareSelection(Vehicle vehicle, PairingScreenTarget target) {
        // The target is passed on, so the firmware screen continues the same pairing flow.
        navigate(map -> map.gotoVehicleFirmwaresActivity().pairingScreenTarget(target).build());
    }

    @Override
    public void navigateToDirectWire(Vehicle vehicle) {
        navigate(map -> map.gotoDirectWireActivity().vehicle(vehicle).build());
    }

    @Override
    public void navigateToSolutionResult(Vehicle vehicle) {
        navigate(map -> map.gotoSearchSolutionCategoriesActivity().vehicle(vehicle).build());
    }

    @Override
    public void navigateToVehicleSelection(Vehicle vehicle, List<Vehicle> vehicles, PairingScreenTarget target) {
        // When there are several matches, the partial vehicle, every candidate and the target all
        // go to the selection screen.
        navigate(map -> map.gotoVehicleSelectionActivity()
                .pairingScreenTarget(target)
                .vehicle(vehicle)
                .vehicles(vehicles).build());
    }

    @Override
    protected void configureLoadingDialog(String modelName, MaterialDialog dialog) {
        // Every load shows the same VIN-fetching title and message.
        dialog.setTitle(R.string.vehicle_vin_scanner_fetching_title);
        dialog.setContent(getString(R.string.vehicle_vin_scanner_fetching_message));
    }

    @OnClick(R.id.flash_light_button)
    public void setFlashlight() {
        // The selected state is flipped first and then read, so the torch follows the button: each
        // tap switches both between on and off.
        mFlashlightButton.setSelected(!mFlashlightButton.isSelected());
        if (mFlashlightButton.isSelected()) {
            mScannerView.setTorchOn();
        } else {
            mScannerView.setTorchOff();
        }
    }

    @OnClick(R.id.close_button)
    public void close() {
        // Finishes the whole activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void showWrongBarCodeFormatError(String barCodeData, String barCodeFormat) {
        // The toast includes both the scanned text, already cut to at most 17 characters by the
        // presenter, and the format name.
        showToastMessage(R.string.vehicle_vin_scanner_wrong_barcode_format, barCodeData, barCodeFormat);
    }
}
