/*
 * Binds the temperature-sensor row holder's menu item view from an inflated row and clears it
 * again on unbind, holding the holder only between those two calls.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MenuItem;

public class TempSensorAdapter$DevicesViewHolder_ViewBinding implements Unbinder {
  private TempSensorAdapter.DevicesViewHolder target;

  public TempSensorAdapter$DevicesViewHolder_ViewBinding(TempSensorAdapter.DevicesViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view is not a
    // MenuItem.
    target.mMenuItem = Utils.findRequiredViewAsType(source, R.id.installation_menu_item_temp_sensor, "field 'mMenuItem'", MenuItem.class);
  }

  @Override
  public void unbind() {
    TempSensorAdapter.DevicesViewHolder target = this.target;
    // Because the target is cleared right after this check, a second unbind call fails here
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMenuItem = null;
  }
}
