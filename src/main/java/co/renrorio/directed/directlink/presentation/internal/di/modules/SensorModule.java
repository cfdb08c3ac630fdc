/*
 * Provides a shock sensor and, when one is supplied, a sensor channel to activity-scoped
 * injection. Both constructors require a non-null shock sensor. Only the two-argument constructor
 * sets the channel and checks it for null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;
import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import com.google.common.base.Preconditions;

import dagger.Module;
import dagger.Provides;

@Module
public class SensorModule {

    private ShockSensor mShockSensor;
    private SensorChannel mSensorChannel;

    public SensorModule(ShockSensor shockSensor) {
        this.mShockSensor = Preconditions.checkNotNull(
                shockSensor, "Shock sensor must be set.");
    }

    public SensorModule(ShockSensor shockSensor, SensorChannel sensorChannel) {
        // The shock sensor is checked before the channel, so when both are null the shock sensor
        // message is the one thrown.
        this.mShockSensor = Preconditions.checkNotNull(
                shockSensor, "Shock sensor must be set.");
        this.mSensorChannel = Preconditions.checkNotNull(
                sensorChannel, "Sensor channel must be set.");
    }

    @Provides @PerActivity
    public ShockSensor provideShockSensor() {
        return mShockSensor;
    }

    @Provides @PerActivity
    public SensorChannel provideSensorChannel() {
        // Stays null after the one-argument constructor, so a request for the channel through its
        // factory then fails the null check.
        return mSensorChannel;
    }

}
