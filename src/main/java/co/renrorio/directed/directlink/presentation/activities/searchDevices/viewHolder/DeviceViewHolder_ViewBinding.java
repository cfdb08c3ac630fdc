/*
 * Connects a DeviceViewHolder's view fields to child views of a given root view, then releases
 * them, under ButterKnife's Unbinder contract. The constructor finds each id inside source, checks
 * the view's class and assigns the result to the matching field. unbind drops the holder reference
 * and sets all seven fields to null.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.viewHolder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public final class DeviceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until the first unbind, then becomes null. That null is how
   * a second unbind is detected.
   */
  private DeviceViewHolder target;

  public DeviceViewHolder_ViewBinding(DeviceViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with the id or the view is not of the
    // given class, and it puts the quoted field name into the error. A failure part way through
    // leaves the fields already assigned still set on target.
    target.deviceIconImageView = Utils.findRequiredViewAsType(source, R.id.deviceIconImageView, "field 'deviceIconImageView'", AppCompatImageView.class);
    // This id and deviceImageView's come from the com.norlera.android.directlink R class, the
    // rest from the presentation R, so each layout id must exist in the class used.
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.deviceNameTextView, "field 'deviceNameTextView'", TextView.class);
    target.deviceTypeTextView = Utils.findRequiredViewAsType(source, R.id.deviceTypeTextView, "field 'deviceTypeTextView'", TextView.class);
    target.deviceInformationTextView = Utils.findRequiredViewAsType(source, R.id.deviceInformationTextView, "field 'deviceInformationTextView'", TextView.class);
    target.loadingProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingProgressBar, "field 'loadingProgressBar'", ProgressBar.class);
    target.deviceImageLayout = Utils.findRequiredViewAsType(source, R.id.deviceImageLayout, "field 'deviceImageLayout'", LinearLayout.class);
    target.deviceImageView = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.deviceImageView, "field 'deviceImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    DeviceViewHolder target = this.target;
    // A second call throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields marks this binding as used, so the check above
    // fails on any later call.
    this.target = null;

    // Nulling every field lets the bound views be freed even while the holder object itself stays
    // alive.
    target.deviceIconImageView = null;
    target.deviceNameTextView = null;
    target.deviceTypeTextView = null;
    target.deviceInformationTextView = null;
    target.loadingProgressBar = null;
    target.deviceImageLayout = null;
    target.deviceImageView = null;
  }
}
