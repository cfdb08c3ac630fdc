/*
 * Builds the Intent that opens SearchSolutionsApplicationGuideActivity as a fixed chain of calls:
 * firmware first, then vehicle, then build. Each step returns an inner-class object that offers
 * only the next call, so both extras must be set before an Intent can be obtained. The values are
 * held in one shared Bundler until build copies them into the Intent.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.applicationguide;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class SearchSolutionsApplicationGuideActivity$$IntentBuilder {
  private Intent intent;
  private Bundler bundler = Bundler.create();

  public SearchSolutionsApplicationGuideActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionsApplicationGuideActivity.class);
  }

  public SearchSolutionsApplicationGuideActivity$$IntentBuilder.AfterSettingFirmware firmware(
      Firmware firmware) {
    // Wrapped with Parcels under the same key the extra injector reads, so the activity can unwrap
    // it there.
    bundler.put("firmware", Parcels.wrap(firmware));
    return new SearchSolutionsApplicationGuideActivity$$IntentBuilder.AfterSettingFirmware();
  }

  public class AfterSettingFirmware {
    public SearchSolutionsApplicationGuideActivity$$IntentBuilder.AllSet vehicle(Vehicle vehicle) {
      bundler.put("vehicle", Parcels.wrap(vehicle));
      return new SearchSolutionsApplicationGuideActivity$$IntentBuilder.AllSet();
    }
  }

  public class AllSet {
    public Intent build() {
      // Both inner classes reach the outer intent and bundler, so every build call returns the
      // same Intent object.
      intent.putExtras(bundler.get());
      return intent;
    }
  }

}
