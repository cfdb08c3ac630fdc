/*
 * Connects the transmission fragment's two buttons to its click handlers and stores the automatic
 * button in the fragment, then undoes both on unbind. The base binding is set up first in the
 * constructor and torn down last in unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.transmission;

import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.BaseFragment_ViewBinding;

public class VehicleTransmissionFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VehicleTransmissionFragment target;

  /**
   * Held only so unbind can remove the automatic button's listener.
   */
  private View view2131231553;

  private View view2131231554;

  public VehicleTransmissionFragment_ViewBinding(final VehicleTransmissionFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.vehicle_transmission_automatic, "field 'mAutomaticButton' and method 'onAutomaticTransmissionClicked'");
    target.mAutomaticButton = Utils.castView(view, R.id.vehicle_transmission_automatic, "field 'mAutomaticButton'", Button.class);
    view2131231553 = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so a double tap does
    // not select twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutomaticTransmissionClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_transmission_manual, "method 'onManualTransmissionClicked'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManualTransmissionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VehicleTransmissionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAutomaticButton = null;

    // Removing the listeners stops taps after unbind from calling into the fragment.
    view2131231553.setOnClickListener(null);
    view2131231553 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;

    // Base bindings are cleared after this class's own, reversing the constructor's order.
    super.unbind();
  }
}
