/*
 * Holds the title text view of a firmware group header holder and lets that link be cleared again.
 * The constructor finds the required view by id in the item view, casts it to TextView and stores
 * it in the holder's field. unbind clears the field and forgets the holder.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.firmwares.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlera.android.directlink.R;

public class VehicleFirmwareListAdapter$VehicleFirmwareGroupViewHolder_ViewBinding implements Unbinder {
  private VehicleFirmwareListAdapter.VehicleFirmwareGroupViewHolder target;

  @UiThread
  public VehicleFirmwareListAdapter$VehicleFirmwareGroupViewHolder_ViewBinding(VehicleFirmwareListAdapter.VehicleFirmwareGroupViewHolder target, View source) {
    this.target = target;

    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    VehicleFirmwareListAdapter.VehicleFirmwareGroupViewHolder target = this.target;
    // The holder is forgotten after the first unbind, so a second call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
  }
}
