/*
 * Builds the Intent that starts SearchSolutionVersionSelectionActivity as a staged chain of
 * firmwares, then vehicle, then build. Each step returns the only type that offers the next call,
 * so build can be reached only after both extras the injector requires have been given.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.henson.Bundler;

import org.parceler.Parcels;

public class SearchSolutionVersionSelectionActivity$$IntentBuilder {
  private Intent intent;

  private Bundler bundler = Bundler.create();

  public SearchSolutionVersionSelectionActivity$$IntentBuilder(Context context) {
    intent = new Intent(context, SearchSolutionVersionSelectionActivity.class);
  }

  public AfterSettingFirmwares firmwares(Parcelable value) {
    bundler.put("firmwares", value);
    return new AfterSettingFirmwares();
  }

  public class AfterSettingFirmwares {
    public AfterSettingFirmwares() {
    }

    public AllSet vehicle(Vehicle value) {
      // Wrapping with Parceler matches the unwrap in the extra injector, while firmwares arrives
      // already a Parcelable.
      bundler.put("vehicle", Parcels.wrap(value));
      return new AllSet();
    }
  }

  public class AllSet {
    public AllSet() {
    }

    public Intent build() {
      // The collected extras reach the intent only at this step.
      intent.putExtras(bundler.get());
      return intent;
    }
  }
}
