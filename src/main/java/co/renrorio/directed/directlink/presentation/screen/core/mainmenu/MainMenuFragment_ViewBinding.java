/*
 * Wires MainMenuFragment's layout to its handlers. The constructor looks up five required views,
 * stores the DirectWire item in the fragment, and attaches a debouncing click listener to each
 * view that calls one fragment method. Each view is kept in a field so unbind can detach its
 * listener; unbind also clears the fragment field and then releases the base class bindings.
 */
package co.renrorio.directed.directlink.presentation.screen.core.mainmenu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;
import co.renrorio.directed.directlink.presentation.view.widgets.core.MainMenuItem;

public class MainMenuFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  private MainMenuFragment target;

  private View view2131231166;

  private View view2131231177;

  private View view2131231165;

  private View view2131231170;

  private View view2131231169;

  /**
   * A missing view id makes findRequiredView throw, and the quoted text names the field or method
   * in the error message.
   */
  public MainMenuFragment_ViewBinding(final MainMenuFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.main_menu_directwire_button, "field 'mDirectWireMenuItem' and method 'onDirectWireButtonClicked'");
    // castView throws if the view is not a MainMenuItem.
    target.mDirectWireMenuItem = Utils.castView(view, R.id.main_menu_directwire_button, "field 'mDirectWireMenuItem'", MainMenuItem.class);
    view2131231166 = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a second
    // quick tap on any bound button is ignored until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDirectWireButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_wiring_instructions_button, "method 'onViewWiringInstructionButtonClicked'");
    view2131231177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewWiringInstructionButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_configure_button, "method 'onConfigureButtonClicked'");
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfigureButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_search_button, "method 'onSearchSolutionsClicked'");
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSearchSolutionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_menu_peripherals_button, "method 'onPeripheralsButtonClick'");
    view2131231169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPeripheralsButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainMenuFragment target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDirectWireMenuItem = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    view2131231166.setOnClickListener(null);
    view2131231166 = null;
    view2131231177.setOnClickListener(null);
    view2131231177 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
    view2131231169.setOnClickListener(null);
    view2131231169 = null;

    // Base class bindings are released last.
    super.unbind();
  }
}
