package co.renrorio.directed.directlink.presentation.screen.debug.characteristic;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.InstallationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseInstallationActivity;

import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Reads, writes and subscribes to one characteristic of the vehicle's device.
 */
public class BleDebugCharacteristicOperationActivity extends BaseInstallationActivity<InstallationComponent> {

    /** What the test button writes. */
    private static final byte[] WRITE_TEST_VALUE = {0x01, 0x02, 0x03, 0x04};

    @Inject
    RxBleClient mRxBleClient;

    UUID mCharacteristicUuid;

    Vehicle mVehicle;

    Button mConnectButton;

    TextView mReadOutputView;

    TextView mReadHexOutputView;

    TextView mWriteInput;

    Button mReadButton;

    Button mWriteButton;

    Button mNotifyButton;

    Button mWriteTestButton;

    private RxBleConnection mConnection;

    private Subscription mConnectionSubscription;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        updateUi();
    }

    @Override
    protected void inject(final InstallationComponent component) {
        super.inject(component);
        component.inject(this);
    }

    void onConnectToggleClick() {
        if (mConnectionSubscription != null) {
            mConnectionSubscription.unsubscribe();
            onDisconnected();
            return;
        }
        mConnectionSubscription = mRxBleClient
                .getBleDevice(mVehicle.getNgmmDeviceDescriptor().getMacAddress())
                .establishConnection(this, false)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnUnsubscribe(this::onDisconnected)
                .subscribe(connection -> {
                    mConnection = connection;
                    updateUi();
                }, this::onFailure);
        updateUi();
    }

    void onReadClick() {
        mConnection.readCharacteristic(mCharacteristicUuid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showValue, this::onFailure);
    }

    void onWriteClick() {
        write(mWriteInput.getText().toString().getBytes(StandardCharsets.US_ASCII));
    }

    void onNotifyClick() {
        mConnection.setupNotification(mCharacteristicUuid)
                .flatMap(notification -> notification)
                .compose(bindUntilEvent(ActivityEvent.PAUSE))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showValue, this::onFailure);
        mNotifyButton.setEnabled(false);
    }

    void onWriteTestClick() {
        write(WRITE_TEST_VALUE);
    }

    private void write(final byte[] value) {
        mConnection.writeCharacteristic(mCharacteristicUuid, value)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(written -> Snackbar.make(findViewById(android.R.id.content),
                        "Written: " + Bytes.bytesToHex(written), Snackbar.LENGTH_SHORT).show(), this::onFailure);
    }

    private void showValue(final byte[] value) {
        mReadOutputView.setText(new String(value, StandardCharsets.US_ASCII));
        mReadHexOutputView.setText(Bytes.bytesToHex(value));
    }

    private void onDisconnected() {
        mConnection = null;
        mConnectionSubscription = null;
        updateUi();
    }

    private void onFailure(final Throwable throwable) {
        Snackbar.make(findViewById(android.R.id.content), "Error: " + throwable, Snackbar.LENGTH_SHORT).show();
    }

    private void updateUi() {
        final boolean connected = mConnection != null;
        mConnectButton.setText(mConnectionSubscription != null ? "Disconnect" : "Connect");
        mReadButton.setEnabled(connected);
        mWriteButton.setEnabled(connected);
        mNotifyButton.setEnabled(connected);
        mWriteTestButton.setEnabled(connected);
    }

    @Override
    protected InstallationComponent createComponent(final ApplicationComponent applicationComponent, final InstallationComponent previousComponent, final ActivityModule activityModule) {
        return previousComponent;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ble_debug_characteristic_operation;
    }
}
