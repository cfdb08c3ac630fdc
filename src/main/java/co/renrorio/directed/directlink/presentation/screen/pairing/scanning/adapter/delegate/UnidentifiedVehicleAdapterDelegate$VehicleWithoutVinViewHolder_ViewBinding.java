/*
 * Sets and clears the broadcast-name TextView of a VehicleWithoutVinViewHolder. The constructor
 * looks the view up under source and fails with the field name if it is missing or not a TextView.
 * unbind nulls both the held target and the field, and it throws when called a second time.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class UnidentifiedVehicleAdapterDelegate$VehicleWithoutVinViewHolder_ViewBinding implements Unbinder {
  private UnidentifiedVehicleAdapterDelegate.VehicleWithoutVinViewHolder target;

  @UiThread
  public UnidentifiedVehicleAdapterDelegate$VehicleWithoutVinViewHolder_ViewBinding(UnidentifiedVehicleAdapterDelegate.VehicleWithoutVinViewHolder target,
      View source) {
    this.target = target;

    target.mBroadcastName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_broadcast_name, "field 'mBroadcastName'", TextView.class);
  }

  @Override
  public void unbind() {
    UnidentifiedVehicleAdapterDelegate.VehicleWithoutVinViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBroadcastName = null;
  }
}
