/*
 * Binds the fragment's view fields and the add-device click handler against an inflated view, and
 * clears them again on unbind. The three fields use optional lookups, so a layout without those
 * ids leaves them null instead of throwing. The add-device button is a required view. The
 * superclass binding runs first in the constructor and last in unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.devicesandremotesmanagement.trustedDevices;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class TrustedDevicesFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private TrustedDevicesFragment target;

  public TrustedDevicesFragment_ViewBinding(final TrustedDevicesFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mNoPairedPhoneText = Utils.findOptionalViewAsType(source, R.id.installation_advanced_options_trusted_phone_no_paired_text, "field 'mNoPairedPhoneText'", TextView.class);
    target.mRecyclerView = Utils.findOptionalViewAsType(source, R.id.device_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mDeviceDelete = Utils.findOptionalViewAsType(source, R.id.imageViewDelDevice, "field 'mDeviceDelete'", ImageView.class);
    Utils.findRequiredView(source, R.id.installation_trusted_devices_add_new_device, "method 'onAddNewDeviceClicked'")
        .setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddNewDeviceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TrustedDevicesFragment target = this.target;
    // target is nulled below on the first unbind, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoPairedPhoneText = null;
    target.mRecyclerView = null;
    target.mDeviceDelete = null;

    super.unbind();
  }
}
