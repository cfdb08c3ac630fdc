/*
 * Connects a DeviceViewHolderForWss's five view fields to children of a root view, and later
 * clears them, under ButterKnife's Unbinder contract. The constructor looks up and type-checks
 * each id in source and assigns it. unbind can run only once and sets every field to null.
 */
package co.renrorio.directed.directlink.presentation.activities.searchDevices.wssSearchDevices.viewHolder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public final class DeviceViewHolderForWss_ViewBinding implements Unbinder {
  private DeviceViewHolderForWss target;

  public DeviceViewHolderForWss_ViewBinding(DeviceViewHolderForWss target, View source) {
    this.target = target;

    // Throws if the id is absent from source or has the wrong view class. Fields bound before the
    // failing one stay set.
    target.deviceIconImageView = Utils.findRequiredViewAsType(source, R.id.deviceIconImageView, "field 'deviceIconImageView'", AppCompatImageView.class);
    // This id comes from the com.norlera.android.directlink R class, the others from the
    // presentation R.
    target.deviceNameTextView = Utils.findRequiredViewAsType(source, com.norlera.android.directlink.R.id.deviceNameTextView, "field 'deviceNameTextView'", TextView.class);
    target.deviceTypeTextView = Utils.findRequiredViewAsType(source, R.id.deviceTypeTextView, "field 'deviceTypeTextView'", TextView.class);
    target.deviceInformationTextView = Utils.findRequiredViewAsType(source, R.id.deviceInformationTextView, "field 'deviceInformationTextView'", TextView.class);
    // This field's name differs from its layout id: it is bound from R.id.imageViewCheck, so the
    // layout must keep that id.
    target.deviceCheckImageView = Utils.findRequiredViewAsType(source, R.id.imageViewCheck, "field 'deviceCheckImageView'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    DeviceViewHolderForWss target = this.target;
    // Rejects a second unbind, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIconImageView = null;
    target.deviceNameTextView = null;
    target.deviceTypeTextView = null;
    target.deviceInformationTextView = null;
    target.deviceCheckImageView = null;
  }
}
