/*
 * Fills the three view fields of an IdentifiedVehicleViewHolder from its row view and clears them
 * again. The constructor looks up each id under source and fails if a view is missing or of the
 * wrong type, naming the field in the message. unbind clears the held target before nulling the
 * fields and throws if it is called a second time.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.scanning.adapter.delegate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class IdentifiedVehicleAdapterDelegate$IdentifiedVehicleViewHolder_ViewBinding implements Unbinder {
  private IdentifiedVehicleAdapterDelegate.IdentifiedVehicleViewHolder target;

  @UiThread
  public IdentifiedVehicleAdapterDelegate$IdentifiedVehicleViewHolder_ViewBinding(IdentifiedVehicleAdapterDelegate.IdentifiedVehicleViewHolder target,
      View source) {
    this.target = target;

    target.mIdentifier = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_identifier, "field 'mIdentifier'", TextView.class);
    target.mYearMakeModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_year_make_model, "field 'mYearMakeModel'", TextView.class);
    target.mVehicleImage = Utils.findRequiredViewAsType(source, R.id.img_android, "field 'mVehicleImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    IdentifiedVehicleAdapterDelegate.IdentifiedVehicleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdentifier = null;
    target.mYearMakeModel = null;
    target.mVehicleImage = null;
  }
}
