/*
 * Binds the sensor channel row holder to its item layout. The constructor looks up the title and
 * value text views and the row container, and keeps the container so that unbind can detach the
 * click listener installed on it. A tap on the row reaches onSensorChannelClicked through
 * ButterKnife's debouncing listener, which ignores repeat clicks that come too quickly. unbind may
 * run only once, and it clears the holder's view fields and the stored view.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.advancedoptions.sensors.channels.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class SensorChannelsListAdapter$SensorChannelViewHolder_ViewBinding implements Unbinder {
  private SensorChannelsListAdapter.SensorChannelViewHolder target;

  private View view2131231120;

  @UiThread
  public SensorChannelsListAdapter$SensorChannelViewHolder_ViewBinding(final SensorChannelsListAdapter.SensorChannelViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mName = Utils.findRequiredViewAsType(source, R.id.item_sensor_title_text_view, "field 'mName'", TextView.class);
    target.mValue = Utils.findRequiredViewAsType(source, R.id.item_sensor_value_text_view, "field 'mValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.item_sensor_row_linear_layout, "method 'onSensorChannelClicked'");
    view2131231120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSensorChannelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SensorChannelsListAdapter.SensorChannelViewHolder target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mValue = null;

    view2131231120.setOnClickListener(null);
    view2131231120 = null;
  }
}
