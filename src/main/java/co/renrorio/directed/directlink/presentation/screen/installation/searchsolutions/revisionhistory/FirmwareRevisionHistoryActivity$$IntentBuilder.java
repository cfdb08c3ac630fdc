/*
 * Builds the Intent that opens FirmwareRevisionHistoryActivity, and its types force firmware to be
 * set before build: only firmware() returns AllSet, and only AllSet has build().
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.device.Firmware;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class FirmwareRevisionHistoryActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public FirmwareRevisionHistoryActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, FirmwareRevisionHistoryActivity.class);
  }

  public FirmwareRevisionHistoryActivity$$IntentBuilder.AllSet firmware(Firmware firmware) {
    // Parcels.wrap makes the Firmware Parcelable, which matches the unwrap done by the extra
    // injector under the same 'firmware' key.
    bundler.put("firmware", Parcels.wrap(firmware));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      // The bundled extras are copied into the intent only here, so every put made before build is
      // included.
      intent.putExtras(FirmwareRevisionHistoryActivity$$IntentBuilder.this.bundler.get());
      return intent;
    }
  }
}
