/*
 * Finds the fragment's three views in the inflated layout by id and assigns them to its fields,
 * then clears them on unbind. Each lookup throws if the id is missing or the view is of another
 * type, and names the field in the message.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.tempSensors;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class TempSensorsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TempSensorsFragment target;

  @UiThread
  public TempSensorsFragment_ViewBinding(TempSensorsFragment target, View source) {
    super(target, source);

    this.target = target;

    // These ids must match views in the fragment's layout, or binding fails while the view is
    // being created.
    target.mTempSensorsView = Utils.findRequiredViewAsType(source, R.id.temp_sensors_values_list, "field 'mTempSensorsView'", RecyclerView.class);
    target.mTempSensorsCurrentView = Utils.findRequiredViewAsType(source, R.id.textViewCurrent, "field 'mTempSensorsCurrentView'", TextView.class);
    target.mTempSensorsTopCircle = Utils.findRequiredViewAsType(source, R.id.imageViewCircle, "field 'mTempSensorsTopCircle'", ImageView.class);
  }

  @Override
  public void unbind() {
    TempSensorsFragment target = this.target;
    // Unbinding is one-shot: target is cleared just below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTempSensorsView = null;
    target.mTempSensorsCurrentView = null;
    target.mTempSensorsTopCircle = null;

    // The base binding is released last, after this class has cleared its own fields.
    super.unbind();
  }
}
