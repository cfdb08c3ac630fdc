/*
 * Debug screen for the BLE module of the vehicle passed in the intent. On create it watches the
 * device's connection state and opens an installer connection. Each command button then offers a
 * popup menu or input dialog, and the choice runs one NVFS, firmware, whitelist, D2D, security,
 * broadcast, bootloader, sensor or utility request on that connection. All results and errors are
 * appended on the main thread to one status log. Pairing saves an RSA-encrypted session key per
 * MAC address in shared preferences. Authorize and the two benchmarks read it back; the benchmarks
 * run on their own new connection while disconnected.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.tooling;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.security.KeyPairGeneratorSpec;
import android.support.annotation.LayoutRes;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.renrorio.directardware.exception.security.SecurityUnauthorizedException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.ngmm.NgmmCharacteristics;
import co.renrorio.directardware.ngmm.NgmmDevice;
import co.renrorio.directardware.ngmm.broadcast.BroadcastEvent;
import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.ngmm.connection.NgmmPacketWriter;
import co.renrorio.directardware.ngmm.flashing.FirmwareBlob;
import co.renrorio.directardware.ngmm.nvfs.NvfsDumpResult;
import co.renrorio.directardware.ngmm.nvfs.NvfsVariable;
import co.renrorio.directardware.ngmm.security.PhoneId;
import co.renrorio.directardware.ngmm.security.SessionKey;
import co.renrorio.directardware.ngmm.security.SessionKeyProvider;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevice;
import co.renrorio.directardware.ngmm.whitelist.TrustedDevices;
import co.renrorio.directardware.packet.XklPacket;
import co.renrorio.directardware.packet.XklPacketType;
import co.renrorio.directardware.protocol.Protocol;
import co.renrorio.directardware.protocol.bus.AddressId;
import co.renrorio.directardware.protocol.bus.Peripheral;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.protocol.d2d.D2DExtendedStatusMessage;
import co.renrorio.directardware.protocol.d2d.D2DMessage;
import co.renrorio.directardware.protocol.d2d.D2DResponseMessageType;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.SensorReportMode;
import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.helper.Closeables;
import co.renrorio.directed.directlink.data.helper.Resources;
import co.renrorio.directed.directlink.data.interactor.installation.FetchNvfsAuthSignatureUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.WriteTransmissionUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.GetPairedPhonesUseCase;
import co.renrorio.directed.directlink.data.interactor.installation.whitelist.GetTrustedPhoneUseCase;
import co.renrorio.directed.directlink.data.model.installation.Installation;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;
import co.renrorio.directed.directlink.data.model.vehicle.VehicleTransmission;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;
import co.renrorio.directed.directlink.data.subscriber.DefaultSubscriber;
import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.internal.di.components.ApplicationComponent;
import co.renrorio.directed.directlink.presentation.internal.di.components.CoreComponent;
import co.renrorio.directed.directlink.presentation.internal.di.modules.ActivityModule;
import co.renrorio.directed.directlink.presentation.view.activity.BaseActivity;

import com.f2prateek.dart.InjectExtra;
import com.google.common.base.Charsets;
import com.google.common.base.Optional;
import com.google.common.base.Stopwatch;
import com.google.common.collect.FluentIterable;
import com.polidea.rxandroidble.RxBleClient;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.exceptions.BleException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.inject.Inject;
import javax.security.auth.x500.X500Principal;

import okio.BufferedSource;
import okio.Okio;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Action2;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Command handlers use mConnection directly, so they should only be reached through runIfConnected
 * or a menu it opened. The benchmarks instead open a separate authorized connection and must run
 * while disconnected.
 */
public final class BleDebugToolingActivity extends BaseActivity<CoreComponent> {
    /**
     * Passed as the UUID of every Peripheral built from a typed address id. The sensor dialogs
     * only ask for the one-byte address, so no real UUID is known there.
     */
    private static final byte[] EMPTY_UUID = new byte[16];
    /**
     * Accepts text made only of hex digits, in either case. The group may repeat zero times, so
     * every caller also checks length: even length for NVFS values, or exactly 2 or 4 digits for
     * one or two bytes.
     */
    private static final Pattern HEX_PATTERN = Pattern.compile("([0123456789abcdefABCDEF])*");
    @Inject RxBleClient mBleClient;
    @Inject ThreadExecutor mThreadExecutor;
    @Inject PostExecutionThread mPostExecutionThread;
    @Inject FetchNvfsAuthSignatureUseCase mFetchNvfsAuthSignatureUseCase;
    @InjectExtra("vehicle") Vehicle mVehicle;
    @BindView(R.id.connect) Button mConnectButton;
    @BindView(R.id.status) TextView mStatusTextView;
    @BindView(R.id.status_scrollview) ScrollView mStatusScrollView;
    @BindView(R.id.device_name) TextView mDeviceName;
    /**
     * Whole text of the status log. Each write appends a line and sets the TextView to the full
     * content, so the view always mirrors this builder. onClearClick swaps in a new builder.
     */
    private StringBuilder mStatusBuilder = new StringBuilder();
    /**
     * Current installer connection. connect() sets it when the device emits it, and disconnect()
     * clears it. mConnectionProvider reads it at call time, so use cases get whatever connection
     * is current when they run.
     */
    private NgmmDeviceConnection mConnection;
    /**
     * Keeps the installer connection open; disconnect() unsubscribes it. Each connect() overwrites
     * it with the new subscription.
     */
    private Subscription mSubscription;
    /**
     * Latest state seen by registerConnectionStateChange. It stays null until the first state
     * arrives; isConnected() treats null as not connected and onConnectToggleClick ignores it.
     */
    private RxBleConnection.RxBleConnectionState mConnectionState;
    /**
     * Set when a flash is subscribed and cleared when it ends with success or error. While true,
     * CONTROL_FROM notifications are not written to the log.
     */
    private boolean mIsFlashing;
    private NgmmDeviceConnectionProvider mConnectionProvider;
    /**
     * True only when onPause dropped a live connection, so onResume reopens it exactly once.
     */
    private boolean mShouldReconnect;
    /**
     * MAC address of the vehicle's module. It is both the preference key suffix and the keystore
     * alias for this device's stored session key.
     */
    private String mDeviceMacAddress;
    /**
     * Device handle for that MAC address. Both the installer connection and the benchmarks'
     * separate authorized connections are opened through it.
     */
    private NgmmDevice mDevice;
    /**
     * Lives from onCreate to onDestroy, unlike mSubscription, so state updates keep arriving
     * across pause and resume.
     */
    private Subscription mConnectionStateSubscription;


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Timber.d("Bluetooth device mac address is [%s].", mVehicle.getNgmmDeviceDescriptor().getMacAddress());

        setContentView(R.layout.activity_ble_debug_tooling);
        // Views must be bound before mDeviceName below and the status views in the state callbacks
        // are used.
        ButterKnife.bind(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mDeviceMacAddress = mVehicle.getNgmmDeviceDescriptor().getMacAddress();
        mDeviceName.setText(mVehicle.getNgmmDeviceDescriptor().getBroadcastName());

        // Built from the injected BLE client for the module's MAC address; every connection this
        // screen opens goes through this one device.
        mDevice = new NgmmDevice(getApplicationContext(),
                mBleClient.getBleDevice(mVehicle.getNgmmDeviceDescriptor().getMacAddress()));

        // State tracking starts before the first connect, so the button label and log follow that
        // first attempt too.
        registerConnectionStateChange();
        connect();

        // Each call wraps the field's value at that moment. Use cases therefore get the connection
        // in place when they run, or null after a disconnect.
        mConnectionProvider = () -> Observable.just(mConnection);
    }

    /**
     * Every state is stored for isConnected(), but only CONNECTED and DISCONNECTED change the
     * button label and the log. In-between states such as connecting leave the UI as it was.
     */
    private void registerConnectionStateChange() {
        mConnectionStateSubscription = mDevice.connectionState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectionState -> {
                    mConnectionState = connectionState;
                    if (isConnected() || RxBleConnection.RxBleConnectionState.DISCONNECTED.equals(connectionState)) {
                        mConnectButton.setText(isConnected() ? "Disconnect" : "Connect");
                        writeStatusMessage(isConnected() ? "Connected." : "Disconnected.");
                    }
                });
    }

    /**
     * Opens the installer connection. The connection is stored and its notifications registered in
     * doOnNext, before the hop to the main thread, so mConnection is set as soon as the device
     * emits it. Values reaching the subscriber are ignored, and errors go to onConnectionError.
     */
    private void connect() {
        mSubscription = mDevice.openInstallerConnection()
                .doOnNext(connection -> {
                    mConnection = connection;
                    registerNotifications(connection);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ignored -> {
                    // do nothing
                }, this::onConnectionError);
    }

    /**
     * Only an exact CONNECTED state counts; null and every other state give false.
     */
    private boolean isConnected() {
        return RxBleConnection.RxBleConnectionState.CONNECTED.equals(mConnectionState);
    }

    /**
     * Reads the stopwatch without stopping it. A running stopwatch therefore reports time since
     * start, and repeated calls on one stopwatch give growing totals. For example, 230 elapsed ms
     * logs "Operation 'Lock' took 230 ms.".
     */
    private void writeBenchmarkMessage(String operationName, Stopwatch stopwatch) {
        mStatusBuilder.append(String.format(Locale.US, "Operation '%s' took %d ms.", operationName, stopwatch.elapsed(TimeUnit.MILLISECONDS))).append("\n");
        mStatusTextView.setText(mStatusBuilder.toString());
        // Posting the scroll lets it run after the new text has been laid out, so the view ends on
        // the last line.
        mStatusScrollView.post(() -> mStatusScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Formats with Locale.US so numbers look the same on every device, then appends a newline. It
     * touches views, so it must run on the main thread; callers observe on the main thread or go
     * through runOnUiThread or a post.
     */
    final void writeStatusMessage(String message, Object... formatArgs) {
        mStatusBuilder.append(String.format(Locale.US, message, formatArgs)).append("\n");
        mStatusTextView.setText(mStatusBuilder.toString());
        mStatusScrollView.post(() -> mStatusScrollView.fullScroll(View.FOCUS_DOWN));
    }

    /**
     * Logs every CONTROL_FROM notification of the installer connection in hex, on the main thread.
     * A notification error is reported like a connection error.
     */
    private void registerNotifications(NgmmDeviceConnection connection) {
        connection.notification(NgmmCharacteristics.CONTROL_FROM)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
                    // Notifications that arrive during a flash are dropped, leaving only the
                    // sampled progress lines in the log.
                    if (mIsFlashing)
                        return;

                    writeStatusMessage("Received '%s'", Bytes.bytesToHex(bytes));
                }, this::onConnectionError);
    }

    @Override protected void inject(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reconnects only when onPause itself dropped a live connection. Clearing the flag keeps
        // later resumes from opening a second connection.
        if (mShouldReconnect) {
            connect();

            mShouldReconnect = false;
        }
    }

    @Override public void onBackPressed() {
        // A live installer connection is dropped before the screen closes.
        if (isConnected()) {
            disconnect();
        }

        super.onBackPressed();
    }

    /**
     * Only unsubscribes and clears mConnection. The button label and the log change through the
     * state subscription, not here.
     */
    private void disconnect() {
        mSubscription.unsubscribe();
        mConnection = null;
    }

    @Override
    protected void onPause() {
        // A live connection is dropped while the screen is in the background, and mShouldReconnect
        // asks onResume to reopen it. If the screen was not connected, nothing is reopened later.
        if (isConnected()) {
            disconnect();

            mShouldReconnect = true;
        }

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Only the state subscription needs releasing here, since onPause has already dropped any
        // live installer connection.
        mConnectionStateSubscription.unsubscribe();

        super.onDestroy();
    }

    /**
     * Connecting, disconnecting and the null state before the first update all do nothing, so a
     * tap cannot start a second connect while one is in progress.
     */
    @OnClick(R.id.connect) public void onConnectToggleClick() {
        if (isConnected()) {
            disconnect();
        } else if (RxBleConnection.RxBleConnectionState.DISCONNECTED.equals(mConnectionState)) {
            connect();
        }
    }

    @OnClick(R.id.nvfs) public void onNvfsCommands(View anchorView) {
        // The chosen item id selects one NVFS action. Dump and trust need no input; the others
        // open a dialog first.
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_nvfs, menuItemId -> {
            if (menuItemId == R.id.menu_item_nvfs_dump) {
                onNvfsDumpClicked();
            }

            if (menuItemId == R.id.menu_item_nvfs_read) {
                onNvfsReadClicked();
            }

            if (menuItemId == R.id.menu_item_nvfs_write) {
                onNvfsWriteClicked();
            }

            if (menuItemId == R.id.menu_item_nvfs_delete) {
                onNvfsDeleteClicked();
            }

            if (menuItemId == R.id.menu_item_nvfs_trust) {
                onNvfsTrustClicked();
            }
        });
    }

    /**
     * Dumps all NVFS contents in one request. The result is written field by field on the main
     * thread.
     */
    private void onNvfsDumpClicked() {
        mConnection.nvfs().dump()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNvfsDumpSuccess, e -> writeStatusError(e, "NVFS dump returned with an error"));
    }

    private void onNvfsDumpSuccess(NvfsDumpResult result) {
        writeStatusMessage("NVFS dump succeed:");
        writeStatusMessage(" Firmware name '%s'", result.getFirmwareName());
        writeStatusMessage(" Firmware version '%s'", result.getFirmwareVersion());
        writeStatusMessage(" Boot version '%s'", result.getBootVersion());
        writeStatusMessage(" Platform '%s'", result.getPlatform());
        writeStatusMessage(" Variables:");
        // Each variable is shown both in hex and as US-ASCII text. For bytes 0x31 0x32 the line
        // shows hex 3132 and text 12.
        for (Map.Entry<String, byte[]> nvfsValue : result.getValues().entrySet()) {
            String asHexValue = Bytes.bytesToHex(nvfsValue.getValue());
            String asText = new String(nvfsValue.getValue(), Charsets.US_ASCII);
            writeStatusMessage("  '%s' => value '%s' (%s)", nvfsValue.getKey(), asHexValue, asText);
        }
    }

    private void onNvfsReadClicked() {
        // Returning false keeps the dialog open with the field error visible. Returning true lets
        // showDialog dismiss it once the read has been started.
        showDialog(R.layout.dialog_ble_nvfs_read, (clickedView) -> {
            EditText variableNameEditText = ButterKnife.findById(clickedView, R.id.nvfs_variable_name);
            String variableName = variableNameEditText.getText().toString();

            if (TextUtils.isEmpty(variableName)) {
                variableNameEditText.setError("Must be set");

                return false;
            }

            performNvfsRead(variableName);

            return true;
        });
    }

    private void performNvfsRead(String variableName) {
        mConnection.nvfs().read(variableName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> writeStatusMessage("NVFS read of variable '%s' succeed with value '%s'",
                                                        variableName, Bytes.bytesToHex(result)),
                           e -> writeStatusError(e, "NVFS read returned with an error"));
    }

    private void onNvfsWriteClicked() {
        // Both fields are checked before returning, so both errors can show at once. The value
        // must be non-empty hex of even length: "0A1" fails on length, while "0A1F" passes and is
        // written as two bytes.
        showDialog(R.layout.dialog_ble_nvfs_write, (clickedView) -> {
            EditText variableNameEditText = ButterKnife.findById(clickedView, R.id.nvfs_variable_name);
            EditText variableValueEditText = ButterKnife.findById(clickedView, R.id.nvfs_variable_value);

            String variableName = variableNameEditText.getText().toString();
            String variableValue = variableValueEditText.getText().toString();

            boolean gotError = false;
            if (TextUtils.isEmpty(variableName)) {
                variableNameEditText.setError("Must bet set");
                gotError = true;
            }

            if (TextUtils.isEmpty(variableValue) || (variableValue.length() % 2) != 0 || !HEX_PATTERN.matcher(variableValue).matches()) {
                variableValueEditText.setError("Must be set to a valid hexadecimal value");
                gotError = true;
            }

            if (gotError) {
                return false;
            }

            performNvfsWrite(variableName, variableValue);

            return true;
        });
    }

    private void performNvfsWrite(String variableName, String variableValue) {
        // The transmission variable is not written raw. It goes through WriteTransmissionUseCase
        // together with the NVFS signature use case. Every other name has its hex text turned into
        // bytes and written directly.
        if (NvfsVariable.TRANSMISSION_TYPE.getInternalName().equals(variableName)) {
            performNvfsTransmissionWrite(variableValue);
            return;
        }

        byte[] bytesValue = Bytes.hexToBytes(variableValue);

        performNvfsWrite(variableName, bytesValue);
    }

    /**
     * The typed text picks the transmission: text containing "auto" in any case gives AUTOMATIC,
     * and anything else gives MANUAL. Only that choice is set on a new Installation, which goes to
     * the use case; the use case reaches the module through mConnectionProvider.
     */
    private void performNvfsTransmissionWrite(String variableValue) {
        final VehicleTransmission transmission;
        if (variableValue.toLowerCase(Locale.US).contains("auto")) {
            transmission = VehicleTransmission.AUTOMATIC;
        } else {
            transmission = VehicleTransmission.MANUAL;
        }

        Installation installation = new Installation();
        installation.setVehicleTransmission(transmission);

        // Only onError and onNext are overridden, so completion writes nothing to the log.
        DefaultSubscriber<Void> subscriber = new DefaultSubscriber<Void>() {
            @Override public void onError(Throwable e) {
                writeStatusError(e, "Writing transmission variable failed.");
            }

            @Override public void onNext(Void aVoid) {
                writeStatusMessage("Writing transmission variable [%s] succeed.", transmission);
            }
        };

        new WriteTransmissionUseCase(mFetchNvfsAuthSignatureUseCase,
                                     installation,
                                     mConnectionProvider,
                                     mThreadExecutor,
                                     mPostExecutionThread)
                .execute(subscriber);
    }

    /**
     * The success line shows the written bytes decoded as US-ASCII text rather than hex.
     */
    private void performNvfsWrite(String variableName, byte[] variableValue) {
        mConnection.nvfs().write(variableName, variableValue)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> writeStatusMessage("NVFS write '%s' in variable '%s' succeed", new String(variableValue, Charsets.US_ASCII), variableName),
                           e -> writeStatusError(e, "NVFS write returned with an error"));
    }

    private void onNvfsDeleteClicked() {
        showDialog(R.layout.dialog_ble_nvfs_delete, (clickedView) -> {
            EditText variableNameEditText = ButterKnife.findById(clickedView, R.id.nvfs_variable_name);
            String variableName = variableNameEditText.getText().toString();

            if (TextUtils.isEmpty(variableName)) {
                variableNameEditText.setError("Must be set");

                return false;
            }

            performNvfsDelete(variableName);

            return true;
        });
    }

    /**
     * The success line names the variable that was typed. The flag passed with the name is the
     * same for every delete made here.
     */
    private void performNvfsDelete(String variableName) {
        mConnection.nvfs().delete(variableName, false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> writeStatusMessage("NVFS delete of variable '%s' succeed", variableName),
                           e -> writeStatusError(e, "NVFS delete returned with an error"));
    }

    /**
     * Needs no input; the bytes returned by trust are shown in hex.
     */
    private void onNvfsTrustClicked() {
        mConnection.nvfs().trust()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> writeStatusMessage("NVFS trust succeed with value '%s'", Bytes.bytesToHex(value)),
                           e -> writeStatusError(e, "NVFS trust failed."));
    }

    @OnClick(R.id.firmware) public void onFirmwareCommands(View anchorView) {
        // Builds its menu inline instead of through showPopupMenu, with the same connected check.
        // The listener marks every click as handled.
        runIfConnected(() -> {
            PopupMenu popupMenu = new PopupMenu(BleDebugToolingActivity.this,
                                                anchorView);
            popupMenu.getMenuInflater().inflate(R.menu.ble_debug_tooling_firmware, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(item -> {
                if (item.getItemId() == R.id.menu_item_firmware_flash) {
                    onFirmwareFlashClicked();
                }

                if (item.getItemId() == R.id.menu_item_firmware_reset_cpu) {
                    onResetCpuClicked();
                }

                return true;
            });
            popupMenu.show();
        });
    }

    /**
     * Loads the firmware bundled as a raw resource and flashes it over the installer connection. A
     * null blob means loading failed, and nothing is sent.
     */
    private void onFirmwareFlashClicked() {
        FirmwareBlob firmwareBlob = readFirmwareBlob();
        if (firmwareBlob == null) {
            showError("Firmware did not load correctly, aborting.");
            return;
        }

        // Created unstarted and started on subscribe, so the final benchmark line covers only the
        // flash and not the file read.
        Stopwatch stopwatch = Stopwatch.createUnstarted();
        // sample keeps at most one progress event per 15-second window, the latest one. A long
        // flash therefore logs about one line every 15 seconds instead of one per event.
        mConnection.firmware().flash(firmwareBlob, 1200, TimeUnit.SECONDS)
                .sample(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // The flag is raised on subscribe and cleared in doOnTerminate after success
                    // or error, so it brackets the whole flash.
                    mIsFlashing = true;
                    stopwatch.start();
                    writeStatusMessage("Starting flashing firmware.");
                })
                .doOnTerminate(() -> mIsFlashing = false)
                .subscribe(
                        flashFirmwareEvent -> writeStatusMessage("Flash firmware progress [%s].", flashFirmwareEvent),
                        e -> writeStatusError(e, "Flash firmware failed."),
                        () -> writeBenchmarkMessage("Flash firmware", stopwatch)
                );
    }

    private void onResetCpuClicked() {
        // Logs success for each value that reset emits; the value itself is not shown.
        mConnection.firmware().resetCpu()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> writeStatusMessage("Reset CPU succeed."),
                           e -> writeStatusError(e, "Reset CPU returned with an error"));
    }

    @OnClick(R.id.whitelist) public void onWhitelistCommands(View anchorView) {
        // The item id picks one whitelist action. Dump needs no input; the others open a dialog.
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_whitelist, menuItemId -> {
            if (menuItemId == R.id.menu_item_whitelist_dump) {
                onWhitelistDumpClicked();
            }

            if (menuItemId == R.id.menu_item_whitelist_name) {
                onWhitelistNameClicked();
            }

            if (menuItemId == R.id.menu_item_whitelist_read) {
                onWhitelistReadClicked();
            }

            if (menuItemId == R.id.menu_item_whitelist_delete) {
                onWhitelistDelete();
            }

            if (menuItemId == R.id.menu_item_whitelist_swap) {
                onWhitelistSwap();
            }
        });
    }

    private void onWhitelistReadClicked() {
        showDialog(R.layout.dialog_ble_trusted_phone_read, (clickedView) -> {
            EditText readRow = ButterKnife.findById(clickedView, R.id.trusted_device_read_index);

            // The row index must parse to 0 through 4; parseIndex turns bad text into -1, which
            // fails the check. The use case gets the connection through mConnectionProvider and
            // runs on the injected executors. The dialog closes as soon as the use case starts.
            int rowIndex = parseIndex(readRow);

            if (rowIndex < 0 || rowIndex > 4) {
                readRow.setError("Value is outside of range.");
                return false;
            }

            new GetTrustedPhoneUseCase(
                    rowIndex, mConnectionProvider, mThreadExecutor, mPostExecutionThread)
                    .execute(new DefaultSubscriber<TrustedDevice>() {
                        @Override public void onError(Throwable e) {
                            writeStatusError(e, "Getting Whitelist result failed.");
                        }

                        @Override public void onNext(TrustedDevice trustedDevice) {
                            // Guava's Optional.of throws on null, so this relies on the use case
                            // emitting a non-null device.
                            Optional<TrustedDevice> phone = Optional.of(trustedDevice);
                            writeTrustedDeviceMessage("Current Phone", phone);
                            writeStatusMessage("Row: %s", trustedDevice.getIndex());
                        }
                    });
            return true;
        });
    }

    /**
     * Only the primary entry of the returned devices is logged.
     */
    private void onWhitelistDumpClicked() {
        new GetPairedPhonesUseCase(mConnectionProvider, mThreadExecutor, mPostExecutionThread)
                .execute(new DefaultSubscriber<TrustedDevices>() {
                    @Override public void onError(Throwable e) {
                        writeStatusError(e, "Getting Whitelist result failed.");
                    }

                    @Override public void onNext(TrustedDevices trustedDevices) {
                        writeTrustedDeviceMessage("Primary", trustedDevices.getPrimary());
                    }
                });
    }

    /**
     * An absent Optional logs "Empty" after the tag; a present one logs the device's toString.
     */
    final void writeTrustedDeviceMessage(String tag, Optional<TrustedDevice> trustedDevice) {
        writeStatusMessage("[%s] %s", tag, trustedDevice.isPresent() ? trustedDevice.get() : "Empty");
    }

    private void onWhitelistNameClicked() {
        showDialog(R.layout.dialog_ble_trusted_phone_name, clickedView -> {
            EditText rowEditText = ButterKnife.findById(clickedView, R.id.trusted_device_index);
            EditText nameEditText = ButterKnife.findById(clickedView, R.id.trusted_device_name);

            // The index must be 0 through 4 and the name 1 to 13 characters. The first failing
            // check sets its error and keeps the dialog open, so the name is checked only once the
            // index is valid.
            int index = parseIndex(rowEditText);

            if (index < 0 || index > 4) {
                rowEditText.setError("Value is outside of range.");
                return false;
            }

            String name = nameEditText.getText().toString();
            if (name.length() < 1 || name.length() > 13) {
                nameEditText.setError("Name must be between 1 and 13 characters.");
                return false;
            }

            performNamePhone(index, name);

            return true;
        });
    }

    /**
     * namePhone completes without a value, so success is logged from the completion action.
     */
    private void performNamePhone(int index, String name) {
        mConnection.whiteList().namePhone(index, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> writeStatusMessage("Trusted phone [%d] name [%s] set succeed", index, name),
                           e -> writeStatusError(e, "Trusted phone [%d] name [%s] set failed", index, name));
    }

    private void onWhitelistDelete() {
        showChooseTrustedDeviceIndex(this::performTrustedPhoneDelete);
    }

    /**
     * Deletes the entry at the chosen row. Success arrives as a completion with no value.
     */
    private void performTrustedPhoneDelete(int index) {
        mConnection.whiteList().deletePhone(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> writeStatusMessage("Trusted phone [%d] delete succeed", index),
                           e -> writeStatusError(e, "Trusted phone [%d] delete failed", index));
    }

    /**
     * Logs the throwable through Timber, then writes the optional headline and the throwable's own
     * text as separate lines. A null headline, as from onConnectionError, writes only the
     * throwable.
     */
    private void writeStatusError(Throwable e, String statusMessage, Object... formatArgs) {
        Timber.e(e);

        if (statusMessage != null) {
            writeStatusMessage(statusMessage, formatArgs);
        }
        writeStatusMessage("%s", e);
    }

    /**
     * Uses the same index dialog as delete, but makes the chosen row primary.
     */
    private void onWhitelistSwap() {
        showChooseTrustedDeviceIndex(this::performMakePhonePrimary);
    }

    private void performMakePhonePrimary(int index) {
        mConnection.whiteList().makePhonePrimary(index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> writeStatusMessage("Trusted phone [%d] make primary succeed", index),
                           e -> writeStatusError(e, "Trusted phone [%d] make primary failed", index));
    }

    /**
     * Shared index dialog for delete and make-primary. The callback runs with a value from 0
     * through 4 before the dialog closes.
     */
    private void showChooseTrustedDeviceIndex(Action1<Integer> onValidate) {
        showDialog(R.layout.dialog_ble_choose_trusted_phone_index, (clickedView) -> {
            EditText indexEditText = ButterKnife.findById(clickedView, R.id.trusted_device_index);
            int indexNumber = parseIndex(indexEditText);

            if (indexNumber < 0 || indexNumber > 4) {
                indexEditText.setError("Value is outside of range [1-4].");
                return false;
            }

            onValidate.call(indexNumber);

            return true;
        });
    }

    /**
     * Returns -1 when the field does not hold a whole number, so the range check rejects it.
     */
    private static int parseIndex(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    @OnClick(R.id.operational) public void onOperationalCommands(View anchorView) {
        // The item id picks a lock or unlock command, or one D2D value request.
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_operational, menuItemId -> {
            if (menuItemId == R.id.menu_item_operational_lock) {
                onOperationalLockClicked();
            }

            if (menuItemId == R.id.menu_item_operational_unlock) {
                onOperationalUnlockClicked();
            }

            if (menuItemId == R.id.menu_item_operational_battery) {
                onOperationalBatteryClicked();
            }

            if (menuItemId == R.id.menu_item_operational_rpm) {
                onOperationalRpmClicked();
            }

            if (menuItemId == R.id.menu_item_operational_engine_temperature) {
                onOperationalEngineTemperatureClicked();
            }

            if (menuItemId == R.id.menu_item_operational_sensor_temperature) {
                onOperationalSensorTemperatureClicked();
            }

            if (menuItemId == R.id.menu_item_operational_fuel) {
                onOperationalFuelClicked();
            }

            if (menuItemId == R.id.menu_item_operational_speed) {
                onOperationalSpeedClicked();
            }

            if (menuItemId == R.id.menu_item_operational_odometer) {
                onOperationalOdometerClicked();
            }

            if (menuItemId == R.id.menu_item_operational_vin) {
                onOperationalVinClicked();
            }
        });
    }

    private void onOperationalLockClicked() {
        executeCommand(D2DControlMessageType.FN_LOCK_REM1_ON, "lock");
    }

    private void onOperationalUnlockClicked() {
        executeCommand(D2DControlMessageType.FN_UNLOCK_DR_REM1_ON, "unlock");
    }

    /**
     * Sends one control message. The Boolean result says whether the module accepted it; a stream
     * error is logged separately, naming the command.
     */
    private void executeCommand(D2DControlMessageType command, String commandName) {
        mConnection.d2d().sendControlMessage(command)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> onCommandResult(success, commandName),
                           e -> writeStatusError(e, "The command %s returned an error", commandName));
    }

    /**
     * A false result is not treated as an error: it logs a failed line without a throwable.
     */
    private void onCommandResult(Boolean success, String commandName) {
        if (success) {
            writeStatusMessage("The command %s succeed", commandName);
        } else {
            writeStatusMessage("The command %s failed", commandName);
        }
    }

    private void onOperationalBatteryClicked() {
        // Each request observable is created here, on click, and executeD2DOperation subscribes to
        // it.
        executeD2DOperation("Battery", mConnection.d2d().requestBattery());
    }

    private void onOperationalRpmClicked() {
        executeD2DOperation("RPM", mConnection.d2d().requestRpm());
    }

    private void onOperationalEngineTemperatureClicked() {
        executeD2DOperation("Engine Temperature", mConnection.d2d().requestEngineTemperature());
    }

    private void onOperationalSensorTemperatureClicked() {
        executeD2DOperation("Sensor Temperature", mConnection.d2d().requestSensorTemperature());
    }

    private void onOperationalFuelClicked() {
        executeD2DOperation("Fuel", mConnection.d2d().requestFuel());
    }

    private void onOperationalSpeedClicked() {
        executeD2DOperation("Speed", mConnection.d2d().requestSpeed());
    }

    private void onOperationalOdometerClicked() {
        executeD2DOperation("Odometer", mConnection.d2d().requestOdometer());
    }

    private void onOperationalVinClicked() {
        executeD2DOperation("VIN", mConnection.d2d().requestVin());
    }

    /**
     * An absent Optional means the module answered but does not support the value, so it is logged
     * as unsupported rather than as an error. A present value is logged through its toString.
     */
    private <T> void executeD2DOperation(String operationName, Observable<Optional<T>> d2dOperation) {
        d2dOperation
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    if (value.isPresent()) {
                        writeStatusMessage("Request '%s' succeed with value '%s'", operationName, value.get());
                    } else {
                        writeStatusMessage("Request '%s' succeed but module says it's unsupported", operationName);
                    }
                }, e -> writeStatusError(e, "Request '%s' failed with an error", operationName));
    }

    @OnClick(R.id.security) public void onSecurityCommands(View anchorView) {
        // The item id picks pairing mode, pair, pair plus bond, authorize, or a new phone id.
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_security, menuItemId -> {
            if (menuItemId == R.id.menu_item_security_pairing_mode) {
                onSecurityPairingModeClicked();
            }

            if (menuItemId == R.id.menu_item_security_pair) {
                onSecurityPairClicked();
            }

            if (menuItemId == R.id.menu_item_security_pair_and_bond) {
                onSecurityPairAndBondClicked();
            }

            if (menuItemId == R.id.menu_item_security_authorize) {
                onSecurityAuthorizeClicked();
            }

            if (menuItemId == R.id.menu_item_randomize_phone_id) {
                onRandomizePhoneIdClicked();
            }
        });
    }

    /**
     * Success goes only to Timber, not to the status log; errors still reach the log.
     */
    private void onSecurityPairingModeClicked() {
        mConnection.security().allowUserPairing()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> Timber.d("Put device in pairing mode"),
                           e -> writeStatusError(e, "Allow user pairing error"));
    }

    /**
     * Reads or creates the phone id first. The received session key is stored encrypted under this
     * device's MAC address before success is logged, and the key is only ever logged masked.
     */
    private void onSecurityPairClicked() {
        PhoneId phoneId = getPhoneId();
        writeStatusMessage("Doing pair with phone id [%s].", phoneId);

        mConnection.security().pair(phoneId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessionKey -> {
                    Timber.d("Session key received is [%s]", SessionKey.mask(sessionKey));
                    setSessionKey(this, mDeviceMacAddress, sessionKey);
                    writeStatusMessage("Pairing succeed with session key [%s].", SessionKey.mask(sessionKey));
                }, e -> writeStatusError(e, "Pair process with DS4 failed with an error"));
    }

    /**
     * Runs the same pair as onSecurityPairClicked, then bond on the same connection. The flatMap
     * body runs on whatever thread pair emits on, so its log lines go through runOnUiThread. If
     * pair fails, bond is never started.
     */
    private void onSecurityPairAndBondClicked() {
        PhoneId phoneId = getPhoneId();
        writeStatusMessage("Doing pair + bond with phone id [%s].", phoneId);

        mConnection.security().pair(phoneId)
                .flatMap(sessionKey -> {
                    Timber.d("Session key received is [%s]", SessionKey.mask(sessionKey));
                    setSessionKey(this, mDeviceMacAddress, sessionKey);
                    runOnUiThread(() -> {
                        writeStatusMessage("Pairing succeed with session key [%s].", SessionKey.mask(sessionKey));
                    });

                    // bond gives a single result, which is converted to an Observable for flatMap
                    // and logged as it passes.
                    return mConnection.security().bond().map(result -> {
                        runOnUiThread(() -> writeStatusMessage("Bonding result is [%b].", result));

                        return result;
                    }).toObservable();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    // nothing
                }, e -> writeStatusError(e, "Pair process with DS4 failed with an error"));
    }

    /**
     * Authorizes with the stored phone id and the session key read back from preferences. Each
     * getSessionKey call on the holder decrypts again, so the key shown in the log and the key
     * given to authorize are separate copies.
     */
    private void onSecurityAuthorizeClicked() {
        PhoneId phoneId = getPhoneId();
        SessionKeyProvider sessionKeyProvider = new SessionKeyHolder(this, mDeviceMacAddress);
        writeStatusMessage("Doing authorize with phone id [%s] and session key [%s].", phoneId, SessionKey.mask(sessionKeyProvider.getSessionKey()));

        mConnection.security().authorize(phoneId, sessionKeyProvider)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isAccessGranted -> {
                    Timber.d("Access granted is [%s]", isAccessGranted);
                    SessionKey.erase(sessionKeyProvider.getSessionKey());
                    writeStatusMessage("Authorization succeed.");
                }, e -> writeStatusError(e, "Authorization process with DS4 failed with an error"));
    }

    /**
     * Removes the stored phone id and creates a new random one, so the next pair uses a new
     * identity.
     */
    private void onRandomizePhoneIdClicked() {
        changePhoneId();
    }

    @OnClick(R.id.broadcast) public void onBroadcastCommands(View anchorView) {
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_broadcast, menuItemId -> {
            if (menuItemId == R.id.menu_item_broadcast_read_events) {
                onBroadcastReadEventsClicked();
            }
        });
    }

    /**
     * Checks the connection first, so no menu opens while disconnected.
     */
    private void showPopupMenuIfConnected(View anchorView, int menuId, Action1<Integer> menuItemHandler) {
        runIfConnected(() -> showPopupMenu(anchorView, menuId, menuItemHandler));
    }

    /**
     * The handler gets only the item id. Returning true marks every click as handled.
     */
    private void showPopupMenu(View anchorView, int menuId, Action1<Integer> menuItemHandler) {
        PopupMenu popupMenu = new PopupMenu(BleDebugToolingActivity.this,
                                            anchorView);
        popupMenu.getMenuInflater().inflate(menuId, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> {
            menuItemHandler.call(item.getItemId());

            return true;
        });
        popupMenu.show();
    }

    private void onBroadcastReadEventsClicked() {
        showDialog(R.layout.dialog_ble_choose_broadcast_read_start, (clickedView) -> {
            EditText startSequenceNumber = ButterKnife.findById(clickedView, R.id.broadcast_read_start);

            String value = startSequenceNumber.getText().toString();
            // The start sequence number must be exactly four hex digits, two bytes. Other lengths
            // keep the dialog open with an error.
            if (value.length() != 4 || !HEX_PATTERN.matcher(value).matches()) {
                startSequenceNumber.setError("Should have two bytes (Hexadecimal)");
                return false;
            }

            // The four digits become two bytes, which asInt combines into the sequence number
            // passed to readEvents.
            byte[] sequenceNumberAsBytes = Bytes.hexToBytes(value);

            performReadBroadcastEvents(Bytes.asInt(sequenceNumberAsBytes));

            return true;
        });
    }

    /**
     * When not CONNECTED, shows a snackbar instead of running the action.
     */
    private void runIfConnected(Action0 action) {
        if (!isConnected()) {
            showError("You are not connected to the device, cannot perform operation right now.");

            return;
        }

        action.call();
    }

    /**
     * Used by the benchmarks, which open their own connection, so any CONNECTED state blocks them
     * with a snackbar.
     */
    private void runIfDisconnected(Action0 action) {
        if (isConnected()) {
            showError("You need to be Disconnected from device to perform this operation.");

            return;
        }

        action.call();
    }

    /**
     * Shows a modal dialog from the given layout. The keyboard opens with it, back and outside
     * taps cannot close it, and Cancel closes it without calling the handler.
     */
    private void showDialog(@LayoutRes int dialogId, PositiveButtonHandler onPositiveButtonClick) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dialogView = layoutInflater.inflate(dialogId, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton("Execute", null)
                .setNegativeButton("Cancel", (d, which) -> d.cancel())
                .create();

        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        dialog.show();
        // Set after show() so the dialog only closes when the handler accepts the input
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(clickedView -> {
            // The handler gets the inflated layout, not the button, so it can find its fields. Its
            // return value decides whether the dialog closes.
            boolean dismiss = onPositiveButtonClick.onClick(dialogView);

            if (dismiss)
                dialog.dismiss();
        });
    }

    /**
     * Logs the next sequence number and the timestamp, then a blank separator line, then each
     * event in the returned set.
     */
    private void performReadBroadcastEvents(int startSequenceNumber) {
        mConnection.broadcast().readEvents(startSequenceNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(broadcastEvents -> {
                    writeStatusMessage("Next sequence number: %s", broadcastEvents.getNextSequenceNumber());
                    writeStatusMessage("Current timestamp: %s", broadcastEvents.getTimestamp());
                    writeStatusMessage("");

                    for (BroadcastEvent broadcastEvent : broadcastEvents) {
                        writeStatusMessage("Broadcast event read: %s", broadcastEvent);
                    }
                }, e -> writeStatusError(e, "Reading broadcast events returned an error"));
    }

    /**
     * Snackbar on the content root, used for refusals that need no input, such as a missing
     * connection or a firmware load failure.
     */
    private void showError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show();
    }

    @OnClick(R.id.bootloader) public void onBootloaderCommands(View anchorView) {
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_bootloader, menuItemId -> {
            if (menuItemId == R.id.menu_item_bootloader_dfu_mode) {
                onBootloaderDfuModeClicked();
            }
        });
    }

    /**
     * The emitted value is not shown; any emission logs that DFU mode was requested.
     */
    private void onBootloaderDfuModeClicked() {
        mConnection.firmware().bootloaderDfuMode()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(disconnected -> writeStatusMessage("Device should be in DFU mode."),
                           e -> writeStatusError(e, "An error occurred when putting the device in DFU mode."));
    }

    @OnClick(R.id.sensor) public void onSensorCommands(View anchorView) {
        // The item id picks a bus scan, or a get or set action on channel 1 of a typed peripheral
        // address.
        showPopupMenuIfConnected(anchorView, R.menu.ble_debug_tooling_sensor, menuItemId -> {
            if (menuItemId == R.id.menu_item_sensor_scan_bus) {
                onSensorScanBusClicked();
            }

            if (menuItemId == R.id.menu_item_sensor_channel_name) {
                onSensorChannelInfoClicked();
            }

            if (menuItemId == R.id.menu_item_sensor_get_report_mode) {
                onSensorGetReportModeClicked();
            }

            if (menuItemId == R.id.menu_item_sensor_get_value) {
                onSensorGetValueClicked();
            }

            if (menuItemId == R.id.menu_item_sensor_set_report_mode) {
                onSensorSetReportModeClicked();
            }

            if (menuItemId == R.id.menu_item_sensor_set_value) {
                onSensorSetValueClicked();
            }
        });
    }

    /**
     * toList waits for the scan to complete, so all peripherals are logged at once. After them
     * comes the first peripheral whose UUID text contains the fixed marker, if there is one. An
     * error before completion logs nothing from the scan.
     */
    private void onSensorScanBusClicked() {

        mConnection.sensors().findShockSensorPeripherals()
                .observeOn(AndroidSchedulers.mainThread())
                .toList()
                .subscribe(peripherals -> {
                    writeStatusMessage("Read [%d] peripherals from bus.", peripherals.size());
                    for (Peripheral p : peripherals) {
                        writeStatusMessage(" Peripheral: %s", p);
                    }
                    writeStatusMessage("");

                    Optional<Peripheral> shockSensorMaybe = findPeripheral(peripherals, "DEI-NGSS");
                    if (shockSensorMaybe.isPresent()) {
                        writeStatusMessage(" Shock sensor: %s", shockSensorMaybe.get());
                    }
                }, e -> writeStatusError(e, "Scan bus failed with an error."));

    }

    /**
     * firstMatch returns the first peripheral, in the order given, whose UUID string contains the
     * text, or absent when none does.
     */
    private Optional<Peripheral> findPeripheral(Iterable<Peripheral> peripherals, final String partialUuid) {
        Optional<Peripheral> shockSensorMaybe = FluentIterable
                .from(peripherals)
                .firstMatch(input -> input.getUuidAsString().contains(partialUuid));

        return shockSensorMaybe;
    }

    /**
     * Accepts exactly two hex digits, one byte; for example "1A" gives 0x1A. The callback gets
     * that byte and runs before the dialog closes.
     */
    private void showChoosePeripheralAddressId(Action1<Byte> callback) {
        showDialog(R.layout.dialog_ble_choose_peripheral_address_id, clickedView -> {
            EditText addressIdEditText = ButterKnife.findById(clickedView, R.id.peripheral_address_id);

            String value = addressIdEditText.getText().toString();
            if (value.length() != 2 || !HEX_PATTERN.matcher(value).matches()) {
                addressIdEditText.setError("Should have 1 byte (Hexadecimal)");
                return false;
            }

            byte[] addressIdBytes = Bytes.hexToBytes(value);

            callback.call(addressIdBytes[0]);

            return true;
        });
    }

    private void onSensorChannelInfoClicked() {
        showChoosePeripheralAddressId(peripheralAddressId -> {

            // Builds the peripheral from the typed address and the sensor protocol, since no scan
            // result is at hand.
            Peripheral peripheral = new Peripheral(AddressId.of(peripheralAddressId), Protocol.SENSOR, EMPTY_UUID);

            // Channel number 1 is fixed; only the peripheral address comes from the user.
            mConnection.sensors().getChannel(peripheral, (byte) 1)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(channel -> {
                        writeStatusMessage("Read shock channel info successfully.");
                        writeStatusMessage(" Channel Info [%s].", channel);
                    }, e -> writeStatusError(e, "Get shock channel info failed with an error."));
        });
    }

    private void onSensorGetReportModeClicked() {
        showChoosePeripheralAddressId(peripheralAddressId -> {
            Peripheral peripheral = new Peripheral(AddressId.of(peripheralAddressId), Protocol.SENSOR, EMPTY_UUID);
            // Channel object with id 1, name SHOCK and a default report mode from the builder.
            // Every sensor get and set below targets this same channel.
            SensorChannel channel = new SensorChannel((byte) 1, "SHOCK", SensorReportMode.builder().build());

            mConnection.sensors().getReportMode(peripheral, channel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(reportMode -> {
                        writeStatusMessage("Read sensor report mode successfully.");
                        writeStatusMessage(" [%s].", reportMode);
                    }, e -> writeStatusError(e, "Get sensor report mode failed with an error."));

        });
    }

    private void onSensorGetValueClicked() {
        showChoosePeripheralAddressId(peripheralAddressId -> {
            Peripheral peripheral = new Peripheral(AddressId.of(peripheralAddressId), Protocol.SENSOR, EMPTY_UUID);
            SensorChannel channel = new SensorChannel((byte) 1, "SHOCK", SensorReportMode.builder().build());

            mConnection.sensors().getValue(peripheral, channel)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> {
                        writeStatusMessage("Read sensor value successfully.");
                        // The byte is cast to int, so values above 0x7F print as negative numbers:
                        // 0xFF shows as -1.
                        writeStatusMessage(" Value [%d].", (int) value.byteValue());
                    }, e -> writeStatusError(e, "Get sensor value failed with an error."));
        });
    }

    private void onSensorSetReportModeClicked() {
        showChooseSetReportMode((peripheralAddressId, reportMode) -> {
            Peripheral peripheral = new Peripheral(AddressId.of(peripheralAddressId), Protocol.SENSOR, EMPTY_UUID);
            SensorChannel channel = new SensorChannel((byte) 1, "SHOCK", SensorReportMode.builder().build());

            // SensorReportMode.from turns the user's byte into the new mode. The response holds
            // both the active and the factory mode, and both are logged.
            mConnection.sensors().setReportMode(peripheral, channel, SensorReportMode.from(reportMode))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        writeStatusMessage("Set sensor report mode successfully.");
                        writeStatusMessage(" Mode: [%s].", response.getReportMode());
                        writeStatusMessage(" Factory: [%s].", response.getFactoryReportMode());
                    }, e -> writeStatusError(e, "Set sensor report mode failed with an error."));
        });
    }

    /**
     * Two one-byte hex fields, checked in order. The first invalid field sets its error and stops
     * the checks, so only one error shows at a time. The callback gets the address id, then the
     * report mode.
     */
    private void showChooseSetReportMode(Action2<Byte, Byte> callback) {
        showDialog(R.layout.dialog_ble_choose_sensor_set_report_mode, clickedView -> {
            EditText peripheralAddressIdEditText = ButterKnife.findById(clickedView, R.id.peripheral_address_id);
            EditText sensorReportModeEditText = ButterKnife.findById(clickedView, R.id.sensor_report_mode);

            String peripheralAddressIdValue = peripheralAddressIdEditText.getText().toString();
            String reportModeValue = sensorReportModeEditText.getText().toString();

            if (peripheralAddressIdValue.length() != 2 || !HEX_PATTERN.matcher(peripheralAddressIdValue).matches()) {
                peripheralAddressIdEditText.setError("Should have 1 byte (Hexadecimal)");
                return false;
            }

            if (reportModeValue.length() != 2 || !HEX_PATTERN.matcher(reportModeValue).matches()) {
                sensorReportModeEditText.setError("Should have 1 byte (Hexadecimal)");
                return false;
            }

            byte addressId = Bytes.hexToBytes(peripheralAddressIdValue)[0];
            byte reportMode = Bytes.hexToBytes(reportModeValue)[0];

            callback.call(addressId, reportMode);

            return true;
        });
    }

    private void onSensorSetValueClicked() {
        showChooseSetValueMode((peripheralAddressId, newSensorValue) -> {
            Peripheral peripheral = new Peripheral(AddressId.of(peripheralAddressId), Protocol.SENSOR, EMPTY_UUID);
            SensorChannel channel = new SensorChannel((byte) 1, "SHOCK", SensorReportMode.builder().build());

            mConnection.sensors().setValue(peripheral, channel, newSensorValue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        writeStatusMessage("Set sensor value successfully.");
                        // Uses the same signed cast as the get: a response byte 0x80 prints as
                        // -128.
                        writeStatusMessage(" Value: [%d].", (int) response.byteValue());
                    }, e -> writeStatusError(e, "Set sensor value failed with an error."));
        });
    }

    /**
     * Same checks as the report mode dialog, but the second byte is the new sensor value.
     */
    private void showChooseSetValueMode(Action2<Byte, Byte> callback) {
        showDialog(R.layout.dialog_ble_choose_sensor_set_value, clickedView -> {
            EditText peripheralAddressIdEditText = ButterKnife.findById(clickedView, R.id.peripheral_address_id);
            EditText sensorValueEditText = ButterKnife.findById(clickedView, R.id.sensor_value);

            String peripheralAddressIdValue = peripheralAddressIdEditText.getText().toString();
            String reportModeValue = sensorValueEditText.getText().toString();

            if (peripheralAddressIdValue.length() != 2 || !HEX_PATTERN.matcher(peripheralAddressIdValue).matches()) {
                peripheralAddressIdEditText.setError("Should have 1 byte (Hexadecimal)");
                return false;
            }

            if (reportModeValue.length() != 2 || !HEX_PATTERN.matcher(reportModeValue).matches()) {
                sensorValueEditText.setError("Should have 1 byte (Hexadecimal)");
                return false;
            }

            byte addressId = Bytes.hexToBytes(peripheralAddressIdValue)[0];
            byte newSensorValue = Bytes.hexToBytes(reportModeValue)[0];

            callback.call(addressId, newSensorValue);

            return true;
        });
    }

    @OnClick(R.id.utilities) public void onUtilitiesCommands(View anchorView) {
        // The menu opens without a connection check; each item checks its own rule instead. The
        // two benchmarks need the installer connection dropped, while the other items need it
        // live.
        showPopupMenu(anchorView, R.menu.ble_debug_tooling_utilities, menuItemId -> {
            if (menuItemId == R.id.menu_item_utilities_ping) {
                runIfConnected(this::onUtilitiesPingClicked);
            }

            if (menuItemId == R.id.menu_item_utilities_xpresskit_id) {
                runIfConnected(this::onUtilitiesXpressKitIdClicked);
            }

            if (menuItemId == R.id.menu_item_utilities_hard_reset) {
                runIfConnected(this::onUtilitiesHardResetClicked);
            }

            if (menuItemId == R.id.menu_item_utilities_disconnect) {
                runIfConnected(this::onUtilitiesDisconnectClicked);
            }

            if (menuItemId == R.id.menu_item_utilities_benchmark_smartstart_lock) {
                runIfDisconnected(this::onBenchmarkSmartStartLock);
            }

            if (menuItemId == R.id.menu_item_utilities_benchmark_smartstart_remote_starter) {
                runIfDisconnected(this::onBenchmarkRemoteStarter);
            }
        });
    }

    private void onUtilitiesPingClicked() {
        mConnection.utilities().ping()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> writeStatusMessage("Ping succeed"),
                           e -> writeStatusError(e, "An error occurred while doing ping"));
    }

    /**
     * An absent Optional means the module reported no id; a present one is shown in hex.
     */
    private void onUtilitiesXpressKitIdClicked() {
        mConnection.utilities().xpressKitId()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bytes -> {
                    if (!bytes.isPresent()) {
                        writeStatusMessage("Xpresskit id absent.");
                    } else {
                        writeStatusMessage("Xpresskit id is [%s].", Bytes.bytesToHex(bytes.get()));
                    }
                }, e -> writeStatusError(e, "An error occurred while fetching XPRESSKIT_ID"));
    }

    private void onUtilitiesHardResetClicked() {
        // Logs whatever hardReset emits through its toString.
        mConnection.utilities().hardReset()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> writeStatusMessage("Hard reset result is [%s].", result),
                           e -> writeStatusError(e, "An error occurred while doing hard reset."));
    }

    /**
     * Writes a raw FORCE_DISCONNECT packet straight to the underlying BLE connection. A
     * BleException is logged as the expected outcome, since the link is meant to drop; any other
     * error is reported as unknown.
     */
    private void onUtilitiesDisconnectClicked() {
        NgmmPacketWriter.write(mConnection.getRxBleConnection(), XklPacket.encoder()
                .writeType(XklPacketType.FORCE_DISCONNECT).encode().getPayload())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> writeStatusMessage("Should have been disconnected!"), e -> {
                    if (e instanceof BleException) {
                        writeStatusMessage("Seems alright, you should be disconnected.");
                    } else {
                        writeStatusError(e, "An unknown error occurred while trying a force disconnect.");
                    }
                });
    }

    /**
     * Lock benchmark on a fresh authorized connection. It opens and authorizes, sends lock, then
     * waits for the first lock state from a broadcast or a status request. It logs each step's
     * time and the overall time.
     */
    private void onBenchmarkSmartStartLock() {
        final Stopwatch stopwatch = Stopwatch.createUnstarted();

        // The outer take(1) unsubscribes after the first result, which also releases the benchmark
        // connection's subscription.
        secureConnection()
                .flatMap((NgmmDeviceConnection secureconnection) -> {
                    // The inner chain ends at the first lock-state value. It fails with a timeout
                    // if no value arrives within 5 seconds of subscribing.
                    return executeLock(secureconnection)
                            .flatMap(aBoolean -> mergeD2DMessagesWithExtendedStatus(secureconnection))
                            .take(1)
                            .map(aBoolean -> CommandStatus.succeed())
                            .timeout(5, TimeUnit.SECONDS);
                })
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(commandStatus -> writeBenchmarkMessage("Overall", stopwatch))
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .doOnSubscribe(stopwatch::start)
                .subscribe(
                        commandStatus -> writeStatusMessage("Lock successful"),
                        e -> {
                            writeStatusError(e, "An error occurred while locking vehicle.");
                            // A blank line separates runs in the log and is written on both error
                            // and completion.
                            writeStatusMessage("");
                        },
                        () -> writeStatusMessage("")
                );
    }

    /**
     * Times the lock command alone with its own stopwatch, which starts on subscribe and is read
     * when the module answers.
     */
    private Observable<Boolean> executeLock(NgmmDeviceConnection secureconnection) {
        Stopwatch stopwatch = Stopwatch.createUnstarted();

        return secureconnection.d2d()
                .sendControlMessage(D2DControlMessageType.FN_LOCK_REM1_ON)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(stopwatch::start)
                .doOnNext(aBoolean -> writeBenchmarkMessage("Lock", stopwatch));
    }

    /**
     * Merges the lock state pushed in SET_EXTENDED_STATUS broadcasts with the answer to an
     * explicit extended status request, whichever comes first.
     */
    private Observable<Boolean> mergeD2DMessagesWithExtendedStatus(NgmmDeviceConnection secureconnection) {
        return Observable.merge(
                secureconnection.broadcast().d2dMessages()
                        .filter(this::isExtendedStatusMessage)
                        .cast(D2DExtendedStatusMessage.class)
                        .map(input -> input.getPayload().isLocked()),
                requestExtendedStatus(secureconnection)
                        .map(ExtendedStatus::isLocked)
        );
    }

    private boolean isExtendedStatusMessage(D2DMessage<?> d2DMessage) {
        return d2DMessage.getType() == D2DResponseMessageType.SET_EXTENDED_STATUS;
    }

    /**
     * Guava's Optional.get throws IllegalStateException when the value is absent, so an
     * unsupported status becomes a stream error instead of a missing value.
     */
    private Observable<ExtendedStatus> requestExtendedStatus(NgmmDeviceConnection secureConnection) {
        return secureConnection.d2d()
                .requestExtendedStatus()
                .map(Optional::get);
    }

    /**
     * Remote starter benchmark: reads whether the starter is running, sends the start/stop toggle,
     * records the ack, then polls until the state flips. The outcome counts as a stop if the
     * starter was running, otherwise as a start.
     */
    private void onBenchmarkRemoteStarter() {
        // The timeout covers only the first item: the connection must be open and authorized
        // within 5 seconds. Later items have no limit, because Observable.never never fires.
        Func0<Observable<Long>> timeout = () -> Observable.timer(5, TimeUnit.SECONDS);

        secureConnection()
                .timeout(timeout, commandStatus -> Observable.never())
                .flatMap((NgmmDeviceConnection secureConnection) -> {
                    return secureConnection.d2d()
                            .requestExtendedStatus()
                            .concatMap(this::getPreviousEngineStatus)
                            .concatMap(event -> {
                                // The toggle is sent only after the prior state is known, so the
                                // later comparison has a baseline.
                                return secureConnection.d2d().sendControlMessage(D2DControlMessageType.FN_START_STOP_REM)
                                        .map(aBoolean -> {
                                            // The same event object is carried through every step
                                            // and filled in as each one finishes.
                                            event.wasAckReceived = aBoolean.booleanValue();
                                            return event;
                                        });
                            })
                            .concatMap(event -> getCurrentEngineStatus(secureConnection, event));
                })
                .take(1)
                .map(event -> {
                    // Failed outcomes become a CommandStatus error that arrives in onNext, not
                    // through the stream's error path.
                    if (event == null)
                        return CommandStatus.error(new IllegalArgumentException("event is null"));

                    Timber.d("Returning engine start/stop result: start success? [%b] stop success [%b].", event.isRemoteStartSuccess(), event.isRemoteStopSuccess());

                    // Example: was running, ack true and now stopped gives a stop success. Was
                    // stopped and now running gives a start success. Any other combination gives
                    // an error status.
                    if (event.wasRemoteStarterRunning) {
                        return event.isRemoteStopSuccess() ? CommandStatus.succeed() : CommandStatus.error(new IllegalArgumentException("event is null"));
                    } else {
                        return event.isRemoteStartSuccess() ? CommandStatus.succeed() : CommandStatus.error(new IllegalArgumentException("event is null"));
                    }
                })
                .doOnError(Timber::e)
                .subscribeOn(Schedulers.from(mThreadExecutor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commandStatus -> {
                    // Error statuses and stream errors both reach writeStatusError, each with its
                    // own headline.
                    if (commandStatus.hasSucceed) {
                        writeStatusMessage("Remote starter successful");
                    } else {
                        writeStatusError(commandStatus.exception, "Remote starter failed.");
                    }
                }, e -> writeStatusError(e, "An error occurred while using the remote starter."));
    }

    /**
     * Opens a new, non-installer connection and authorizes it with the stored phone id and session
     * key. The phone id and key holder are made when this method is called, so getPhoneId may
     * create and save an id at that point.
     */
    private Observable<NgmmDeviceConnection> secureConnection() {
        Stopwatch stopwatch = Stopwatch.createUnstarted();

        PhoneId phoneId = getPhoneId();
        SessionKeyProvider sessionKeyProvider = new SessionKeyHolder(this, mDeviceMacAddress);

        return mDevice.openConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(stopwatch::start)
                .doOnNext(ignored -> writeBenchmarkMessage("Connection opening", stopwatch))
                .flatMap(connection -> authorizeConnection(connection, phoneId, sessionKeyProvider));
    }

    private Observable<NgmmDeviceConnection> authorizeConnection(NgmmDeviceConnection connection, PhoneId phoneId, SessionKeyProvider sessionKeyProvider) {
        Stopwatch stopwatch = Stopwatch.createUnstarted();
        // The stored key is read once, before authorizing
        byte[] sessionKey = sessionKeyProvider.getSessionKey();
        // authorize may ask the provider more than once. This lambda returns the same array each
        // time, so decryption and its benchmark line happen once per connection.
        SessionKeyProvider cachedSessionKeyProvider = () -> sessionKey;
        // A false access result becomes SecurityUnauthorizedException, so only an authorized
        // connection continues downstream.
        return connection.security()
                .authorize(phoneId, cachedSessionKeyProvider)
                .flatMap(accessGranted -> accessGranted ? Observable.just(connection) : Observable.error(new SecurityUnauthorizedException()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(stopwatch::start)
                .doOnNext(ignored -> writeBenchmarkMessage("Authorize connection", stopwatch));
    }

    /**
     * Starts a new event holding the state before the command. An absent status fails the chain
     * with UnsupportedOperationException.
     */
    private Observable<RemoteStartEvent> getPreviousEngineStatus(Optional<ExtendedStatus> pre) {
        RemoteStartEvent event = new RemoteStartEvent();
        Timber.i("Polling for initial engine status.");

        if (!pre.isPresent()) {
            return Observable.error(new UnsupportedOperationException("No extended status present."));
        } else {
            event.wasRemoteStarterRunning = pre.get().isRemoteStarterRunning();
        }

        return Observable.just(event);
    }

    /**
     * Polls extended status: one read on subscribe, then up to 30 more resubscriptions driven by a
     * 500 ms interval, about 15 seconds in all. Each read updates the shared event. The first
     * successful event is emitted; if none succeeds, the event is emitted with the last state
     * read.
     */
    private Observable<RemoteStartEvent> getCurrentEngineStatus(NgmmDeviceConnection secureConnection, RemoteStartEvent event) {
        return secureConnection.d2d()
                .requestExtendedStatus()
                .repeatWhen(observable -> Observable.interval(500, TimeUnit.MILLISECONDS).take(30))
                .concatMap(post -> {
                    Timber.i("Polling for status of engine after command has been sent.");
                    if (!post.isPresent())
                        return Observable.error(new UnsupportedOperationException("No extended status present."));
                    else
                        event.isRemoteStarterRunning = post.get().isRemoteStarterRunning();

                    return Observable.just(event);
                })
                .firstOrDefault(event, RemoteStartEvent::isSuccessful);
    }

    @OnClick(R.id.clear) public void onClearClick() {
        // Replaces the builder instead of clearing it; later writes append to the new builder.
        mStatusBuilder = new StringBuilder();
        mStatusTextView.setText("");
    }

    /**
     * Writes the headline first, then passes the throwable to writeStatusError without a second
     * headline.
     */
    private void onConnectionError(Throwable e) {
        writeStatusMessage("An error occurred with the BLE connection");
        writeStatusError(e);
    }

    private void writeStatusError(Throwable e) {
        writeStatusError(e, null);
    }

    /**
     * Finds the bundled firmware raw resource by name and reads it as US-ASCII text into a
     * FirmwareBlob. Any failure, such as a missing resource, is logged and gives null, which
     * onFirmwareFlashClicked checks. The source is closed either way.
     */
    private FirmwareBlob readFirmwareBlob() {
        BufferedSource firmwareSource = null;
        try {
            int firmwareIdentifier = getFirmwareIdentifier("firmware_933_analog_2_66_171");
            InputStream firmwareInputStream = getResources().openRawResource(firmwareIdentifier);
            firmwareSource = Okio.buffer(Okio.source(firmwareInputStream));

            String firmwareContent = Resources.asString(firmwareSource, Charsets.US_ASCII);

            return new FirmwareBlob(firmwareContent);
        } catch (Exception e) {
            Timber.e(e, "Unable to read internal firmware blob file.");
        } finally {
            Closeables.closeQuietly(firmwareSource);
        }

        return null;
    }

    /**
     * Looks up a raw resource id by file name. Android returns 0 when no such resource exists, and
     * openRawResource then fails.
     */
    public int getFirmwareIdentifier(String fileName) {
        return getResources().getIdentifier(fileName, "raw", getPackageName());
    }

    /**
     * One random phone id per install, kept in the private "phone" preferences under "id". It is
     * made and saved on first use and reused afterwards. The returned PhoneId comes from the local
     * string, not from a re-read of the preferences.
     */
    private PhoneId getPhoneId() {
        SharedPreferences preferences = getSharedPreferences("phone", MODE_PRIVATE);

        String phoneId = preferences.getString("id", null);
        if (phoneId == null) {
            phoneId = PhoneId.random().getValueAsString();

            SharedPreferences.Editor editor = null;
            try {
                editor = preferences.edit();
                editor.putString("id", phoneId);
            } finally {
                if (editor != null)
                    editor.apply();
            }
        }

        return PhoneId.from(phoneId);
    }

    public void changePhoneId() {
        SharedPreferences preferences = getSharedPreferences("phone", MODE_PRIVATE);
        // apply() updates the in-memory preferences at once, so the following getPhoneId finds no
        // id and saves a new random one.
        preferences.edit().remove("id").apply();

        getPhoneId();
    }

    /**
     * Encrypts the session key with this device's keystore RSA key. It stores the ciphertext as
     * hex under "sessionKey" plus the MAC address, the same key SessionKeyHolder reads. If
     * encryption throws, nothing is put and the exception propagates to the caller.
     */
    private static void setSessionKey(Context context, String deviceAddress, byte[] sessionKey) {
        SharedPreferences preferences = context.getSharedPreferences("phone", MODE_PRIVATE);
        SharedPreferences.Editor editor = null;
        try {
            editor = preferences.edit();

            Timber.i("Encrypting session key [%s].", SessionKey.mask(sessionKey));
            byte[] encryptedSessionKey = encryptSessionKey(context, deviceAddress, sessionKey);
            Timber.d("Set session key, encrypted session key is [%s].", Bytes.bytesToHex(encryptedSessionKey));

            editor.putString("sessionKey" + deviceAddress, Bytes.bytesToHex(encryptedSessionKey));
        } finally {
            if (editor != null)
                editor.apply();
        }
    }

    /**
     * Uses an RSA key pair in AndroidKeyStore whose alias is the MAC address, creating the pair on
     * first use. Only the public key from the entry's certificate is needed to encrypt. Any
     * failure is logged and rethrown as IllegalStateException.
     */
    private static byte[] encryptSessionKey(Context context, String deviceAddress, byte[] sessionKey) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // AndroidKeyStore must be loaded, with no parameters, before its entries can be read.
            keyStore.load(null);

            if (!keyStore.containsAlias(deviceAddress)) {
                generatePrivateKeyForAlias(context, deviceAddress);
            }

            KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(deviceAddress, null);
            RSAPublicKey rsaPublicKey = (RSAPublicKey) privateKeyEntry.getCertificate().getPublicKey();

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, rsaPublicKey);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            CipherOutputStream cipherOutputStream = new CipherOutputStream(byteArrayOutputStream, cipher);
            cipherOutputStream.write(sessionKey);
            // Closing the cipher stream runs the final cipher step, so the output array is
            // complete only after close.
            cipherOutputStream.close();

            return byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            Timber.e(e, "Unable to encrypt session key.");
            throw new IllegalStateException("Unable to encrypt session key.", e);
        }
    }

    /**
     * Generating through the AndroidKeyStore provider stores the pair under the alias, so the
     * returned pair is not kept here.
     */
    private static void generatePrivateKeyForAlias(Context context, String deviceAddress) throws NoSuchProviderException, NoSuchAlgorithmException, InvalidAlgorithmParameterException {
        KeyPairGeneratorSpec keyPairGeneratorSpec = createKeyPair(context, deviceAddress);

        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        keyPairGenerator.initialize(keyPairGeneratorSpec);
        keyPairGenerator.generateKeyPair();
    }

    /**
     * Key spec for the alias: serial number 1, valid from now until the latest possible Date, so
     * the certificate does not expire in practice.
     */
    private static KeyPairGeneratorSpec createKeyPair(Context context, String alias) {
        return new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=Take From App Name In Production, O=Android Authority"))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(new Date())
                .setEndDate(new Date(Long.MAX_VALUE))
                .build();
    }

    @Override protected CoreComponent createComponent(ApplicationComponent applicationComponent, ActivityModule activityModule) {
        return null;
    }

    /**
     * Mutable record passed through the remote starter chain. It holds the state before the
     * command, whether the module acked, and the latest polled state.
     */
    private static class RemoteStartEvent {
        boolean wasRemoteStarterRunning;
        boolean wasAckReceived;
        boolean isRemoteStarterRunning;

        boolean isSuccessful() {
            // && binds looser than ^, so this means ack and a flipped state. Example: was false,
            // now true and ack true gives true; no flip or no ack gives false.
            return wasAckReceived && wasRemoteStarterRunning ^ isRemoteStarterRunning;
        }

        boolean isRemoteStartSuccess() {
            return !wasRemoteStarterRunning && isRemoteStarterRunning && wasAckReceived;
        }

        boolean isRemoteStopSuccess() {
            return wasRemoteStarterRunning && !isRemoteStarterRunning && wasAckReceived;
        }
    }

    /**
     * Reads and decrypts this device's stored session key on every getSessionKey call. It is an
     * inner class so it can post its benchmark line through the activity's views.
     */
    private class SessionKeyHolder implements SessionKeyProvider {
        private Context context;
        private String macAddress;

        public SessionKeyHolder(Context context, String macAddress) {
            this.context = context;
            this.macAddress = macAddress;
        }

        @Override public byte[] getSessionKey() {
            Stopwatch stopwatch = Stopwatch.createStarted();

            final byte[] sessionKey = getSessionKey(macAddress);

            stopwatch.stop();

            // The provider can be called from any thread, so the log write is posted to the main
            // thread through a view.
            mStatusScrollView.post(() -> writeBenchmarkMessage("Session key provider", stopwatch));

            return sessionKey;
        }

        /**
         * With no stored ciphertext for this address, a new 16-byte array is returned instead of
         * failing. Otherwise the hex text is decoded and decrypted.
         */
        private byte[] getSessionKey(String deviceAddress) {
            SharedPreferences preferences = context.getSharedPreferences("phone", MODE_PRIVATE);
            String encryptedSessionKey = preferences.getString("sessionKey" + deviceAddress, null);
            if (encryptedSessionKey == null) {
                Timber.i("Previous session key does not exist, use dummy key.");
                return new byte[16];
            }

            Timber.d("Decrypting encrypted session key [%s]", encryptedSessionKey);
            byte[] sessionKey = decryptSessionKey(deviceAddress, Bytes.hexToBytes(encryptedSessionKey));
            Timber.i("Get session key, decrypted session key is [%s].", SessionKey.mask(sessionKey));

            return sessionKey;
        }

        /**
         * Decrypts with the private key stored under the MAC alias. A missing alias makes getEntry
         * return null and the next call fail; like any other error, this is logged and ends in the
         * fallback array.
         */
        private byte[] decryptSessionKey(String deviceAddress, byte[] encryptedSessionKey) {
            CipherInputStream input = null;

            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                KeyStore.PrivateKeyEntry privateKeyEntry = (KeyStore.PrivateKeyEntry) keyStore.getEntry(deviceAddress, null);
                PrivateKey privateKey = privateKeyEntry.getPrivateKey();

                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, privateKey);
                input = new CipherInputStream(new ByteArrayInputStream(encryptedSessionKey), cipher);
                ArrayList<Byte> values = new ArrayList<>();
                int nextByte;

                // The stream is read byte by byte until it ends, so the plaintext length need not
                // be known in advance.
                while ((nextByte = input.read()) != -1) {
                    values.add((byte) nextByte);
                }

                byte[] bytes = new byte[values.size()];

                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = values.get(i);
                }

                return bytes;
            } catch (Exception e) {
                Timber.d(e, "Error");
                Timber.e(e, "Unable to decrypt session key.");
            } finally {
                Closeables.closeQuietly(input);
            }

            return new byte[16];
        }

    }

    /**
     * Outcome of the remote starter chain; exception is set only for failures.
     */
    private static class CommandStatus {
        public boolean hasSucceed;
        public Throwable exception;

        public static CommandStatus succeed() {
            CommandStatus status = new CommandStatus();
            status.hasSucceed = true;

            return status;
        }

        public static CommandStatus error(Throwable e) {
            CommandStatus status = new CommandStatus();
            status.hasSucceed = false;
            status.exception = e;

            return status;
        }
    }

    /**
     * Returning true closes the dialog; false keeps it open so field errors stay visible.
     */
    private interface PositiveButtonHandler {
        boolean onClick(View v);
    }
}
