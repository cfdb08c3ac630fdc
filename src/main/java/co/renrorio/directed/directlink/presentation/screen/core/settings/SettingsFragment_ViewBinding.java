/*
 * Binds SettingsFragment's views. The constructor finds the four region radio buttons and the
 * logout button in the source view and stores the radio buttons in the fragment's fields. It gives
 * each radio button a checked-change listener that forwards to changeSelectedFontWeightAndRegion,
 * and gives the logout button a debounced click listener that calls onLogoutClicked. The views are
 * also kept in private fields so unbind can detach those listeners later. unbind clears everything
 * and then calls the superclass, and it may run only once per binding.
 */
package co.renrorio.directed.directlink.presentation.screen.core.settings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class SettingsFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SettingsFragment target;

  /**
   * These five view references exist only so unbind can remove the listeners it attached here.
   */
  private View view7f0b0189;

  private View view7f0b0187;

  private View view7f0b0185;

  private View view7f0b0183;

  private View view7f0b00c6;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    // The superclass binds the views that LoadDataBaseFragment declares before the bindings below
    // run.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.settings_radio_ca, "field 'mRegionCanada' and method 'changeSelectedFontWeightAndRegion'");
    // castView throws if the found view is not a RadioButton, naming the field in the error.
    target.mRegionCanada = Utils.castView(view, R.id.settings_radio_ca, "field 'mRegionCanada'", RadioButton.class);
    view7f0b0189 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires on both check and uncheck; castParam casts the CompoundButton to the RadioButton
        // parameter the target method expects.
        target.changeSelectedFontWeightAndRegion(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeSelectedFontWeightAndRegion", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_radio_us, "field 'mRegionUnitedState' and method 'changeSelectedFontWeightAndRegion'");
    target.mRegionUnitedState = Utils.castView(view, R.id.settings_radio_us, "field 'mRegionUnitedState'", RadioButton.class);
    view7f0b0187 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.changeSelectedFontWeightAndRegion(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeSelectedFontWeightAndRegion", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_radio_europe, "field 'mRegionEurope' and method 'changeSelectedFontWeightAndRegion'");
    target.mRegionEurope = Utils.castView(view, R.id.settings_radio_europe, "field 'mRegionEurope'", RadioButton.class);
    view7f0b0185 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.changeSelectedFontWeightAndRegion(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeSelectedFontWeightAndRegion", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_radio_asia, "field 'mRegionAsia' and method 'changeSelectedFontWeightAndRegion'");
    target.mRegionAsia = Utils.castView(view, R.id.settings_radio_asia, "field 'mRegionAsia'", RadioButton.class);
    view7f0b0183 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.changeSelectedFontWeightAndRegion(Utils.castParam(buttonView, "onCheckedChanged", 0, "changeSelectedFontWeightAndRegion", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.navigation_bar_logout_button, "method 'onLogoutClicked'");
    view7f0b00c6 = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not start
    // two logouts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLogoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind fails fast here rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these lets the old views be collected while the retained fragment lives on.
    target.mRegionCanada = null;
    target.mRegionUnitedState = null;
    target.mRegionEurope = null;
    target.mRegionAsia = null;

    ((CompoundButton) view7f0b0189).setOnCheckedChangeListener(null);
    // Its listener was removed on the line above, so the old view no longer calls into the
    // fragment and the reference can be dropped.
    view7f0b0189 = null;
    ((CompoundButton) view7f0b0187).setOnCheckedChangeListener(null);
    view7f0b0187 = null;
    ((CompoundButton) view7f0b0185).setOnCheckedChangeListener(null);
    view7f0b0185 = null;
    ((CompoundButton) view7f0b0183).setOnCheckedChangeListener(null);
    view7f0b0183 = null;
    // The logout button is detached the same way, with its click listener removed before the
    // reference is cleared.
    view7f0b00c6.setOnClickListener(null);
    view7f0b00c6 = null;

    // The superclass unbinds its own views last.
    super.unbind();
  }
}
