/*
 * Turns any Throwable into a localized, user-facing message string taken from Android resources.
 * The public create method tests the throwable against a fixed chain of instanceof checks, where
 * the first match wins. Bluetooth, device and server failures go to private helpers, which narrow
 * the choice by subtype or by fields the exception carries. Nothing is stored between calls, each
 * branch ends in a single Context.getString lookup, and anything unmatched gets the generic
 * message.
 */
package co.renrorio.directed.directlink.presentation.exception;

import android.content.Context;

import co.renrorio.directardware.exception.NgmmDeviceException;
import co.renrorio.directardware.exception.NgmmDeviceInternalTimeoutException;
import co.renrorio.directardware.exception.NgmmDeviceStateMachineException;
import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.exception.XklPacketException;
import co.renrorio.directardware.exception.installer.InstallerNotAllowedException;
import co.renrorio.directed.directlink.data.exception.AuthenticationFailureException;
import co.renrorio.directed.directlink.data.exception.NetworkConnectionException;
import co.renrorio.directed.directlink.data.exception.VinNotFoundException;
import co.renrorio.directed.directlink.data.exception.api.ServerAccessDeniedException;
import co.renrorio.directed.directlink.data.exception.api.ServerFailureException;
import co.renrorio.directed.directlink.data.exception.api.VinNotFoundServerFailureException;
import co.renrorio.directed.directlink.data.exception.installation.FirmwareDoesNotMatchException;
import co.renrorio.directed.directlink.data.exception.installation.LatestAnalogFirmwareNotFoundException;
import co.renrorio.directed.directlink.data.exception.installation.PreviousInstallationNotFoundException;
import co.renrorio.directed.directlink.data.exception.installation.RemotesDoesNotMatchException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.Key2GoLogNotGeneratedException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoFailureException;
import co.renrorio.directed.directlink.data.exception.installation.key2go.ServerKey2GoInvalidLogFailureException;
import co.renrorio.directed.directlink.presentation.R;

import com.polidea.rxandroidble.exceptions.BleDisconnectedException;
import com.polidea.rxandroidble.exceptions.BleException;
import com.polidea.rxandroidble.exceptions.BleGattException;
import com.polidea.rxandroidble.exceptions.BleScanException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

/**
 * Factory used to create error messages from an Exception as a condition.
 */
public final class ErrorMessageFactory {

    /**
     * Private and empty so the class cannot be instantiated; every entry point is static.
     */
    private ErrorMessageFactory() {
        // empty
    }

    /**
     * The order of checks is part of the contract: a throwable matching several types gets the
     * first matching message, so a subtype must be tested before its parent. A null throwable
     * fails every instanceof test and yields the generic message. For example, a
     * SocketTimeoutException lands on the server-timeout message, while an UnknownHostException or
     * ConnectException lands on the no-connection one.
     */
    public static String create(Context pContext, Throwable pThrowable) {
        if (pThrowable instanceof BleException) {
            return createForBluetoothException(pContext, (BleException) pThrowable);
        } else if (pThrowable instanceof AuthenticationFailureException) {
            return pContext.getString(R.string.login_invalid_credentials);
        } else if (pThrowable instanceof VinNotFoundException) {
            final VinNotFoundException ex = (VinNotFoundException) pThrowable;
            // The VIN carried by the exception is formatted into the message, so the user sees
            // which VIN was not found.
            return pContext.getString(R.string.vehicle_vin_scanner_vin_not_found,
                    ex.getVehicleVin().value());
        } else if (pThrowable instanceof VinNotFoundServerFailureException) {
            // Tested before the server branch, so if this type is also a ServerFailureException it
            // still gets this message rather than a server one.
            return pContext.getString(R.string.vehicle_vin_scanner_operation_not_allowed);
        } else if (pThrowable instanceof NgmmDeviceException) {
            return createForNgmmException(pContext, (NgmmDeviceException) pThrowable);
        } else if (pThrowable instanceof HttpException || pThrowable instanceof ServerFailureException) {
            // Access-denied and Key2Go server types are only told apart inside this helper, so
            // they reach their own messages only when they are also HttpException or
            // ServerFailureException instances.
            return createForServerException(pContext, pThrowable);
        } else if (pThrowable instanceof PreviousInstallationNotFoundException) {
            return pContext.getString(R.string.exception_message_previous_installation_not_found);
        } else if (pThrowable instanceof SocketTimeoutException) {
            return pContext.getString(R.string.exception_message_server_timeout);
        } else if (pThrowable instanceof NetworkConnectionException || pThrowable instanceof UnknownHostException || pThrowable instanceof ConnectException) {
            return pContext.getString(R.string.exception_message_no_connection);
        } else if (pThrowable instanceof XklPacketException) {
            return pContext.getString(R.string.exception_message_firmware_invalid_packet);
        } else if (pThrowable instanceof LatestAnalogFirmwareNotFoundException) {
            return pContext.getString(R.string.exception_message_latest_analog_firmware_not_found);
        } else if (pThrowable instanceof FirmwareDoesNotMatchException) {
            return pContext.getString(R.string.exception_message_firmware_does_not_match);
        } else if (pThrowable instanceof RemotesDoesNotMatchException) {
            return pContext.getString(R.string.exception_message_remote_does_not_match);
        } else if (pThrowable instanceof Key2GoLogNotGeneratedException) {
            return pContext.getString(R.string.exception_message_key2go_no_log_generated);
        } else {
            // Fallback for every throwable not matched above, including null.
            return pContext.getString(R.string.exception_message_generic);
        }
    }

    /**
     * GATT and scan failures get messages built from their own fields, a disconnect gets a fixed
     * message, and any other BleException gets the generic Bluetooth one.
     */
    private static String createForBluetoothException(Context pContext, BleException pException) {
        if (pException instanceof BleGattException) {
            return createForBluetoothGattException(pContext, (BleGattException) pException);
        } else if (pException instanceof BleScanException) {
            return createForBluetoothScanException(pContext, (BleScanException) pException);
        } else if (pException instanceof BleDisconnectedException) {
            return pContext.getString(R.string.exception_message_firmware_ble_disconnected);
        } else {
            return pContext.getString(R.string.exception_message_ble_generic);
        }
    }

    private static String createForNgmmException(Context pContext, NgmmDeviceException pException) {
        // The internal-timeout check runs first, so that type never reaches the state-machine
        // branch even if it were also a state-machine exception.
        if (pException instanceof NgmmDeviceInternalTimeoutException) {
            return pContext.getString(R.string.exception_message_ngmm_internal_timeout);
        } else if (pException instanceof NgmmDeviceStateMachineException) {
            // Passes the exception on uncast; the helper narrows it further with its own
            // instanceof checks.
            return createForNgmmStateMachineException(pContext, pException);
        } else {
            return pContext.getString(R.string.exception_message_ngmm_generic);
        }
    }

    /**
     * Takes a Throwable so that both HttpException and ServerFailureException can come in; either
     * one that is not access-denied or Key2Go gets the general server-failure message.
     */
    private static String createForServerException(Context pContext, Throwable pThrowable) {
        if (pThrowable instanceof ServerAccessDeniedException) {
            return pContext.getString(R.string.exception_message_server_access_denied);
        } else if (pThrowable instanceof ServerKey2GoFailureException) {
            return createForKey2GoException(pContext, (ServerKey2GoFailureException) pThrowable);
        } else {
            return pContext.getString(R.string.exception_message_server_failure);
        }
    }

    private static String createForBluetoothGattException(Context pContext, BleGattException pException) {
        // The GATT operation type and status code are passed as format arguments, so the resource
        // string decides how they appear; getString formats them under String.format rules.
        return pContext.getString(R.string.exception_message_ble_gatt_error, pException.getBleGattOperationType(), pException.getStatus());
    }

    private static String createForBluetoothScanException(Context pContext, BleScanException pException) {
        // Scan failure reason codes
        switch (pException.getReason()) {
            // Reasons 1 to 4 each have their own message; any other reason value, such as 0 or 5,
            // falls to the generic Bluetooth message.
            case 1:
                return pContext.getString(R.string.exception_message_ble_enable);
            case 2:
                return pContext.getString(R.string.exception_message_ble_not_available);
            case 3:
                return pContext.getString(R.string.exception_message_ble_require_permissions);
            case 4:
                return pContext.getString(R.string.exception_message_ble_require_location);
            default:
                return pContext.getString(R.string.exception_message_ble_generic);
        }
    }

    /**
     * Called only from createForNgmmException after the state-machine check, so the exception here
     * is always an NgmmDeviceStateMachineException. Installer refusal and timeout get specific
     * text, and other state-machine failures get a general one.
     */
    private static String createForNgmmStateMachineException(Context pContext, NgmmDeviceException pException) {
        if (pException instanceof InstallerNotAllowedException) {
            return pContext.getString(R.string.exception_message_ngmm_installer_not_allowed);
        } else if (pException instanceof NgmmStateMachineTimeoutException) {
            NgmmStateMachineTimeoutException timeoutException = (NgmmStateMachineTimeoutException) pException;
            TimeUnit timeUnit = timeoutException.getTimeUnit();
            long timeout = timeoutException.getTimeout();
            // The timeout is converted to whole seconds before formatting, and TimeUnit.convert
            // truncates: 1500 milliseconds becomes 1, and 999 milliseconds becomes 0.
            return pContext.getString(R.string.exception_message_ngmm_state_machine_timeout, TimeUnit.SECONDS.convert(timeout, timeUnit));
        } else {
            return pContext.getString(R.string.exception_message_ngmm_state_machine);
        }
    }

    private static String createForKey2GoException(Context pContext, ServerKey2GoFailureException pException) {
        if (pException instanceof ServerKey2GoInvalidLogFailureException) {
            // The invalid-log subtype is checked first, so it never shows the raw exception text.
            return pContext.getString(R.string.exception_message_key2go_invalid_log);
        } else {
            // Any other Key2Go server failure shows the exception's own message text inside the
            // resource string.
            return pContext.getString(R.string.exception_message_key2go_error, pException.getMessage());
        }
    }
}
