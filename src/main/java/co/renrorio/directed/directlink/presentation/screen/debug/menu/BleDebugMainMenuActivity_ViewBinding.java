/*
 * Connects the menu layout's four buttons to BleDebugMainMenuActivity: the constructor finds each
 * required view under the source, keeps it in a field and forwards its clicks to the matching
 * handler, and unbind later detaches those listeners. Only views are stored here; no activity
 * field is set.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.menu;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class BleDebugMainMenuActivity_ViewBinding implements Unbinder {
  private BleDebugMainMenuActivity target;

  private View view2131230792;

  private View view2131230791;

  private View view2131230794;

  private View view2131230793;

  public BleDebugMainMenuActivity_ViewBinding(BleDebugMainMenuActivity target) {
    // Uses the activity's decor view as the root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BleDebugMainMenuActivity_ViewBinding(final BleDebugMainMenuActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears only in the exception thrown when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ble_debug_main_menu_discovery_button, "method 'onDiscoveryClick'");
    view2131230792 = view;
    // Debouncing drops a tap that arrives before the main thread runs the reset posted by the
    // previous tap, so a double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscoveryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_debug_main_menu_directed_tooling_button, "method 'onDirectedToolingClick'");
    view2131230791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDirectedToolingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_debug_main_menu_virtual_cluster_button, "method 'onVirtualClusterClick'");
    view2131230794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVirtualClusterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_debug_main_menu_key_2_go_button, "method 'onKey2GoClick'");
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKey2GoClick();
      }
    });
  }

  @Override
  public void unbind() {
    BleDebugMainMenuActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching the already nulled
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230791.setOnClickListener(null);
    view2131230791 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
