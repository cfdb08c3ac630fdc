package co.renrorio.directed.directlink.data.interactor.installation.sensors;

import co.renrorio.directardware.ngmm.connection.NgmmDeviceConnection;
import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.data.executor.PostExecutionThread;
import co.renrorio.directed.directlink.data.executor.ThreadExecutor;
import co.renrorio.directed.directlink.data.interactor.UseCase;
import co.renrorio.directed.directlink.data.ngmm.NgmmDeviceConnectionProvider;

import com.google.common.base.Preconditions;

import javax.inject.Inject;

import rx.Observable;

/**
 * Writes one byte value to a shock sensor's peripheral. prepare() must run before the observable
 * is built.
 */
public class WriteSensorsValuesUseCase extends UseCase<Void> {

    /**
     * Marks that no value has been prepared. A real value of -1 matches this marker, so the
     * build-time check looks at the sensor channel instead.
     */
    private static final byte UNSET = -1;

    private final NgmmDeviceConnectionProvider mConnectionProvider;

    private ShockSensor mShockSensor;

    private SensorChannel mSensorChannel;

    private byte mValue = UNSET;

    @Inject
    protected WriteSensorsValuesUseCase(NgmmDeviceConnectionProvider connectionProvider,
                                        ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mConnectionProvider = connectionProvider;
    }

    public WriteSensorsValuesUseCase prepare(ShockSensor shockSensor, SensorChannel sensorChannel, byte value) {
        mShockSensor = Preconditions.checkNotNull(shockSensor, "Shock sensor must bet set.");
        mSensorChannel = Preconditions.checkNotNull(sensorChannel, "Sensor channel must be set.");
        mValue = value;
        return this;
    }

    @Override
    protected Observable<Void> buildUseCaseObservable() {
        Preconditions.checkState(mShockSensor != null,
                "Shock sensor must be set, did you call prepare?");
        Preconditions.checkState(mSensorChannel != null,
                "Shock sensor value must be set, did you call prepare?");

        return mConnectionProvider.provide()
                .flatMap(this::setSensorsValue);
    }

    private Observable<Void> setSensorsValue(NgmmDeviceConnection connection) {

        // Writes the chosen channel, matched among getChannels() by equals. toList waits for the
        // write, so one null comes only after it, and a failing write ends the stream. If the
        // chosen channel is not one of the sensor's, nothing is written, yet one null is still
        // emitted.
        return Observable.from(mShockSensor.getChannels())
                .filter(mSensorChannel::equals)
                .concatMap(c -> setSensorValue(connection, mValue))
                .toList()
                .map(results -> (Void) null)
                .single();
    }

    private Observable<Void> setSensorValue(NgmmDeviceConnection connection, byte value) {
        // The device reply is dropped so the chain can be typed as Void.
        return connection.sensors()
                .setValue(mShockSensor.getPeripheral(), mSensorChannel, value)
                .map(v -> null);
    }

}
