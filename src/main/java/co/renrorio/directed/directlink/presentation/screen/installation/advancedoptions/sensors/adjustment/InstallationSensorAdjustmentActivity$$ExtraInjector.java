/*
 * Fills an InstallationSensorAdjustmentActivity's shock sensor and sensor channel fields from the
 * extras in source, unwrapping each Parceler-wrapped value. Both extras are required: a missing
 * one throws IllegalStateException, and because the shock sensor is read first, a missing channel
 * leaves only the sensor set. The keys match those put by the activity's intent builder.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.os.Parcelable;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class InstallationSensorAdjustmentActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, InstallationSensorAdjustmentActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "shockSensor");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'shockSensor' for field 'mShockSensor' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast throws ClassCastException if the extra under this key wraps some other type.
    target.mShockSensor = (ShockSensor) Parcels.unwrap((Parcelable) object);
    object = finder.getExtra(source, "sensorChannel");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'sensorChannel' for field 'mShockSensorChannel' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mShockSensorChannel = (SensorChannel) Parcels.unwrap((Parcelable) object);
  }
}
