/*
 * Binds the fragment's RecyclerView field to the inflated layout and clears it again on unbind.
 * Through super calls, it layers on top of the base fragment's own bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationSensorChannelFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSensorChannelFragment target;

  public InstallationSensorChannelFragment_ViewBinding(InstallationSensorChannelFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // is not a RecyclerView.
    target.mSensorChannelRecyclerView = Utils.findRequiredViewAsType(source, R.id.installation_sensor_channel_recycler_view, "field 'mSensorChannelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InstallationSensorChannelFragment target = this.target;
    // A second unbind throws, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorChannelRecyclerView = null;

    // Clears this class's own field first, then lets the base class clear its bindings.
    super.unbind();
  }
}
