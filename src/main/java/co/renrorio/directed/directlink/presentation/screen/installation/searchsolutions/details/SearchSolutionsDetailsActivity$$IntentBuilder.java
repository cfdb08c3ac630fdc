/*
 * Builds the Intent that opens SearchSolutionsDetailsActivity and makes callers supply firmware,
 * then vehicle, before build is reachable, because each step returns the only type that offers the
 * next one. Values are wrapped for parceling and collected in the shared bundler.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class SearchSolutionsDetailsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SearchSolutionsDetailsActivity$$IntentBuilder(Context context) {
    this.intent = new Intent(context, SearchSolutionsDetailsActivity.class);
  }

  public SearchSolutionsDetailsActivity$$IntentBuilder.AfterSettingFirmware firmware(
      Firmware firmware) {
    bundler.put("firmware", Parcels.wrap(firmware));
    return new SearchSolutionsDetailsActivity$$IntentBuilder.AfterSettingFirmware();
  }

  /**
   * Inner, not static, so every stage writes into the same outer intent and bundler.
   */
  public class AllSet {
    public Intent build () {
      // Calling build again returns the same Intent with the extras put once more.
      intent.putExtras(bundler.get());
      return intent;
    }
  }

  public class AfterSettingFirmware {
    public SearchSolutionsDetailsActivity$$IntentBuilder.AllSet vehicle(Vehicle vehicle) {
      bundler.put("vehicle", Parcels.wrap(vehicle));
      return new SearchSolutionsDetailsActivity$$IntentBuilder.AllSet();
    }
  }
}
