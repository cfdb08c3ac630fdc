/*
 * Builds the intent that starts the solution products screen as a chain of steps. The firmware map
 * comes first, then the vehicle, and only the last step offers build, so both required extras are
 * always set. Values wait in one shared Bundler and are copied into the intent at the end.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.device.Firmware;
import co.renrorio.directed.directlink.data.model.solution.Solution;
import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import java.util.LinkedHashMap;
import java.util.List;

import org.parceler.Parcels;

public class SearchSolutionProductsActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SearchSolutionProductsActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionProductsActivity.class);
  }


  public co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.product.SearchSolutionProductsActivity$$IntentBuilder.AfterSettingFirmwaresBySolution firmwaresBySolution(LinkedHashMap<Solution, List<Firmware>> firmwaresBySolution) {
    // The key must match the one the extra injector reads, and Parcels.wrap makes the map storable
    // in a bundle.
    bundler.put("firmwaresBySolution", Parcels.wrap(firmwaresBySolution));
    return new AfterSettingFirmwaresBySolution();
  }

  public class AfterSettingFirmwaresBySolution {
    public AllSet vehicle(Vehicle vehicle) {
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
