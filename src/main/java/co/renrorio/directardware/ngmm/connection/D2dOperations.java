package co.renrorio.directardware.ngmm.connection;

import android.content.Context;

import co.renrorio.directardware.exception.NgmmStateMachineTimeoutException;
import co.renrorio.directardware.helper.Bytes;
import co.renrorio.directardware.helper.Timeout;
import co.renrorio.directardware.ngmm.d2d.D2DRequest;
import co.renrorio.directardware.ngmm.d2d.D2DRequestStateMachine;
import co.renrorio.directardware.ngmm.d2d.D2dControlStateMachine;
import co.renrorio.directardware.ngmm.d2d.TirePressureSensorStatus;
import co.renrorio.directardware.protocol.d2d.D2DControlMessageType;
import co.renrorio.directardware.protocol.d2d.D2DMessageType;
import co.renrorio.directardware.protocol.d2d.D2DRequestMessageType;
import co.renrorio.directardware.protocol.d2d.D2DResponseMessageType;
import co.renrorio.directardware.status.ExtendedStatus;
import co.renrorio.directardware.status.InputStatus;
import co.renrorio.directardware.status.TwoWayStatus;

import com.google.common.base.Optional;
import com.polidea.rxandroidble.RxBleConnection;
import com.polidea.rxandroidble.RxBleDevice;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.functions.Func1;

import timber.log.Timber;

/**
 * Requests vehicle values over D2D. Each value request writes a D2DRequest, waits for the matching
 * response type and maps the bytes to an Optional, which is absent when the device marks the value
 * unsupported.
 */
public class D2dOperations extends AbstractNgmmDeviceOperations {

    /**
     * Default timeout for all the requests related to D2D communications.
     */
    private static final int DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS = 5;

    /**
     * Byte value sent by the device when the vehicle doesn't support the requested value. This is
     * the maximum value of a byte.
     */
    private static final byte UNSUPPORTED_VIA_MAX = (byte) 0xFF;

    /**
     * Byte value sent by the device when the vehicle doesn't support some of the requested
     * statuses. This is the minimal value of a byte.
     */
    private static final byte UNSUPPORTED_VIA_MIN = (byte) 0x00;

    /**
     * Default timeout for the complete VIN request.
     */
    private static final int VIN_REQUEST_TIMEOUT_IN_SECONDS = 50;
    /**
     * The maximum value for fuel in percentage.
     */
    private static final int MAX_FUEL_PERCENTAGE = 100;
    /**
     * The maximum number of diagnostic trouble codes reported.
     */
    private static final int MAX_PRESENT_DTC_CODE = 15;


    /**
     * Constructor
     *
     * @param context Android context.
     * @param device The NGMM device.
     */
    /* package */
    D2dOperations(Context context, RxBleDevice device, RxBleConnection connection) {
        super(context, device, connection);
    }

    /**
     * Order the vehicle to send its battery information.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the battery information.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the latest battery value (in Volt) by the OBD2 of the vehicle.
     */
    public Observable<Optional<Integer>> requestBattery() {
        // Battery is the raw byte read as an unsigned integer. A response made only of 0xFF bytes
        // gives absent before the parser runs.
        return request(D2DRequestMessageType.REQ_BAT_VOLT, D2DResponseMessageType.SET_BAT_VOLT, UNSUPPORTED_VIA_MAX, res -> convertBatteryByteValueToVolt(res[0]));
    }

    /**
     * Order the vehicle to send its Cabin Temperature (c).
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the cabin temperature.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the latest cabin temperature value (c) by the OBD2 of the vehicle.
     */
    public Observable<Optional<Integer>> requestCabinTemperature() {
        return request(
            D2DRequestMessageType.REQ_SENS_TEMP,
            D2DResponseMessageType.SET_SENS_TEMP,
            UNSUPPORTED_VIA_MAX,
            res -> convertTemperatureByteValueToCelsius(res[0])
        );
    }

    /**
     * Order the vehicle to send its engine run time.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the engine run time.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the engine run time in minutes.
     */
    public Observable<Optional<Integer>> requestEngineRunTimeInMinutes() {
        // Uses 0xFF as the unsupported marker: a run time made only of 0xFF bytes is returned as
        // absent, not as a number.
        return request(
            D2DRequestMessageType.REQ_RUNTIME,
            D2DResponseMessageType.SET_RUNTIME,
            UNSUPPORTED_VIA_MAX,
            Bytes::asInt
        );
    }

    /**
    * Order the vehicle to send it's Engine Coolant Temperature (c).
    *
    * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
    * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
    * NgmmCharacteristics#CONTROL_FROM} notification) of the engine coolant temperature.
    *
    * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
    * for request success to come in control-from notifications was performed under {@link
    * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
    * NgmmStateMachineTimeoutException} in it.
    *
    * @return Observable that will emit the engine coolant temperature (c).
    */
    public Observable<Optional<Integer>> requestEngineTemperature() {
        // A raw 0xFF gives absent. Any other byte goes through the -40 offset, so the result lies
        // between -40 and 214.
        return request(
            D2DRequestMessageType.REQ_ENG_TEMP,
            D2DResponseMessageType.SET_ENG_TEMP,
            UNSUPPORTED_VIA_MAX,
            res -> convertTemperatureByteValueToCelsius(res[0])
        );
    }

    /**
    * Order the vehicle to send it's Sensor Temperature (c).
    *
    * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
    * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
    * NgmmCharacteristics#CONTROL_FROM} notification) of the sensor temperature.
    *
    * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
    * for request success to come in control-from notifications was performed under {@link
    * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
    * NgmmStateMachineTimeoutException} in it.
    *
    * @return Observable that will emit the sensor temperature (c).
    */
    public Observable<Optional<Integer>> requestSensorTemperature() {
        // Same marker, mapping and range as the engine temperature.
        return request(
            D2DRequestMessageType.REQ_SENS_TEMP,
            D2DResponseMessageType.SET_SENS_TEMP,
            UNSUPPORTED_VIA_MAX,
            res -> convertTemperatureByteValueToCelsius(res[0])
        );
    }

    /**
     * Order the vehicle to send its extended status.
     *
     * <p>Extended status contains information about:
     *
     * <ul>
     * <li>Digital input status</li>
     * <li>Is the vehicle at rest or not</li>
     * <li>Is the engine switched on/off</li>
     * <li>Number of times the key is on</li>
     * <li>Is the Kill functionality is switched on/off</li>
     * <li>Flashing feature</li>
     * <li>Still bit</li>
     * </ul>
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of extended status.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the extended status of the vehicle.
     *
     * @see ExtendedStatus
     */
    public Observable<Optional<ExtendedStatus>> requestExtendedStatus() {
        // Uses 0x00 as the unsupported marker, so a response made only of zero bytes is absent
        // rather than an extended status with every field cleared.
        return request(
            D2DRequestMessageType.REQ_EXTENDED_STATUS,
            D2DResponseMessageType.SET_EXTENDED_STATUS,
            UNSUPPORTED_VIA_MIN,
            ExtendedStatus::from
        );
    }

    /**
     * Order the vehicle to send the last status of the visual indicators (those in the cockpit).
     *
     * <p>It let's the user a maximum of 1 second to send the order ({@link
     * NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the status.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under 1 second), an
     * emitted error will occur with a {@link NgmmStateMachineTimeoutException} in it.
     *
     * @return Immediate observable that will emit the two-way status of the visual indicators.
     *
     * @see #request2WayStatus(int, TimeUnit)
     * @see #requestExtendedStatus()
     */
    public Observable<Optional<TwoWayStatus>> request2WayStatus() {
        // One second, well below the five-second default of the other value requests.
        return request2WayStatus(1, TimeUnit.SECONDS);
    }

    /**
     * Order the vehicle to send the last status of the visual indicators (those in the cockpit) with
     * a custom timeout.
     *
     * <p>It let's the user a custom of seconds to send the order ({@link
     * NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the status.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under the provided
     * timeout), an emitted error will occur with a {@link NgmmStateMachineTimeoutException} in it.
     *
     * @param timeout Timeout for the request.
     * @param timeUnit Unit of the timeout.
     *
     * @return Immediate observable that will emit the two-way status of the visual indicators.
     *
     * @see #request2WayStatus()
     * @see #requestExtendedStatus()
     */
    public Observable<Optional<TwoWayStatus>> request2WayStatus(int timeout, TimeUnit timeUnit) {
        // No unsupported check: every response, including one of all 0x00 or all 0xFF bytes, is
        // passed to TwoWayStatus.from.
        return request(
            D2DRequestMessageType.REQ_2WAY_STATUS,
            D2DResponseMessageType.SET_2WAY_STATUS,
            timeout, timeUnit,
            TwoWayStatus::from
        );
    }

    /**
     * Order the vehicle to send its fuel percentage.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the fuel percentage.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the latest fuel percentage by the OBD2 of the vehicle.
     */
    public Observable<Optional<Integer>> requestFuel() {
        // 0xFF gives absent. Any other value is clamped to 100 by the converter.
        return request(
            D2DRequestMessageType.REQ_FUEL_LEVEL,
            D2DResponseMessageType.SET_FUEL_LEVEL,
            UNSUPPORTED_VIA_MAX,
            res -> convertFuelByteValueToPercentage(res[0])
        );
    }

    /**
     * Order the vehicle to send other information of the hardware related to the input of the
     * accessories.
     *
     * <p>The input status contains information about:
     * <ul>
     * <li>Key switched on/off ignition</li>
     * <li>Kill Bit</li>
     * <li>Model connected (Nominal/OBD2)</li>
     * <li>Brake status on/off</li>
     * <li>Secure hardware status</li>
     * <li>Selected bank 0/1</li>
     * <li>OBD2 Power now</li>
     * <li>OBD2 Power save</li>
     * <li>OBD2 Config error</li>
     * <li>OBD2 Sleep now</li>
     * <li>OBD2 Sleep save</li>
     * </ul>
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the input status.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit/return the input status of the accessories linked to the
     *         hardware.
     *
     * @see InputStatus
     */
    public Observable<Optional<InputStatus>> requestInputStatus() {
        // Zero bytes mean unsupported, as for the extended status. The state machine completes on
        // a SET_STATUS response.
        return request(
            D2DRequestMessageType.REQ_INPUT_STATUS,
            D2DResponseMessageType.SET_STATUS,
            UNSUPPORTED_VIA_MIN,
            InputStatus::from
        );
    }

    /**
     * Order the vehicle to send its diagnostic trouble code count.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the diagnostic trouble code count.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the latest diagnostic trouble code count by the OBD2 of the
     * vehicle.
     */
    public Observable<Optional<Integer>> requestDiagnosticTroubleCodeCount() {
        // 0xFF gives absent. Any other count is clamped to 15 by the converter.
        return request(
            D2DRequestMessageType.REQ_DTC,
            D2DResponseMessageType.SET_DTC,
            UNSUPPORTED_VIA_MAX,
            res -> convertDiagnosticTroubleCodeByteValue(res[0])
        );
    }

    /**
     * Order the vehicle to clear the diagnostic trouble code present in the OBD2 computer.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the diagnostic trouble code clear.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable for the clear request. It will emit absent object if this method is
     * unsupported by the vehicle.
     */
    public Observable<Optional<Void>> requestClearDiagnosticTroubleCode() {
        return request(
            D2DRequestMessageType.REQ_CLR_DTC,
            D2DResponseMessageType.SET_CLR_DTC,
            UNSUPPORTED_VIA_MAX,
            res -> null
        );
    }

    /**
     * Order the vehicle to send its odometer.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the odometer.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or
     * <b>nor</b> wait for request success to come in control-from notifications was performed under
     * {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a
     * {@link NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the latest odometer value of the vehicle.
     */
    public Observable<Optional<Integer>> requestOdometer() {
        // A response made only of 0xFF bytes gives absent. Any other bytes are handed to
        // Bytes.asInt.
        return request(D2DRequestMessageType.REQ_ODO, D2DResponseMessageType.SET_ODO, UNSUPPORTED_VIA_MAX, Bytes::asInt);
    }

    /**
     * Order the vehicle to send the revolution per minute.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the latest RPM.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic
     * <b>nor</b> wait for request success to come in control-from notifications was performed under
     * {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with
     * a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the latest RPM value of the vehicle.
     */
    public Observable<Optional<Integer>> requestRpm() {
        return request(
            D2DRequestMessageType.REQ_RPM,
            D2DResponseMessageType.SET_RPM,
            UNSUPPORTED_VIA_MAX,
            Bytes::asInt
        );
    }

    /**
     * Order the vehicle to send the operational mode of the vehicle.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the operational mode.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or
     * <b>nor</b> wait for request success to come in control-from notifications was performed under
     * {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a
     * {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Immediate observable that will provide nothing. It is simply to know if the request
     * was successfully sent and if the operation completed.
     */
    public Observable<Void> requestOperationalMode() {
        return requestRpm().map((nothing) -> null);
    }

    /**
     * Order the vehicle to send the wheel speed.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the wheel speed.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the wheel speed.
     */
    public Observable<Optional<Integer>> requestSpeed() {
        return request(
            D2DRequestMessageType.REQ_SPEED,
            D2DResponseMessageType.SET_SPEED,
            UNSUPPORTED_VIA_MAX,
            Bytes::asInt
        );
    }

    /**
     * Order the vehicle to send the status of the tire pressure sensor.
     *
     * <p>It let's the user a maximum of {@link #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of tire pressure sensor status.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the tire pressure sensor status.
     * @see TirePressureSensorStatus
     */
    public Observable<Optional<TirePressureSensorStatus>> requestTirePressureSensorStatus() {
        // Only the first byte is read. Zero is HEALTHY, and any other value that is not the
        // all-0xFF unsupported marker reads as ERROR.
        return request(
            D2DRequestMessageType.REQ_TPMS,
            D2DResponseMessageType.SET_TPMS,
            UNSUPPORTED_VIA_MAX,
            res -> (res[0] & 0x000000ff) == 0 ? TirePressureSensorStatus.HEALTHY : TirePressureSensorStatus.ERROR
        );
    }

    /**
     * Order the vehicle to send its VIN number.
     *
     * <p>It let's the user a maximum of {@link #VIN_REQUEST_TIMEOUT_IN_SECONDS} seconds to send the
     * order ({@link NgmmCharacteristics#CONTROL_TO} characteristic) and reception ({@link
     * NgmmCharacteristics#CONTROL_FROM} notification) of the VIN number.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under {@link
     * #VIN_REQUEST_TIMEOUT_IN_SECONDS} seconds), an emitted error will occur with a {@link
     * NgmmStateMachineTimeoutException} in it.
     *
     * @return Observable that will emit the VIN number of the vehicle. Or absent object if the
     * vehicle doesn't support obtaining their VIN number.
     * @see #requestVin(long, TimeUnit) with a custom timeout.
     */
    public Observable<Optional<String>> requestVin() {
        // Fifty seconds, ten times the single-value default, because six chunk requests run one
        // after another.
        return requestVin(VIN_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Order the vehicle to send its VIN number but with a custom timeout.
     *
     * <p>It let's the user a custom timeout to send the order ({@link NgmmCharacteristics#CONTROL_TO}
     * characteristic) and reception ({@link NgmmCharacteristics#CONTROL_FROM} notification) of the
     * VIN number.
     *
     * <p>If a timeout occurs (<b>neither</b> of the writing to the control-to characteristic or <b>nor</b> wait
     * for request success to come in control-from notifications was performed under provided
     * timeout), an emitted error will occur with a {@link NgmmStateMachineTimeoutException} in it.
     *
     * @param timeout Timeout for the complete request.
     * @param timeUnit Unit of the timeout.
     *
     * @return Observable that will emit the VIN number of the vehicle. Or absent object if the
     * vehicle doesn't support obtaining their VIN number.
     *
     * @see #requestVin() with a default timeout.
     */
    public Observable<Optional<String>> requestVin(long timeout, TimeUnit timeUnit) {
        // Combine all the request together and return the bytes as a string.
        return Observable.concat(
            requestVinChunk(D2DRequestMessageType.REQ_VIN_1, D2DResponseMessageType.SET_VIN_1),
            requestVinChunk(D2DRequestMessageType.REQ_VIN_2, D2DResponseMessageType.SET_VIN_2),
            requestVinChunk(D2DRequestMessageType.REQ_VIN_3, D2DResponseMessageType.SET_VIN_3),
            requestVinChunk(D2DRequestMessageType.REQ_VIN_4, D2DResponseMessageType.SET_VIN_4),
            requestVinChunk(D2DRequestMessageType.REQ_VIN_5, D2DResponseMessageType.SET_VIN_5),
            requestVinChunk(D2DRequestMessageType.REQ_VIN_6, D2DResponseMessageType.SET_VIN_6)
        )
            .timeout(timeout, timeUnit)
            .onErrorResumeNext(e -> {
                // The timeout window restarts after every byte emitted by concat, and only
                // RxJava's TimeoutException is replaced. An error from any chunk passes through
                // and fails the whole VIN.
                if (e instanceof TimeoutException) {
                    // Transform the timeout into our own.
                    return Observable.error(new NgmmStateMachineTimeoutException(timeout, timeUnit));
                }

                return Observable.error(e);
            })
            .toList()
            .map(bytes -> {
                // The check covers every byte of every chunk: only a VIN made entirely of 0xFF
                // bytes is absent, and an empty list also counts as unsupported. A VIN that is
                // only partly 0xFF is converted as it is.
                if (isUnsupported(bytes, UNSUPPORTED_VIA_MAX)) {
                    Timber.d("Device says the extracting VIN from vehicle is unsupported, returning absent.");
                    return Optional.absent();
                }

                // The bytes stay in chunk order because concat subscribes to each chunk only after
                // the previous one completes.
                return Optional.of(Bytes.toString(bytes));
            });
    }

    /**
     * Request a VIN chunk to the vehicle.
     *
     * @param request Request to perform to get a part of the VIN number.
     * @param response Response expected to get this part of the VIN number.
     *
     * @return Immediate observable that contains byte of one VIN number chunk.
     */
    private Observable<Byte> requestVinChunk(D2DRequestMessageType request, D2DResponseMessageType response) {
        // Passing `Long.MAX_VALUE` for the timeout means that we don't want any timeout.
        return request(request, response, Long.MAX_VALUE, Timeout.INFINITE_UNIT)
            .flatMap(bytes -> Observable.from(Bytes.asList(bytes)));
    }

    /**
     * Send a specific control message to the vehicle with the default timeout.
     *
     * @param type Type of the message to send to ECU.
     *
     * @return Observable that will emit <b>true</b> when the control state machine completes. It
     * will forward any error if the writing failed.
     */
    public Observable<Boolean> sendControlMessage(D2DControlMessageType type) {
        // Uses the ten-second default from the base class, not the five-second D2D request
        // default.
        return sendControlMessage(type, DEFAULT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS);
    }

    /**
     * Send a specific control message to the vehicle with a specific timeout.
     *
     * @param type Type of the message to send to ECU.
     * @param timeout Timeout for the request.
     * @param timeUnit Time unity.
     *
     * @return Observable that will emit <b>true</b> when the control state machine completes. It
     * will forward any error if the writing failed.
     */
    public Observable<Boolean> sendControlMessage(D2DControlMessageType type, long timeout, TimeUnit timeUnit) {
        // Whatever the machine emits becomes true. Errors are forwarded unchanged.
        return toObservable(
            new D2dControlStateMachine(new D2DRequest(type), getConnection(), timeout, timeUnit)
        ).map(success -> true);
    }

    /**
     * Convert fuel value received from NGMM device to percentage.
     *
     * @param response Byte received from NGMM device.
     *
     * @return Integer representing current the fuel for the car.
     */
    private int convertFuelByteValueToPercentage(byte response) {
        // Masked so the byte reads as 0–255: (byte) 0xC8 is -56 when signed but 200 here, and is
        // then clamped to 100.
        int fuelValue = response & 0x000000ff;

        if (fuelValue > MAX_FUEL_PERCENTAGE) {
            // %% prints a literal percent sign in the format string.
            Timber.e("Fuel percentage received from the device is [%d] which is greater than 100%%", fuelValue);
            fuelValue = MAX_FUEL_PERCENTAGE;
        }

        return fuelValue;
    }

    /**
     * Perform a request and receive the values sent by NGMM device.
     *
     * @param request The request to send to the NGMM device.
     * @param response The response to listen from the NGMM device.
     * @param timeout The delay until the service timeout.
     * @param timeUnit The unit of the timeout time.
     *
     * @return An Observable that will give(s) one byte array and completes.
     */
    private Observable<byte[]> request(D2DMessageType request, D2DResponseMessageType response, long timeout,
            TimeUnit timeUnit) {
        // The timeout is handed to the state machine and no Rx timeout is added on top, so the
        // machine alone ends a request that gets no response.
        return toObservable(
            new D2DRequestStateMachine(new D2DRequest(request), response, getConnection(), timeout, timeUnit)
        );
    }

    /**
     * Execute a request and receive unique value sent during the responses. This is the same behaviour as
     * {@link #request(D2DMessageType, D2DResponseMessageType, long, TimeUnit, byte, Func1)} but
     * with a default timeout.
     *
     * @param request The request to send to the NGMM device.
     * @param response The response to listen from the NGMM device.
     * @param unsupportedStatus The value to check if the status of the device is unsupported.
     * @param parser The parser the value in the byte[]
     *
     * @return An Observable that will either give one element or completes.
     */
    private <T> Observable<Optional<T>> request(D2DMessageType request, D2DResponseMessageType response,
            byte unsupportedStatus, Func1<byte[], T> parser) {
        // Applies the five-second D2D default.
        return request(request,
            response,
            DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS,
            TimeUnit.SECONDS,
            unsupportedStatus,
            parser
        );
    }

    /**
     * Execute a request and receive unique value sent during the responses. This is the same behaviour as
     * {@link #request(D2DMessageType, D2DResponseMessageType, long, TimeUnit, byte, Func1)} but
     * but with a default timeout and without checking if the NGMM device supports that status.
     *
     * @param request The request to send to the NGMM device.
     * @param response The response to listen from the NGMM device.
     * @param parser The parser the value in the byte[]
     *
     * @return An Observable that will either give one element or completes.
     */
    private <T> Observable<Optional<T>> request(D2DMessageType request, D2DResponseMessageType response,
            Func1<byte[], T> parser) {
        // Same five-second default with no unsupported check, so every response reaches the
        // parser.
        return request(request, response, DEFAULT_D2D_REQUEST_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS, parser);
    }


    /**
     * Convert D2DMessage value received from NGMM device to Integer.
     *
     * @param response Byte received from NGMM device description.
     *
     * @return Number of diagnostic trouble code saved in the vehicle's ECU.
     */
    private int convertDiagnosticTroubleCodeByteValue(byte response) {
        // Example: 0x20 reads as 32, which is above 15, so an error is logged and 15 is returned.
        int diagnosticTroubleCode = (response & 0x000000ff);

        if (diagnosticTroubleCode > MAX_PRESENT_DTC_CODE) {
            Timber.e("Number of Diagnostic Trouble Code received from the device is [%d] which is greater than 15.",
                diagnosticTroubleCode);

            diagnosticTroubleCode = MAX_PRESENT_DTC_CODE;
        }

        return diagnosticTroubleCode;
    }

    /**
     * Execute a request and receive unique value sent during the responses. This is the same behaviour as
     * {@link #request(D2DMessageType, D2DResponseMessageType, long, TimeUnit, Func1)} but it
     * verifies if the received status indicates that the device doesn't support this status.
     *
     * @param request The request to send to the NGMM device.
     * @param response The response to listen from the NGMM device.
     * @param timeout Timeout for the complete request.
     * @param timeUnit Unit for the complete request.
     * @param unsupportedStatus The value to check if the status of the device is unsupported.
     * @param parser The parser to get the byte[]
     *
     * @return An Observable that will either give one element or completes.
     */
    private <T> Observable<Optional<T>> request(D2DMessageType request, D2DResponseMessageType response, long timeout,
            TimeUnit timeUnit, byte unsupportedStatus, Func1<byte[], T> parser) {
        return request(request, response, timeout, timeUnit)
            .map(res -> {
                // An empty response also counts as unsupported, so parsers that read res[0] never
                // receive an empty array.
                if (isUnsupported(res, unsupportedStatus)) {
                    Timber.d("The device responded that [%s] is unsupported, returning absent.", request);
                    return Optional.absent();
                }

                // The parser runs only for responses that are supported; a Void parser gives null.
                return Optional.fromNullable(parser.call(res));
            });
    }

    /**
     * Execute a request and receive unique value sent during the responses, without checking if
     * the NGMM device supports that status.
     *
     * @param request The request to send to the NGMM device.
     * @param response The response to listen from the NGMM device.
     * @param timeout Timeout for the complete request.
     * @param timeUnit Unit for the complete request.
     * @param parser The parser to get the byte[]
     *
     * @return An Observable that will either give one element or completes.
     */
    private <T> Observable<Optional<T>> request(D2DMessageType request, D2DResponseMessageType response, long timeout,
            TimeUnit timeUnit, Func1<byte[], T> parser) {
        // No unsupported check, so an empty response reaches the parser as it is.
        return request(request, response, timeout, timeUnit).map(res -> Optional.of(parser.call(res)));
    }

    /**
     * Convert battery value received from NGMM device to volt.
     *
     * @param response Byte received from NGMM device description.
     *
     * @return Integer representing current car battery voltage.
     */
    private int convertBatteryByteValueToVolt(byte response) {
        // Raw unsigned byte with no scaling: 0x0C gives 12.
        return (response & 0x000000ff);
    }

    /**
     * Convert temperature value received from NGMM device to degree celsius.
     *
     * @param response Byte received from NGMM device description.
     *
     * @return Integer representing current car temperature.
     */
    private int convertTemperatureByteValueToCelsius(byte response) {
        // Unsigned byte minus 40: 0x5A (90) gives 50, and 0x00 gives -40.
        return (response & 0x000000ff) - 40;
    }
}
