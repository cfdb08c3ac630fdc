/*
 * Connects the five test views in UpdateFragment's layout to its click handlers. The constructor
 * looks up each view, installs a debouncing listener that calls the handler on the target
 * fragment, and keeps each view in a field. unbind later uses those fields to remove every
 * listener. The base LoadDataBaseFragment_ViewBinding is set up first in the constructor and torn
 * down last in unbind.
 */
package co.renrorio.directed.directlink.presentation.screen.installation.update;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.renrorio.directed.directlink.presentation.R;
import co.renrorio.directed.directlink.presentation.view.fragment.LoadDataBaseFragment_ViewBinding;

public class UpdateFragment_ViewBinding extends LoadDataBaseFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private UpdateFragment target;

  private View view2131230803;
  private View view2131230804;
  private View view2131230801;
  private View view2131230802;
  private View view2131230800;

  public UpdateFragment_ViewBinding(final UpdateFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the methods in that error message.
    view = Utils.findRequiredView(source, R.id.ble_test_upload, "method 'returnbutton' and method 'bleTestUpload'");
    view2131230803 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap runs the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both methods annotated for ble_test_upload run in this order on every click.
        target.returnbutton();
        target.bleTestUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_test_warn, "method 'bleTestWarning'");
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestWarning();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_test_failed, "method 'bleTestFailed'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestFailed();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_test_success, "method 'bleTestSuccess'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestSuccess();
      }
    });
    view = Utils.findRequiredView(source, R.id.ble_test_download, "method 'bleTestDownload'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bleTestDownload();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws instead of failing on the already-nulled view fields.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // keep it alive.
    view2131230803.setOnClickListener(null);
    view2131230803 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;

    // The base bindings are released only after this class has cleared its own.
    super.unbind();
  }
}
