/*
 * Binds the activity's connect button and result list from its view tree and wires the button to
 * onConnectToggleClick. unbind clears both fields and detaches the listener. Binding must happen
 * before the activity reads either field.
 */
package co.renrorio.directed.directlink.presentation.screen.debug.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;

public class BleDebugServiceDiscoveryActivity_ViewBinding implements Unbinder {
  private BleDebugServiceDiscoveryActivity target;

  private View view2131230860;

  /**
   * Uses the window's decor view as the root, so the whole activity layout is searched.
   */
  public BleDebugServiceDiscoveryActivity_ViewBinding(BleDebugServiceDiscoveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleDebugServiceDiscoveryActivity_ViewBinding(final BleDebugServiceDiscoveryActivity target, View source) {
    this.target = target;

    View view;
    // Fails when the id is absent; the text only names the field and method in the error message.
    view = Utils.findRequiredView(source, R.id.connect, "field 'mConnectButton' and method 'onConnectToggleClick'");
    target.mConnectButton = Utils.castView(view, R.id.connect, "field 'mConnectButton'", Button.class);
    view2131230860 = view;
    // The debouncing listener drops clicks that arrive in quick succession, which limits
    // overlapping connection attempts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConnectToggleClick();
      }
    });
    target.mScanResultsView = Utils.findRequiredViewAsType(source, R.id.scan_results, "field 'mScanResultsView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BleDebugServiceDiscoveryActivity target = this.target;
    // target is cleared by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConnectButton = null;
    target.mScanResultsView = null;

    // The view reference is kept only so the click listener can be removed here.
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
