package co.renrorio.directed.directlink.presentation.screen.debug.characteristic;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import java.util.UUID;

import org.parceler.Parcels;

/**
 * Launch intent for the characteristic screen: the characteristic, then the vehicle, are required.
 */
public class BleDebugCharacteristicOperationActivity$$IntentBuilder {
  private final Intent intent;

  private final Bundler bundler = Bundler.create();

  public BleDebugCharacteristicOperationActivity$$IntentBuilder(final Context context) {
    this.intent = new Intent(context, BleDebugCharacteristicOperationActivity.class);
  }

  public AfterSettingCharacteristic characteristic(final UUID characteristic) {
    bundler.put("characteristic", characteristic);
    return new AfterSettingCharacteristic();
  }

  public class AfterSettingCharacteristic {
    public AllSet vehicle(final Vehicle vehicle) {
      bundler.put("vehicle", Parcels.wrap(vehicle));
      return new AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
