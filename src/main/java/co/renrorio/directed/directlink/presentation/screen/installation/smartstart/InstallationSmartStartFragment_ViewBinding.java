/*
 * Connects the smart start installation screen's views to the fragment's fields and click
 * handlers, and undoes that in unbind. The constructor first lets the base binding do its part,
 * then looks up each required view by id in the source view. Five radio buttons are cast and
 * stored in the fragment, each with a checked-change listener that calls radioButtonChanged. Three
 * more views are stored as typed fields without listeners. The next button and the ports-location
 * view only get click listeners. Every view that gets a listener is also kept in a field here so
 * unbind can detach it later, and unbind may run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.smartstart;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Switch;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class InstallationSmartStartFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Fragment being bound; it stays set until unbind, and a null value marks the binding as already
   * cleared.
   */
  private InstallationSmartStartFragment target;

  /**
   * Raw references to each view that received a listener; the fragment's own fields are nulled
   * separately, so these are the only way unbind reaches the listeners.
   */
  private View whitePortIvuRadioButtonView;
  private View whitePortSmartStartRadioButtonView;
  private View whitePort3PartyRadioButtonView;
  private View blackPortsIvuRadioButtonView;
  private View blackPorts3PartyRadioButtonView;
  private View smartStartNextButtonView;
  private View d2dPortsLocationView;

  public InstallationSmartStartFragment_ViewBinding(final InstallationSmartStartFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.whitePortIvuRadioButton, "field 'mWhitePortIvuRadioButton' and method 'radioButtonChanged'");
    target.mWhitePortIvuRadioButton = Utils.castView(view, R.id.whitePortIvuRadioButton, "field 'mWhitePortIvuRadioButton'", RadioButton.class);
    whitePortIvuRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Both arguments are ignored, so radioButtonChanged runs when a button becomes checked and
      // also when it becomes unchecked; the handler must read the buttons' state itself.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.whitePortSmartStartRadioButton, "field 'mWhitePortSmartStartRadioButton' and method 'radioButtonChanged'");
    target.mWhitePortSmartStartRadioButton = Utils.castView(view, R.id.whitePortSmartStartRadioButton, "field 'mWhitePortSmartStartRadioButton'", RadioButton.class);
    whitePortSmartStartRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.whitePort3PartyRadioButton, "field 'mWhitePort3PartyRadioButton' and method 'radioButtonChanged'");
    target.mWhitePort3PartyRadioButton = Utils.castView(view, R.id.whitePort3PartyRadioButton, "field 'mWhitePort3PartyRadioButton'", RadioButton.class);
    whitePort3PartyRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.blackPortsIvuRadioButton, "field 'mBlackPortsIvuRadioButton' and method 'radioButtonChanged'");
    target.mBlackPortsIvuRadioButton = Utils.castView(view, R.id.blackPortsIvuRadioButton, "field 'mBlackPortsIvuRadioButton'", RadioButton.class);
    blackPortsIvuRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    view = Utils.findRequiredView(source, R.id.blackPorts3PartyRadioButton, "field 'mBlackPorts3PartyRadioButton' and method 'radioButtonChanged'");
    target.mBlackPorts3PartyRadioButton = Utils.castView(view, R.id.blackPorts3PartyRadioButton, "field 'mBlackPorts3PartyRadioButton'", RadioButton.class);
    blackPorts3PartyRadioButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.radioButtonChanged();
      }
    });
    // These views have no listener, so lookup and cast happen in one call and no separate
    // reference is kept for unbind.
    target.mSmartStartSwitch = Utils.findRequiredViewAsType(source, R.id.smartStartSwitch, "field 'mSmartStartSwitch'", Switch.class);
    target.mPortConfigurationScrollView = Utils.findRequiredViewAsType(source, R.id.portConfigurationScrollView, "field 'mPortConfigurationScrollView'", ScrollView.class);
    target.mSmartStartConfigurationLayout = Utils.findRequiredViewAsType(source, R.id.smartStartConfigurationLayout, "field 'mSmartStartConfigurationLayout'", ConstraintLayout.class);
    // This button is bound only to a method, not to a fragment field, so its view is kept solely
    // to clear the listener later.
    view = Utils.findRequiredView(source, R.id.smart_start_next_button, "method 'nextButtonClicked'");
    smartStartNextButtonView = view;
    // The debouncing listener drops repeated clicks until the current one has been handled, so a
    // double tap cannot call nextButtonClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextButtonClicked();
      }
    });
    // The ports-location view is likewise bound only to a click handler, with the same debouncing
    // as the next button.
    view = Utils.findRequiredView(source, R.id.d2dPortsLocation, "method 'showPortsLocation'");
    d2dPortsLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPortsLocation();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationSmartStartFragment target = this.target;
    // A second unbind on the same binding fails here instead of hitting null views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled so it holds no views once its view hierarchy is gone.
    target.mWhitePortIvuRadioButton = null;
    target.mWhitePortSmartStartRadioButton = null;
    target.mWhitePort3PartyRadioButton = null;
    target.mBlackPortsIvuRadioButton = null;
    target.mBlackPorts3PartyRadioButton = null;
    target.mSmartStartSwitch = null;
    target.mPortConfigurationScrollView = null;
    target.mSmartStartConfigurationLayout = null;

    ((CompoundButton) whitePortIvuRadioButtonView).setOnCheckedChangeListener(null);
    whitePortIvuRadioButtonView = null;
    ((CompoundButton) whitePortSmartStartRadioButtonView).setOnCheckedChangeListener(null);
    whitePortSmartStartRadioButtonView = null;
    ((CompoundButton) whitePort3PartyRadioButtonView).setOnCheckedChangeListener(null);
    whitePort3PartyRadioButtonView = null;
    ((CompoundButton) blackPortsIvuRadioButtonView).setOnCheckedChangeListener(null);
    blackPortsIvuRadioButtonView = null;
    ((CompoundButton) blackPorts3PartyRadioButtonView).setOnCheckedChangeListener(null);
    blackPorts3PartyRadioButtonView = null;
    // The click listeners are removed so the views stop referring to the anonymous classes that
    // capture the fragment.
    smartStartNextButtonView.setOnClickListener(null);
    smartStartNextButtonView = null;
    d2dPortsLocationView.setOnClickListener(null);
    d2dPortsLocationView = null;

    // The parent binding is released last, after this class has cleared its own views.
    super.unbind();
  }
}
