/*
 * Wires up the identification options screen. It stores the TabBar in tabBar and sends debounced
 * clicks on the scan-VIN and enter-manually buttons to handleScanClick and handleManuallyClick.
 * The one-argument constructor searches the window's decor view, so it must run after the activity
 * has set its content view. unbind sets the field to null, removes both listeners, and throws if
 * it is called a second time.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.vin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.widgets.core.TabBar;

public final class VehicleIdentificationOptionsActivity_ViewBinding implements Unbinder {
  private VehicleIdentificationOptionsActivity target;

  /**
   * The two button views are kept only so unbind can remove their listeners.
   */
  private View view2131231345;

  private View view2131230942;

  public VehicleIdentificationOptionsActivity_ViewBinding(VehicleIdentificationOptionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VehicleIdentificationOptionsActivity_ViewBinding(final VehicleIdentificationOptionsActivity target,
                                          View source) {
    this.target = target;

    View view;
    // The tab bar is only assigned to a field; it gets no listener, so no view is saved for it.
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.main_menu_tab_bar, "field 'tabBar'", TabBar.class);
    view = Utils.findRequiredView(source, R.id.scan_vin_button, "method 'handleScanClick'");
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleScanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_manually_button, "method 'handleManuallyClick'");
    view2131230942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleManuallyClick();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleIdentificationOptionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabBar = null;

    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131230942.setOnClickListener(null);
    view2131230942 = null;
  }
}
