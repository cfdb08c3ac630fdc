/*
 * Wires the tooling screen's views to BleDebugToolingActivity: it fills the connect button, device
 * name, status scroll view and status text fields, and forwards clicks from eleven views to
 * handler methods. The nine command group buttons pass the tapped view to their handler, while the
 * connect and clear buttons call methods with no arguments. unbind undoes all of it, nulling the
 * activity fields and then detaching every stored listener.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.tooling;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public final class BleDebugToolingActivity_ViewBinding implements Unbinder {
  private BleDebugToolingActivity target;

  /**
   * The eleven View fields keep each clickable view so unbind can remove its listener; the four
   * activity fields are reached through target instead.
   */
  private View view2131230861;

  private View view2131231276;

  private View view2131230960;

  private View view2131231569;

  private View view2131231282;

  private View view2131231370;

  private View view2131230811;

  private View view2131230808;

  private View view2131231376;

  private View view2131231538;

  private View view2131230815;

  public BleDebugToolingActivity_ViewBinding(BleDebugToolingActivity target) {
    // Roots the lookup at the decor view, so the activity's layout must be set before binding or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public BleDebugToolingActivity_ViewBinding(final BleDebugToolingActivity target, View source) {
    this.target = target;

    View view;
    // connect_button is both a field and a click source, so it is looked up once, cast to Button
    // for mConnectButton, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.connect_button, "field 'mConnectButton' and method 'onConnectToggleClick'");
    // castView throws, naming the field, if the view is not a Button.
    target.mConnectButton = Utils.castView(view, R.id.connect_button, "field 'mConnectButton'", Button.class);
    view2131230861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectToggleClick();
      }
    });
    // These three views are display only, so they get fields and no listener; each lookup fails if
    // the id is missing or the view has the wrong type.
    target.mDeviceName = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'mDeviceName'", TextView.class);
    target.mStatusScrollView = Utils.findRequiredViewAsType(source, R.id.status_scroll_view, "field 'mStatusScrollView'", ScrollView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'mStatusTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nvfs_commands, "method 'onNvfsCommands'");
    view2131231276 = view;
    // Debouncing drops a tap that arrives before the previous tap's reset has run on the main
    // thread, so a fast double tap calls onNvfsCommands once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the button that was tapped, the same view stored in the field
        // above.
        target.onNvfsCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.firmware_commands, "method 'onFirmwareCommands'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirmwareCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whitelist_commands, "method 'onWhitelistCommands'");
    view2131231569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWhitelistCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.operational_commands, "method 'onOperationalCommands'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOperationalCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.security_commands, "method 'onSecurityCommands'");
    view2131231370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecurityCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.broadcast_commands, "method 'onBroadcastCommands'");
    view2131230811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBroadcastCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bootloader_commands, "method 'onBootloaderCommands'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBootloaderCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sensor_commands, "method 'onSensorCommands'");
    view2131231376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSensorCommands(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.utilities_commands, "method 'onUtilitiesCommands'");
    view2131231538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUtilitiesCommands(p0);
      }
    });
    // The clear button, like connect, calls a handler with no view argument.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClearClick'");
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  public void unbind() {
    BleDebugToolingActivity target = this.target;
    // Nulling target before anything else makes a repeated unbind throw here, before any nulled
    // field is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so code running later in the activity must not
    // use them.
    target.mConnectButton = null;
    target.mDeviceName = null;
    target.mStatusScrollView = null;
    target.mStatusTextView = null;

    // Each listener is an anonymous class holding the activity, so detaching them stops the views
    // from keeping the activity reachable.
    view2131230861.setOnClickListener(null);
    view2131230861 = null;
    view2131231276.setOnClickListener(null);
    view2131231276 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231370.setOnClickListener(null);
    view2131231370 = null;
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
    view2131231538.setOnClickListener(null);
    view2131231538 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
  }
}
