/*
 * Builds the Intent that starts InstallationSensorAdjustmentActivity through a fixed chain:
 * sensorChannel, then shockSensor, then build. Each step returns an object that offers only the
 * next step, so build cannot be reached until both values are in the bundle. Values are wrapped
 * with Parceler under the same keys that the extra injector reads.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directardware.protocol.sensor.SensorChannel;
import co.renrorio.directardware.protocol.sensor.ShockSensor;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class InstallationSensorAdjustmentActivity$$IntentBuilder {
  /**
   * Collects the extras until build copies them all into the intent at once.
   */
  private Bundler bundler = Bundler.create();

  private Intent intent;

  public InstallationSensorAdjustmentActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, InstallationSensorAdjustmentActivity.class);
  }

  public AfterSettingSensorChannel sensorChannel(SensorChannel sensorChannel) {
    bundler.put("sensorChannel", Parcels.wrap(sensorChannel));
    return new AfterSettingSensorChannel();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingSensorChannel {
    public AllSet shockSensor(ShockSensor shockSensor) {
      bundler.put("shockSensor", Parcels.wrap(shockSensor));
      return new AllSet();
    }
  }
}
