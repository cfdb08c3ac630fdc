/*
 * Fills FirmwareRevisionHistoryActivity.mFirmware from the 'firmware' extra found through Dart's
 * Finder, unwrapping the Parceler wrapper around it.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.revisionhistory;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.device.Firmware;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class FirmwareRevisionHistoryActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, FirmwareRevisionHistoryActivity target, Object source) {
    Object object;

    object = finder.getExtra(source, "firmware");
    // The extra is required, so a missing key fails right away instead of leaving mFirmware null.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'firmware' for field 'mFirmware' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.mFirmware = (Firmware) Parcels.unwrap((Parcelable) object);
  }
}
