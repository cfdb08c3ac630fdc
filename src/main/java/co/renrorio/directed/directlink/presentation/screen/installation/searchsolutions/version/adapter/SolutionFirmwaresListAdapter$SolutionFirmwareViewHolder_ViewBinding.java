/*
 * Wires the three views of a firmware list row into a SolutionFirmwareViewHolder, and later clears
 * them. The constructor looks up each view by id inside the row's root view and casts it to the
 * expected widget type. unbind nulls the same fields and the stored holder, and it can succeed
 * only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.searchsolutions.version.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SolutionFirmwaresListAdapter$SolutionFirmwareViewHolder_ViewBinding implements Unbinder {
    private SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder target;

    @UiThread
    public SolutionFirmwaresListAdapter$SolutionFirmwareViewHolder_ViewBinding(SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder target, View source) {
        this.target = target;

        // A missing or wrongly typed view stops binding with an error that names the quoted field.
        target.mFirmwareName = Utils.findRequiredViewAsType(source, R.id.firmware_adapter_firmware_name, "field 'mFirmwareName'", TextView.class);
        target.mFirmwareStatusIcon = Utils.findRequiredViewAsType(source, R.id.firmware_adapter_firmware_status_icon, "field 'mFirmwareStatusIcon'", ImageView.class);
        target.mProductName = Utils.findRequiredViewAsType(source, R.id.firmware_adapter_firmware_product_name, "field 'mProductName'", TextView.class);
    }

    @Override
    public void unbind() {
        SolutionFirmwaresListAdapter.SolutionFirmwareViewHolder target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFirmwareName = null;
        target.mFirmwareStatusIcon = null;
        target.mProductName = null;
    }
}
