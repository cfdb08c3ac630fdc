/*
 * Binding class that, when constructed, looks up the image view in the item layout and assigns it
 * to the view holder's field, keeping the holder so unbind can clear it. Unbinding sets the field
 * to null and may be done only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.details.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SupportedFeaturesAdapter$SupportedFeatureImageViewHolder_ViewBinding implements Unbinder {
  private SupportedFeaturesAdapter.SupportedFeatureImageViewHolder target;

  public SupportedFeaturesAdapter$SupportedFeatureImageViewHolder_ViewBinding(
      SupportedFeaturesAdapter.SupportedFeatureImageViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not an ImageView.
    target.mSupportedFeatureImage = Utils.findRequiredViewAsType(source, R.id.vehicle_firmware_button, "field 'mSupportedFeatureImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupportedFeaturesAdapter.SupportedFeatureImageViewHolder target = this.target;
    // Clearing the target first means a second unbind call fails here rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSupportedFeatureImage = null;
  }
}
