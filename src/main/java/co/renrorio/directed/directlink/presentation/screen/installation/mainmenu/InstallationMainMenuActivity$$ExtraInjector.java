/*
 * Copies the "forcedVehicle" extra from the launching source into the activity's mForcedVehicle
 * field, unwrapping it from its Parceler wrapper on the way.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.mainmenu;

import android.os.Parcelable;

import co.renrorio.directed.directlink.data.model.vehicle.Vehicle;

import com.f2prateek.dart.Dart;

import org.parceler.Parcels;

public class InstallationMainMenuActivity$$ExtraInjector {

    public static void inject(Dart.Finder finder, InstallationMainMenuActivity target, Object source) {
        Object object;
        object = finder.getExtra(source, "forcedVehicle");

        // A missing extra leaves the field untouched, so it stays null and the screen opens
        // without a forced vehicle.
        if (object != null) {
            target.mForcedVehicle = (Vehicle) Parcels.unwrap((Parcelable) object);
        }
    }
}
