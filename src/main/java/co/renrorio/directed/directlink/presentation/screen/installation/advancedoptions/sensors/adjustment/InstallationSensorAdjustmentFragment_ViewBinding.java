/*
 * Looks up the title text view and the seek bar in the fragment's layout and stores them in its
 * fields, after the base binding has bound its own views. A missing view, or one of the wrong
 * type, fails at construction with an error that names the field. unbind clears both fields and
 * then the base bindings, and it may run only once.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.adjustment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.SeekBarHint;

public class InstallationSensorAdjustmentFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private InstallationSensorAdjustmentFragment target;

  public InstallationSensorAdjustmentFragment_ViewBinding(InstallationSensorAdjustmentFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mSensorTitleTextView = Utils.findRequiredViewAsType(source, R.id.installation_sensor_title_text_view, "field 'mSensorTitleTextView'", TextView.class);
    target.mSeekbar = Utils.findRequiredViewAsType(source, R.id.installation_sensor_seekbar, "field 'mSeekbar'", SeekBarHint.class);
  }

  @Override
  public void unbind() {
    InstallationSensorAdjustmentFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSensorTitleTextView = null;
    target.mSeekbar = null;

    super.unbind();
  }
}
