/*
 * Builds the Intent that starts SearchSolutionCategoriesActivity. vehicle wraps the vehicle with
 * Parceler into the bundle under the key "vehicle", the key the extra injector reads. build is
 * reachable only through the returned AllSet, so the vehicle cannot be skipped.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.category;

import android.content.Context;
import android.content.Intent;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class SearchSolutionCategoriesActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SearchSolutionCategoriesActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionCategoriesActivity.class);
  }

  public AllSet vehicle(Vehicle vehicle) {
    bundler.put("vehicle", Parcels.wrap(vehicle));
    return new AllSet();
  }

  public class AllSet {
    public Intent build() {
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
