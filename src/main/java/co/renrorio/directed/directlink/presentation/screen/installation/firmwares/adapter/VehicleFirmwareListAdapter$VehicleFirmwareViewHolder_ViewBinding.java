/*
 * Connects a firmware item holder to its button and sends button clicks to the holder's
 * onVehicleFirmwareClicked. The constructor finds the required view, casts it to Button for the
 * holder's field, and keeps the raw view in its own field. Keeping that view lets unbind remove
 * the click listener after the holder's field has been nulled.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class VehicleFirmwareListAdapter$VehicleFirmwareViewHolder_ViewBinding implements Unbinder {
  private VehicleFirmwareListAdapter.VehicleFirmwareViewHolder target;

  private View vehicleFirmwareButtonView;

  @UiThread
  public VehicleFirmwareListAdapter$VehicleFirmwareViewHolder_ViewBinding(final VehicleFirmwareListAdapter.VehicleFirmwareViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.vehicle_firmware_button, "field 'mVehicleFirmwareButton' and method 'onVehicleFirmwareClicked'");
    target.mVehicleFirmwareButton = Utils.castView(view, R.id.vehicle_firmware_button, "field 'mVehicleFirmwareButton'", Button.class);
    vehicleFirmwareButtonView = view;
    // Butter Knife's debouncing listener suppresses repeated clicks that arrive in quick
    // succession, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVehicleFirmwareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleFirmwareListAdapter.VehicleFirmwareViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVehicleFirmwareButton = null;

    // Removing the listener drops the anonymous listener's reference to the holder, so the view no
    // longer keeps the unbound holder reachable.
    vehicleFirmwareButtonView.setOnClickListener(null);
    vehicleFirmwareButtonView = null;
  }
}
